/*
 * Resolves a data-binding object for an inflated view from its layout resource id, for nine
 * layouts of this module, and leaves other layouts to the mappers returned by collectDependencies.
 * layoutIds turns a resource id into a case number for the switch in getDataBinder, and
 * LayoutTagHolder maps a root tag string back to a resource id for getLayoutId. Both tables and
 * the switch must list the same nine layouts with the same tag strings, so adding a layout means
 * updating all three places.
 */
package com.tools.box;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.box.binding.ActivityCalculatorBindingImpl;
import com.tools.box.binding.ActivityMagnifyingBindingImpl;
import com.tools.box.binding.ActivityMainToolsBindingImpl;
import com.tools.box.binding.ActivityMuYuLayoutBindingImpl;
import com.tools.box.binding.ActivityRunLayoutBindingImpl;
import com.tools.box.binding.ActivityToolsWebViewBindingImpl;
import com.tools.box.binding.FragmentNewHomeToolsBindingImpl;
import com.tools.box.binding.FragmentNewToolsBindingImpl;
import com.tools.box.binding.TitleBarToolBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are 1 to 9; SparseIntArray.get returns 0 for an
     * absent key, which getDataBinder treats as unknown.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(9);

    static {
        layoutIds.put(R.layout.activity_calculator, 1);
        layoutIds.put(R.layout.activity_magnifying, 2);
        layoutIds.put(R.layout.activity_main_tools, 3);
        layoutIds.put(R.layout.activity_mu_yu_layout, 4);
        layoutIds.put(R.layout.activity_run_layout, 5);
        layoutIds.put(R.layout.activity_tools_web_view, 6);
        layoutIds.put(R.layout.fragment_new_home_tools, 7);
        layoutIds.put(R.layout.fragment_new_tools, 8);
        layoutIds.put(R.layout.title_bar_tool, 9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper and a second module's mapper are returned so layouts declared
        // outside this module can also be resolved.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralrobex.scanlibrary.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a view inflated from activity_calculator gives 1, while any other layout id
        // gives 0 and goes straight to the null return.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            // The root tag names the layout variant; a known layout whose root has no tag is
            // rejected rather than bound.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (id) {
                case 1:
                    // Only the "_0" tag of each layout is accepted; a known layout with any other
                    // tag throws, and the message names the tag it received.
                    if ("layout/activity_calculator_0".equals(tag)) {
                        return new ActivityCalculatorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_calculator is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_magnifying_0".equals(tag)) {
                        return new ActivityMagnifyingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_magnifying is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_main_tools_0".equals(tag)) {
                        return new ActivityMainToolsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_tools is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_mu_yu_layout_0".equals(tag)) {
                        return new ActivityMuYuLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mu_yu_layout is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_run_layout_0".equals(tag)) {
                        return new ActivityRunLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_run_layout is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_tools_web_view_0".equals(tag)) {
                        return new ActivityToolsWebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tools_web_view is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_new_home_tools_0".equals(tag)) {
                        return new FragmentNewHomeToolsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_home_tools is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_new_tools_0".equals(tag)) {
                        return new FragmentNewToolsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_tools is invalid. Received: " + tag);
                case 9:
                    if ("layout/title_bar_tool_0".equals(tag)) {
                        return new TitleBarToolBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_bar_tool is invalid. Received: " + tag);
            }
        }
        // Reached for layout ids not in layoutIds, signalling that this mapper cannot bind the
        // view.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null when there are no views, when the layout is not one of the nine, or when
        // the first view is tagged; only an untagged first view of a known layout throws.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layouts declare no variables: BR holds nothing to name.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null or unknown tag gives 0; otherwise the stored resource id is returned, for example
        // "layout/title_bar_tool_0" gives R.layout.title_bar_tool.
        if (tag == null || (tmpVal = LayoutTagHolder.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * The nested holder builds the tag map only when the class is first used, which happens on the
     * first getLayoutId call with a non-null tag.
     */
    private static class LayoutTagHolder {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(9);

        static {
            tagToLayoutId.put("layout/activity_calculator_0", Integer.valueOf(R.layout.activity_calculator));
            tagToLayoutId.put("layout/activity_magnifying_0", Integer.valueOf(R.layout.activity_magnifying));
            tagToLayoutId.put("layout/activity_main_tools_0", Integer.valueOf(R.layout.activity_main_tools));
            tagToLayoutId.put("layout/activity_mu_yu_layout_0", Integer.valueOf(R.layout.activity_mu_yu_layout));
            tagToLayoutId.put("layout/activity_run_layout_0", Integer.valueOf(R.layout.activity_run_layout));
            tagToLayoutId.put("layout/activity_tools_web_view_0", Integer.valueOf(R.layout.activity_tools_web_view));
            tagToLayoutId.put("layout/fragment_new_home_tools_0", Integer.valueOf(R.layout.fragment_new_home_tools));
            tagToLayoutId.put("layout/fragment_new_tools_0", Integer.valueOf(R.layout.fragment_new_tools));
            tagToLayoutId.put("layout/title_bar_tool_0", Integer.valueOf(R.layout.title_bar_tool));
        }
    }
}
