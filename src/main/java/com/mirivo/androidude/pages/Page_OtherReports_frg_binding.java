/*
 * Abstract data-binding class for the page_other_reports layout, exposing its views as public
 * final fields so that the fragment can reach them without findViewById. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * framework returns one of the concrete subclasses. Page_OtherReports_frg_bindingImpl and
 * Page_OtherReports_frg_bindingLandImpl fill these fields from their own id-to-slot tables through
 * the protected constructor.
 */
package com.mirivo.androidude.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Only subclasses can be created, through the protected constructor below.
 */
public abstract class Page_OtherReports_frg_binding extends ViewDataBinding {
  @NonNull
  public final Button btnOperReport;

  @NonNull
  public final Button btnPLUreport;

  @NonNull
  public final Button btnPrintOtherReports;

  @NonNull
  public final CheckBox chkClearRegisters;

  @NonNull
  public final TextInputEditText edFromOperID;

  @NonNull
  public final TextInputEditText edFromPLU;

  @NonNull
  public final TextInputEditText edToOperID;

  @NonNull
  public final TextInputEditText edToPLU;

  @NonNull
  public final Spinner spECRReports;

  @NonNull
  public final Spinner spPLUrepType;

  @NonNull
  public final TextView tvOperatorEportPanel;

  /**
   * Page_OtherReports_frg_bindingImpl passes null here because its id table has no entry for this
   * view; Page_OtherReports_frg_bindingLandImpl supplies a TextView.
   */
  @NonNull
  public final TextView tvOtherEportPanel;

  @NonNull
  public final TextView tvPLUPanel;

  /**
   * Stores each view exactly as passed, and hands the component, root and local field count to
   * ViewDataBinding.
   */
  protected Page_OtherReports_frg_binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOperReport, Button btnPLUreport, Button btnPrintOtherReports,
      CheckBox chkClearRegisters, TextInputEditText edFromOperID, TextInputEditText edFromPLU,
      TextInputEditText edToOperID, TextInputEditText edToPLU, Spinner spECRReports,
      Spinner spPLUrepType, TextView tvOperatorEportPanel, TextView tvOtherEportPanel,
      TextView tvPLUPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOperReport = btnOperReport;
    this.btnPLUreport = btnPLUreport;
    this.btnPrintOtherReports = btnPrintOtherReports;
    this.chkClearRegisters = chkClearRegisters;
    this.edFromOperID = edFromOperID;
    this.edFromPLU = edFromPLU;
    this.edToOperID = edToOperID;
    this.edToPLU = edToPLU;
    this.spECRReports = spECRReports;
    this.spPLUrepType = spPLUrepType;
    this.tvOperatorEportPanel = tvOperatorEportPanel;
    this.tvOtherEportPanel = tvOtherEportPanel;
    this.tvPLUPanel = tvPLUPanel;
  }

  /**
   * Uses the default binding component, then delegates to the four-argument overload.
   */
  @NonNull
  public static Page_OtherReports_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static Page_OtherReports_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this class can only inflate page_other_reports.
    return ViewDataBinding.<Page_OtherReports_frg_binding>inflateInternal(inflater, R.layout.page_other_reports, root, attachToRoot, component);
  }

  @NonNull
  public static Page_OtherReports_frg_binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static Page_OtherReports_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload uses no parent and does not attach, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<Page_OtherReports_frg_binding>inflateInternal(inflater, R.layout.page_other_reports, null, false, component);
  }

  /**
   * Binds to an already inflated view instead of inflating a new one.
   */
  public static Page_OtherReports_frg_binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static Page_OtherReports_frg_binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from page_other_reports.
    return (Page_OtherReports_frg_binding)bind(component, view, R.layout.page_other_reports);
  }
}
