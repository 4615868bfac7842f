/*
 * Binds five views of a PromenadeFragment layout to the fragment's fields, and clears them again
 * later. The constructor finds each view in the given root by id and assigns it to the target. It
 * fails if a view is missing or has the wrong type. unbind then sets those fields and the held
 * target to null.
 */
package com.aldenor.dromedessaveurs.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenor.dromedessaveurs.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PromenadeFragment_ViewBinding<T extends PromenadeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PromenadeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.thematicGrid = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'thematicGrid'", GridView.class);
    target.stepsTxt = Utils.findRequiredViewAsType(source, R.id.stepsHeader, "field 'stepsTxt'", TextView.class);
    target.nbEtablissement = Utils.findRequiredViewAsType(source, R.id.nbEtablissement, "field 'nbEtablissement'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", Button.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", DiscreteSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.thematicGrid = null;
    target.stepsTxt = null;
    target.nbEtablissement = null;
    target.nextBtn = null;
    target.seekBar = null;

    this.target = null;
  }
}
