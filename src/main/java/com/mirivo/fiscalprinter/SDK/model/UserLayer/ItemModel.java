/*
 * Carries one PLU record of the device as unchangeable text fields, each given once to the
 * constructor and returned unchanged by its getter; the state enum has the single value
 * ITEM_IS_READ.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayer;

/**
 * One PLU of the device's table.
 */
public class ItemModel {

    /**
     * With ITEM_IS_READ the only constant, every ItemModel's state is either that value or null.
     */
    public enum ItemState {
        ITEM_IS_READ
    }

    /**
     * Every field keeps the device's text as it came, so prices and quantities are never parsed or
     * checked here.
     */
    private final String itemID;
    private final String itemName;
    private final String itemVAT;
    private final String itemDept;
    private final String itemPriceType;
    private final String itemPrice;
    private final String itemUnit;
    private final String itemStock;
    private final String itemAddQTY;
    private final String itemTurnover;
    private final String itemSoldQTY;
    private final String itemStockQTY;
    private final String itemBarcode1;
    private final String itemBarcode2;
    private final String itemBarcode3;
    private final String itemBarcode4;
    private final ItemState state;

    /**
     * Arguments map one to one onto the fields in the order given; nothing is checked, so a null
     * or empty text is kept as it is.
     */
    public ItemModel(String plu, String name, String taxGr, String dep, String priceType, String price, String unit,
                     String group, String addQty, String turnover, String soldQty, String stockQty,
                     String bar1, String bar2, String bar3, String bar4, ItemState state) {
        this.itemID = plu;
        this.itemName = name;
        this.itemVAT = taxGr;
        this.itemDept = dep;
        this.itemPriceType = priceType;
        this.itemPrice = price;
        this.itemUnit = unit;
        // The group argument is stored as itemStock, which is why getItemStock returns the group.
        this.itemStock = group;
        this.itemAddQTY = addQty;
        this.itemTurnover = turnover;
        this.itemSoldQTY = soldQty;
        this.itemStockQTY = stockQty;
        this.itemBarcode1 = bar1;
        this.itemBarcode2 = bar2;
        this.itemBarcode3 = bar3;
        this.itemBarcode4 = bar4;
        this.state = state;
    }

    public String getItemID() {
        return itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemVAT() {
        return itemVAT;
    }

    public String getItemDept() {
        return itemDept;
    }

    public String getItemPriceType() {
        return itemPriceType;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    /**
     * The item group.
     */
    public String getItemStock() {
        return itemStock;
    }

    public String getItemAddQTY() {
        return itemAddQTY;
    }

    /**
     * Returns the stockQty argument, which is not what getItemStock returns.
     */
    public String getItemStockQTY() {
        return itemStockQTY;
    }

    public String getItemBarcode1() {
        return itemBarcode1;
    }

    public String getItemBarcode2() {
        return itemBarcode2;
    }

    public String getItemBarcode3() {
        return itemBarcode3;
    }

    public String getItemBarcode4() {
        return itemBarcode4;
    }
}
