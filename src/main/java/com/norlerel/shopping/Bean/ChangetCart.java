package com.norlerel.shopping.Bean;

/**
 * EventBus事件：切换到购物车标签
 */
public class ChangetCart {
}
