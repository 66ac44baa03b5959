/*
 * Carries four complaint totals that Gson reads from the JSON keys totalComplain, totalResolved,
 * totalPending and totalCompleted, with plain accessors.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplainCount {
    /**
     * The totals are Integer, not int, so a key missing from the JSON leaves null, and unboxing
     * that value in arithmetic or comparisons throws a NullPointerException. This class does not
     * check that the other totals add up to totalComplain.
     */
    @SerializedName("totalComplain")
    @Expose
    private Integer totalComplain;
    @SerializedName("totalResolved")
    @Expose
    private Integer totalResolved;
    @SerializedName("totalPending")
    @Expose
    private Integer totalPending;
    @SerializedName("totalCompleted")
    @Expose
    private Integer totalCompleted;

    public Integer getTotalComplain() {
        return totalComplain;
    }

    public void setTotalComplain(Integer totalComplain) {
        this.totalComplain = totalComplain;
    }

    public Integer getTotalResolved() {
        return totalResolved;
    }

    public void setTotalResolved(Integer totalResolved) {
        this.totalResolved = totalResolved;
    }

    public Integer getTotalPending() {
        return totalPending;
    }

    public void setTotalPending(Integer totalPending) {
        this.totalPending = totalPending;
    }

    public Integer getTotalCompleted() {
        return totalCompleted;
    }

    public void setTotalCompleted(Integer totalCompleted) {
        this.totalCompleted = totalCompleted;
    }
}
