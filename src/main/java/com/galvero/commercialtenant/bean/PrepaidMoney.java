/*
 * Holds one prepaid option as an id, a purchase amount and an extra amount, all strings that start
 * null until set.
 */
package com.galvero.commercialtenant.bean;

/**
 * No toString is overridden, so printing an instance shows Object's class name and hash code
 * rather than the field values.
 */
public class PrepaidMoney {

    private String id;

    /**
     * 购买金额
     */
    private String money_buy;

    /**
     * 附加金额
     */
    private String money_addtion;

    public String getId() {
        return this.id;
    }

    public String getMoney_buy() {
        return this.money_buy;
    }

    public String getMoney_addtion() {
        return this.money_addtion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney_buy(String money_buy) {
        this.money_buy = money_buy;
    }

    public void setMoney_addtion(String money_addtion) {
        this.money_addtion = money_addtion;
    }


}
