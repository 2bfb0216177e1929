/*
 * Holds what an online payment shows and charges: subject, body and price, all strings. PaidCenter
 * fills subject and body with the same text.
 */
package com.galvero.commercialtenant.bean;

/**
 * What is paid online: body, price and subject.
 */
public class ProductPay {
	private String body;
	private String price;
	private String subject;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
