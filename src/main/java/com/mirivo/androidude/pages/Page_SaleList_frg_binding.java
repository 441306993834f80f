package com.mirivo.androidude.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

/**
 * Typed view references for layout page_sale_list:
 * the sale page: PLU input, sale list, total, payment type and the sale buttons.
 * Each field is set once in the constructor.
 */
public abstract class Page_SaleList_frg_binding extends ViewDataBinding {
  @NonNull
  public final Button btnAddToSale;

  @NonNull
  public final Button btnCancelSale;

  @NonNull
  public final Button btnSTL;

  @NonNull
  public final Button btnSaleItems;

  @NonNull
  public final Button btnSaleMenu;

  @NonNull
  public final Button btnTotal;

  @NonNull
  public final Button btnVoid;

  @NonNull
  public final EditText edAddSale;

  @NonNull
  public final ListView lvSaleList;

  @NonNull
  public final Spinner spPaymentType;

  @NonNull
  public final EditText tvSaleTOTAL;

  /**
   * Views come in alphabetical order of their fields, as the Impl passes them.
   */
  protected Page_SaleList_frg_binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddToSale,
      Button btnCancelSale,
      Button btnSTL,
      Button btnSaleItems,
      Button btnSaleMenu,
      Button btnTotal,
      Button btnVoid,
      EditText edAddSale,
      ListView lvSaleList,
      Spinner spPaymentType,
      EditText tvSaleTOTAL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToSale = btnAddToSale;
    this.btnCancelSale = btnCancelSale;
    this.btnSTL = btnSTL;
    this.btnSaleItems = btnSaleItems;
    this.btnSaleMenu = btnSaleMenu;
    this.btnTotal = btnTotal;
    this.btnVoid = btnVoid;
    this.edAddSale = edAddSale;
    this.lvSaleList = lvSaleList;
    this.spPaymentType = spPaymentType;
    this.tvSaleTOTAL = tvSaleTOTAL;
  }

  @NonNull
  public static Page_SaleList_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Page_SaleList_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Page_SaleList_frg_binding>inflateInternal(inflater, R.layout.page_sale_list, root, attachToRoot, component);
  }

  @NonNull
  public static Page_SaleList_frg_binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Page_SaleList_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Page_SaleList_frg_binding>inflateInternal(inflater, R.layout.page_sale_list, null, false, component);
  }

  public static Page_SaleList_frg_binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static Page_SaleList_frg_binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated page_sale_list layout.
    return (Page_SaleList_frg_binding)bind(component, view, R.layout.page_sale_list);
  }
}
