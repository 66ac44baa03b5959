/*
 * Holds one service parsed by Gson from "ServiceId" and "Name"; both stay strings and have no
 * setters.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {
    @SerializedName("ServiceId")
    @Expose
    private String serviceId;
    @SerializedName("Name")
    @Expose
    private String name;

    public String getServiceId() {
        return serviceId;
    }

    public String getName() {
        return name;
    }
}
