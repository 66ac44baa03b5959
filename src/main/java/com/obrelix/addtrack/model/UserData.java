/*
 * Holds four Strings that Gson writes to or reads from JSON: a user value, a password, a device id
 * and an app version.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {
    /**
     * The Java field is named userid, but its JSON key is "UserMobileNo". getUserid and setUserid
     * therefore work with the value sent under that key.
     */
    @Expose
    @SerializedName("UserMobileNo")
    private String userid;
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("DeviceId")
    private String DeviceId;
    @Expose
    @SerializedName("AppVersion")
    private String AppVersion;

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
