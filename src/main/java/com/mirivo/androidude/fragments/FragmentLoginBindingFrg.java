package com.mirivo.androidude.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

/**
 * Typed view references for layout fragment_login:
 * the login screen: operator, password, till number and the Login button.
 * Each field is set once in the constructor.
 */
public abstract class FragmentLoginBindingFrg extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edTillNumber;

  @NonNull
  public final Spinner spOperator;

  /**
   * Views come in alphabetical order of their fields, as the Impl passes them.
   */
  protected FragmentLoginBindingFrg(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin,
      EditText edPassword,
      EditText edTillNumber,
      Spinner spOperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.edPassword = edPassword;
    this.edTillNumber = edTillNumber;
    this.spOperator = spOperator;
  }

  @NonNull
  public static FragmentLoginBindingFrg inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBindingFrg inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBindingFrg>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBindingFrg inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBindingFrg inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBindingFrg>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBindingFrg bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLoginBindingFrg bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_login layout.
    return (FragmentLoginBindingFrg)bind(component, view, R.layout.fragment_login);
  }
}
