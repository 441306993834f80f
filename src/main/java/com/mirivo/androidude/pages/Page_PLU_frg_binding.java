/*
 * Abstract data-binding class for the page_plu_list layout, holding three of its views as public
 * final fields. The static inflate and bind overloads pass the fixed layout id to ViewDataBinding,
 * which creates a concrete subclass whose constructor fills the fields.
 */
package com.mirivo.androidude.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Only a subclass can create an instance, through the protected constructor.
 */
public abstract class Page_PLU_frg_binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ListView lvPluList;

  @NonNull
  public final BottomNavigationView naviBottomPlu;

  /**
   * Each view is stored as passed, and the component, root and local field count go to
   * ViewDataBinding.
   */
  protected Page_PLU_frg_binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout7, ListView lvPluList, BottomNavigationView naviBottomPlu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout7 = linearLayout7;
    this.lvPluList = lvPluList;
    this.naviBottomPlu = naviBottomPlu;
  }

  @NonNull
  public static Page_PLU_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static Page_PLU_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this binding only inflates page_plu_list.
    return ViewDataBinding.<Page_PLU_frg_binding>inflateInternal(inflater, R.layout.page_plu_list, root, attachToRoot, component);
  }

  @NonNull
  public static Page_PLU_frg_binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static Page_PLU_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root.
    return ViewDataBinding.<Page_PLU_frg_binding>inflateInternal(inflater, R.layout.page_plu_list, null, false, component);
  }

  public static Page_PLU_frg_binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static Page_PLU_frg_binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from page_plu_list.
    return (Page_PLU_frg_binding)bind(component, view, R.layout.page_plu_list);
  }
}
