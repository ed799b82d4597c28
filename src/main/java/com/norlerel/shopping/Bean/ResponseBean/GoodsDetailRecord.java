/*
 * Four string fields for one participation entry, avatar, name, num and end_time, each with a
 * getter and setter; num and end_time are text, so counting or time arithmetic needs parsing
 * first.
 */
package com.norlerel.shopping.Bean.ResponseBean;

/**
 * 商品的参与记录
 */
public class GoodsDetailRecord {
    private String avatar;
    private String name;
    private String num;
    private String end_time;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
