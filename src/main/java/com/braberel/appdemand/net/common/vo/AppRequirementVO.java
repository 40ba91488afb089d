package com.braberel.appdemand.net.common.vo;

import com.braberel.appdemand.net.common.dto.AppRequirementImageDto;

import java.util.List;

/** A stored requirement as the server returns it; requirementType "开发" (development) or "上架" (listing). */
public class AppRequirementVO {
    public String requirementType;
    public String appTitle;
    public String appCategory;
    public String introduction1;
    public String introduction2;
    public String introduction3;
    public List<AppRequirementImageDto> images;
    /** When the server stored it, in ms. */
    public long createTime;
}
