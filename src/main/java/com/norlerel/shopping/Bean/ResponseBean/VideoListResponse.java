/*
 * Holds a list of DataBean entries, each with only a title; MyLookVideoListAdapter shows getTitle
 * of each entry in one text row.
 */
package com.norlerel.shopping.Bean.ResponseBean;

import java.util.List;

/**
 * 直播室视频列表
 */
public class VideoListResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
