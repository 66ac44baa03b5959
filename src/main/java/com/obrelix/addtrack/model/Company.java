package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Company {
    @SerializedName("CompanyCode")
    @Expose
    private String companyCode;
    @SerializedName("CompanyName")
    @Expose
    private String companyName;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }
}
