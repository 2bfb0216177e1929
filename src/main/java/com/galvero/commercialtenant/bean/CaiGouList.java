/*
 * Carries one listing entry as plain text fields that are set one by one through setters and read
 * back unchanged through getters, with nothing validated or derived. Every field is a String,
 * including star and the two time values, so any rating comparison or time arithmetic must parse
 * the text first.
 */
package com.galvero.commercialtenant.bean;

public class CaiGouList {
	private String did; // 商家id
	private String name; // 商家名
	private String star; // 星级
	private String intro; // 简介
	private String image; // 图片
	private String address; // 地址
	private String service; // 服务

	/**
	 * open_time and close_time are stored as two separate strings; nothing here checks their
	 * format or that the closing time comes after the opening time.
	 */
	private String open_time; // 服务时间
	private String close_time;

	public String getAddress() {
		return address;
	}

	public String getClose_time() {
		return close_time;
	}

	public String getDid() {
		return did;
	}

	public String getImage() {
		return image;
	}

	public String getIntro() {
		return intro;
	}

	public String getName() {
		return name;
	}

	public String getOpen_time() {
		return open_time;
	}

	public String getService() {
		return service;
	}

	public String getStar() {
		return star;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setClose_time(String close_time) {
		this.close_time = close_time;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}

	public void setService(String service) {
		this.service = service;
	}

	public void setStar(String star) {
		this.star = star;
	}

	/**
	 * The output stops at service, so open_time and close_time are not shown when an instance is
	 * logged.
	 */
	@Override
	public String toString() {
		return "CaiGouList [did=" + did + ", name=" + name + ", star=" + star + ", intro=" + intro + ", image=" + image + ", address=" + address + ", service=" + service + "]";
	}

}
