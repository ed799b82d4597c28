package com.norlerel.shopping.Bean;

/**
 * EventBus事件：加入或修改购物车后发出，购物车重新加载
 */
public class AddCartEvent {
}
