/*
 * Holds one record parsed by Gson from the keys "Id", "ClientCode", "SubClientCode", "PONo" and
 * "Description". Every value, the id included, is kept as a string. The field PONo keeps the JSON
 * key's capitals, so its getter is getPONo.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PoDetail {
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("ClientCode")
    @Expose
    private String clientCode;
    @SerializedName("SubClientCode")
    @Expose
    private String subClientCode;
    @SerializedName("PONo")
    @Expose
    private String PONo;
    @SerializedName("Description")
    @Expose
    private String description;

    public String getId() {
        return id;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getSubClientCode() {
        return subClientCode;
    }

    public String getPONo() {
        return PONo;
    }

    public String getDescription() {
        return description;
    }
}
