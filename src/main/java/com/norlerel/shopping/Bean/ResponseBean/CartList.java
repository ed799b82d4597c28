/*
 * One cart row: ids, goods name and image, needed and current counts as strings, an int number and
 * total_money as text.
 */
package com.norlerel.shopping.Bean.ResponseBean;

import java.io.Serializable;

/**
 * 购物车的一行
 */
public class CartList implements Serializable {
    /**
     * Leaves every String field null and number at 0.
     */
    public CartList() {
    }

    /**
     * Sets only goods_name and total_money; the ids, image and counts stay null and number stays
     * 0, so code reading those fields must handle that.
     */
    public CartList(String goods_name, String total_money) {
        this.goods_name = goods_name;
        this.total_money = total_money;
    }

    /**
     * The class implements Serializable, so any field added must be serializable too; every
     * current field is a String or an int.
     */
    private String id;
    private String aid;
    private String gid;
    private String goods_name;
    private String goods_img;
    private String need_count;
    private String now_count;
    /**
     * The only int field; need_count and now_count are strings, so comparing number with them
     * needs parsing, e.g. "3" to 3.
     */
    private int number;
    private String total_money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getNeed_count() {
        return need_count;
    }

    public void setNeed_count(String need_count) {
        this.need_count = need_count;
    }

    public String getNow_count() {
        return now_count;
    }

    public void setNow_count(String now_count) {
        this.now_count = now_count;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }
}
