/*
 * Pairs an order id with a money amount and a payment type, all kept as strings that start null
 * and are changed only through the setters.
 */
package com.galvero.commercialtenant.bean;

public class OrderOfPayDetail {
	private String order_id;
	private String money;
	private String payment_type;
	public String getMoney() {
		return money;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getPayment_type() {
		return payment_type;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setPayment_type(String payment_type) {
		this.payment_type = payment_type;
	}
	/**
	 * A fresh instance prints as OrderOfPayDetail [order_id=null, money=null, payment_type=null].
	 */
	@Override
	public String toString() {
		return "OrderOfPayDetail [order_id=" + order_id + ", money=" + money + ", payment_type=" + payment_type + "]";
	}
	
}
