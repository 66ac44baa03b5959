package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("CompanyCode")
    @Expose
    private String companyCode;
    @SerializedName("CatagoryName")
    @Expose
    private String catagoryName;
    @SerializedName("CatagoryCode")
    @Expose
    private String catagoryCode;
    @SerializedName("Location")
    @Expose
    private String location;
    @SerializedName("DA")
    @Expose
    private String DA;
    @SerializedName("HA")
    @Expose
    private String HA;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCatagoryName() {
        return catagoryName;
    }

    public String getCatagoryCode() {
        return catagoryCode;
    }

    public String getLocation() {
        return location;
    }

    public String getDA() {
        return DA;
    }

    public void setDA(String DA) {
        this.DA = DA;
    }

    public String getHA() {
        return HA;
    }

    public void setHA(String HA) {
        this.HA = HA;
    }
}
