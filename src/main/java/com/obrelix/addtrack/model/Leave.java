/*
 * Models one leave record as Gson maps it: eight String fields, each under a fixed JSON key, with
 * plain accessors.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Leave {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("employeeName")
    @Expose
    private String employeeName;
    /**
     * This field is named branchName but is bound to the JSON key leaveType, so getBranchName and
     * setBranchName read and write the leave-type value. Renaming the field changes nothing for
     * Gson as long as the annotation stays.
     */
    @SerializedName("leaveType")
    @Expose
    private String branchName;
    /**
     * LeaveFor, LeaveDate and ReasonForLeave start with capitals, so their setters assign without
     * this. ReasonForLeave is bound to the key Reason, not to its field name.
     */
    @SerializedName("LeaveFor")
    @Expose
    private String LeaveFor;
    @SerializedName("LeaveDate")
    @Expose
    private String LeaveDate;
    @SerializedName("Reason")
    @Expose
    private String ReasonForLeave;
    /**
     * ManageRemarks and action are stored as received. Nothing here limits action to a fixed set
     * of values, and either field is null when its key is absent.
     */
    @SerializedName("ManageRemarks")
    @Expose
    private String manageRemarks;
    @SerializedName("action")
    @Expose
    private String action;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getLeaveFor() {
        return LeaveFor;
    }

    public void setLeaveFor(String leaveFor) {
        LeaveFor = leaveFor;
    }

    public String getLeaveDate() {
        return LeaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        LeaveDate = leaveDate;
    }

    public String getReasonForLeave() {
        return ReasonForLeave;
    }

    public void setReasonForLeave(String reasonForLeave) {
        ReasonForLeave = reasonForLeave;
    }

    public String getManageRemarks() {
        return manageRemarks;
    }

    public void setManageRemarks(String manageRemarks) {
        this.manageRemarks = manageRemarks;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
