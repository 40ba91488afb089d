package com.braberel.appdemand.entity;

/** EventBus event posted once the OSS token has arrived. */
public class RefreshEventbus {
}
