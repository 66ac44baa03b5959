/*
 * Holds one complaint record as Gson builds it from JSON. Each @Expose field is filled from the
 * key in its @SerializedName, so "ComplainId" goes into complainId, and the fields have getters
 * but no setters. The selected flag has no JSON key: it is false until setSelected changes it, and
 * a Gson set to honour @Expose neither reads nor writes it.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Expenses {
    @SerializedName("ComplainId")
    @Expose
    private String complainId;
    @SerializedName("ClientName")
    @Expose
    private String clientName;
    @SerializedName("ClientSubName")
    @Expose
    private String clientSubName;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ClientSubId")
    @Expose
    private String clientSubId;
    private boolean selected;

    public String getComplainId() {
        return complainId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientSubName() {
        return clientSubName;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSubId() {
        return clientSubId;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
