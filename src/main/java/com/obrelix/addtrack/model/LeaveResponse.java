/*
 * Carries a Status and Message pair that Gson reads from or writes to JSON through @SerializedName
 * keys. Either field stays null when its key is absent.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveResponse {
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("Message")
    private String Message;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
