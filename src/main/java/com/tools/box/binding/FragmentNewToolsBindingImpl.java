/*
 * Data binding for the fragment_new_tools layout, which ToolsBinding.inflate passes to the
 * runtime. The static table assigns sixteen ID-tagged views to slots 1 to 16 of a seventeen-slot
 * array filled by mapBindings, with the root LinearLayout in slot 0. The private constructor then
 * passes those slots in ToolsBinding's parameter order. With no variables declared, invalidateAll,
 * hasPendingBindings and executeBindings only raise, test and clear one dirty flag.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tools.box.ViewIds;

public class FragmentNewToolsBindingImpl extends ToolsBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These slot numbers must match the bindings indexes read in the constructor; for example,
    // setting_iv goes to slot 3, which becomes the settingButton field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.linear, 1);
    sViewsWithIds.put(ViewIds.banner_guide_content, 2);
    sViewsWithIds.put(ViewIds.setting_iv, 3);
    sViewsWithIds.put(ViewIds.top_item_1, 4);
    sViewsWithIds.put(ViewIds.top_item_2, 5);
    sViewsWithIds.put(ViewIds.top_item_3, 6);
    sViewsWithIds.put(ViewIds.pic_item_1, 7);
    sViewsWithIds.put(ViewIds.pic_item_2, 8);
    sViewsWithIds.put(ViewIds.pic_item_3, 9);
    sViewsWithIds.put(ViewIds.animal_scan_layout, 10);
    sViewsWithIds.put(ViewIds.search_item_1, 11);
    sViewsWithIds.put(ViewIds.search_item_2, 12);
    sViewsWithIds.put(ViewIds.shiyong_item_1, 13);
    sViewsWithIds.put(ViewIds.shiyong_item_2, 14);
    sViewsWithIds.put(ViewIds.shiyong_item_3, 15);
    sViewsWithIds.put(ViewIds.run_layout, 16);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public FragmentNewToolsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seventeen slots: the root plus the sixteen IDs above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentNewToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ToolsBinding's parameter order, not slot order. Slot 10
    // (animal_scan_layout) comes first, then slot 2 for the banner and slot 1 for the linear
    // container.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[10]
      , (cn.bingoogolapple.bgabanner.BGABanner) bindings[2]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right away, so a first rebind is requested after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so executing only clears the flag that hasPendingBindings checks.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
