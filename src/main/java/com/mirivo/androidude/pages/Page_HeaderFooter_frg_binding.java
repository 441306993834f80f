/*
 * Holds typed references to the views of the page_header_footer layout: four buttons, twenty edit
 * fields and twenty-two text views. A subclass passes the views to the protected constructor,
 * which stores each one in a final field. The static inflate and bind methods build an instance
 * from the layout or from an existing view. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and pass it to the component versions, which give the
 * layout id to ViewDataBinding, and the fragment then reaches its views by these field names.
 */
package com.mirivo.androidude.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

public abstract class Page_HeaderFooter_frg_binding extends ViewDataBinding {
    /**
     * These four buttons get click listeners in the fragment: read and set, once for the header
     * and once for the footer.
     */
    @NonNull
    public final Button btnReadFooter;
    @NonNull
    public final Button btnReadHeader;
    @NonNull
    public final Button btnSetFooter;
    @NonNull
    public final Button btnSetHeader;
    /**
     * Footer fields are in name-sorted order, so edFooter10 comes between edFooter1 and edFooter2;
     * the constructor parameters follow the same order.
     */
    @NonNull
    public final EditText edFooter1;
    @NonNull
    public final EditText edFooter10;
    @NonNull
    public final EditText edFooter2;
    @NonNull
    public final EditText edFooter3;
    @NonNull
    public final EditText edFooter4;
    @NonNull
    public final EditText edFooter5;
    @NonNull
    public final EditText edFooter6;
    @NonNull
    public final EditText edFooter7;
    @NonNull
    public final EditText edFooter8;
    @NonNull
    public final EditText edFooter9;
    /**
     * Header fields use the same sorted order; the fragment treats edHeader1 to edHeader10 as the
     * ten header lines.
     */
    @NonNull
    public final EditText edHeader1;
    @NonNull
    public final EditText edHeader10;
    @NonNull
    public final EditText edHeader2;
    @NonNull
    public final EditText edHeader3;
    @NonNull
    public final EditText edHeader4;
    @NonNull
    public final EditText edHeader5;
    @NonNull
    public final EditText edHeader6;
    @NonNull
    public final EditText edHeader7;
    @NonNull
    public final EditText edHeader8;
    @NonNull
    public final EditText edHeader9;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView tvFoter1;
    @NonNull
    public final TextView tvFoter10;
    @NonNull
    public final TextView tvFoter2;
    @NonNull
    public final TextView tvFoter3;
    @NonNull
    public final TextView tvFoter4;
    @NonNull
    public final TextView tvFoter5;
    @NonNull
    public final TextView tvFoter6;
    @NonNull
    public final TextView tvFoter7;
    @NonNull
    public final TextView tvFoter8;
    @NonNull
    public final TextView tvFoter9;
    @NonNull
    public final TextView tvHeader1;
    @NonNull
    public final TextView tvHeader10;
    @NonNull
    public final TextView tvHeader2;
    @NonNull
    public final TextView tvHeader3;
    @NonNull
    public final TextView tvHeader4;
    @NonNull
    public final TextView tvHeader5;
    @NonNull
    public final TextView tvHeader6;
    @NonNull
    public final TextView tvHeader7;
    @NonNull
    public final TextView tvHeader8;
    @NonNull
    public final TextView tvHeader9;
    /**
     * Shows the remaining header-change count that the fragment computes.
     */
    @NonNull
    public final TextView tvRemainingChanges;

