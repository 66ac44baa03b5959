/*
 * Carries leave figures as boxed Float values that Gson fills from JSON: an overall total and
 * total taken, then a pair of fields for each of eight leave kinds. Each pair holds a total count
 * and a second figure whose JSON key is either an approved count or a pending-for-approval count,
 * depending on the kind. Getters and setters only read or replace the stored value, and nothing is
 * summed or derived here, so any balance must be computed by the caller.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableLeave {

    /**
     * Boxed Float rather than float, so a key missing from the JSON leaves null; unboxing a getter
     * result straight into a float would then throw NullPointerException.
     */
    @SerializedName("TotalLeave")
    @Expose
    private Float TotalLeave;
    @SerializedName("TotalLeaveTaken")
    @Expose
    private Float TotalLeaveTaken;

    /**
     * Field name and JSON key differ: this field is filled from CasualLeaveTotalCount, because
     * Gson matches the annotated key and not the field name.
     */
    @SerializedName("CasualLeaveTotalCount")
    @Expose
    private Float CasualLeave;

    /**
     * Despite the Taken suffix, this field is filled from CasualLeaveApproved; the sick,
     * emergency, marriage and earned pairs follow the same Approved pattern.
     */
    @SerializedName("CasualLeaveApproved")
    @Expose
    private Float CasualLeaveTaken;

    @SerializedName("SickLeaveTotalCount")
    @Expose
    private Float SickLeave;

    @SerializedName("SickLeaveApproved")
    @Expose
    private Float SickLeaveTaken;

    @SerializedName("EmergencyLeaveTotalCount")
    @Expose
    private Float EmergencyLeave;

    @SerializedName("EmergencyLeaveApproved")
    @Expose
    private Float EmergencyLeaveTaken;

    @SerializedName("MarriageLeaveTotalCount")
    @Expose
    private Float MarriageLeave;

    @SerializedName("MarriageLeaveApproved")
    @Expose
    private Float MarriageLeaveTaken;

    @SerializedName("MaternityLeaveTotalCount")
    @Expose
    private Float MaternityLeave;

    /**
     * Unlike the Approved-based pairs, this Taken field is mapped to a PendingForApprovel key, so
     * it holds whatever the JSON reports under that name; the special management and compensatory
     * off pairs are mapped the same way.
     */
    @SerializedName("MaternityLeavePendingForApprovel")
    @Expose
    private Float MaternityLeaveTaken;

    @SerializedName("SpecialManagementLeaveTotalCount")
    @Expose
    private Float SpecialManagementLeave;

    @SerializedName("SpecialManagementLeavePendingForApprovel")
    @Expose
    private Float SpecialManagementLeaveTaken;

    @SerializedName("CompensatoryOffLeaveTotalCount")
    @Expose
    private Float CompensatoryOffLeave;

    @SerializedName("CompensatoryOffLeavePendingForApprovel")
    @Expose
    private Float CompensatoryOffLeaveTaken;

    @SerializedName("EarnedLeaveTotalCount")
    @Expose
    private Float EarnedLeave;

    @SerializedName("EarnedLeaveApproved")
    @Expose
    private Float EarnedLeaveTaken;

    /**
     * Returns the stored Float as it is, possibly null, so arithmetic on it needs a null check
     * first; for example, TotalLeave minus TotalLeaveTaken fails if either key was absent.
     */
    public Float getTotalLeave() {
        return TotalLeave;
    }

    public void setTotalLeave(Float totalLeave) {
        TotalLeave = totalLeave;
    }

    public Float getTotalLeaveTaken() {
        return TotalLeaveTaken;
    }

    public void setTotalLeaveTaken(Float totalLeaveTaken) {
        TotalLeaveTaken = totalLeaveTaken;
    }

    public Float getCasualLeave() {
        return CasualLeave;
    }

    public void setCasualLeave(Float casualLeave) {
        CasualLeave = casualLeave;
    }

    public Float getCasualLeaveTaken() {
        return CasualLeaveTaken;
    }

    public void setCasualLeaveTaken(Float casualLeaveTaken) {
        CasualLeaveTaken = casualLeaveTaken;
    }

    public Float getSickLeave() {
        return SickLeave;
    }

    public void setSickLeave(Float sickLeave) {
        SickLeave = sickLeave;
    }

    public Float getSickLeaveTaken() {
        return SickLeaveTaken;
    }

    public void setSickLeaveTaken(Float sickLeaveTaken) {
        SickLeaveTaken = sickLeaveTaken;
    }

    public Float getEmergencyLeave() {
        return EmergencyLeave;
    }

    public void setEmergencyLeave(Float emergencyLeave) {
        EmergencyLeave = emergencyLeave;
    }

    public Float getEmergencyLeaveTaken() {
        return EmergencyLeaveTaken;
    }

    public void setEmergencyLeaveTaken(Float emergencyLeaveTaken) {
        EmergencyLeaveTaken = emergencyLeaveTaken;
    }

    public Float getMarriageLeave() {
        return MarriageLeave;
    }

    public void setMarriageLeave(Float marriageLeave) {
        MarriageLeave = marriageLeave;
    }

    public Float getMarriageLeaveTaken() {
        return MarriageLeaveTaken;
    }

    public void setMarriageLeaveTaken(Float marriageLeaveTaken) {
        MarriageLeaveTaken = marriageLeaveTaken;
    }

    public Float getMaternityLeave() {
        return MaternityLeave;
    }

    public void setMaternityLeave(Float maternityLeave) {
        MaternityLeave = maternityLeave;
    }

    public Float getMaternityLeaveTaken() {
        return MaternityLeaveTaken;
    }

    public void setMaternityLeaveTaken(Float maternityLeaveTaken) {
        MaternityLeaveTaken = maternityLeaveTaken;
    }

    public Float getSpecialManagementLeave() {
        return SpecialManagementLeave;
    }

    public void setSpecialManagementLeave(Float specialManagementLeave) {
        SpecialManagementLeave = specialManagementLeave;
    }

    public Float getSpecialManagementLeaveTaken() {
        return SpecialManagementLeaveTaken;
    }

    public void setSpecialManagementLeaveTaken(Float specialManagementLeaveTaken) {
        SpecialManagementLeaveTaken = specialManagementLeaveTaken;
    }

    public Float getCompensatoryOffLeave() {
        return CompensatoryOffLeave;
    }

    public void setCompensatoryOffLeave(Float compensatoryOffLeave) {
        CompensatoryOffLeave = compensatoryOffLeave;
    }

    public Float getCompensatoryOffLeaveTaken() {
        return CompensatoryOffLeaveTaken;
    }

    public void setCompensatoryOffLeaveTaken(Float compensatoryOffLeaveTaken) {
        CompensatoryOffLeaveTaken = compensatoryOffLeaveTaken;
    }

    /**
     * Earned leave is paired with EarnedLeaveApproved, grouping it with casual and sick rather
     * than with the pending-for-approval kinds.
     */
    public Float getEarnedLeave() {
        return EarnedLeave;
    }

    public void setEarnedLeave(Float earnedLeave) {
        EarnedLeave = earnedLeave;
    }

    public Float getEarnedLeaveTaken() {
        return EarnedLeaveTaken;
    }

    public void setEarnedLeaveTaken(Float earnedLeaveTaken) {
        EarnedLeaveTaken = earnedLeaveTaken;
    }
}
