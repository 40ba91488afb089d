/*
 * Carries a name and a password as public fields, both set by the constructor.
 */
package com.braberel.appdemand.net.event;

public class EventRegister {
    public String password;
    public String name;

    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }
}
