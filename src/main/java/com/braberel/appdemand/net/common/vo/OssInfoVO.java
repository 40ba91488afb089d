package com.braberel.appdemand.net.common.vo;

/** Where images are stored: OSS endpoint, bucket and the folder of the object keys. */
public class OssInfoVO {
    public String endPoint;
    public String bucketName;
    public String fileDir;
}
