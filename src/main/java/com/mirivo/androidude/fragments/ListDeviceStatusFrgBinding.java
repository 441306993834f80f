package com.mirivo.androidude.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

/**
 * Typed view references for layout fragment_list_device_status_frg:
 * the device status list. It binds no view but the root.
 */
public abstract class ListDeviceStatusFrgBinding extends ViewDataBinding {
  protected ListDeviceStatusFrgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListDeviceStatusFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListDeviceStatusFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListDeviceStatusFrgBinding>inflateInternal(inflater, R.layout.fragment_list_device_status_frg, root, attachToRoot, component);
  }

  @NonNull
  public static ListDeviceStatusFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListDeviceStatusFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListDeviceStatusFrgBinding>inflateInternal(inflater, R.layout.fragment_list_device_status_frg, null, false, component);
  }

  public static ListDeviceStatusFrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListDeviceStatusFrgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_list_device_status_frg layout.
    return (ListDeviceStatusFrgBinding)bind(component, view, R.layout.fragment_list_device_status_frg);
  }
}
