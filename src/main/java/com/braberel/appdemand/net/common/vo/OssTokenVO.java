package com.braberel.appdemand.net.common.vo;

/** Temporary (STS) OSS credentials; the names are those of the STS JSON. */
public class OssTokenVO {
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
}
