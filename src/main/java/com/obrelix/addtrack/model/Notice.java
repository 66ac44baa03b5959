/*
 * Holds one notice parsed by Gson from the keys "Date", "Subject" and "Description"; the date
 * stays the string as sent and is not parsed here.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notice {
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Subject")
    @Expose
    private String subject;
    @SerializedName("Description")
    @Expose
    private String description;

    public String getDate() {
        return date;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }
}
