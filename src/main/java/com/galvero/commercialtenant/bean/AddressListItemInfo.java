/*
 * Holds a delivery address as four string fields: id, name, phone and address, each with a getter
 * and setter. Every field stays null until its setter is called.
 */
package com.galvero.commercialtenant.bean;

/**
 * A delivery address.
 */
public class AddressListItemInfo {
	private String id;
	private String name;
	private String phone;
	private String address;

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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
