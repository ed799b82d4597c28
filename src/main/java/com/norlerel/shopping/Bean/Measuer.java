package com.norlerel.shopping.Bean;

/**
 * EventBus事件：首页商品加载完成，重新测量ViewPager高度
 */
public class Measuer {
}
