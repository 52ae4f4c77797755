/*
 * Fills QRCodeActivity's view fields by finding each id inside the source view and casting the
 * result to the field's declared widget type. Every lookup is required. A missing id, or a view of
 * a different type, makes Utils.findRequiredViewAsType throw, and the error message names the
 * quoted field. The target must therefore be inflated from a layout that holds all of these ids.
 * unbind is empty, so the fields keep their view references afterwards.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.ViewIds;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class QRCodeActivity_ViewBinding implements Unbinder {
    public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
        // The root container is typed only as a ViewGroup, so any layout class in the XML
        // satisfies it.
        target.root = Utils.findRequiredViewAsType(source, ViewIds.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        // This CardView lookup and the four after it must each match a CardView in the layout. Any
        // other view type at these ids fails the cast check.
        target.logo_card = Utils.findRequiredViewAsType(source, ViewIds.logo_card, "field 'logo_card'", CardView.class);
        target.bj = Utils.findRequiredViewAsType(source, ViewIds.bj, "field 'bj'", CardView.class);
        target.qj = Utils.findRequiredViewAsType(source, ViewIds.qj, "field 'qj'", CardView.class);
        target.bj1 = Utils.findRequiredViewAsType(source, ViewIds.bj1, "field 'bj1'", CardView.class);
        target.qj1 = Utils.findRequiredViewAsType(source, ViewIds.qj1, "field 'qj1'", CardView.class);
        // The toggle group is bound as a Material MaterialButtonToggleGroup, so its child buttons
        // are reached through the group.
        target.toggle = Utils.findRequiredViewAsType(source, ViewIds.toggle, "field 'toggle'", MaterialButtonToggleGroup.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, ViewIds.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, ViewIds.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        // The slider is the third-party DiscreteSeekBar, not the platform SeekBar, so the layout
        // must declare that class.
        target.seekbar1 = Utils.findRequiredViewAsType(source, ViewIds.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
        target.fab = Utils.findRequiredViewAsType(source, ViewIds.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        target.xztp = Utils.findRequiredViewAsType(source, ViewIds.xztp, "field 'xztp'", MaterialButton.class);
        // A plain TextView, so any TextView subclass in the layout is accepted.
        target.tplj = Utils.findRequiredViewAsType(source, ViewIds.tplj, "field 'tplj'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
