package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Engineer {
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("CompanyCode")
    @Expose
    private String companyCode;
    @SerializedName("BranchCode")
    @Expose
    private String branchCode;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("DepartmentCode")
    @Expose
    private String departmentCode;
    @SerializedName("DepartmentName")
    @Expose
    private String departmentName;
    @SerializedName("DesignationCode")
    @Expose
    private String designationCode;
    @SerializedName("EmployeeCode")
    @Expose
    private String employeeCode;
    @SerializedName("EmployeeName")
    @Expose
    private String employeeName;
    @SerializedName("EmployeeEmail")
    @Expose
    private String employeeEmail;
    @SerializedName("PrimaryMobileNo")
    @Expose
    private String primaryMobileNo;
    @SerializedName("WatsAppNo")
    @Expose
    private String watsAppNo;
    @SerializedName("ReportingAuthority")
    @Expose
    private String reportingAuthority;
    @SerializedName("ManagerId")
    @Expose
    private String managerId;
    @SerializedName("EmployeeType")
    @Expose
    private String employeeType;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("EmployeeImage")
    @Expose
    private String employeeImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDesignationCode() {
        return designationCode;
    }

    public void setDesignationCode(String designationCode) {
        this.designationCode = designationCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeEmail() {
        return employeeEmail;
    }

    public void setEmployeeEmail(String employeeEmail) {
        this.employeeEmail = employeeEmail;
    }

    public String getPrimaryMobileNo() {
        return primaryMobileNo;
    }

    public void setPrimaryMobileNo(String primaryMobileNo) {
        this.primaryMobileNo = primaryMobileNo;
    }

    public String getWatsAppNo() {
        return watsAppNo;
    }

    public void setWatsAppNo(String watsAppNo) {
        this.watsAppNo = watsAppNo;
    }

    public String getReportingAuthority() {
        return reportingAuthority;
    }

    public void setReportingAuthority(String reportingAuthority) {
        this.reportingAuthority = reportingAuthority;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(String employeeType) {
        this.employeeType = employeeType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmployeeImage() {
        return employeeImage;
    }
}
