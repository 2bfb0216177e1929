/*
 * Pairs a name string with an int resid value; a fresh instance holds null and 0 until the setters
 * are called, and toString prints both.
 */
package com.galvero.commercialtenant.bean;

public class BuyFoodTypeBean {
    private String name;
    private int resid;

    public String getName() {
        return name;
    }

    public int getResid() {
        return resid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    @Override
    public String toString() {
        return "BuyFoodTypeBean [name=" + name + ", resid=" + resid + "]";
    }


}
