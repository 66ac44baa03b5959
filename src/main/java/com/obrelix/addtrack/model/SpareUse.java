/*
 * Describes one spare item line as JSON: an item name, a serial number under "ItemSlNo" and three
 * boxed Boolean status flags. It also has a selection flag that carries no @Expose.
 */
package com.obrelix.addtrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpareUse {
    @Expose
    @SerializedName("Item_Name")
    private String itemName;
    @Expose
    @SerializedName("ItemSlNo")
    private String productSlno;
    /**
     * The status flags are boxed Booleans. A missing key leaves the field null, and unboxing that
     * null in an if test throws NullPointerException.
     */
    @Expose
    @SerializedName("IsUsed")
    private Boolean IsUsed;
    @Expose
    @SerializedName("IsUtilized")
    private Boolean IsUtilized;
    @Expose
    @SerializedName("IsReturn")
    private Boolean IsReturn;
    boolean isSelected;

    public Boolean getUsed() {
        return IsUsed;
    }

    public void setUsed(Boolean used) {
        IsUsed = used;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public Boolean getUtilized() {
        return IsUtilized;
    }

    public void setUtilized(Boolean utilized) {
        IsUtilized = utilized;
    }

    public Boolean getReturn() {
        return IsReturn;
    }

    public void setReturn(Boolean aReturn) {
        IsReturn = aReturn;
    }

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
}
