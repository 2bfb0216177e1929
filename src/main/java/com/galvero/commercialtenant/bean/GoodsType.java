package com.galvero.commercialtenant.bean;

/**
 * A goods type of a distributor service.
 */
public class GoodsType {
	private String id;
	private String name;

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
}
