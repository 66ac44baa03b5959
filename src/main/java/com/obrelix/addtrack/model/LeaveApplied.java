/*
 * Holds one leave application record as it moves to or from JSON through Gson. Each private field
 * is bound by @SerializedName to a JSON key spelled the same way. The public getters and setters
 * only read and write those fields, with no checks or conversions. Gson fills fields by
 * reflection, so the JSON contract lives in the annotations and not in the accessor names. Every
 * value is kept as a String, including dates and the day count.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class has only the implicit no-argument constructor. A fresh instance, or one Gson builds
 * from JSON that lacks some keys, leaves those fields null, so callers must check before use.
 */
public class LeaveApplied {
    @Expose
    @SerializedName("FromDate")
    private String FromDate;
    @Expose
    @SerializedName("ToDate")
    private String ToDate;
    /**
     * TotalDays is text, so arithmetic needs parsing first. For example, "2" and "3" parse to 2
     * and 3 for a sum of 5. A null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    @Expose
    @SerializedName("TotalDays")
    private String TotalDays;
    @Expose
    @SerializedName("LeaveType")
    private String LeaveType;
    @Expose
    @SerializedName("LeaveFor")
    private String LeaveFor;
    @Expose
    @SerializedName("EmployeeCode")
    private String EmployeeCode;
    @Expose
    @SerializedName("Reason")
    private String Reason;
    @Expose
    @SerializedName("Remarks")
    private String Remarks;
    /**
     * ReportingManager and ReportingManagerName arrive as separate keys. This class never derives
     * one from the other, so each must be set on its own.
     */
    @Expose
    @SerializedName("ReportingManager")
    private String ReportingManager;
    @Expose
    @SerializedName("CreatedDate")
    private String CreatedDate;
    @Expose
    @SerializedName("HalfDayTime")
    private String HalfDayTime;
    @Expose
    @SerializedName("MedicalDocuments")
    private String MedicalDocuments;
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("ReportingManagerName")
    private String ReportingManagerName;
    /**
     * ApprovedRejectByName and ApprovedRejectBy are likewise independent fields with nothing
     * linking them.
     */
    @Expose
    @SerializedName("ApprovedRejectByName")
    private String ApprovedRejectByName;
    @Expose
    @SerializedName("ApprovedRejectBy")
    private String ApprovedRejectBy;
    @Expose
    @SerializedName("CreatedBy")
    private String CreatedBy;

    /**
     * Each setter stores exactly what it is given, including null. By default Gson leaves null
     * fields out of its output unless the Gson instance is built with serializeNulls.
     */
    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public String getLeaveType() {
        return LeaveType;
    }

    public void setLeaveType(String leaveType) {
        LeaveType = leaveType;
    }

    public String getLeaveFor() {
        return LeaveFor;
    }

    public void setLeaveFor(String leaveFor) {
        LeaveFor = leaveFor;
    }

    public String getReportingManager() {
        return ReportingManager;
    }

    public void setReportingManager(String reportingManager) {
        ReportingManager = reportingManager;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getTotalDays() {
        return TotalDays;
    }

    public void setTotalDays(String totalDays) {
        TotalDays = totalDays;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getApprovedRejectBy() {
        return ApprovedRejectBy;
    }

    public void setApprovedRejectBy(String approvedRejectBy) {
        ApprovedRejectBy = approvedRejectBy;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getHalfDayTime() {
        return HalfDayTime;
    }

    public void setHalfDayTime(String halfDayTime) {
        HalfDayTime = halfDayTime;
    }

    public String getMedicalDocuments() {
        return MedicalDocuments;
    }

    public void setMedicalDocuments(String medicalDocuments) {
        MedicalDocuments = medicalDocuments;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getReportingManagerName() {
        return ReportingManagerName;
    }

    public void setReportingManagerName(String reportingManagerName) {
        ReportingManagerName = reportingManagerName;
    }

    public String getApprovedRejectByName() {
        return ApprovedRejectByName;
    }

    public void setApprovedRejectByName(String approvedRejectByName) {
        ApprovedRejectByName = approvedRejectByName;
    }
}
