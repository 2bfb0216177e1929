/*
 * Holds a withdraw record with money, state and create_time, all as strings. Any conversion of
 * these values to numbers or times happens in the code that reads them.
 */
package com.galvero.commercialtenant.bean;

/**
 * A withdraw record (data.withdraw[]): money, state ("0" done) and time in seconds.
 */
public class TixianBean {
	private String money;
	private String state;
	private String create_time;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
}
