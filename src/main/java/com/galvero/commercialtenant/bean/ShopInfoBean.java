/*
 * Carries one shop's profile (ids, name, image, phone, address, service, state, star, capita,
 * opening hours, intro and a number) as Strings. Every value is overwritten by its setter and
 * returned unchanged by its getter, with nothing validated, so numeric-looking fields need parsing
 * before any comparison or sorting.
 */
package com.galvero.commercialtenant.bean;

public class ShopInfoBean {

	private String did; // 商家id
	private String cid; // 配送区id
	private String name; // 名字
	private String image; // 图片
	/**
	 * order_num and star are kept as text, so sorting shops by them as strings would put "10"
	 * before "9"; parse them first.
	 */
	private String order_num;
	private String tel; // 电话
	private String address; // 地址
	private String service; // 客服
	private String state; // 状态
	private String star;
	private String capita;
	/**
	 * open_time and close_time are separate strings; nothing here checks their format or that one
	 * precedes the other.
	 */
	private String open_time;
	private String close_time;
	private String intro; // 简介
	/**
	 * number is stored and exposed through its getter and setter but is handled differently from
	 * the rest in toString below.
	 */
	private String number; // 支付编号

	public String getAddress() {
		return address;
	}

	public String getCapita() {
		return capita;
	}

	public String getCid() {
		return cid;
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

	public String getNumber() {
		return number;
	}

	public String getOpen_time() {
		return open_time;
	}

	public String getOrder_num() {
		return order_num;
	}

	public String getService() {
		return service;
	}

	public String getStar() {
		return star;
	}

	public String getState() {
		return state;
	}

	public String getTel() {
		return tel;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCapita(String capita) {
		this.capita = capita;
	}

	public void setCid(String cid) {
		this.cid = cid;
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

	public void setNumber(String number) {
		this.number = number;
	}

	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}

	public void setService(String service) {
		this.service = service;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * number is the one stored field this output leaves out.
	 */
	@Override
	public String toString() {
		return "ShopInfoBean [did=" + did + ", cid=" + cid + ", name=" + name + ", image=" + image + ", order_num=" + order_num + ", tel=" + tel + ", address="
				+ address + ", service=" + service + ", state=" + state + ", star=" + star + ", capita=" + capita + ", open_time=" + open_time + ", close_time="
				+ close_time + ", intro=" + intro + "]";
	}

}
