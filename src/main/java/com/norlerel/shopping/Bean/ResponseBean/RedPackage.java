/*
 * One red packet with id, name, value, a minimum spend, creation and end times and a used flag,
 * all held as strings.
 */
package com.norlerel.shopping.Bean.ResponseBean;

/**
 * 红包；时间为秒
 */
public class RedPackage {
    private String id;
    private String name;
    /**
     * value and min_consume are text, so compare them after parsing: as strings "10" sorts before
     * "9", but as numbers 10 is larger.
     */
    private String value;
    private String min_consume;
    private String create_time;
    /**
     * Seconds as text; Java time APIs that take milliseconds need a factor of 1000, e.g. "60"
     * becomes 60000.
     */
    private String end_time;
    private String is_used;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMin_consume() {
        return min_consume;
    }

    public void setMin_consume(String min_consume) {
        this.min_consume = min_consume;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getIs_used() {
        return is_used;
    }

    public void setIs_used(String is_used) {
        this.is_used = is_used;
    }
}
