/*
 * Holds a user profile carried as JSON: employee, branch, company, manager and category codes and
 * names, a user type, a device id, an app version, and response and DataCollection strings. Gson
 * fills each private field from its @SerializedName key. The accessors read and write the fields
 * directly, with no checks. All sixteen values are Strings, and any field missing from the payload
 * stays null.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetails {
    @Expose
    @SerializedName("EmployeeCode")
    private String EmployeeCode;
    @Expose
    @SerializedName("BranchCode")
    private String BranchCode;
    @Expose
    @SerializedName("CompanyCode")
    private String CompanyCode;
    /**
     * The key "userid" is lowercase while most keys here are capitalized. Gson matches keys
     * case-sensitively, so "UserId" in a payload would not bind.
     */
    @Expose
    @SerializedName("userid")
    private String userid;
    @Expose
    @SerializedName("BranchName")
    private String BranchName;
    @Expose
    @SerializedName("UserName")
    private String UserName;
    @Expose
    @SerializedName("UserType")
    private String UserType;
    @Expose
    @SerializedName("CompanyName")
    private String CompanyName;
    /**
     * response and DataCollection are plain Strings. If the JSON sends an object or array under
     * either key, Gson throws instead of filling the field.
     */
    @Expose
    @SerializedName("response")
    private String response;
    @Expose
    @SerializedName("DataCollection")
    private String DataCollection;
    /**
     * ManagerId and ManagerName are separate keys, and nothing here keeps them consistent.
     */
    @Expose
    @SerializedName("ManagerId")
    private String ManagerId;
    @Expose
    @SerializedName("ManagerName")
    private String ManagerName;


    /**
     * The category code and its label arrive as two keys and are set independently.
     */
    @Expose
    @SerializedName("CatagoryCode")
    private String CatagoryCode;
    @Expose
    @SerializedName("Catagory")
    private String Catagory;


    /**
     * DeviceId and AppVersion use the same keys as in UserData, so the same JSON fragment binds to
     * either class.
     */
    @Expose
    @SerializedName("DeviceId")
    private String DeviceId;
    @Expose
    @SerializedName("AppVersion")
    private String AppVersion;

    /**
     * Each setter stores its argument as given, including null. Gson leaves null fields out of its
     * output unless it is built with serializeNulls.
     */
    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getDataCollection() {
        return DataCollection;
    }

    public void setDataCollection(String dataCollection) {
        DataCollection = dataCollection;
    }


    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public void setBranchCode(String branchCode) {
        BranchCode = branchCode;
    }

    public String getManagerId() {
        return ManagerId;
    }

    public void setManagerId(String managerId) {
        ManagerId = managerId;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public void setManagerName(String managerName) {
        ManagerName = managerName;
    }

    public String getCatagory() {
        return Catagory;
    }

    public void setCatagory(String catagory) {
        Catagory = catagory;
    }

    public String getCatagoryCode() {
        return CatagoryCode;
    }

    public void setCatagoryCode(String catagoryCode) {
        CatagoryCode = catagoryCode;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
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

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }
}
