/*
 * Holds goods with id, name, price and sku, all as strings, plus an image array. Price is kept as
 * text, so callers parse it themselves.
 */
package com.galvero.commercialtenant.bean;

/**
 * Goods of a distributor; image holds the image paths.
 */
public class GoodsItemBean {
	private String id;
	private String name;
	private String price;
	private String sku;
	private String[] image;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String[] getImage() {
		return image;
	}

	public void setImage(String[] image) {
		this.image = image;
	}
}
