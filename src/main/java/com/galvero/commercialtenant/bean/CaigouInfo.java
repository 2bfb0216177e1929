/*
 * Holds one order's data (ids, sender contact details, recipient address, item detail and creation
 * time) as independent String fields that each setter overwrites and each getter returns
 * unchanged. No field is validated or derived from another, so a partly filled instance is allowed
 * and unset fields stay null. Values that look numeric or temporal, such as coupon_save and
 * create_time, are text and must be parsed by callers before any arithmetic or ordering.
 */
package com.galvero.commercialtenant.bean;

public class CaigouInfo {

	private String order_id; // 订单号
	private String cid;
	private String mid;
	private String zid; // 职员id
	private String did; // 商家id
	private String distribute_name; // 发货人姓名
	private String distribute_phone; // 发货人手机号
	private String distribute_address; // 发货人地址
	private String zone_name;
	/**
	 * detail is a single string for all goods in the order; how the items are packed into it is
	 * decided by whoever sets it, not by this class.
	 */
	private String detail; // 订单商品信息
	private String coupon_save; // 优惠劵或折扣
	private String address; // 收件人地址
	private String create_time; // 创建时间
	/**
	 * merchant_name has a getter and setter like the rest but is handled separately from the other
	 * fields in toString below.
	 */
	private String merchant_name;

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

	public String getDid() {
		return did;
	}

	public String getDistribute_address() {
		return distribute_address;
	}

	public String getDistribute_name() {
		return distribute_name;
	}

	public String getDistribute_phone() {
		return distribute_phone;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public String getMid() {
		return mid;
	}

	public String getOrder_id() {
		return order_id;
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

	public void setDid(String did) {
		this.did = did;
	}

	public void setDistribute_address(String distribute_address) {
		this.distribute_address = distribute_address;
	}

	public void setDistribute_name(String distribute_name) {
		this.distribute_name = distribute_name;
	}

	public void setDistribute_phone(String distribute_phone) {
		this.distribute_phone = distribute_phone;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setZid(String zid) {
		this.zid = zid;
	}

	public void setZone_name(String zone_name) {
		this.zone_name = zone_name;
	}

	/**
	 * merchant_name is the one stored field left out of this output, so it won't appear when an
	 * instance is printed.
	 */
	@Override
	public String toString() {
		return "CaigouInfo [order_id=" + order_id + ", cid=" + cid + ", mid=" + mid + ", zid=" + zid + ", did=" + did + ", distribute_name=" + distribute_name
				+ ", distribute_phone=" + distribute_phone + ", distribute_address=" + distribute_address + ", zone_name=" + zone_name + ", detail=" + detail
				+ ", coupon_save=" + coupon_save + ", address=" + address + ", create_time=" + create_time + "]";
	}

}
