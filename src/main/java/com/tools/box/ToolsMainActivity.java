/*
 * Hosts the main tool screen. onCreate inflates the view binding, places NewToolsFragment in the
 * container on a fresh start, and wires the settings and search entries to their activities.
 * showFragment first hides every fragment held in fragments. It then shows the target if it is in
 * that list, or adds it to the container if it is not yet added, committing immediately.
 */
package com.tools.box;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tools.box.base.BaseActivity;
import com.tools.box.binding.ActivityMainToolsBinding;
import com.tools.box.fragment.NewToolsFragment;
import com.tools.box.tools.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ToolsMainActivity extends BaseActivity {
    private ActivityMainToolsBinding binding;
    /**
     * The fragments that showFragment treats as already managed; membership decides between show
     * and add.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private final void removeFragments() {
        if (fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                // One transaction per fragment, each committed synchronously. State loss is
                // allowed, so this still works after onSaveInstanceState.
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.hide(fragment);
                beginTransaction.commitNowAllowingStateLoss();
            }
        }
    }

    private static final void onSettingClick(ToolsMainActivity toolsMainActivity, View view) {
        Intent intent = new Intent(toolsMainActivity, ToolsSettingActivity.class);
        toolsMainActivity.startActivity(intent);
    }

    private static final void onSearchClick(ToolsMainActivity toolsMainActivity, View view) {
        Intent intent = new Intent(toolsMainActivity, SearchActivity.class);
        toolsMainActivity.startActivity(intent);
    }

    private final void showFragment(Fragment fragment) {
        removeFragments();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // A null fragment leaves the transaction empty. A fragment that is already added but not
        // in the list is left as it is.
        if (fragment != null && fragments.contains(fragment)) {
            beginTransaction.show(fragment);
        } else if (fragment != null && !fragment.isAdded()) {
            beginTransaction.add(ViewIds.container, fragment);
        }
        beginTransaction.commitNowAllowingStateLoss();
    }

    public final ActivityMainToolsBinding getBinding() {
        ActivityMainToolsBinding activityMainToolsBinding = this.binding;
        // Throws NullPointerException if called before onCreate assigns the binding.
        Intrinsics.checkNotNull(activityMainToolsBinding);
        return activityMainToolsBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityMainToolsBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        initView();
        NewToolsFragment toolsFragment = NewToolsFragment.Companion.getInstance();
        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (bundle == null) {
            showFragment(toolsFragment);
        }

        ActivityMainToolsBinding binding = this.binding;
        if (binding != null) {
            binding.homeSetting.setOnClickListener(view -> onSettingClick(this, view));
            binding.searchCard.setOnClickListener(view -> onSearchClick(this, view));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
