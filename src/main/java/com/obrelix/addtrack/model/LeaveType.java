/*
 * Holds a leave category with total and taken counts, all as Strings. There are no Gson
 * annotations, so a Gson instance set to require @Expose would skip all three fields.
 */
package com.obrelix.addtrack.model;

public class LeaveType {
    /**
     * The counts are text. For example, "12" and "5" parse to 12 and 5, which differ by 7.
     */
    private String leaveTotal;
    private String leaveTaken;
    private String leaveType;

    public String getLeaveTotal() {
        return leaveTotal;
    }

    public void setLeaveTotal(String leaveTotal) {
        this.leaveTotal = leaveTotal;
    }

    public String getLeaveTaken() {
        return leaveTaken;
    }

    public void setLeaveTaken(String leaveTaken) {
        this.leaveTaken = leaveTaken;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }
}
