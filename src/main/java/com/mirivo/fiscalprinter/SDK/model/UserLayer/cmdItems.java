/*
 * Reads and writes the device's PLU item table through variants of command 107. Variant 5 reads
 * one item or starts a search, variant 6 steps on, variant 1 programs an item, variant 3 deletes a
 * range, variant 0 reports table sizes, and variant 9 returns a PLU number from a start point.
 * Every reading method builds an ItemModel marked ITEM_IS_READ from the same reply fields, with an
 * empty string in the ninth argument. GetFirstFoundProgrammed or GetLastFoundProgrammed sets the
 * search position that GetNextProgrammed continues from. That position lives on the device, not in
 * this class, so calls from elsewhere in between can move it.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayer;

import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;

public class cmdItems extends MirivoFiscalDevice {

    //get all the information of one item
    public ItemModel GetItemData(int _id) throws Exception {
        // Mode "R" reads the single item whose PLU number is given.
        FiscalResponse cmdErrorData = getConnectedModel().command107Variant5Version0("R",  String.valueOf(_id));

        // The not-programmed code is let through. Asking for an empty PLU therefore yields an
        // ItemModel built from whatever fields that reply carries, rather than an error; every
        // other code goes to checkErrorCode.
        if(cmdErrorData.getInt("ErrorCode")!=-111004/*not programmed*/) {
            checkErrorCode(cmdErrorData);
        }

        // No reply field is read for the ninth argument, so it is always passed as an empty
        // string.
        ItemModel
                item = new ItemModel(cmdErrorData.get("PLU"),
                cmdErrorData.get("Name"),
                cmdErrorData.get("TaxGr"),
                cmdErrorData.get("Dep"),
                cmdErrorData.get("PriceType"),
                cmdErrorData.get("Price"),
                cmdErrorData.get("Unit"),
                cmdErrorData.get("Group"),
                "",
                cmdErrorData.get("Turnover"),
                cmdErrorData.get("SoldQty"),
                cmdErrorData.get("StockQty"),
                cmdErrorData.get("Bar1"),
                cmdErrorData.get("Bar2"),
                cmdErrorData.get("Bar3"),
                cmdErrorData.get("Bar4"),
                ItemModel.ItemState.ITEM_IS_READ);
        return item;
    }

    //total items, programmed items, length of name
    public  String[] GetItemsInformation() throws Exception {
        // The positions are fixed: 0 holds Total, 1 holds Prog and 2 holds NameLen, all as
        // unparsed strings.
        String[] returnFields = new String[3];
        FiscalResponse cmdErrorData = getConnectedModel().command107Variant0Version0();
        checkErrorCode(cmdErrorData);

        returnFields[0] = cmdErrorData.get("Total");//totalItems,
        returnFields[1] = cmdErrorData.get("Prog");// programmed
        returnFields[2] = cmdErrorData.get("NameLen");///lengthOfName;
        return returnFields;
    }

    
    public void SetItem(ItemModel item) throws IOException, FiscalException {
        // The arguments follow the command's order, not ItemModel's. The third and fourth slots
        // get getItemDept and getItemStock here, while the string overload puts _department and
        // _group there. Name and unit go last.
        FiscalResponse cmdErrorData = getConnectedModel().command107Variant1Version0(
                item.getItemID(),
                item.getItemVAT(),
                item.getItemDept(),
                item.getItemStock(),
                item.getItemPriceType(),
                item.getItemPrice(),
                item.getItemAddQTY(),
                item.getItemStockQTY(),
                item.getItemBarcode1(),
                item.getItemBarcode2(),
                item.getItemBarcode3(),
                item.getItemBarcode4(),
                item.getItemName(),
                item.getItemUnit());
        checkErrorCode(cmdErrorData);
    }

    public void SetItem(String _pluIdentifier, String _name, String _taxGroup, String _group,
                           String _department, String _priceType, String _price, String _addQtyPlu, String _cnt,
                           String _measureUnit, String _bar1, String _bar2, String _bar3, String _bar4) throws Exception {

        // The parameters arrive in a different order from the one the command takes. Tax group,
        // department and group are shuffled, and name and measure unit move to the end of the
        // call, so a change to either order must keep this mapping in step.
        FiscalResponse cmdErrorData = getConnectedModel().command107Variant1Version0(
                _pluIdentifier,
                _taxGroup,// taxgroup
                _department,//department
                _group,//group
                _priceType,//pricetype
                _price,//price
                _addQtyPlu,
                _cnt,
                _bar1,
                _bar2,
                _bar3,
                _bar4,
                _name, _measureUnit);
        checkErrorCode(cmdErrorData);
    }

    public void SetItemQuantity(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    //brisanje jednog ili vise artikala, u podrucju od
    
    public boolean DelItemsInRange(int _range_start, int _range_end) throws Exception {
        // Equal bounds send an empty end value. Deleting a single PLU, for example 5 to 5, goes
        // out as start "5" with end "".
        String sPluStart = String.valueOf(_range_start);
        String sPluEnd = String.valueOf(_range_end);
        if(_range_start == _range_end) {
            sPluEnd = "";
        }

        FiscalResponse cmdErrorData = getConnectedModel().command107Variant3Version0(sPluStart, sPluEnd);

        // Deleting PLUs that are not programmed is tolerated, and every other code goes to
        // checkErrorCode. Every path that completes returns true.
        if(cmdErrorData.getInt("ErrorCode")!=-111004/*not programmed*/) {
            checkErrorCode(cmdErrorData);
        }

        return true;
    }

    //kontekst pretrage je komanda 107v5v0
    public  ItemModel GetFirstFoundProgrammed(int PLUNum) throws Exception {
        // Mode "F" starts the search at PLUNum. Unlike GetItemData, the not-programmed code gets
        // no exemption here.
        FiscalResponse cmdErrorData = getConnectedModel().command107Variant5Version0("F", String.valueOf(PLUNum));
                checkErrorCode(cmdErrorData);

                return new ItemModel(cmdErrorData.get("PLU"),
                cmdErrorData.get("Name"),
                cmdErrorData.get("TaxGr"),
                cmdErrorData.get("Dep"),
                cmdErrorData.get("PriceType"),
                cmdErrorData.get("Price"),
                cmdErrorData.get("Unit"),
                cmdErrorData.get("Group"),
                "",
                cmdErrorData.get("Turnover"),
                cmdErrorData.get("SoldQty"),
                cmdErrorData.get("StockQty"),
                cmdErrorData.get("Bar1"),
                cmdErrorData.get("Bar2"),
                cmdErrorData.get("Bar3"),
                cmdErrorData.get("Bar4"),
                ItemModel.ItemState.ITEM_IS_READ);
    }

    //kontekst pretrage je komanda 107v5v0
    public  ItemModel GetLastFoundProgrammed()throws Exception {
        // Mode "L" takes no PLU argument, so an empty string is sent in its place.
        FiscalResponse cmdErrorData = getConnectedModel().command107Variant5Version0("L", "");
        checkErrorCode(cmdErrorData);

        return new ItemModel(cmdErrorData.get("PLU"),
                cmdErrorData.get("Name"),
                cmdErrorData.get("TaxGr"),
                cmdErrorData.get("Dep"),
                cmdErrorData.get("PriceType"),
                cmdErrorData.get("Price"),
                cmdErrorData.get("Unit"),
                cmdErrorData.get("Group"),
                "",
                cmdErrorData.get("Turnover"),
                cmdErrorData.get("SoldQty"),
                cmdErrorData.get("StockQty"),
                cmdErrorData.get("Bar1"),
                cmdErrorData.get("Bar2"),
                cmdErrorData.get("Bar3"),
                cmdErrorData.get("Bar4"),
                ItemModel.ItemState.ITEM_IS_READ);
    }


   
    public  ItemModel GetNextProgrammed() throws Exception {
        // Variant 6 takes no argument and continues from the position left by the last variant 5
        // search.
        FiscalResponse cmdErrorData = getConnectedModel().command107Variant6Version0();
        checkErrorCode(cmdErrorData);

        return new ItemModel(cmdErrorData.get("PLU"),
                cmdErrorData.get("Name"),
                cmdErrorData.get("TaxGr"),
                cmdErrorData.get("Dep"),
                cmdErrorData.get("PriceType"),
                cmdErrorData.get("Price"),
                cmdErrorData.get("Unit"),
                cmdErrorData.get("Group"),
                "",
                cmdErrorData.get("Turnover"),
                cmdErrorData.get("SoldQty"),
                cmdErrorData.get("StockQty"),
                cmdErrorData.get("Bar1"),
                cmdErrorData.get("Bar2"),
                cmdErrorData.get("Bar3"),
                cmdErrorData.get("Bar4"),
                ItemModel.ItemState.ITEM_IS_READ);
    }

    public void GetFirstFoundWithSales(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

  
    public void GetLastFoundWithSales(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
    public void GetNextFoundWithSales(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int GetFirstNotProgrammed(int PLUNum) throws Exception {
                // The search starts from the given PLUNum, which is sent as text. The reply's PLU
                // field is read with -1 as the second getInt argument.
                FiscalResponse cmdErrorData = getConnectedModel().command107Variant9ersion0(String.valueOf(PLUNum));

                checkErrorCode(cmdErrorData);
        return cmdErrorData.getInt("PLU",-1);
    }

   
    public void GetLastNotProgrammed(){
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
