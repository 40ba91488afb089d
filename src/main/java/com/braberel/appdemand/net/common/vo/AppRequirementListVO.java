package com.braberel.appdemand.net.common.vo;

import java.util.List;

/** One page of the user's requirements, newest first, with the total count. */
public class AppRequirementListVO {
    public List<AppRequirementVO> content;
    public long totalElements;
}
