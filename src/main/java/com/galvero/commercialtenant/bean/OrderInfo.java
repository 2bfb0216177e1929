/*
 * Holds one order's data as String fields: the order number and several ids, merchant contact
 * details, a zone name, item detail, a coupon value, a delivery address and a creation time. Each
 * field is overwritten by its setter and returned unchanged by its getter; nothing is validated,
 * derived or defaulted beyond null. The class does not override equals or hashCode, so two
 * instances with the same order_id count as different objects in sets and maps.
 */
package com.galvero.commercialtenant.bean;

public class OrderInfo {

	private String order_id; // 订单号
	private String cid;
	private String mid;
	private String zid; // 职员id
	private String uid; // 用户id
	private String merchant_name; // 商家名称
	private String merchant_phone; // 商家电话
	private String merchant_address; // 商家地址
	private String zone_name; // 配送地址
	/**
	 * detail packs every item of the order into one string; its inner format is set by the code
	 * that fills it, not by this class.
	 */
	private String detail; // 订单商品信息
	private String coupon_save; // 优惠劵或折扣
	/**
	 * address and merchant_address are unrelated fields; neither is filled from the other.
	 */
	private String address; // 收件人地址
	private String create_time; // 创建时间

	public String getAddress() {
		return address;
	}

	public String getCid() {
		return cid;
	}

	public String getCoupon_save() {
		return coupon_save;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDetail() {
		return detail;
	}

	public String getMerchant_address() {
		return merchant_address;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public String getMerchant_phone() {
		return merchant_phone;
	}

	public String getMid() {
		return mid;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getUid() {
		return uid;
	}

	public String getZid() {
		return zid;
	}

	public String getZone_name() {
		return zone_name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setCoupon_save(String coupon_save) {
		this.coupon_save = coupon_save;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setMerchant_address(String merchant_address) {
		this.merchant_address = merchant_address;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public void setMerchant_phone(String merchant_phone) {
		this.merchant_phone = merchant_phone;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setZid(String zid) {
		this.zid = zid;
	}

	public void setZone_name(String zone_name) {
		this.zone_name = zone_name;
	}

	/**
	 * All 13 fields appear here in declaration order, so a fresh instance prints each of them as
	 * null.
	 */
	@Override
	public String toString() {
		return "OrderInfo [order_id=" + order_id + ", cid=" + cid + ", mid=" + mid + ", zid=" + zid + ", uid=" + uid + ", merchant_name=" + merchant_name
				+ ", merchant_phone=" + merchant_phone + ", merchant_address=" + merchant_address + ", zone_name=" + zone_name + ", detail=" + detail
				+ ", coupon_save=" + coupon_save + ", address=" + address + ", create_time=" + create_time + "]";
	}

}
