/*
 * Fills the view fields of a PictureWaterActivity by looking each id up under a source view and
 * casting the result to the field's type. All binding happens once, in the constructor, and unbind
 * leaves every field as it is.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.ViewIds;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureWaterActivity_ViewBinding implements Unbinder {
  /**
   * The source view must already contain the inflated layout, because every lookup is required.
   * Each target field must be visible from this package.
   */
  public PictureWaterActivity_ViewBinding(PictureWaterActivity target, View source) {
    // The quoted description is used in ButterKnife's error message when the id is missing or the
    // view has another type. The constructor stops at the first such failure.
    target.root = Utils.findRequiredViewAsType(source,ViewIds.root,"field 'root'",ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source,ViewIds.toolbar,"field 'toolbar'",Toolbar.class);
    target.xztp = Utils.findRequiredViewAsType(source,ViewIds.xztp,"field 'xztp'",MaterialButton.class);
    target.ys = Utils.findRequiredViewAsType(source,ViewIds.ys,"field 'ys'",CardView.class);
    target.ys1 = Utils.findRequiredViewAsType(source,ViewIds.ys1,"field 'ys1'",CardView.class);
    target.img = Utils.findRequiredViewAsType(source,ViewIds.img,"field 'img'",ImageView.class);
    target.toggle = Utils.findRequiredViewAsType(source,ViewIds.toggle,"field 'toggle'",MaterialButtonToggleGroup.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source,ViewIds.textInputLayout,"field 'textInputLayout'",TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source,ViewIds.textInputEditText,"field 'textInputEditText'",TextInputEditText.class);
    // The three seek bars use separate ids. The lookups are independent, so their order does not
    // matter.
    target.seekbar1 = Utils.findRequiredViewAsType(source,ViewIds.seekbar1,"field 'seekbar1'",DiscreteSeekBar.class);
    target.seekbar2 = Utils.findRequiredViewAsType(source,ViewIds.seekbar2,"field 'seekbar2'",DiscreteSeekBar.class);
    target.seekbar3 = Utils.findRequiredViewAsType(source,ViewIds.seekbar3,"field 'seekbar3'",DiscreteSeekBar.class);
  }

  // Required by Unbinder; no bindings are released here.
  @Override
  public void unbind() {
  }
}
