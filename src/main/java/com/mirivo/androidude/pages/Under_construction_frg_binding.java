/*
 * Declares the binding for the fragment_under_construction layout, exposing a ConstraintLayout and
 * one TextView, with static factories that inflate that layout or bind an existing view. Overloads
 * without a component forward to the deprecated ones with DataBindingUtil's default component,
 * which call ViewDataBinding's inflateInternal or bind with that layout id.
 */
package com.mirivo.androidude.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

public abstract class Under_construction_frg_binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView textView11;

  /**
   * Subclasses must pass the two views in this order, the ConstraintLayout first, then the
   * TextView.
   */
  protected Under_construction_frg_binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout relativeLayout, TextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.textView11 = textView11;
  }

  @NonNull
  public static Under_construction_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Under_construction_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view joins root; root may be null.
    return ViewDataBinding.<Under_construction_frg_binding>inflateInternal(inflater, R.layout.fragment_under_construction, root, attachToRoot, component);
  }

  @NonNull
  public static Under_construction_frg_binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Under_construction_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated view is not attached anywhere.
    return ViewDataBinding.<Under_construction_frg_binding>inflateInternal(inflater, R.layout.fragment_under_construction, null, false, component);
  }

  public static Under_construction_frg_binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static Under_construction_frg_binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_under_construction.
    return (Under_construction_frg_binding)bind(component, view, R.layout.fragment_under_construction);
  }
}
