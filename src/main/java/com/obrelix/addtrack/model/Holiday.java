/*
 * Holds one holiday as Gson reads it: the keys "HolidayYear", "HolidayName" and "HolidayDate" fill
 * three fields, all kept as text, and the getters only return them.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Holiday {
    @SerializedName("HolidayYear")
    @Expose
    private String holidayYear;
    @SerializedName("HolidayName")
    @Expose
    private String holidayName;
    @SerializedName("HolidayDate")
    @Expose
    private String holidayDate;

    public String getHolidayYear() {
        return holidayYear;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public String getHolidayDate() {
        return holidayDate;
    }
}
