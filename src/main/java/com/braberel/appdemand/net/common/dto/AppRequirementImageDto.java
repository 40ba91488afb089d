package com.braberel.appdemand.net.common.dto;

/** An uploaded image: its OSS object key and the tag of the grid it belongs to ("1" or "2"). */
public class AppRequirementImageDto {
    public String imageUrl;
    public String imageTag;
}
