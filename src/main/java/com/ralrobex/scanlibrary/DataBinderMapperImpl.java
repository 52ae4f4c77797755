/*
 * Maps seven of the scan library's data-binding layouts to their binding classes for the
 * data-binding runtime. TAGS and LAYOUTS are parallel arrays. The static block numbers each layout
 * by its position plus one, and also keys each layout id by its root tag. getDataBinder looks up
 * that number, checks the root view's tag against the matching TAGS entry and builds the binding
 * the number selects. getLayoutId goes the other way, from a tag to a layout id.
 */
package com.ralrobex.scanlibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.databinding.AbstractItemScoreBindingImpl;
import com.ralrobex.scanlibrary.databinding.AbstractSourceSelectBindingImpl;
import com.ralrobex.scanlibrary.databinding.BodyScanBindingImpl;
import com.ralrobex.scanlibrary.databinding.CardScanBindingImpl;
import com.ralrobex.scanlibrary.databinding.ImgDetailsBindingImpl;
import com.ralrobex.scanlibrary.databinding.PicShowBindingImpl;
import com.ralrobex.scanlibrary.databinding.PicStyleBindingImpl;

import java.util.HashMap;

/** The scan library's data-binding layouts; the app's mapper adds this one. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Entry i is the root-view tag of LAYOUTS[i], so reordering one array without the other pairs
     * tags with the wrong layouts and bindings.
     */
    private static final String[] TAGS = {
        "layout/activity_body_scan_0",
        "layout/activity_card_scan_0",
        "layout/activity_img_details_0",
        "layout/activity_picshow_layout_0",
        "layout/activity_pic_style_layout_0",
        "layout/discern_item_layout_0",
        "layout/activity_sdsources_0",
    };
    private static final int[] LAYOUTS = {
        LayoutIds.activity_body_scan,
        LayoutIds.activity_card_scan,
        LayoutIds.activity_img_details,
        LayoutIds.activity_picshow_layout,
        LayoutIds.activity_pic_style_layout,
        LayoutIds.discern_item_layout,
        LayoutIds.activity_sdsources,
    };
    /**
     * Maps a layout id to its 1-based position. SparseIntArray.get returns 0 for an absent key,
     * which is why positions start at 1: activity_card_scan sits at index 1 and so maps to 2.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(LAYOUTS.length);
    private static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(LAYOUTS.length);

    static {
        for (int i = 0; i < LAYOUTS.length; i++) {
            layoutIds.put(LAYOUTS[i], i + 1);
            tagToLayoutId.put(TAGS[i], LAYOUTS[i]);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A result of 0 means the layout is not one of these, so the runtime gets null rather than
        // a binding.
        int id = layoutIds.get(layoutId);
        if (id <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // id - 1 turns the number back into the array index: id 3 must carry the tag
        // "layout/activity_img_details_0".
        if (!TAGS[id - 1].equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS[id - 1] + " is invalid. Received: " + tag);
        }
        // Case numbers follow the array order, and position 7 (activity_sdsources) is reached
        // through default. A layout added to the arrays needs its own case before default.
        switch (id) {
            case 1:
                return new BodyScanBindingImpl(component, view);
            case 2:
                return new CardScanBindingImpl(component, view);
            case 3:
                return new ImgDetailsBindingImpl(component, view);
            case 4:
                return new PicShowBindingImpl(component, view);
            case 5:
                return new PicStyleBindingImpl(component, view);
            case 6:
                return new AbstractItemScoreBindingImpl(component, view);
            default:
                return new AbstractSourceSelectBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for no views, an unknown layout or a first view that has a tag. Only an
        // untagged first view of a known layout throws.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag yields 0 instead of throwing.
        Integer layoutId = tag == null ? null : tagToLayoutId.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // None of these bindings declares variables, so there are no binding ids to turn into
        // names.
        return null;
    }
}
