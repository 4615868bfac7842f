/*
 * Assigns ProductSelectionFragment's four bound view fields from the inflated layout and sets them
 * back to null on unbind.
 */
package com.aldenor.dromedessaveurs.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenor.dromedessaveurs.R;

public class ProductSelectionFragment_ViewBinding<T extends ProductSelectionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductSelectionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the field's description if the view is missing or has a different
    // type, so a layout change surfaces here.
    target.topHeader = Utils.findRequiredViewAsType(source, R.id.topHeader, "field 'topHeader'", TextView.class);
    target.bioText = Utils.findRequiredViewAsType(source, R.id.bioText, "field 'bioText'", TextView.class);
    target.listBtn = Utils.findRequiredViewAsType(source, R.id.listBtn, "field 'listBtn'", Button.class);
    target.mapBtn = Utils.findRequiredViewAsType(source, R.id.mapBtn, "field 'mapBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topHeader = null;
    target.bioText = null;
    target.listBtn = null;
    target.mapBtn = null;

    this.target = null;
  }
}
