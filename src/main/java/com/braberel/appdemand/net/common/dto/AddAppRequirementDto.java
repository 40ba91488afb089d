/*
 * Carries what the client sends to publish a requirement, and is also the base of the stored
 * AppRequirementVO.
 */
package com.braberel.appdemand.net.common.dto;

import java.util.List;

/** A requirement to publish. */
public class AddAppRequirementDto {
    public String requirementType;
    public String appTitle;
    public String appCategory;
    public String introduction1;
    public String introduction2;
    public String introduction3;
    public List<AppRequirementImageDto> images;
}
