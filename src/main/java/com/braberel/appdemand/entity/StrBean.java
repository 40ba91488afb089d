package com.braberel.appdemand.entity;

/** EventBus event carrying the category chosen in ClassifyAppActivity. */
public class StrBean {
    public String str;

    public StrBean(String str) {
        this.str = str;
    }
}
