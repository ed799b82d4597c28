/*
 * Event object recording whether the user is now logged in.
 */
package com.norlerel.shopping.Bean;

/**
 * EventBus事件：登录状态改变
 */
public class EventBeanLogin {
    private boolean isLogin;

    public EventBeanLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
