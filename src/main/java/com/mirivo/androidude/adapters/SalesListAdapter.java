/*
 * Fills each row_sale_list view from its Sales_ListModel, choosing the texts and background by the
 * row's item ID. A SparseBooleanArray of selected positions sits beside the list. toggleSelection
 * and removeSelection change that array and then call notifyDataSetChanged, so getView runs again
 * and paints the selected rows first. Selection is keyed by position, not by row object.
 */
package com.mirivo.androidude.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mirivo.androidude.R;
import com.mirivo.androidude.modelClass.Sales_ListModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of the sale list. Works on the list it is given, so the page's list and the adapter stay
 * one. Keeps the positions checked in the selection mode.
 */
public class SalesListAdapter extends ArrayAdapter<Sales_ListModel> {

    /**
     * Holds only true entries, so size() counts the marked positions.
     */
    private SparseBooleanArray selectedIds = new SparseBooleanArray();

    public SalesListAdapter(Context context, ArrayList<Sales_ListModel> items) {
        super(context, R.layout.row_sale_list, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_sale_list, parent, false);

        Sales_ListModel m = getItem(position);
        TextView num = convertView.findViewById(R.id.tv_RowNum);
        TextView name = convertView.findViewById(R.id.tv_RowName);
        TextView detail = convertView.findViewById(R.id.tv_RowDetail);
        TextView total = convertView.findViewById(R.id.tv_RowTotal);
        TextView state = convertView.findViewById(R.id.tv_RowState);

        num.setText(String.valueOf(m.getiItemNum()));
        // The adjustment suffix is empty when the correction type is empty or "0". Otherwise the
        // type is an index into adjustment_types, followed by the discount: type "1" with discount
        // 2.5 gives " <entry 1> 2.50".
        String adj = m.getsCorrectionType().length() == 0 || m.getsCorrectionType().equals("0") ? ""
                : " " + getContext().getResources().getStringArray(R.array.adjustment_types)[Integer.parseInt(m.getsCorrectionType())]
                + " " + String.format(Locale.US, "%.2f", m.getdItemDiscount());
        // The item ID picks the row form. For -1 (text) only the wrapped name is shown. For -3
        // (subtotal) the adjustment and total are shown. For -4 (void) the total is shown negated,
        // so 12.00 shows as -12.00.
        switch (m.getiItemID()) {
            case -1:
                name.setText(getContext().getString(R.string.row_text, m.getsItemName()));
                detail.setText("");
                total.setText("");
                break;
            case -3:
                name.setText(m.getsItemName());
                detail.setText(adj);
                total.setText(String.format(Locale.US, "%.2f", m.getdItemTotal()));
                break;
            case -4:
                name.setText(getContext().getString(R.string.row_void, m.getsItemName()));
                detail.setText(String.format(Locale.US, "%.3f x %.2f", m.getdItemQTY(), m.getdItemPrice()) + adj);
                total.setText(String.format(Locale.US, "%.2f", -m.getdItemTotal()));
                break;
            default:
                // A free sale (ID 0) shows its name alone, while a PLU shows its number first: 17
                // and "Bread" give "17 Bread".
                name.setText(m.getiItemID() == 0 ? m.getsItemName() : m.getiItemID() + " " + m.getsItemName());
                detail.setText(String.format(Locale.US, "%.3f x %.2f", m.getdItemQTY(), m.getdItemPrice()) + adj);
                total.setText(String.format(Locale.US, "%.2f", m.getdItemTotal()));
        }
        state.setText(m.isItemPrinted() ? R.string.row_printed : R.string.row_pending);
        // The order of precedence is selection, then void, then subtotal, then printed versus
        // pending.
        convertView.setBackgroundResource(selectedIds.get(position) ? R.color.saleRowSelected
                : m.getiItemID() == -4 ? R.color.saleRowVoid
                : m.getiItemID() == -3 ? R.color.saleRowSubtotal
                : m.isItemPrinted() ? R.color.saleRowPrinted : R.color.saleRowPending);
        return convertView;
    }

    /**
     * Deletes the entry rather than storing false, so size() and keyAt() cover only selected
     * positions.
     */
    public void toggleSelection(int position) {
        if (selectedIds.get(position))
            selectedIds.delete(position);
        else
            selectedIds.put(position, true);
        notifyDataSetChanged();
    }

    /**
     * Replaces the array rather than clearing it, so an array taken earlier from getSelectedIds
     * keeps its old positions.
     */
    public void removeSelection() {
        selectedIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public SparseBooleanArray getSelectedIds() {
        return selectedIds;
    }
}
