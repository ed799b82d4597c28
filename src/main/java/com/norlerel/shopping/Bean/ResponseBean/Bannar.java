/*
 * Holds one string field, images, with a plain getter and setter.
 */
package com.norlerel.shopping.Bean.ResponseBean;

/**
 * 首页轮播图
 */
public class Bannar {
    private String images;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
