/*
 * Maps one JSON object onto private fields through Gson's @SerializedName: item, complaint,
 * allocation employee, quantity and return keys. It also has an unannotated selection flag. The
 * accessors read and write fields directly, with no validation or conversion. Quantities and the
 * return timestamp stay Strings, and the two status flags are boxed Booleans, so callers handle
 * parsing and nulls.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpareUseNew {
    /**
     * The field order differs from SpareUse, but Gson matches by key, so "ItemSlNo" and
     * "Item_Name" bind the same way in both classes.
     */
    @Expose
    @SerializedName("ItemSlNo")
    private String productSlno;
    @Expose
    @SerializedName("Item_Name")
    private String itemName;
    /**
     * An absent "IsUtilized" key leaves this field null. Boolean.TRUE.equals(getUtilized()) yields
     * false for both null and false, while plain unboxing throws on null.
     */
    @Expose
    @SerializedName("IsUtilized")
    private Boolean isUtilized;
    @Expose
    @SerializedName("Item_Code")
    private String item_Code;
    @Expose
    @SerializedName("ComplainId")
    private String complainId;
    /**
     * Quantity, ReturnQty and UtilizedQty are text. Relating them needs parsing first; for
     * example, "5", "2" and "3" become 5, 2 and 3. Integer.parseInt throws NumberFormatException
     * on null or non-numeric input.
     */
    @Expose
    @SerializedName("Quantity")
    private String quantity;
    @Expose
    @SerializedName("AllocateEmployeeCode")
    private String allocateEmployeeCode;
    @Expose
    @SerializedName("AllocateEmployeeName")
    private String allocateEmployeeName;
    @Expose
    @SerializedName("ComplainStatus")
    private String complainStatus;
    @Expose
    @SerializedName("ReturnQty")
    private String returnQty;
    /**
     * ReturnDateTime is passed through unparsed, in whatever format the JSON holds.
     */
    @Expose
    @SerializedName("ReturnDateTime")
    private String returnDateTime;
    @Expose
    @SerializedName("ReturnSerialNo")
    private String returnSerialNo;
    @Expose
    @SerializedName("IsReturn")
    private Boolean IsReturn;
    @Expose
    @SerializedName("UtilizedQty")
    private String utilizedQty;
    boolean isSelected;

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getProductSlno() {
        return productSlno;
    }

    public void setProductSlno(String productSlno) {
        this.productSlno = productSlno;
    }

    /**
     * Returns the same flag as getSelected().
     */
    public boolean isSelected() {
        return isSelected;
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

    public String getComplainId() {
        return complainId;
    }

    public void setComplainId(String complainId) {
        this.complainId = complainId;
    }

    public String getComplainStatus() {
        return complainStatus;
    }

    public void setComplainStatus(String complainStatus) {
        this.complainStatus = complainStatus;
    }

    public Boolean getReturn() {
        return IsReturn;
    }

    public void setReturn(Boolean aReturn) {
        IsReturn = aReturn;
    }

    public Boolean getUtilized() {
        return isUtilized;
    }

    public void setUtilized(Boolean utilized) {
        isUtilized = utilized;
    }

    public String getItem_Code() {
        return item_Code;
    }

    public void setItem_Code(String item_Code) {
        this.item_Code = item_Code;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getReturnDateTime() {
        return returnDateTime;
    }

    public void setReturnDateTime(String returnDateTime) {
        this.returnDateTime = returnDateTime;
    }

    public String getReturnQty() {
        return returnQty;
    }

    public void setReturnQty(String returnQty) {
        this.returnQty = returnQty;
    }

    public String getReturnSerialNo() {
        return returnSerialNo;
    }

    public void setReturnSerialNo(String returnSerialNo) {
        this.returnSerialNo = returnSerialNo;
    }

    public String getUtilizedQty() {
        return utilizedQty;
    }

    public void setUtilizedQty(String utilizedQty) {
        this.utilizedQty = utilizedQty;
    }
}
