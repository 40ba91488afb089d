/*
 * Adds nothing to BaseEvent; only its type marks a registration result.
 */
package com.braberel.appdemand.net.event;

/**
 * 注册状态
 */

public class RegisterEvent extends  BaseEvent{

    public RegisterEvent() {
    }

}
