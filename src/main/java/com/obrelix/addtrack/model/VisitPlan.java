/*
 * Holds one visit plan entry that Gson maps to and from JSON. It has a status, priority, employee
 * code, purpose, sub-client name, date and numeric id, and its accessors read and write these
 * fields unchanged.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitPlan {

    @Expose
    @SerializedName("VisitStatus")
    private String visitStatus;
    @Expose
    @SerializedName("Priority")
    private String priority;
    @Expose
    @SerializedName("EmployeeCode")
    private String employeeCode;
    @Expose
    @SerializedName("Purpose")
    private String purpose;
    @Expose
    @SerializedName("SubClientName")
    private String subClientName;
    /**
     * The date is kept as raw text; nothing here parses or validates it.
     */
    @Expose
    @SerializedName("Date")
    private String date;
    /**
     * Id is a boxed Integer and the only non-String field. An absent key leaves it null, and
     * unboxing that null into an int throws NullPointerException. A JSON number above 2147483647
     * fails to parse into this field.
     */
    @Expose
    @SerializedName("Id")
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSubClientName() {
        return subClientName;
    }

    public void setSubClientName(String subClientName) {
        this.subClientName = subClientName;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(String visitStatus) {
        this.visitStatus = visitStatus;
    }
}
