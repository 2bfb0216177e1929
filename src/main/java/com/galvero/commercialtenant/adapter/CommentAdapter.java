/*
 * Binds Comment objects to review rows that show a nickname, a formatted time, text, a five-star
 * rating, optional photos and an avatar. Rows are recycled, so getView resets each part before
 * filling it: every star goes empty, photos are hidden and cleared, and the avatar returns to the
 * default image. Image paths are turned into URLs with CommonUtils.buildFileUrl and loaded through
 * the shared Volley ImageLoader.
 */
package com.galvero.commercialtenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.Comment;
import com.galvero.commercialtenant.myview.CircleImageView;
import com.galvero.commercialtenant.util.CommonUtils;

import java.util.List;

/**
 * 评论的适配器
 */
public final class CommentAdapter
		extends BaseAdapter
{

	private Context context;
	// 评论的集合；
	private List comments;
	
	/**
	 * Shared Volley loader, used for photos and the avatar and passed with a null URL when
	 * clearing recycled photos.
	 */
	private ImageLoader imageLoader;

	public CommentAdapter(List _comments, Context _context, ImageLoader _imageLoader)
	{
		comments = _comments;
		context = _context;
		imageLoader = _imageLoader;
	}

	@Override
	public final int getCount()
	{
		return comments.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return comments.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		CommentViewHolder holder;

		if (convertView == null)
		{
			holder = new CommentViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_convenient_info, null);
			holder.nameView = ((TextView)convertView.findViewById(R.id.tv_name));
			holder.timeView = ((TextView)convertView.findViewById(R.id.tv_time));
			holder.contentView = ((TextView)convertView.findViewById(R.id.tv_contents));
			holder.logoView = ((CircleImageView)convertView.findViewById(R.id.iv_icon));
			holder.photosLayout = ((LinearLayout)convertView.findViewById(R.id.ll_photos));
			holder.starsLayout = ((LinearLayout)convertView.findViewById(R.id.ll_stars));
			convertView.setTag(holder);
		}
		else
		{
			holder = (CommentViewHolder)convertView.getTag();
		}

		// Each item in the list must be a Comment, or the cast fails.
		Comment comment = (Comment)comments.get(position);

		// 首先将星星全部设置为空星；
		LinearLayout layout = holder.starsLayout;
		// The star layout must have at least five ImageView children. All five are reset first so
		// a recycled row keeps no stars from its previous comment.
		for (int i = 0; i < 5; i++)
		{
			ImageView imageView = (ImageView)layout.getChildAt(i);
            imageView.setImageResource(R.drawable.star);
		}

		// 根据评论中的数据判断星星的数量；
		int starsSize = (int)Double.parseDouble(comment.getStar());

		// 0个星星没有必要做额外的判断了；
		if (starsSize != 0)
		{
			layout = holder.starsLayout;

			// The star string is parsed as a double and cut toward zero, so 3.8 fills the first
			// three stars and leaves two empty.
			for (int i = 0; i < starsSize; i++)
			{
				ImageView imageView = (ImageView)layout.getChildAt(i);
				imageView.setImageResource(R.drawable.star1);
			}
		}

		holder.nameView.setText(comment.getNickname());
		holder.timeView.setText(CommonUtils.formatTimestamp(comment.getTime(), "yyyy-MM-dd HH:mm"));
		holder.contentView.setText(comment.getContent());
		// Photos stay hidden unless the first image path is non-empty.
		holder.photosLayout.setVisibility(View.GONE);

		// A reused row first drops its earlier photos.
		for (int i = 0; i < holder.photosLayout.getChildCount(); i++)
		{
			((NetworkImageView)holder.photosLayout.getChildAt(i)).setImageUrl(null, imageLoader);
		}

		// getImage() must return a non-empty array, since the check below reads images[0].
		String[] images = comment.getImage();

		if (!"".equals(images[0]))
		{
			holder.photosLayout.setVisibility(View.VISIBLE);

			// Photo i goes into the i-th existing child of photosLayout, so the layout needs at
			// least as many NetworkImageView children as the comment has image paths.
			for (int i = 0; i < images.length; i++)
			{
				NetworkImageView imageView = new NetworkImageView(context);

				// Null or empty entries are skipped, and their slot stays empty.
				if ((images[i] != null) && (!"".equals(images[i])))
				{
					String url = CommonUtils.buildFileUrl(context, images[i], "1");
					imageView = (NetworkImageView)holder.photosLayout.getChildAt(i);
					imageView.setImageUrl(url, imageLoader);
				}
			}
		}

		// 先显示默认头像，有头像地址时再加载评论用户的头像；
		holder.logoView.setImageResource(R.drawable.icon_default_bg1);
		// A null or empty logo keeps the default avatar set just above.
		String logo = comment.getLogo();
		if ((logo != null) && (!"".equals(logo)))
		{
			String url = CommonUtils.buildFileUrl(context, logo, "1");
			holder.logoView.setImageUrl(url, imageLoader);
		}
		return convertView;
	}
}
