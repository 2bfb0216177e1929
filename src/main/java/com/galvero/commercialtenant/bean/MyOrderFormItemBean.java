/*
 * Describes one order through ids for the order, zone, staff member, service, store and merchant,
 * together with courier contact details, state, several amounts, times, and a comment and reply
 * pair. Every value is a String written by a setter and returned as-is by its getter; no field is
 * computed from another and nothing is checked. It implements Serializable so an instance can be
 * written to an object stream, which works because every field is a String.
 */
package com.galvero.commercialtenant.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure; adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class MyOrderFormItemBean implements Serializable {

	private String id; // 订单编号
	private String cid; // 配送区id
	private String zid; // 职员id
	/**
	 * eid and service_id are separate fields with no link in this class; setting one never updates
	 * the other.
	 */
	private String eid; // 服务id
	private String mid; // 门店id
	private String did; // 商家id
	private String distribute_name; // 配送员名字
	private String distribute_image; // 配送员头像
	private String phone; // 联系方式
	private String state; // 订单状态
	/**
	 * money, final_money and account_money are stored separately and none is computed from the
	 * others, so a caller wanting a number must parse the string itself, for example new
	 * BigDecimal("12.50").
	 */
	private String money; // 订单金额
	/**
	 * The ratio is kept as text with no format enforced here, so parse it before multiplying it
	 * against any amount.
	 */
	private String distribute_account_ratio; // 配送员抽成
	private String service_id; // 服务id
	private String user_time; // 服务时间
	private String payment_type; // 支付方式
	private String express_time; // 配送时间
	private String comment; // 评论
	private String reply_time; // 回复时间
	private String reply; // 回复
	private String create_time; // 创建时间
	private String update_time; // 更新时间
	private String final_money;// 实际支付的金额
	private String account_money;// 余额支付金额

	public String getAccount_money() {
		return account_money;
	}

	public String getCid() {
		return cid;
	}

	public String getComment() {
		return comment;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDid() {
		return did;
	}

	public String getDistribute_account_ratio() {
		return distribute_account_ratio;
	}

	public String getDistribute_image() {
		return distribute_image;
	}

	public String getDistribute_name() {
		return distribute_name;
	}

	public String getEid() {
		return eid;
	}

	public String getExpress_time() {
		return express_time;
	}

	public String getFinal_money() {
		return final_money;
	}

	public String getId() {
		return id;
	}

	public String getMid() {
		return mid;
	}

	public String getMoney() {
		return money;
	}

	public String getPayment_type() {
		return payment_type;
	}

	public String getPhone() {
		return phone;
	}

	public String getReply() {
		return reply;
	}

	public String getReply_time() {
		return reply_time;
	}

	public String getService_id() {
		return service_id;
	}

	public String getState() {
		return state;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getUser_time() {
		return user_time;
	}

	public String getZid() {
		return zid;
	}

	public void setAccount_money(String account_money) {
		this.account_money = account_money;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setDistribute_account_ratio(String distribute_account_ratio) {
		this.distribute_account_ratio = distribute_account_ratio;
	}

	public void setDistribute_image(String distribute_image) {
		this.distribute_image = distribute_image;
	}

	public void setDistribute_name(String distribute_name) {
		this.distribute_name = distribute_name;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}

	public void setExpress_time(String express_time) {
		this.express_time = express_time;
	}

	public void setFinal_money(String final_money) {
		this.final_money = final_money;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setPayment_type(String payment_type) {
		this.payment_type = payment_type;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public void setReply_time(String reply_time) {
		this.reply_time = reply_time;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setUser_time(String user_time) {
		this.user_time = user_time;
	}

	public void setZid(String zid) {
		this.zid = zid;
	}

	@Override
	public String toString() {
		return "MyOrderFormItemBean [id=" + id + ", cid=" + cid + ", zid=" + zid + ", eid=" + eid + ", mid=" + mid + ", did=" + did + ", distribute_name="
				+ distribute_name + ", distribute_image=" + distribute_image + ", phone=" + phone + ", state=" + state + ", money=" + money
				+ ", distribute_account_ratio=" + distribute_account_ratio + ", service_id=" + service_id + ", user_time=" + user_time + ", payment_type="
				+ payment_type + ", express_time=" + express_time + ", comment=" + comment + ", reply_time=" + reply_time + ", reply=" + reply
				+ ", create_time=" + create_time + ", update_time=" + update_time + "]";
	}

}
