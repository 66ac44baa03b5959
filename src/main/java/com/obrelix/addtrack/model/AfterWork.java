/*
 * Holds one work-status record with up to four after-image strings, tied to a complain id and a
 * user id, which Gson maps to and from JSON using each @SerializedName key. Getters and setters
 * only read or replace their one field, with no checks, so any field stays null when its key is
 * missing.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AfterWork {

    /**
     * Keys differ in case here (WorkStatus upper-case, complainId lower-case), and Gson matches
     * keys case-sensitively, so each key must be kept exactly as written.
     */
    @SerializedName("WorkStatus")
    @Expose
    private String WorkStatus;

    @SerializedName("UserID")
    @Expose
    private String UserID;

    @SerializedName("complainId")
    @Expose
    private String complainId;

    /**
     * The four image slots are separate fields, not a list, so the JSON must carry them as four
     * keys, AfterImage1 through AfterImage4, and a fifth image has nowhere to go.
     */
    @SerializedName("AfterImage1")
    @Expose
    private String AfterImage1;

    @SerializedName("AfterImage2")
    @Expose
    private String AfterImage2;

    @SerializedName("AfterImage3")
    @Expose
    private String AfterImage3;

    @SerializedName("AfterImage4")
    @Expose
    private String AfterImage4;

    public String getComplainId() {
        return complainId;
    }

    public void setComplainId(String complainId) {
        this.complainId = complainId;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getAfterImage1() {
        return AfterImage1;
    }

    public void setAfterImage1(String afterImage1) {
        AfterImage1 = afterImage1;
    }

    public String getAfterImage2() {
        return AfterImage2;
    }

    public void setAfterImage2(String afterImage2) {
        AfterImage2 = afterImage2;
    }

    public String getAfterImage3() {
        return AfterImage3;
    }

    public void setAfterImage3(String afterImage3) {
        AfterImage3 = afterImage3;
    }

    public String getAfterImage4() {
        return AfterImage4;
    }

    public void setAfterImage4(String afterImage4) {
        AfterImage4 = afterImage4;
    }

    public String getWorkStatus() {
        return WorkStatus;
    }

    public void setWorkStatus(String workStatus) {
        WorkStatus = workStatus;
    }
}
