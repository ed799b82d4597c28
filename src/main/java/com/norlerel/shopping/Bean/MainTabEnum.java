/*
 * The five bottom tabs, TAB1 to TAB5, with ordinals 0 to 4.
 */
package com.norlerel.shopping.Bean;

/**
 * 底部标签
 */
public enum MainTabEnum {
    TAB1, TAB2, TAB3, TAB4, TAB5
}