    /**
     * Parameter order matches the field order above. Swapping two arguments of the same type would
     * still compile but bind the wrong view, for example edFooter10 in place of edFooter2.
     */
    protected Page_HeaderFooter_frg_binding(Object _bindingComponent, View _root, int _localFieldCount,
                                            Button btnReadFooter, Button btnReadHeader, Button btnSetFooter, Button btnSetHeader, EditText edFooter1, EditText edFooter10, EditText edFooter2, EditText edFooter3, EditText edFooter4, EditText edFooter5, EditText edFooter6, EditText edFooter7, EditText edFooter8, EditText edFooter9, EditText edHeader1, EditText edHeader10, EditText edHeader2, EditText edHeader3, EditText edHeader4, EditText edHeader5, EditText edHeader6, EditText edHeader7, EditText edHeader8, EditText edHeader9, TextView textView2, TextView tvFoter1, TextView tvFoter10, TextView tvFoter2, TextView tvFoter3, TextView tvFoter4, TextView tvFoter5, TextView tvFoter6, TextView tvFoter7, TextView tvFoter8, TextView tvFoter9, TextView tvHeader1, TextView tvHeader10, TextView tvHeader2, TextView tvHeader3, TextView tvHeader4, TextView tvHeader5, TextView tvHeader6, TextView tvHeader7, TextView tvHeader8, TextView tvHeader9, TextView tvRemainingChanges) {
        // Passes the component, root and local field count to ViewDataBinding; each final field
        // below is then set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReadFooter = btnReadFooter;
        this.btnReadHeader = btnReadHeader;
        this.btnSetFooter = btnSetFooter;
        this.btnSetHeader = btnSetHeader;
        this.edFooter1 = edFooter1;
        this.edFooter10 = edFooter10;
        this.edFooter2 = edFooter2;
        this.edFooter3 = edFooter3;
        this.edFooter4 = edFooter4;
        this.edFooter5 = edFooter5;
        this.edFooter6 = edFooter6;
        this.edFooter7 = edFooter7;
        this.edFooter8 = edFooter8;
        this.edFooter9 = edFooter9;
        this.edHeader1 = edHeader1;
        this.edHeader10 = edHeader10;
        this.edHeader2 = edHeader2;
        this.edHeader3 = edHeader3;
        this.edHeader4 = edHeader4;
        this.edHeader5 = edHeader5;
        this.edHeader6 = edHeader6;
        this.edHeader7 = edHeader7;
        this.edHeader8 = edHeader8;
        this.edHeader9 = edHeader9;
        this.textView2 = textView2;
        this.tvFoter1 = tvFoter1;
        this.tvFoter10 = tvFoter10;
        this.tvFoter2 = tvFoter2;
        this.tvFoter3 = tvFoter3;
        this.tvFoter4 = tvFoter4;
        this.tvFoter5 = tvFoter5;
        this.tvFoter6 = tvFoter6;
        this.tvFoter7 = tvFoter7;
        this.tvFoter8 = tvFoter8;
        this.tvFoter9 = tvFoter9;
        this.tvHeader1 = tvHeader1;
        this.tvHeader10 = tvHeader10;
        this.tvHeader2 = tvHeader2;
        this.tvHeader3 = tvHeader3;
        this.tvHeader4 = tvHeader4;
        this.tvHeader5 = tvHeader5;
        this.tvHeader6 = tvHeader6;
        this.tvHeader7 = tvHeader7;
        this.tvHeader8 = tvHeader8;
        this.tvHeader9 = tvHeader9;
        this.tvRemainingChanges = tvRemainingChanges;
    }

    /**
     * Uses the default component and passes root and attachToRoot through unchanged.
     */
    @NonNull
    public static Page_HeaderFooter_frg_binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Page_HeaderFooter_frg_binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.page_header_footer; root and attachToRoot have their usual
        // LayoutInflater meaning.
        return ViewDataBinding.<Page_HeaderFooter_frg_binding>inflateInternal(inflater, R.layout.page_header_footer, root, attachToRoot, component);
    }

    @NonNull
    public static Page_HeaderFooter_frg_binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is inflated detached, the same as the four-argument call
        // with null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Page_HeaderFooter_frg_binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with root null and attachToRoot false.
        return ViewDataBinding.<Page_HeaderFooter_frg_binding>inflateInternal(inflater, R.layout.page_header_footer, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout instead of inflating a new one.
     */
    public static Page_HeaderFooter_frg_binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Page_HeaderFooter_frg_binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from page_header_footer, because that layout id
        // selects which binding is returned.
        return (Page_HeaderFooter_frg_binding)bind(component, view, R.layout.page_header_footer);
    }
}
