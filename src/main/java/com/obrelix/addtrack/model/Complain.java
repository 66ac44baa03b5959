/*
 * Holds one complaint record as Gson reads it from JSON or writes it back out. Each field is bound
 * to a fixed JSON key through @SerializedName, and every value is kept as a String, including
 * those named as identifiers, coordinates, dates and images. Gson fills the fields directly by
 * reflection, so the setters run only when other code calls them, and any key absent from the JSON
 * leaves its field null. The getters and setters pass values through with no checks or
 * conversions.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Complain {
    @SerializedName("Latitude")
    @Expose
    private String Latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;
    /**
     * userId and clientId are identifiers held as text. Gson's string adapter also reads a JSON
     * number under these keys into the String, so callers must compare these IDs as strings.
     */
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ClientName")
    @Expose
    private String clientName;

    /**
     * In the key ClientSub_PrimaryContactPerson the underscore sits in the JSON name only, while
     * the field and its accessors drop it. Keep the two spellings apart when editing.
     */
    @SerializedName("ClientSubId")
    @Expose
    private String clientSubId;
    @SerializedName("ClientSubName")
    @Expose
    private String clientSubName;
    @SerializedName("ClientSub_PrimaryContactPerson")
    @Expose
    private String clientSubPrimaryContactPerson;
    @SerializedName("ClientSubContactNO")
    @Expose
    private String clientSubContactNO;
    @SerializedName("ClientSubAddress")
    @Expose
    private String clientSubAddress;

    /**
     * ServiceTypeID holds an identifier, while ServiceName further down holds a separate value
     * under its own key. Nothing in this class keeps the two consistent.
     */
    @SerializedName("ServiceTypeID")
    @Expose
    private String serviceTypeID;
    @SerializedName("Issue_Details")
    @Expose
    private String issueDetails;
    /**
     * Dates such as WorkAssignedDate and BookingDate stay as the raw JSON text with no format
     * enforced. Any parsing or sorting by date must be done by the caller, using whatever format
     * the JSON supplies.
     */
    @SerializedName("WorkAssignedDate")
    @Expose
    private String workAssignedDate;
    @SerializedName("BookingDate")
    @Expose
    private String BookingDate;
    @SerializedName("BranchCode")
    @Expose
    private String branchCode;
    @SerializedName("DepartmentCode")
    @Expose
    private String departmentCode;
    /**
     * Gson reads each of the four AllocateEmployee keys independently. A null in one of these
     * fields says nothing about the others, and callers must check each one before use.
     */
    @SerializedName("AllocateEmployeeCode")
    @Expose
    private String allocateEmployeeCode;
    @SerializedName("AllocateEmployeeName")
    @Expose
    private String allocateEmployeeName;
    /**
     * The JSON key is spelled ReportiingAuthority, and the field and accessors follow it. Gson
     * matches keys exactly, so changing the annotation's spelling alone would leave this field
     * null for JSON that still uses this key.
     */
    @SerializedName("ReportiingAuthority")
    @Expose
    private String reportiingAuthority;
    @SerializedName("AllocateEmployeeEmailId")
    @Expose
    private String allocateEmployeeEmailId;
    @SerializedName("AllocateEmployeeContactNo")
    @Expose
    private String allocateEmployeeContactNo;
    /**
     * Hotel_bookBy, Ticket_bookBy, Adv_TADA and the two *_book_id keys use underscores, while
     * their fields are camel case. Gson also writes the annotation value back out, so serialized
     * JSON keeps these key spellings.
     */
    @SerializedName("Hotel_bookBy")
    @Expose
    private String hotelBookBy;
    @SerializedName("Ticket_bookBy")
    @Expose
    private String ticketBookBy;
    @SerializedName("Adv_TADA")
    @Expose
    private String advTADA;
    /**
     * ReportiingAuthorityID is declared apart from ReportiingAuthority but shares its key
     * spelling. Both annotations must match the JSON exactly for either field to be filled.
     */
    @SerializedName("ReportiingAuthorityID")
    @Expose
    private String reportiingAuthorityID;
    /**
     * Status and WorkStatus are separate keys with separate fields, and this class does not derive
     * one from the other.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Hotel_book_id")
    @Expose
    private String hotelBookId;
    @SerializedName("Ticket_book_id")
    @Expose
    private String ticketBookId;
    @SerializedName("ComplainId")
    @Expose
    private String complainId;
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;
    @SerializedName("DepartmentName")
    @Expose
    private String departmentName;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    /**
     * The key Engineer_Remark maps to engineerRemark. Like every field here, it is null when the
     * key is missing.
     */
    @SerializedName("Engineer_Remark")
    @Expose
    private String engineerRemark;
    /**
     * The Bef*, ServiceReport*, SpareUsed* and AfterWork* groups each pair a text value and a date
     * with an image value and a latitude/longitude pair. Nothing here checks that a group is
     * complete, so any member may be null when the record is only partly filled.
     */
    @SerializedName("BefWorkObservation")
    @Expose
    private String befWorkObservation;
    @SerializedName("BefWorkObservationDate")
    @Expose
    private String befWorkObservationDate;
    /**
     * The image fields (BefImage, Service_ReportImg, Spare_img, Aftre_Complete_Image) hold
     * whatever string the JSON carries under those keys. The class neither decodes nor validates
     * that string.
     */
    @SerializedName("BefImage")
    @Expose
    private String befImage;
    @SerializedName("BefWorkLatitude")
    @Expose
    private String befWorkLatitude;
    @SerializedName("BefWorkLongitude")
    @Expose
    private String befWorkLongitude;
    /**
     * The ServiceReport keys are declared here, but their accessors come later, after the customer
     * remark. Both refer to the same four fields.
     */
    @SerializedName("ServiceReportWorkDate")
    @Expose
    private String serviceReportWorkDate;
    @SerializedName("Service_ReportImg")
    @Expose
    private String serviceReportImg;
    @SerializedName("ServiceReportLatitude")
    @Expose
    private String serviceReportLatitude;
    @SerializedName("ServiceReportLongitude")
    @Expose
    private String serviceReportLongitude;
    /**
     * SpareUsedRemark, SpareUsedName and SpareUsedDate are three independent strings. The class
     * does not tie a remark or date to a particular name.
     */
    @SerializedName("SpareUsedRemark")
    @Expose
    private String spareUsedRemark;
    @SerializedName("SpareUsedName")
    @Expose
    private String spareUsedName;
    @SerializedName("SpareUsedDate")
    @Expose
    private String spareUsedDate;
    @SerializedName("Spare_img")
    @Expose
    private String spareImg;
    @SerializedName("SpareUsedLatitude")
    @Expose
    private String spareUsedLatitude;
    @SerializedName("SpareUsedLongitude")
    @Expose
    private String spareUsedLongitude;
    /**
     * AfterWorkActionTaken and AfterWorkDate are kept as raw text, with no check that the date
     * follows the earlier work dates.
     */
    @SerializedName("AfterWorkActionTaken")
    @Expose
    private String afterWorkActionTaken;
    @SerializedName("AfterWorkDate")
    @Expose
    private String afterWorkDate;
    /**
     * The key Aftre_Complete_Image and the field aftreCompleteImage share the same letter order,
     * as do getAftreCompleteImage and setAftreCompleteImage. Callers depend on this exact
     * spelling.
     */
    @SerializedName("Aftre_Complete_Image")
    @Expose
    private String aftreCompleteImage;
    @SerializedName("AfterWorkLatitude")
    @Expose
    private String afterWorkLatitude;
    @SerializedName("AfterWorkLongitude")
    @Expose
    private String afterWorkLongitude;
    /**
     * CustomerRemark and ComplaintRaisedBy are free text under their own keys, stored as received.
     */
    @SerializedName("CustomerRemark")
    @Expose
    private String customerRemark;
    @SerializedName("ComplaintRaisedBy")
    @Expose
    private String complaintRaisedBy;
    /**
     * The keys C_MobileNo and C_Email map to the fields cMobileNo and cEmail. Their accessors keep
     * the lowercase c after get/set, so callers must use getcMobileNo, setcMobileNo, getcEmail and
     * setcEmail.
     */
    @SerializedName("C_MobileNo")
    @Expose
    private String cMobileNo;
    @SerializedName("C_Email")
    @Expose
    private String cEmail;
    @SerializedName("WorkStatus")
    @Expose
    private String workStatus;

    /**
     * Accessors do no conversion. getLatitude returns the String exactly as stored, so turning it
     * into a number is left to the caller and fails there if the text is null or empty.
     */
    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    public String getClientSubPrimaryContactPerson() {
        return clientSubPrimaryContactPerson;
    }

    public void setClientSubPrimaryContactPerson(String clientSubPrimaryContactPerson) {
        this.clientSubPrimaryContactPerson = clientSubPrimaryContactPerson;
    }

    public String getClientSubContactNO() {
        return clientSubContactNO;
    }

    public void setClientSubContactNO(String clientSubContactNO) {
        this.clientSubContactNO = clientSubContactNO;
    }

    public String getClientSubAddress() {
        return clientSubAddress;
    }

    public void setClientSubAddress(String clientSubAddress) {
        this.clientSubAddress = clientSubAddress;
    }

    public String getServiceTypeID() {
        return serviceTypeID;
    }

    public void setServiceTypeID(String serviceTypeID) {
        this.serviceTypeID = serviceTypeID;
    }

    public String getIssueDetails() {
        return issueDetails;
    }

    public void setIssueDetails(String issueDetails) {
        this.issueDetails = issueDetails;
    }

    public String getWorkAssignedDate() {
        return workAssignedDate;
    }

    public void setWorkAssignedDate(String workAssignedDate) {
        this.workAssignedDate = workAssignedDate;
    }

    /**
     * getBookingDate reads the capitalized BookingDate field. setBookingDate can assign without
     * this. because its parameter differs from the field only in case.
     */
    public String getBookingDate() {
        return BookingDate;
    }

    public void setBookingDate(String bookingDate) {
        BookingDate = bookingDate;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getAllocateEmployeeCode() {
        return allocateEmployeeCode;
    }

    public void setAllocateEmployeeCode(String allocateEmployeeCode) {
        this.allocateEmployeeCode = allocateEmployeeCode;
    }

    public String getAllocateEmployeeName() {
        return allocateEmployeeName;
    }

    public void setAllocateEmployeeName(String allocateEmployeeName) {
        this.allocateEmployeeName = allocateEmployeeName;
    }

    public String getReportiingAuthority() {
        return reportiingAuthority;
    }

    public void setReportiingAuthority(String reportiingAuthority) {
        this.reportiingAuthority = reportiingAuthority;
    }

    public String getAllocateEmployeeEmailId() {
        return allocateEmployeeEmailId;
    }

    public void setAllocateEmployeeEmailId(String allocateEmployeeEmailId) {
        this.allocateEmployeeEmailId = allocateEmployeeEmailId;
    }

    public String getAllocateEmployeeContactNo() {
        return allocateEmployeeContactNo;
    }

    public void setAllocateEmployeeContactNo(String allocateEmployeeContactNo) {
        this.allocateEmployeeContactNo = allocateEmployeeContactNo;
    }

    public String getHotelBookBy() {
        return hotelBookBy;
    }

    public void setHotelBookBy(String hotelBookBy) {
        this.hotelBookBy = hotelBookBy;
    }

    public String getTicketBookBy() {
        return ticketBookBy;
    }

    public void setTicketBookBy(String ticketBookBy) {
        this.ticketBookBy = ticketBookBy;
    }

    public String getAdvTADA() {
        return advTADA;
    }

    public void setAdvTADA(String advTADA) {
        this.advTADA = advTADA;
    }

    public String getReportiingAuthorityID() {
        return reportiingAuthorityID;
    }

    public void setReportiingAuthorityID(String reportiingAuthorityID) {
        this.reportiingAuthorityID = reportiingAuthorityID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHotelBookId() {
        return hotelBookId;
    }

    public void setHotelBookId(String hotelBookId) {
        this.hotelBookId = hotelBookId;
    }

    public String getTicketBookId() {
        return ticketBookId;
    }

    public void setTicketBookId(String ticketBookId) {
        this.ticketBookId = ticketBookId;
    }

    public String getComplainId() {
        return complainId;
    }

    public void setComplainId(String complainId) {
        this.complainId = complainId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getEngineerRemark() {
        return engineerRemark;
    }

    public void setEngineerRemark(String engineerRemark) {
        this.engineerRemark = engineerRemark;
    }

    public String getBefWorkObservation() {
        return befWorkObservation;
    }

    public void setBefWorkObservation(String befWorkObservation) {
        this.befWorkObservation = befWorkObservation;
    }

    public String getBefWorkObservationDate() {
        return befWorkObservationDate;
    }

    public void setBefWorkObservationDate(String befWorkObservationDate) {
        this.befWorkObservationDate = befWorkObservationDate;
    }

    public String getBefImage() {
        return befImage;
    }

    public void setBefImage(String befImage) {
        this.befImage = befImage;
    }

    public String getBefWorkLatitude() {
        return befWorkLatitude;
    }

    public void setBefWorkLatitude(String befWorkLatitude) {
        this.befWorkLatitude = befWorkLatitude;
    }

    public String getBefWorkLongitude() {
        return befWorkLongitude;
    }

    public void setBefWorkLongitude(String befWorkLongitude) {
        this.befWorkLongitude = befWorkLongitude;
    }

    public String getSpareUsedRemark() {
        return spareUsedRemark;
    }

    public void setSpareUsedRemark(String spareUsedRemark) {
        this.spareUsedRemark = spareUsedRemark;
    }

    public String getSpareUsedName() {
        return spareUsedName;
    }

    public void setSpareUsedName(String spareUsedName) {
        this.spareUsedName = spareUsedName;
    }

    public String getSpareUsedDate() {
        return spareUsedDate;
    }

    public void setSpareUsedDate(String spareUsedDate) {
        this.spareUsedDate = spareUsedDate;
    }

    public String getSpareImg() {
        return spareImg;
    }

    public void setSpareImg(String spareImg) {
        this.spareImg = spareImg;
    }

    public String getSpareUsedLatitude() {
        return spareUsedLatitude;
    }

    public void setSpareUsedLatitude(String spareUsedLatitude) {
        this.spareUsedLatitude = spareUsedLatitude;
    }

    public String getSpareUsedLongitude() {
        return spareUsedLongitude;
    }

    public void setSpareUsedLongitude(String spareUsedLongitude) {
        this.spareUsedLongitude = spareUsedLongitude;
    }

    public String getAfterWorkActionTaken() {
        return afterWorkActionTaken;
    }

    public void setAfterWorkActionTaken(String afterWorkActionTaken) {
        this.afterWorkActionTaken = afterWorkActionTaken;
    }

    public String getAfterWorkDate() {
        return afterWorkDate;
    }

    public void setAfterWorkDate(String afterWorkDate) {
        this.afterWorkDate = afterWorkDate;
    }

    public String getAftreCompleteImage() {
        return aftreCompleteImage;
    }

    public void setAftreCompleteImage(String aftreCompleteImage) {
        this.aftreCompleteImage = aftreCompleteImage;
    }

    public String getAfterWorkLatitude() {
        return afterWorkLatitude;
    }

    public void setAfterWorkLatitude(String afterWorkLatitude) {
        this.afterWorkLatitude = afterWorkLatitude;
    }

    public String getAfterWorkLongitude() {
        return afterWorkLongitude;
    }

    public void setAfterWorkLongitude(String afterWorkLongitude) {
        this.afterWorkLongitude = afterWorkLongitude;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    /**
     * These ServiceReport accessors appear after the after-work group but read and write the four
     * ServiceReport fields declared before the spare-part group.
     */
    public String getServiceReportWorkDate() {
        return serviceReportWorkDate;
    }

    public void setServiceReportWorkDate(String serviceReportWorkDate) {
        this.serviceReportWorkDate = serviceReportWorkDate;
    }

    public String getServiceReportImg() {
        return serviceReportImg;
    }

    public void setServiceReportImg(String serviceReportImg) {
        this.serviceReportImg = serviceReportImg;
    }

    public String getServiceReportLatitude() {
        return serviceReportLatitude;
    }

    public void setServiceReportLatitude(String serviceReportLatitude) {
        this.serviceReportLatitude = serviceReportLatitude;
    }

    public String getServiceReportLongitude() {
        return serviceReportLongitude;
    }

    public void setServiceReportLongitude(String serviceReportLongitude) {
        this.serviceReportLongitude = serviceReportLongitude;
    }

    public String getComplaintRaisedBy() {
        return complaintRaisedBy;
    }

    public void setComplaintRaisedBy(String complaintRaisedBy) {
        this.complaintRaisedBy = complaintRaisedBy;
    }

    public String getcMobileNo() {
        return cMobileNo;
    }

    public void setcMobileNo(String cMobileNo) {
        this.cMobileNo = cMobileNo;
    }

    public String getcEmail() {
        return cEmail;
    }

    public void setcEmail(String cEmail) {
        this.cEmail = cEmail;
    }

    /**
     * getWorkStatus returns the value stored under the WorkStatus key, which is distinct from
     * getStatus. Code that tests a complaint's state must pick the one it means.
     */
    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }
}
