package com.mirivo.androidude.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

/**
 * Typed view references for layout page_settings:
 * the sale settings page: its two check boxes.
 * Each field is set once in the constructor.
 */
public abstract class Page_Settings_frg_binding extends ViewDataBinding {
  @NonNull
  public final CheckBox chbAddToSaleImmediately;

  @NonNull
  public final CheckBox chbStlBtnPrintItems;

  /**
   * Views come in alphabetical order of their fields, as the Impl passes them.
   */
  protected Page_Settings_frg_binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chbAddToSaleImmediately,
      CheckBox chbStlBtnPrintItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbAddToSaleImmediately = chbAddToSaleImmediately;
    this.chbStlBtnPrintItems = chbStlBtnPrintItems;
  }

  @NonNull
  public static Page_Settings_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Page_Settings_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Page_Settings_frg_binding>inflateInternal(inflater, R.layout.page_settings, root, attachToRoot, component);
  }

  @NonNull
  public static Page_Settings_frg_binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Page_Settings_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Page_Settings_frg_binding>inflateInternal(inflater, R.layout.page_settings, null, false, component);
  }

  public static Page_Settings_frg_binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static Page_Settings_frg_binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated page_settings layout.
    return (Page_Settings_frg_binding)bind(component, view, R.layout.page_settings);
  }
}
