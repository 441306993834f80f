/*
 * Exposes the views of the page_device_config layout as final fields and provides the static
 * factories that produce a binding for it. Page_DeviceConfiguration_frg gets an instance through
 * DataBindingUtil.inflate and reaches the form through these fields: it reads and writes the check
 * boxes, edit texts and spinners, and attaches its save handler to the button. All inflate
 * overloads end in inflateInternal with R.layout.page_device_config, and both bind overloads call
 * ViewDataBinding.bind with that same id, so the returned object is the one the library pairs with
 * this layout.
 */
package com.mirivo.androidude.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

public abstract class Page_DeviceConfiguration_frg_binding extends ViewDataBinding {
  /**
   * The fragment's click listener on this button writes the whole form back through cmdConfig and
   * cmdDisplay.
   */
  @NonNull
  public final Button btnSetDevSetting;

  /**
   * Each check box stands for one boolean setting. The fragment sets it with setChecked after a
   * read and reads it with isChecked on save.
   */
  @NonNull
  public final CheckBox chbAlteTaxePlus;

  @NonNull
  public final CheckBox chbAskPassVoids;

  @NonNull
  public final CheckBox chbLogRep;

  @NonNull
  public final CheckBox chbMidnightWarnning;

  @NonNull
  public final CheckBox chbNoPasswords;

  @NonNull
  public final CheckBox chbOpenDrawer;

  @NonNull
  public final CheckBox chbRelatedDEPTRep;

  @NonNull
  public final CheckBox chbRelatedECRRep;

  @NonNull
  public final CheckBox chbRelatedGrpRep;

  @NonNull
  public final CheckBox chbRelatedITEMRep;

  @NonNull
  public final CheckBox chbRelatedOPERRep;

  @NonNull
  public final CheckBox chbZReportPLUclear;

  /**
   * The fragment fills the edit texts with the strings returned by the getters and sends their
   * current text to the setters as strings.
   */
  @NonNull
  public final EditText edBarcodeMask;

  @NonNull
  public final EditText edLogicalNuber;

  @NonNull
  public final LinearLayout llLogicalNuber;

  /**
   * The fragment sets these spinners by position after a read and reads back the selected item's
   * text on save. Only spBarcodeCnt's position is offset by one from the stored value.
   */
  @NonNull
  public final Spinner spAutoOff;

  @NonNull
  public final Spinner spBarcodeCnt;

  @NonNull
  public final Spinner spLightOff;

  @NonNull
  public final TextView tvAutoOff;

  @NonNull
  public final TextView tvAutoOff2;

  @NonNull
  public final TextView tvBarcodeCnt;

  @NonNull
  public final TextView tvBarcodeMask;

  @NonNull
  public final TextView tvLogicalNumber;

  /**
   * Stores views handed over by a subclass. The assignments depend only on argument position, so
   * each argument must be the view that matches its parameter name.
   */
  protected Page_DeviceConfiguration_frg_binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSetDevSetting, CheckBox chbAlteTaxePlus,
      CheckBox chbAskPassVoids, CheckBox chbLogRep, CheckBox chbMidnightWarnning,
      CheckBox chbNoPasswords, CheckBox chbOpenDrawer, CheckBox chbRelatedDEPTRep,
      CheckBox chbRelatedECRRep, CheckBox chbRelatedGrpRep, CheckBox chbRelatedITEMRep,
      CheckBox chbRelatedOPERRep, CheckBox chbZReportPLUclear, EditText edBarcodeMask,
      EditText edLogicalNuber, LinearLayout llLogicalNuber, Spinner spAutoOff,
      Spinner spBarcodeCnt, Spinner spLightOff, TextView tvAutoOff, TextView tvAutoOff2,
      TextView tvBarcodeCnt, TextView tvBarcodeMask, TextView tvLogicalNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetDevSetting = btnSetDevSetting;
    this.chbAlteTaxePlus = chbAlteTaxePlus;
    this.chbAskPassVoids = chbAskPassVoids;
    this.chbLogRep = chbLogRep;
    this.chbMidnightWarnning = chbMidnightWarnning;
    this.chbNoPasswords = chbNoPasswords;
    this.chbOpenDrawer = chbOpenDrawer;
    this.chbRelatedDEPTRep = chbRelatedDEPTRep;
    this.chbRelatedECRRep = chbRelatedECRRep;
    this.chbRelatedGrpRep = chbRelatedGrpRep;
    this.chbRelatedITEMRep = chbRelatedITEMRep;
    this.chbRelatedOPERRep = chbRelatedOPERRep;
    this.chbZReportPLUclear = chbZReportPLUclear;
    this.edBarcodeMask = edBarcodeMask;
    this.edLogicalNuber = edLogicalNuber;
    this.llLogicalNuber = llLogicalNuber;
    this.spAutoOff = spAutoOff;
    this.spBarcodeCnt = spBarcodeCnt;
    this.spLightOff = spLightOff;
    this.tvAutoOff = tvAutoOff;
    this.tvAutoOff2 = tvAutoOff2;
    this.tvBarcodeCnt = tvBarcodeCnt;
    this.tvBarcodeMask = tvBarcodeMask;
    this.tvLogicalNumber = tvLogicalNumber;
  }

  /**
   * Uses the default component, so callers without a custom one can inflate with or without
   * attaching to root.
   */
  @NonNull
  public static Page_DeviceConfiguration_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static Page_DeviceConfiguration_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Page_DeviceConfiguration_frg_binding>inflateInternal(inflater, R.layout.page_device_config, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload that passes null and
   * false.
   */
  @NonNull
  public static Page_DeviceConfiguration_frg_binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static Page_DeviceConfiguration_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Page_DeviceConfiguration_frg_binding>inflateInternal(inflater, R.layout.page_device_config, null, false, component);
  }

  /**
   * Wraps a view already inflated from page_device_config, using the default component.
   */
  public static Page_DeviceConfiguration_frg_binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static Page_DeviceConfiguration_frg_binding bind(@NonNull View view,
      @Nullable Object component) {
    return (Page_DeviceConfiguration_frg_binding)bind(component, view, R.layout.page_device_config);
  }
}
