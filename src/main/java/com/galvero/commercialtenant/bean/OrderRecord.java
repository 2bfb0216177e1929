/*
 * Records one order's service, timing, state, pricing, payment and feedback details, each a String
 * that its setter overwrites and its getter returns unchanged. Price parts such as money,
 * origin_money, express_money and account_money sit side by side with no field derived from
 * another, so any total or discount has to be computed by the caller after parsing. Being
 * Serializable lets an instance be written to an object stream; all its fields are Strings, which
 * serialize as well.
 */
package com.galvero.commercialtenant.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime derives one from the class shape, so any field
 * change makes earlier serialized instances unreadable.
 */
public class OrderRecord implements Serializable {
	private String id; // 订单codeid
	private String eid; // 服务id
	private String user_time; // 时间
	private String state; // 状态
	/**
	 * money and origin_money are kept apart; with origin_money "20" and money "18", for example,
	 * the difference of 2 is never stored, so the saving must be worked out by the caller.
	 */
	private String money; // 支付钱钱
	private String origin_money;// 原价
	private String express_money;// 配送费
	private String service_id;// 服务id
	private String payment_type;// 支付方式
	private String coupon_use;// 优惠方式
	/**
	 * comment and reply are independent; a reply can be set while comment is still null.
	 */
	private String comment;// 评论
	private String reply; // 回复
	private String create_time;// 创建时间
	private String account_money;// 余额支付金额
	private String service_process;
	private String express_time;
	
	public String getAccount_money() {
		return account_money;
	}
	public String getComment() {
		return comment;
	}
	public String getCoupon_use() {
		return coupon_use;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getEid() {
		return eid;
	}
	public String getExpress_money() {
		return express_money;
	}
	public String getExpress_time() {
		return express_time;
	}
	public String getId() {
		return id;
	}
	public String getMoney() {
		return money;
	}
	public String getOrigin_money() {
		return origin_money;
	}
	public String getPayment_type() {
		return payment_type;
	}
	public String getReply() {
		return reply;
	}
	public String getService_id() {
		return service_id;
	}
	public String getService_process() {
		return service_process;
	}
	public String getState() {
		return state;
	}
	public String getUser_time() {
		return user_time;
	}
	public void setAccount_money(String account_money) {
		this.account_money = account_money;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setCoupon_use(String coupon_use) {
		this.coupon_use = coupon_use;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setEid(String eid) {
		this.eid = eid;
	}
	public void setExpress_money(String express_money) {
		this.express_money = express_money;
	}
	public void setExpress_time(String express_time) {
		this.express_time = express_time;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setOrigin_money(String origin_money) {
		this.origin_money = origin_money;
	}
	public void setPayment_type(String payment_type) {
		this.payment_type = payment_type;
	}
	public void setReply(String reply) {
		this.reply = reply;
	}
	public void setService_id(String service_id) {
		this.service_id = service_id;
	}
	public void setService_process(String service_process) {
		this.service_process = service_process;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setUser_time(String user_time) {
		this.user_time = user_time;
	}
	/**
	 * account_money, service_process and express_time are stored but left out of this output.
	 */
	@Override
	public String toString() {
		return "OrderRecord [id=" + id + ", eid=" + eid + ", user_time=" + user_time + ", state=" + state + ", money="
				+ money + ", origin_money=" + origin_money + ", express_money=" + express_money + ", service_id="
				+ service_id + ", payment_type=" + payment_type + ", coupon_use=" + coupon_use + ", comment=" + comment
				+ ", reply=" + reply + ", create_time=" + create_time + "]";
	}

	
}
