package com.norlerel.shopping.Bean;

/**
 * EventBus事件：刷新晒单列表
 */
public class Myorder {
}
