/*
 * Abstract data-binding base for the page_anaf layout, holding typed references to the buttons,
 * checkboxes, range fields, spinner and one LinearLayout that Page_ANAF drives. A generated
 * subclass supplies the views through the protected constructor; every static inflate and bind
 * overload goes through ViewDataBinding with page_anaf, with the short forms filling in
 * DataBindingUtil's default component.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

public abstract class Page_ANAF_DW_frg_binding extends ViewDataBinding {
  @NonNull
  public final Button btnANAFDownload;

  @NonNull
  public final Button btnUploadCERT;

  @NonNull
  public final Button btnUploadPROF;

  /**
   * Appends " DST" to both date/time range ends when checked; it is disabled in Z-report mode.
   */
  @NonNull
  public final CheckBox chbANAFDST;

  /**
   * When checked, a successful download also opens the target folder.
   */
  @NonNull
  public final CheckBox chbOpenANAFFolder;

  /**
   * Start and end Z report numbers are passed as text, not parsed, when the spinner is at the
   * Z-report range.
   */
  @NonNull
  public final EditText edANAFfromZrep;

  @NonNull
  public final EditText edANAFstartDate;

  @NonNull
  public final EditText edANAFstartTime;

  @NonNull
  public final EditText edANAFtoDate;

  @NonNull
  public final EditText edANAFtoTime;

  @NonNull
  public final EditText edANAFtoZrep;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Page_ANAF treats position 1 as the Z-report range and enables either the Z fields or the
   * date/time fields accordingly.
   */
  @NonNull
  public final Spinner spAnafRangeTyep;

  /**
   * Views are passed positionally, so the parameter order must match the subclass's super call
   * exactly.
   */
  protected Page_ANAF_DW_frg_binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnANAFDownload, Button btnUploadCERT, Button btnUploadPROF, CheckBox chbANAFDST,
      CheckBox chbOpenANAFFolder, EditText edANAFfromZrep, EditText edANAFstartDate,
      EditText edANAFstartTime, EditText edANAFtoDate, EditText edANAFtoTime, EditText edANAFtoZrep,
      LinearLayout linearLayout6, Spinner spAnafRangeTyep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnANAFDownload = btnANAFDownload;
    this.btnUploadCERT = btnUploadCERT;
    this.btnUploadPROF = btnUploadPROF;
    this.chbANAFDST = chbANAFDST;
    this.chbOpenANAFFolder = chbOpenANAFFolder;
    this.edANAFfromZrep = edANAFfromZrep;
    this.edANAFstartDate = edANAFstartDate;
    this.edANAFstartTime = edANAFstartTime;
    this.edANAFtoDate = edANAFtoDate;
    this.edANAFtoTime = edANAFtoTime;
    this.edANAFtoZrep = edANAFtoZrep;
    this.linearLayout6 = linearLayout6;
    this.spAnafRangeTyep = spAnafRangeTyep;
  }

  @NonNull
  public static Page_ANAF_DW_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Page_ANAF_DW_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates page_anaf, the same layout Page_ANAF inflates through DataBindingUtil.inflate and
    // assigns to this type.
    return ViewDataBinding.<Page_ANAF_DW_frg_binding>inflateInternal(inflater, R.layout.page_anaf, root, attachToRoot, component);
  }

  @NonNull
  public static Page_ANAF_DW_frg_binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Page_ANAF_DW_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and never attached; the caller places getRoot() into a hierarchy.
    return ViewDataBinding.<Page_ANAF_DW_frg_binding>inflateInternal(inflater, R.layout.page_anaf, null, false, component);
  }

  @NonNull
  public static Page_ANAF_DW_frg_binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Page_ANAF_DW_frg_binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from page_anaf.
    return (Page_ANAF_DW_frg_binding)bind(component, view, R.layout.page_anaf);
  }
}
