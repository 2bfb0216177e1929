/*
 * Caches the views of one review row, including the star and photo parent layouts whose children
 * CommentAdapter fills by index.
 */
package com.galvero.commercialtenant.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvero.commercialtenant.myview.CircleImageView;

final class CommentViewHolder
{
	// 用户名称；
	TextView nameView;
	// 评论的文本内容；
	TextView contentView;
	// 评论中的图片视图的父布局；
	LinearLayout photosLayout;
	// 评论的时间；
	TextView timeView;
	// 星星的视图的父布局；
	LinearLayout starsLayout;
	// 用户头像的图片；
	CircleImageView logoView;

	final CommentAdapter adapter;


	CommentViewHolder(CommentAdapter adapter)
	{
		this.adapter = adapter;
	}
}
