/*
 * Fixed description of one bottom tab: its MainTabEnum value, two int image values for the
 * unselected and selected states, and its label text, all set once in the constructor and only
 * read afterwards.
 */
package com.norlerel.shopping.Bean;

/**
 * 底部标签：图片（默认、选中）和文字
 */
public class MainTabBean {
    private MainTabEnum mainTabEnum;
    private int tabDefaultImage;
    private int tabSelectedImage;
    private String tabText;

    public MainTabBean(MainTabEnum mainTabEnum, int tabDefaultImage, int tabSelectedImage, String tabText) {
        this.mainTabEnum = mainTabEnum;
        this.tabDefaultImage = tabDefaultImage;
        this.tabSelectedImage = tabSelectedImage;
        this.tabText = tabText;
    }

    public MainTabEnum getMainTabEnum() {
        return mainTabEnum;
    }

    public int getTabDefaultImage() {
        return tabDefaultImage;
    }

    public int getTabSelectedImage() {
        return tabSelectedImage;
    }

    public String getTabText() {
        return tabText;
    }
}
