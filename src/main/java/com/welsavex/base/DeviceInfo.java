/*
 * Holds the device, OS, carrier and SDK facts attached to App Center logs.
 */
package com.welsavex.base;

/**
 * The device and app facts sent with App Center logs.
 */
public class DeviceInfo {
    public String appVersion;
    public String appBuild;
    public String appNamespace;
    public String carrierCountry;
    public String carrierName;
    public String locale;
    public String model;
    public String oemName;
    /**
     * Both Integer fields are boxed, so they can stay null when a value is unknown.
     */
    public Integer osApiLevel;
    public String osName;
    public String osVersion;
    public String osBuild;
    public String screenSize;
    public String sdkName;
    public String sdkVersion;
    public Integer timeZoneOffset;
}
