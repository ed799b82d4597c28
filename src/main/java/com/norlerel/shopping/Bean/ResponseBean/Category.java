/*
 * Serializable pair of a category id and name, both strings; any new field must itself be
 * serializable.
 */
package com.norlerel.shopping.Bean.ResponseBean;

import java.io.Serializable;

/**
 * 商品分类
 */
public class Category implements Serializable {
    private String cid;
    private String name;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
