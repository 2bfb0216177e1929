/*
 * Holds the screen height and width in a single shared instance returned by getYwId. Both values
 * are 0 until they are set.
 */
package com.galvero.commercialtenant.bean;

/**
 * The screen size, shared by every screen.
 */
public class YwId {
	private static final YwId INSTANCE = new YwId();
	private int height;
	private int width;

	public static YwId getYwId() {
		return INSTANCE;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * The Integer is unboxed, so passing null throws NullPointerException.
	 */
	public void setHeight(Integer height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}
}
