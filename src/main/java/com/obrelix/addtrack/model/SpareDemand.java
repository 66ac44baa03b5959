/*
 * Gathers a user id, a complaint id, four image strings in fixed slots and two string lists. Gson
 * binds each of these to its @SerializedName key, and the accessors read and write the fields
 * directly. Nothing here checks how the image slots are filled or whether the two lists have
 * matching lengths.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpareDemand {
    @Expose
    @SerializedName("UserID")
    private String UserID;
    /**
     * The JSON key is lowercase "complainId". Gson matches keys case-sensitively, so a payload
     * using "ComplainId" would leave this field null.
     */
    @Expose
    @SerializedName("complainId")
    private String complainId;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * The image slots are separate fields rather than a list. A fifth image has no place to go,
     * and any unused slot stays null.
     */
    @Expose
    @SerializedName("DemandSpearImage1")
    private String DemandSpearImage1;
    @Expose
    @SerializedName("DemandSpearImage2")
    private String DemandSpearImage2;
    @Expose
    @SerializedName("DemandSpearImage3")
    private String DemandSpearImage3;
    @Expose
    @SerializedName("DemandSpearImage4")
    private String DemandSpearImage4;

    /**
     * The getters return the stored ArrayList itself, and the setters keep the caller's list.
     * Adding to a list after setting it therefore changes what is later serialized.
     */
    @Expose
    @SerializedName("Remarks")
    private ArrayList<String> Remarks;

    @Expose
    @SerializedName("DemandSpearObservationDate")
    private ArrayList<String> DemandSpearObservationDate;

    public ArrayList<String> getRemarks() {
        return Remarks;
    }

    public void setRemarks(ArrayList<String> remarks) {
        Remarks = remarks;
    }

    public ArrayList<String> getDemandSpearObservationDate() {
        return DemandSpearObservationDate;
    }

    public void setDemandSpearObservationDate(ArrayList<String> demandSpearObservationDate) {
        DemandSpearObservationDate = demandSpearObservationDate;
    }

    public String getComplainId() {
        return complainId;
    }

    public void setComplainId(String complainId) {
        this.complainId = complainId;
    }

    public String getDemandSpearImage1() {
        return DemandSpearImage1;
    }

    public void setDemandSpearImage1(String demandSpearImage1) {
        DemandSpearImage1 = demandSpearImage1;
    }

    public String getDemandSpearImage2() {
        return DemandSpearImage2;
    }

    public void setDemandSpearImage2(String demandSpearImage2) {
        DemandSpearImage2 = demandSpearImage2;
    }

    public String getDemandSpearImage3() {
        return DemandSpearImage3;
    }

    public void setDemandSpearImage3(String demandSpearImage3) {
        DemandSpearImage3 = demandSpearImage3;
    }

    public String getDemandSpearImage4() {
        return DemandSpearImage4;
    }

    public void setDemandSpearImage4(String demandSpearImage4) {
        DemandSpearImage4 = demandSpearImage4;
    }


}
