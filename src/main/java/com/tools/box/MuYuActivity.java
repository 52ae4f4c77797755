/*
 * Hosts three tab fragments in muyu_layout and switches between them by hiding every fragment it
 * has added, then showing or adding the chosen one. The fragments list records each fragment added
 * through showFragment, so a returning instance is shown again instead of being added twice. Each
 * tab click marks its own image selected and clears the other two, and the first tab is selected
 * at start. Permission results are passed on to the fragment from ToolsFragment.Companion.get().
 */
package com.tools.box;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tools.box.binding.ActivityMuYuLayoutBinding;
import com.tools.box.fragment.SettingsFragment;
import com.tools.box.fragment.ToolsFragment;

import java.util.ArrayList;

public final class MuYuActivity extends AppCompatActivity {
    private ActivityMuYuLayoutBinding binding;
    /**
     * Grows by one each time showFragment adds a fragment not yet present; entries are never
     * removed.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private final void initViews() {
        // Shows the first tab's fragment before the listeners exist, matching the first image
        // being marked selected below.
        showFragment(MuyuFragment.Companion.getInstance());
        ActivityMuYuLayoutBinding activityMuYuLayoutBinding = this.binding;
        if (activityMuYuLayoutBinding != null) {
            activityMuYuLayoutBinding.mainSelectImg1.setSelected(true);
            activityMuYuLayoutBinding.mainSelectTab1.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    MuYuActivity.onFirstTabClick(activityMuYuLayoutBinding, MuYuActivity.this, view);
                }
            });
            activityMuYuLayoutBinding.mainSelectTab2.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    MuYuActivity.onSecondTabClick(activityMuYuLayoutBinding, MuYuActivity.this, view);
                }
            });
            activityMuYuLayoutBinding.mainSelectTab3.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    MuYuActivity.onThirdTabClick(activityMuYuLayoutBinding, MuYuActivity.this, view);
                }
            });
        }
    }

    private static final void onFirstTabClick(ActivityMuYuLayoutBinding activityMuYuLayoutBinding, MuYuActivity muYuActivity, View view) {
        activityMuYuLayoutBinding.mainSelectImg1.setSelected(true);
        activityMuYuLayoutBinding.mainSelectImg2.setSelected(false);
        activityMuYuLayoutBinding.mainSelectImg3.setSelected(false);
        muYuActivity.showFragment(MuyuFragment.Companion.getInstance());
    }

    private static final void onSecondTabClick(ActivityMuYuLayoutBinding activityMuYuLayoutBinding, MuYuActivity muYuActivity, View view) {
        activityMuYuLayoutBinding.mainSelectImg1.setSelected(false);
        activityMuYuLayoutBinding.mainSelectImg2.setSelected(true);
        activityMuYuLayoutBinding.mainSelectImg3.setSelected(false);
        muYuActivity.showFragment(ToolsFragment.Companion.get());
    }

    private static final void onThirdTabClick(ActivityMuYuLayoutBinding activityMuYuLayoutBinding, MuYuActivity muYuActivity, View view) {
        activityMuYuLayoutBinding.mainSelectImg1.setSelected(false);
        activityMuYuLayoutBinding.mainSelectImg2.setSelected(false);
        activityMuYuLayoutBinding.mainSelectImg3.setSelected(true);
        muYuActivity.showFragment(SettingsFragment.FACTORY.getInstance());
    }

    public final void removeAllFragments() {
        for (Fragment fragment : this.fragments) {
            // Each hide is its own transaction committed at once, so all tracked fragments are
            // hidden before showFragment opens its own transaction.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.commitNow();
        }
    }

    public final void showFragment(Fragment fragment) {
        removeAllFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // contains uses equals, so only an object already recorded counts as present; any other
        // instance is added to the container and recorded.
        if (this.fragments.contains(fragment)) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.muyu_layout, fragment);
            this.fragments.add(fragment);
        }
        transaction.commitNow();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityMuYuLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the default handling so the tools fragment can act on a permission
        // result delivered to this activity.
        ToolsFragment.Companion.get().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
