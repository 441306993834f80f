/*
 * Exposes the four views of the page_departments layout (two buttons, a header row and a list) as
 * final fields, and supplies the static factories that produce a binding for that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.page_departments, and
 * both bind overloads end in ViewDataBinding.bind with the same id. The concrete object returned
 * comes from the data binding library's lookup for that layout id, and its constructor fills these
 * fields.
 */
package com.mirivo.androidude.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

public abstract class Page_Departments_frg_binding extends ViewDataBinding {
  @NonNull
  public final Button btnReadDept;

  @NonNull
  public final Button btnSaveDept;

  @NonNull
  public final LinearLayout llListHeader;

  @NonNull
  public final ListView lvDepartments;

  /**
   * Stores views that a subclass has already located. Nothing here checks them, so the subclass
   * must pass each view in the position of its matching parameter.
   */
  protected Page_Departments_frg_binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReadDept, Button btnSaveDept, LinearLayout llListHeader, ListView lvDepartments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReadDept = btnReadDept;
    this.btnSaveDept = btnSaveDept;
    this.llListHeader = llListHeader;
    this.lvDepartments = lvDepartments;
  }

  /**
   * Uses the library's default component, so callers with no custom component can call this
   * overload.
   */
  @NonNull
  public static Page_Departments_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static Page_Departments_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<Page_Departments_frg_binding>inflateInternal(inflater, R.layout.page_departments, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: it delegates to the overload that passes null and false.
   */
  @NonNull
  public static Page_Departments_frg_binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static Page_Departments_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Page_Departments_frg_binding>inflateInternal(inflater, R.layout.page_departments, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from page_departments instead of inflating a new one.
   */
  public static Page_Departments_frg_binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static Page_Departments_frg_binding bind(@NonNull View view, @Nullable Object component) {
    return (Page_Departments_frg_binding)bind(component, view, R.layout.page_departments);
  }
}
