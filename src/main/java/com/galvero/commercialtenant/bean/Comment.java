/*
 * Holds one evaluation: the star value as a string, nickname, time, content, logo and an array of
 * image strings. The getter returns the same array the setter received, so changes to it are
 * shared.
 */
package com.galvero.commercialtenant.bean;

/**
 * An evaluation a distributor has received.
 */
public class Comment {
	private String star;
	private String nickname;
	private String time;
	private String content;
	private String[] image;
	private String logo;

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String[] getImage() {
		return image;
	}

	public void setImage(String[] image) {
		this.image = image;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
}
