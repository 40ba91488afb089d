package com.braberel.appdemand.net.common.vo;

import com.braberel.appdemand.net.common.dto.AddAppRequirementDto;

/**
 * A stored requirement as the server returns it: what was published (requirementType "开发"
 * development or "上架" listing) and when.
 */
public class AppRequirementVO extends AddAppRequirementDto {
    /** When the server stored it, in ms. */
    public long createTime;
}
