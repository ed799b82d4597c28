/*
 * One delivery address with a getter and setter for every field; all fields are strings, including
 * id and the is_default flag.
 */
package com.norlerel.shopping.Bean.ResponseBean;

/**
 * 收货地址
 */
public class Address {
    private String id;
    private String consignee;
    private String phone;
    private String address;
    /**
     * A string, not a boolean, so any test of whether this address is the default must compare
     * text.
     */
    private String is_default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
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

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
