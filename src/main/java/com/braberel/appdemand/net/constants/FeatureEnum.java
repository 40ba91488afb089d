package com.braberel.appdemand.net.constants;

/** Features of the app gated by CacheUtils.canUse. */
public enum FeatureEnum {
    APP_REQUIREMENT
}
