package com.braberel.appdemand.net.common.dto;

/** Page request: pageIndex is 0-based. */
public class PageQueryDto {
    public int pageSize;
    public int pageIndex;
}
