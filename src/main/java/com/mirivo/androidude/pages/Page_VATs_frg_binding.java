/*
 * Declares typed references to the 29 views of the page_vats layout, one button plus seven
 * EditTexts, seven Spinners and fourteen TextViews for slots A to G, and static factories to
 * create or find a binding for that layout. Each overload without a component forwards to the
 * deprecated one with DataBindingUtil's default component, which calls ViewDataBinding's
 * inflateInternal or bind with the page_vats id. The class is abstract and leaves view lookup to a
 * subclass, whose constructor must pass the views in this constructor's parameter order.
 */
package com.mirivo.androidude.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

@SuppressWarnings("unused")
public abstract class Page_VATs_frg_binding extends ViewDataBinding {
  @NonNull
  public final Button btnSetVAT;

  @NonNull
  public final EditText edVATA;

  @NonNull
  public final EditText edVATB;

  @NonNull
  public final EditText edVATC;

  @NonNull
  public final EditText edVATD;

  @NonNull
  public final EditText edVATE;

  /**
   * The fragment never reads or writes this field or edVATG; only the F and G spinners are
   * touched, to lock them.
   */
  @NonNull
  public final EditText edVATF;

  @NonNull
  public final EditText edVATG;

  @NonNull
  public final Spinner spVATA;

  @NonNull
  public final Spinner spVATB;

  @NonNull
  public final Spinner spVATC;

  @NonNull
  public final Spinner spVATD;

  @NonNull
  public final Spinner spVATE;

  @NonNull
  public final Spinner spVATF;

  @NonNull
  public final Spinner spVATG;

  /**
   * Each slot has a pair of labels such as tvVATA and tvVATA2; only tvVATE has its text changed by
   * the fragment.
   */
  @NonNull
  public final TextView tvVATA;

  @NonNull
  public final TextView tvVATA2;

  @NonNull
  public final TextView tvVATB;

  @NonNull
  public final TextView tvVATB2;

  @NonNull
  public final TextView tvVATC;

  @NonNull
  public final TextView tvVATC2;

  @NonNull
  public final TextView tvVATD;

  @NonNull
  public final TextView tvVATD2;

  @NonNull
  public final TextView tvVATE;

  @NonNull
  public final TextView tvVATE2;

  @NonNull
  public final TextView tvVATF;

  @NonNull
  public final TextView tvVATF2;

  @NonNull
  public final TextView tvVATG;

  @NonNull
  public final TextView tvVATG2;

  /**
   * Parameters are positional: a subclass that swaps two views of one type, say edVATA and edVATB,
   * still compiles but wires each name to the other view. _localFieldCount is the number of
   * observable fields the layout tracks.
   */
  protected Page_VATs_frg_binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSetVAT, EditText edVATA, EditText edVATB, EditText edVATC, EditText edVATD,
      EditText edVATE, EditText edVATF, EditText edVATG, Spinner spVATA, Spinner spVATB,
      Spinner spVATC, Spinner spVATD, Spinner spVATE, Spinner spVATF, Spinner spVATG, TextView tvVATA,
      TextView tvVATA2, TextView tvVATB, TextView tvVATB2, TextView tvVATC, TextView tvVATC2,
      TextView tvVATD, TextView tvVATD2, TextView tvVATE, TextView tvVATE2, TextView tvVATF,
      TextView tvVATF2, TextView tvVATG, TextView tvVATG2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetVAT = btnSetVAT;
    this.edVATA = edVATA;
    this.edVATB = edVATB;
    this.edVATC = edVATC;
    this.edVATD = edVATD;
    this.edVATE = edVATE;
    this.edVATF = edVATF;
    this.edVATG = edVATG;
    this.spVATA = spVATA;
    this.spVATB = spVATB;
    this.spVATC = spVATC;
    this.spVATD = spVATD;
    this.spVATE = spVATE;
    this.spVATF = spVATF;
    this.spVATG = spVATG;
    this.tvVATA = tvVATA;
    this.tvVATA2 = tvVATA2;
    this.tvVATB = tvVATB;
    this.tvVATB2 = tvVATB2;
    this.tvVATC = tvVATC;
    this.tvVATC2 = tvVATC2;
    this.tvVATD = tvVATD;
    this.tvVATD2 = tvVATD2;
    this.tvVATE = tvVATE;
    this.tvVATE2 = tvVATE2;
    this.tvVATF = tvVATF;
    this.tvVATF2 = tvVATF2;
    this.tvVATG = tvVATG;
    this.tvVATG2 = tvVATG2;
  }

  @NonNull
  public static Page_VATs_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Page_VATs_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<Page_VATs_frg_binding>inflateInternal(inflater, R.layout.page_vats, root, attachToRoot, component);
  }

  @NonNull
  public static Page_VATs_frg_binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Page_VATs_frg_binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root view gets no parent-derived layout parameters.
    return ViewDataBinding.<Page_VATs_frg_binding>inflateInternal(inflater, R.layout.page_vats, null, false, component);
  }

  public static Page_VATs_frg_binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static Page_VATs_frg_binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from page_vats.
    return (Page_VATs_frg_binding)bind(component, view, R.layout.page_vats);
  }
}
