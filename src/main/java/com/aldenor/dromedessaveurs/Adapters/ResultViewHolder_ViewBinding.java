/*
 * Assigns each of ResultViewHolder's six view fields from the source view by id, and sets them
 * back to null on unbind. unbind can run only once: it clears target, so a second call throws
 * IllegalStateException.
 */
package com.aldenor.dromedessaveurs.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenor.dromedessaveurs.R;

public class ResultViewHolder_ViewBinding<T extends ResultViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ResultViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name goes into the error message.
    target.numberText = Utils.findRequiredViewAsType(source, R.id.numberTxt, "field 'numberText'", TextView.class);
    target.producteurText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'producteurText'", TextView.class);
    target.placeText = Utils.findRequiredViewAsType(source, R.id.place_text, "field 'placeText'", TextView.class);
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distanceText'", TextView.class);
    target.mTypePicture = Utils.findRequiredViewAsType(source, R.id.type_image, "field 'mTypePicture'", ImageView.class);
    target.mItemCross = Utils.findRequiredViewAsType(source, R.id.delete_cross, "field 'mItemCross'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the holder no longer refers to its views after unbinding.
    target.numberText = null;
    target.producteurText = null;
    target.placeText = null;
    target.distanceText = null;
    target.mTypePicture = null;
    target.mItemCross = null;

    this.target = null;
  }
}
