/*
 * Holds one work-status record with up to four before-image strings, tied to a complain id and a
 * user id, which Gson maps to and from JSON through each @SerializedName key. It has the same
 * shape as the after-work record except for the image key names. Accessors only get or set one
 * field each, so unset or absent values stay null.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeforeWork {

    /**
     * Gson matches these keys case-sensitively, and the record mixes upper-case keys with the
     * lower-case complainId, so each key must match the JSON exactly.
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
     * The four before-image slots are fixed, separate keys BeforeImage1 through BeforeImage4; any
     * image beyond the fourth cannot be stored in this record.
     */
    @SerializedName("BeforeImage1")
    @Expose
    private String BeforeImage1;

    @SerializedName("BeforeImage2")
    @Expose
    private String BeforeImage2;

    @SerializedName("BeforeImage3")
    @Expose
    private String BeforeImage3;

    @SerializedName("BeforeImage4")
    @Expose
    private String BeforeImage4;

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

    public String getBeforeImage1() {
        return BeforeImage1;
    }

    public void setBeforeImage1(String beforeImage1) {
        BeforeImage1 = beforeImage1;
    }

    public String getBeforeImage2() {
        return BeforeImage2;
    }

    public void setBeforeImage2(String beforeImage2) {
        BeforeImage2 = beforeImage2;
    }

    public String getBeforeImage3() {
        return BeforeImage3;
    }

    public void setBeforeImage3(String beforeImage3) {
        BeforeImage3 = beforeImage3;
    }

    public String getBeforeImage4() {
        return BeforeImage4;
    }

    public void setBeforeImage4(String beforeImage4) {
        BeforeImage4 = beforeImage4;
    }

    public String getWorkStatus() {
        return WorkStatus;
    }

    public void setWorkStatus(String workStatus) {
        WorkStatus = workStatus;
    }
}
