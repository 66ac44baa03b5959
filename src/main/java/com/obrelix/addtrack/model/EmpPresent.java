/*
 * Represents one employee's attendance entry as Gson maps it: a user id and name, the in and out
 * attendance values, and their dates, times and coordinates, all as Strings. Every field except
 * address is bound to a JSON key. The accessors store and return values unchanged, with no parsing
 * of times or coordinates.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmpPresent {
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * InTimeAttandance and OutTimeAttandance sit beside the separate date and time keys. This
     * class does not combine or compare them, so an entry can hold in-time values while every
     * out-time field is null because its keys were absent.
     */
    @SerializedName("InTimeAttandance")
    @Expose
    private String inTimeAttandance;
    @SerializedName("OutTimeAttandance")
    @Expose
    private String outTimeAttandance;
    @SerializedName("InTimeDate")
    @Expose
    private String inTimeDate;
    @SerializedName("InTime")
    @Expose
    private String inTime;
    @SerializedName("OutTimeDate")
    @Expose
    private String outTimeDate;
    @SerializedName("OutTime")
    @Expose
    private String outTime;
    private String address;
    @SerializedName("InTime_Latitude")
    @Expose
    private String inTimeLatitude;
    @SerializedName("InTime_Longitude")
    @Expose
    private String inTimeLongitude;
    @SerializedName("OutTime_Latitude")
    @Expose
    private String outTimeLatitude;
    @SerializedName("OutTime_Longitude")
    @Expose
    private String outTimeLongitude;

    /**
     * The coordinate accessors return the stored text without parsing, so a null or empty value
     * reaches the caller as is.
     */
    public String getInTimeLatitude() {
        return inTimeLatitude;
    }

    public void setInTimeLatitude(String inTimeLatitude) {
        this.inTimeLatitude = inTimeLatitude;
    }

    public String getInTimeLongitude() {
        return inTimeLongitude;
    }

    public void setInTimeLongitude(String inTimeLongitude) {
        this.inTimeLongitude = inTimeLongitude;
    }

    public String getOutTimeLatitude() {
        return outTimeLatitude;
    }

    public void setOutTimeLatitude(String outTimeLatitude) {
        this.outTimeLatitude = outTimeLatitude;
    }

    public String getOutTimeLongitude() {
        return outTimeLongitude;
    }

    public void setOutTimeLongitude(String outTimeLongitude) {
        this.outTimeLongitude = outTimeLongitude;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInTimeAttandance() {
        return inTimeAttandance;
    }

    public void setInTimeAttandance(String inTimeAttandance) {
        this.inTimeAttandance = inTimeAttandance;
    }

    public String getOutTimeAttandance() {
        return outTimeAttandance;
    }

    public void setOutTimeAttandance(String outTimeAttandance) {
        this.outTimeAttandance = outTimeAttandance;
    }

    public String getInTimeDate() {
        return inTimeDate;
    }

    public void setInTimeDate(String inTimeDate) {
        this.inTimeDate = inTimeDate;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTimeDate() {
        return outTimeDate;
    }

    public void setOutTimeDate(String outTimeDate) {
        this.outTimeDate = outTimeDate;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    /**
     * getAddress returns null until setAddress is called, unless the Gson instance also maps
     * unannotated fields and the JSON has an "address" key.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
