/*
 * Abstract data-binding base for the page_data_time layout. It holds typed references to the date
 * and time edit fields, three buttons and four divider views, which a concrete subclass passes in
 * through the protected constructor after mapping the inflated tree. Every static inflate and bind
 * overload ends in ViewDataBinding with this one layout id, and the overloads without a component
 * fill in DataBindingUtil's default component. Which divider fields hold a view and which hold
 * null depends on the subclass used for the inflated layout variant.
 */
package com.mirivo.androidude.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

public abstract class PageDateTime_binding extends ViewDataBinding {
  @NonNull
  public final Button btnReadDateTimeAndroid;

  @NonNull
  public final Button btnReadDateTimeFiscalDevice;

  @NonNull
  public final Button btnSetDateTime;

  /**
   * PageDateTime_bindingLandImpl always passes null here. Only PageDateTime_bindingImpl supplies
   * this view.
   */
  @Nullable
  public final View divider;

  /**
   * PageDateTime_bindingImpl always passes null here. Only PageDateTime_bindingLandImpl supplies
   * this view.
   */
  @Nullable
  public final View divider4;

  /**
   * PageDateTime_bindingLandImpl always passes null here. Only PageDateTime_bindingImpl supplies
   * this view.
   */
  @Nullable
  public final View divider5;

  /**
   * PageDateTime_bindingImpl always passes null here. Only PageDateTime_bindingLandImpl supplies
   * this view.
   */
  @Nullable
  public final View divider6;

  @NonNull
  public final EditText edDate;

  @NonNull
  public final EditText edTime;

  /**
   * Argument order must match the subclasses' super calls exactly, since the views are passed
   * positionally. _localFieldCount goes to ViewDataBinding, and both subclasses pass 0.
   */
  protected PageDateTime_binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReadDateTimeAndroid, Button btnReadDateTimeFiscalDevice, Button btnSetDateTime,
      View divider, View divider4, View divider5, View divider6, EditText edDate, EditText edTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReadDateTimeAndroid = btnReadDateTimeAndroid;
    this.btnReadDateTimeFiscalDevice = btnReadDateTimeFiscalDevice;
    this.btnSetDateTime = btnSetDateTime;
    this.divider = divider;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.edDate = edDate;
    this.edTime = edTime;
  }

  @NonNull
  public static PageDateTime_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageDateTime_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates page_data_time under root (attached or not as requested) and
    // returns the binding created for that layout.
    return ViewDataBinding.<PageDateTime_binding>inflateInternal(inflater, R.layout.page_data_time, root, attachToRoot, component);
  }

  @NonNull
  public static PageDateTime_binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageDateTime_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<PageDateTime_binding>inflateInternal(inflater, R.layout.page_data_time, null, false, component);
  }

  @NonNull
  public static PageDateTime_binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageDateTime_binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class registered for page_data_time; the cast holds only if the view
    // came from that layout.
    return (PageDateTime_binding)bind(component, view, R.layout.page_data_time);
  }
}
