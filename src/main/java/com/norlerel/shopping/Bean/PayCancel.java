package com.norlerel.shopping.Bean;

/**
 * EventBus事件：支付未完成，取消订单
 */
public class PayCancel {
}
