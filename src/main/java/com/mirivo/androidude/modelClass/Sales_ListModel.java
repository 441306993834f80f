/*
 * Carries one sale row as plain fields filled by the constructor. Afterwards only the row number
 * and the printed flag change, through their setters. Because it is Serializable, rows can go
 * through Java serialization.
 */
package com.mirivo.androidude.modelClass;

import java.io.Serializable;

/**
 * One row of the sale list. Item ID: PLU number above 0, 0 free sale, -1 fiscal text,
 * -3 subtotal, -4 void. The text-format getters give the Strings that cmd 54 takes ("0"/"1",
 * alignment "0" = left).
 */
public class Sales_ListModel implements Serializable {

    /**
     * The row number shown in the list; besides the printed flag, it is the only field with a
     * setter.
     */
    private int itemNum;
    private int itemID;
    private String itemName;
    /**
     * VAT, department, price type and unit are kept as text, unlike price, quantity and discount.
     */
    private String itemVAT;
    private String itemDept;
    private String itemPriceType;
    private double itemPrice;
    private double itemQTY;
    private String itemMU;
    /**
     * Shown with two decimals next to the adjustment type when correctionType is set.
     */
    private double itemDiscount;
    /**
     * Empty or "0" means no adjustment; any other value is read as a number that indexes the
     * adjustment_types array.
     */
    private String correctionType;
    /**
     * SalesListAdapter shows it as it is, but negated for a void row (ID -4).
     */
    private double itemTotal;
    private boolean itemPrinted;

    public Sales_ListModel(int itemNum, int itemID, String itemName, String itemVAT, String itemDept,
                           String itemPriceType, double itemPrice, double itemQTY, String itemMU,
                           double itemDiscount, String correctionType, double itemTotal, boolean itemPrinted) {
        this.itemNum = itemNum;
        this.itemID = itemID;
        this.itemName = itemName;
        this.itemVAT = itemVAT;
        this.itemDept = itemDept;
        this.itemPriceType = itemPriceType;
        this.itemPrice = itemPrice;
        this.itemQTY = itemQTY;
        this.itemMU = itemMU;
        this.itemDiscount = itemDiscount;
        this.correctionType = correctionType;
        this.itemTotal = itemTotal;
        this.itemPrinted = itemPrinted;
    }

    public int getiItemNum() { return itemNum; }

    public void setiItemNum(int itemNum) { this.itemNum = itemNum; }

    public int getiItemID() { return itemID; }

    public String getsItemName() { return itemName; }

    public String getsItemVAT() { return itemVAT; }

    public String getsItemDept() { return itemDept; }

    public String getItemPriceType() { return itemPriceType; }

    public double getdItemPrice() { return itemPrice; }

    public double getdItemQTY() { return itemQTY; }

    public String getsItemMU() { return itemMU; }

    public double getdItemDiscount() { return itemDiscount; }

    public String getsCorrectionType() { return correctionType; }

    public double getdItemTotal() { return itemTotal; }

    public boolean isItemPrinted() { return itemPrinted; }

    public void setItemPrinted(boolean itemPrinted) { this.itemPrinted = itemPrinted; }

    /**
     * The text-style getters return a constant "0" for every row, so no row is bold, italic,
     * double height or underlined.
     */
    public String isBold() { return "0"; }

    public String isItalic() { return "0"; }

    public String isDoubleH() { return "0"; }

    public String isUnderline() { return "0"; }

    public String getAlignment() { return "0"; }
}
