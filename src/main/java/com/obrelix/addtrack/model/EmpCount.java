/*
 * Holds three employee counts (present, total and checked out), bound to their JSON keys by Gson,
 * with plain accessors.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmpCount {
    /**
     * Each count is an Integer that stays null when its key is absent, so callers must null-check
     * before unboxing. No relation among the three counts is enforced, for example present never
     * exceeding total.
     */
    @SerializedName("totalPresent")
    @Expose
    private Integer totalPresent;
    @SerializedName("totalEmployee")
    @Expose
    private Integer totalEmployee;
    @SerializedName("totalCheckout")
    @Expose
    private Integer totalCheckout;

    public Integer getTotalPresent() {
        return totalPresent;
    }

    public void setTotalPresent(Integer totalPresent) {
        this.totalPresent = totalPresent;
    }

    public Integer getTotalEmployee() {
        return totalEmployee;
    }

    public void setTotalEmployee(Integer totalEmployee) {
        this.totalEmployee = totalEmployee;
    }

    public Integer getTotalCheckout() {
        return totalCheckout;
    }

    public void setTotalCheckout(Integer totalCheckout) {
        this.totalCheckout = totalCheckout;
    }
}
