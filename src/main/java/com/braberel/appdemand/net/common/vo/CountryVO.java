package com.braberel.appdemand.net.common.vo;

/** Country entry of MainDataCallBack.callBackCountryData; no request of this app returns one. */
public class CountryVO {
}
