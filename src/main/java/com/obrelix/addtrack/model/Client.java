/*
 * Represents a client together with one sub-record (id, name, address, coordinates, phone numbers,
 * emails and contact persons) plus type and branch type, all mapped by Gson from the keys in the
 * @SerializedName annotations. Every value is a String, including latitude and longitude, so
 * callers must parse those before any numeric use. Accessors only get or replace one field each
 * and never validate, so absent keys leave null.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Client {
    /**
     * Gson fills each field from its annotated key, not its own name, so ClientId fills clientId
     * despite the case difference.
     */
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ClientName")
    @Expose
    private String clientName;
    @SerializedName("ClientType")
    @Expose
    private String clientType;
    @SerializedName("ClientSubId")
    @Expose
    private String clientSubId;
    /**
     * Field and key names differ in word order: clientSubName is filled from SubClientName, so
     * renaming the field is harmless but changing the key breaks the mapping.
     */
    @SerializedName("SubClientName")
    @Expose
    private String clientSubName;
    @SerializedName("ClientSubAddress")
    @Expose
    private String clientSubAddress;
    /**
     * Coordinates are kept as text, exactly as they arrive in the JSON, with no numeric range or
     * format check.
     */
    @SerializedName("ClientSubLatitude")
    @Expose
    private String clientSubLatitude;
    @SerializedName("ClientSubLongitude")
    @Expose
    private String clientSubLongitude;
    /**
     * Phone numbers as String keep any leading zero or plus sign in the JSON value, which a
     * numeric type would lose.
     */
    @SerializedName("ClientSubContactNo")
    @Expose
    private String clientSubContactNo;
    @SerializedName("ClientSubAlternateNo")
    @Expose
    private String clientSubAlternateNo;
    @SerializedName("ClientSubEmail")
    @Expose
    private String clientSubEmail;
    /**
     * The key is spelled ClientSubAlternetEmail, and Gson needs that exact spelling to fill this
     * field.
     */
    @SerializedName("ClientSubAlternetEmail")
    @Expose
    private String clientSubAlternetEmail;

    @SerializedName("PrimaryContactPerson")
    @Expose
    private String primaryContactPerson;

    @SerializedName("SecondaryContactPerson")
    @Expose
    private String secondaryContactPerson;

    @SerializedName("BranchType")
    @Expose
    private String branchType;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientSubId() {
        return clientSubId;
    }

    public void setClientSubId(String clientSubId) {
        this.clientSubId = clientSubId;
    }

    public String getClientSubName() {
        return clientSubName;
    }

    public void setClientSubName(String clientSubName) {
        this.clientSubName = clientSubName;
    }

    public String getClientSubAddress() {
        return clientSubAddress;
    }

    public void setClientSubAddress(String clientSubAddress) {
        this.clientSubAddress = clientSubAddress;
    }

    /**
     * Returns the raw text; Double.parseDouble on it throws NumberFormatException for blank or
     * non-numeric text and NullPointerException when the key was absent.
     */
    public String getClientSubLatitude() {
        return clientSubLatitude;
    }

    public void setClientSubLatitude(String clientSubLatitude) {
        this.clientSubLatitude = clientSubLatitude;
    }

    public String getClientSubLongitude() {
        return clientSubLongitude;
    }

    public void setClientSubLongitude(String clientSubLongitude) {
        this.clientSubLongitude = clientSubLongitude;
    }

    public String getClientSubContactNo() {
        return clientSubContactNo;
    }

    public void setClientSubContactNo(String clientSubContactNo) {
        this.clientSubContactNo = clientSubContactNo;
    }

    public String getClientSubAlternateNo() {
        return clientSubAlternateNo;
    }

    public void setClientSubAlternateNo(String clientSubAlternateNo) {
        this.clientSubAlternateNo = clientSubAlternateNo;
    }

    public String getClientSubEmail() {
        return clientSubEmail;
    }

    public void setClientSubEmail(String clientSubEmail) {
        this.clientSubEmail = clientSubEmail;
    }

    public String getClientSubAlternetEmail() {
        return clientSubAlternetEmail;
    }

    public void setClientSubAlternetEmail(String clientSubAlternetEmail) {
        this.clientSubAlternetEmail = clientSubAlternetEmail;
    }

    public String getPrimaryContactPerson() {
        return primaryContactPerson;
    }

    public void setPrimaryContactPerson(String primaryContactPerson) {
        this.primaryContactPerson = primaryContactPerson;
    }

    public String getSecondaryContactPerson() {
        return secondaryContactPerson;
    }

    public void setSecondaryContactPerson(String secondaryContactPerson) {
        this.secondaryContactPerson = secondaryContactPerson;
    }

    /**
     * Filled from BranchType; like every other field here it is null when the key is absent, so
     * compare with a constant string first, for example "X".equals(getBranchType()).
     */
    public String getBranchType() {
        return branchType;
    }

    public void setBranchType(String branchType) {
        this.branchType = branchType;
    }
}
