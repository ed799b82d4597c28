package com.norlerel.shopping.Bean;

/**
 * EventBus事件：晒单有变化，刷新晒单列表
 */
public class orderUpdta {
}
