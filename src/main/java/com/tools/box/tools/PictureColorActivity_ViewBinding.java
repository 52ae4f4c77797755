/*
 * Assigns each of PictureColorActivity's view fields from the given root view by its id in
 * ViewIds. ButterKnife's Utils checks that each view exists and has the expected type. unbind does
 * nothing, so the fields keep their views after it is called.
 */
package com.tools.box.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.tools.box.ViewIds;

public class PictureColorActivity_ViewBinding implements Unbinder {
  public PictureColorActivity_ViewBinding(PictureColorActivity target, View source) {
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is not
    // found in source or the view has another type. A layout mismatch therefore fails here, at
    // binding, rather than as a null later.
    target.button1 = Utils.findRequiredViewAsType(source, ViewIds.button1, "field 'button1'", MaterialButton.class);
    target.mImageView1 = Utils.findRequiredViewAsType(source, ViewIds.mImageView1, "field 'mImageView1'", ImageView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, ViewIds.mImageView2, "field 'mImageView2'", ImageView.class);
    target.mTVa = Utils.findRequiredViewAsType(source, ViewIds.mTVa, "field 'mTVa'", TextView.class);
    target.mTVr = Utils.findRequiredViewAsType(source, ViewIds.mTVr, "field 'mTVr'", TextView.class);
    target.mTVg = Utils.findRequiredViewAsType(source, ViewIds.mTVg, "field 'mTVg'", TextView.class);
    target.mTVb = Utils.findRequiredViewAsType(source, ViewIds.mTVb, "field 'mTVb'", TextView.class);
    target.mTVx = Utils.findRequiredViewAsType(source, ViewIds.mTVx, "field 'mTVx'", TextView.class);
    target.mTVy = Utils.findRequiredViewAsType(source, ViewIds.mTVy, "field 'mTVy'", TextView.class);
  }

  @Override
  public void unbind() {}
}
