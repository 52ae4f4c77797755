/*
 * Wires the views of the picture-compress screen into fields of PictureCompressActivity. The
 * constructor takes the activity and the view that holds its layout, looks up each view by id in
 * that view and casts it to the field's declared type.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.tools.box.ViewIds;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureCompressActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws at once, with a message naming the field, if the id is absent from source
   * or the view has another type. The layout must therefore contain all eleven ids.
   */
  public PictureCompressActivity_ViewBinding(PictureCompressActivity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, ViewIds.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.button1 = Utils.findRequiredViewAsType(source, ViewIds.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, ViewIds.button2, "field 'button2'", MaterialButton.class);
    // The linear field is filled from the id image, not from an id named linear.
    target.linear = Utils.findRequiredViewAsType(source, ViewIds.image, "field 'linear'", LinearLayout.class);
    target.tp1 = Utils.findRequiredViewAsType(source, ViewIds.tp1, "field 'tp1'", ImageView.class);
    target.tp2 = Utils.findRequiredViewAsType(source, ViewIds.tp2, "field 'tp2'", ImageView.class);
    target.seekbar1 = Utils.findRequiredViewAsType(source, ViewIds.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    target.txt1 = Utils.findRequiredViewAsType(source, ViewIds.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, ViewIds.txt2, "field 'txt2'", TextView.class);
    target.search_ad_layout = Utils.findRequiredViewAsType(source, ViewIds.search_ad_layout, "field 'search_ad_layout'", FrameLayout.class);
  }

  /**
   * Nothing is released here, so the bound fields keep their views after unbind.
   */
  @Override
  public void unbind() {}
}
