package com.mirivo.androidude.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

/**
 * Typed view references for layout page_je_reading:
 * the electronic journal page: document type, ranges by date or number, the buttons and the text monitor.
 * Each field is set once in the constructor.
 */
public abstract class Page_JE_Reading_frg_binding extends ViewDataBinding {
  @NonNull
  public final Button btnPrintDoc;

  @NonNull
  public final Button btnReadEJ;

  @NonNull
  public final Button btnSaveEJ;

  @NonNull
  public final CheckBox chbKLrangeBynum;

  @NonNull
  public final EditText edEjTextMonitor;

  @NonNull
  public final EditText edKLfromNo;

  @NonNull
  public final EditText edKLfromZ;

  @NonNull
  public final EditText edKLstartDate;

  @NonNull
  public final EditText edKLstartTime;

  @NonNull
  public final EditText edKLtoDate;

  @NonNull
  public final EditText edKLtoNo;

  @NonNull
  public final EditText edKLtoTime;

  @NonNull
  public final EditText edKLtoZ;

  @NonNull
  public final Spinner spKLdocType;

  /**
   * Views come in alphabetical order of their fields, as the Impl passes them.
   */
  protected Page_JE_Reading_frg_binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPrintDoc,
      Button btnReadEJ,
      Button btnSaveEJ,
      CheckBox chbKLrangeBynum,
      EditText edEjTextMonitor,
      EditText edKLfromNo,
      EditText edKLfromZ,
      EditText edKLstartDate,
      EditText edKLstartTime,
      EditText edKLtoDate,
      EditText edKLtoNo,
      EditText edKLtoTime,
      EditText edKLtoZ,
      Spinner spKLdocType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrintDoc = btnPrintDoc;
    this.btnReadEJ = btnReadEJ;
    this.btnSaveEJ = btnSaveEJ;
    this.chbKLrangeBynum = chbKLrangeBynum;
    this.edEjTextMonitor = edEjTextMonitor;
    this.edKLfromNo = edKLfromNo;
    this.edKLfromZ = edKLfromZ;
    this.edKLstartDate = edKLstartDate;
    this.edKLstartTime = edKLstartTime;
    this.edKLtoDate = edKLtoDate;
    this.edKLtoNo = edKLtoNo;
    this.edKLtoTime = edKLtoTime;
    this.edKLtoZ = edKLtoZ;
    this.spKLdocType = spKLdocType;
  }

  @NonNull
  public static Page_JE_Reading_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Page_JE_Reading_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Page_JE_Reading_frg_binding>inflateInternal(inflater, R.layout.page_je_reading, root, attachToRoot, component);
  }

  @NonNull
  public static Page_JE_Reading_frg_binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Page_JE_Reading_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Page_JE_Reading_frg_binding>inflateInternal(inflater, R.layout.page_je_reading, null, false, component);
  }

  public static Page_JE_Reading_frg_binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static Page_JE_Reading_frg_binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated page_je_reading layout.
    return (Page_JE_Reading_frg_binding)bind(component, view, R.layout.page_je_reading);
  }
}
