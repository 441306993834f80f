/*
 * Holds typed references to the 16 id-carrying views of layout page_sale_editor_frg, so
 * Page_EditSale_frg reads them as fields instead of looking them up. The fields are final and are
 * assigned once by the constructor, which a concrete subclass calls with the views mapped from the
 * inflated layout. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which inflates or wraps the view and returns that subclass. The overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.mirivo.androidude.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class Page_EditSale_frg_binding extends ViewDataBinding {
  @NonNull
  public final Button btnSaleEditCnackl;

  @NonNull
  public final Button btnSaleEditOK;

  @NonNull
  public final TextInputEditText edFreeSaleDiscSur;

  @NonNull
  public final TextInputEditText edFreeSaleName;

  @NonNull
  public final TextInputEditText edFreeSalePrice;

  @NonNull
  public final TextInputEditText edFreeSaleQTY;

  @NonNull
  public final LinearLayout llFreeSale;

  @NonNull
  public final Spinner spFreeSaleDept;

  @NonNull
  public final Spinner spFreeSaleUnit;

  @NonNull
  public final Spinner spFreeSaleVAT;

  @NonNull
  public final Switch swDiscSur;

  @NonNull
  public final Switch swPercAbs;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextInputLayout tilFreeSalePrice;

  @NonNull
  public final TextView tvSaleInfo;

  /**
   * _localFieldCount is the number of observed fields, which the subclass passes as 0; the views
   * arrive in field order, not layout order.
   */
  protected Page_EditSale_frg_binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaleEditCnackl, Button btnSaleEditOK, TextInputEditText edFreeSaleDiscSur,
      TextInputEditText edFreeSaleName, TextInputEditText edFreeSalePrice,
      TextInputEditText edFreeSaleQTY, LinearLayout llFreeSale, Spinner spFreeSaleDept,
      Spinner spFreeSaleUnit, Spinner spFreeSaleVAT, Switch swDiscSur, Switch swPercAbs,
      TextView textView20, TextView textView22, TextInputLayout tilFreeSalePrice,
      TextView tvSaleInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaleEditCnackl = btnSaleEditCnackl;
    this.btnSaleEditOK = btnSaleEditOK;
    this.edFreeSaleDiscSur = edFreeSaleDiscSur;
    this.edFreeSaleName = edFreeSaleName;
    this.edFreeSalePrice = edFreeSalePrice;
    this.edFreeSaleQTY = edFreeSaleQTY;
    this.llFreeSale = llFreeSale;
    this.spFreeSaleDept = spFreeSaleDept;
    this.spFreeSaleUnit = spFreeSaleUnit;
    this.spFreeSaleVAT = spFreeSaleVAT;
    this.swDiscSur = swDiscSur;
    this.swPercAbs = swPercAbs;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.tilFreeSalePrice = tilFreeSalePrice;
    this.tvSaleInfo = tvSaleInfo;
  }

  /**
   * Inflates a new view tree; when attachToRoot is true, the result is added to root as
   * LayoutInflater does.
   */
  @NonNull
  public static Page_EditSale_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Page_EditSale_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Page_EditSale_frg_binding>inflateInternal(inflater, R.layout.page_sale_editor_frg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and the root view's layout_ parameters get no
   * parent to apply them.
   */
  @NonNull
  public static Page_EditSale_frg_binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Page_EditSale_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Page_EditSale_frg_binding>inflateInternal(inflater, R.layout.page_sale_editor_frg, null, false, component);
  }

  /**
   * Wraps a view already inflated from page_sale_editor_frg instead of inflating a new one.
   */
  public static Page_EditSale_frg_binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Page_EditSale_frg_binding bind(@NonNull View view, @Nullable Object component) {
    return (Page_EditSale_frg_binding)bind(component, view, R.layout.page_sale_editor_frg);
  }
}
