/*
 * Holds one prepaid record as four strings (money, payment type, added amount and creation time),
 * each filled by its setter and returned unchanged.
 */
package com.galvero.commercialtenant.bean;

/**
 * Without a toString override, logging an instance prints only its class name and hash code, not
 * these values.
 */
public class PrepaidRecordBean {
    private String money;

    private String payment_type;

    private String money_addtion;

    /**
     * 创建时间
     */
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_addtion() {
        return money_addtion;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoney_addtion(String money_addtion) {
        this.money_addtion = money_addtion;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }


}
