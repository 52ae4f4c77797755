/*
 * Settings screen for the app, shown as a fragment. onCreateView inflates the view binding, and
 * onViewCreated then calls setupViews, which sets the title and wires five click targets. Each
 * click handler is a static method that receives the fragment: the back button finishes the host
 * activity, and the other four start another activity. The two policy entries pass a title and a
 * URL to PolicyToolsActivity through intent extras, using its own keys. The nested Factory builds
 * fragments and can also hand out one cached instance.
 */
package com.tools.box.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tools.box.AppConfig;
import com.tools.box.FeedBackActivity;
import com.tools.box.base.BaseFragment2;
import com.tools.box.binding.SettingsBinding;
import com.tools.box.setting.AboutToolActivity;
import com.tools.box.setting.PolicyToolsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 应用设置界面
 */
public final class SettingsFragment extends BaseFragment2 {
    /**
     * Factory's constructor is private, so this field is the only Factory there is.
     */
    public static final Factory FACTORY = new Factory();

    /**
     * Null until onCreateView inflates it; getBinding refuses to return it while it is null.
     */
    private SettingsBinding binding;

    /**
     * Finishes the whole host activity instead of popping this fragment from the back stack.
     */
    private static final void onBackClicked(SettingsFragment fragment, View v) {
        fragment.requireActivity().finish();
    }

    /**
     * Differs from the privacy-policy handler only in the title text and the URL taken from
     * AppConfig.
     */
    private static final void onUserAgreementClicked(SettingsFragment fragment, View v) {
        Intent intent = new Intent(fragment.requireActivity(), PolicyToolsActivity.class);
        intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "用户协议");
        intent.putExtra(PolicyToolsActivity.Companion.getUrlKey(), AppConfig.companion.getUserAgreementUrl());
        fragment.requireActivity().startActivity(intent);
    }

    private static final void onPrivacyPolicyClicked(SettingsFragment fragment, View v) {
        Intent intent = new Intent(fragment.requireActivity(), PolicyToolsActivity.class);
        intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "隐私政策");
        intent.putExtra(PolicyToolsActivity.Companion.getUrlKey(), AppConfig.companion.getPrivacyUrl());
        fragment.requireActivity().startActivity(intent);
    }

    private static final void onAboutClicked(SettingsFragment fragment, View v) {
        Intent intent = new Intent(fragment.requireActivity(), AboutToolActivity.class);
        fragment.requireActivity().startActivity(intent);
    }

    private static final void onFeedbackClicked(SettingsFragment fragment, View v) {
        Intent intent = new Intent(fragment.requireActivity(), FeedBackActivity.class);
        fragment.requireActivity().startActivity(intent);
    }

    /**
     * Intrinsics.checkNotNull throws if the binding has not been inflated yet, so any caller must
     * run after onCreateView.
     */
    public final SettingsBinding getBinding() {
        SettingsBinding settingsBinding = this.binding;
        Intrinsics.checkNotNull(settingsBinding);
        return settingsBinding;
    }

    /**
     * Depends on the binding from onCreateView, so it is called from onViewCreated and not
     * earlier.
     */
    @Override
    public void setupViews(View view) {
        getBinding().titleBar.titleText.setText("设置");
        getBinding().titleBar.backButton.setOnClickListener(new View.OnClickListener() { 
            public final void onClick(View view2) {
                SettingsFragment.onBackClicked(SettingsFragment.this, view2);
            }
        });
        getBinding().userAgreementItem.setOnClickListener(new View.OnClickListener() { 
            public final void onClick(View view2) {
                SettingsFragment.onUserAgreementClicked(SettingsFragment.this, view2);
            }
        });
        getBinding().privacyPolicyItem.setOnClickListener(new View.OnClickListener() { 
            public final void onClick(View view2) {
                SettingsFragment.onPrivacyPolicyClicked(SettingsFragment.this, view2);
            }
        });
        getBinding().aboutItem.setOnClickListener(new View.OnClickListener() { 
            public final void onClick(View view2) {
                SettingsFragment.onAboutClicked(SettingsFragment.this, view2);
            }
        });
        getBinding().feedbackItem.setOnClickListener(new View.OnClickListener() { 
            public final void onClick(View view2) {
                SettingsFragment.onFeedbackClicked(SettingsFragment.this, view2);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view to
        // the container itself.
        this.binding = SettingsBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    public static final class Factory {
        private static SettingsFragment instance;

        private Factory() {
        }

        public final SettingsFragment create() {
            return new SettingsFragment();
        }

        public final SettingsFragment newInstance() {
            return create();
        }

        /**
         * Creates a fragment on the first call and stores it in a static field, so later calls
         * return that same object; create and newInstance always build a new one.
         */
        public final SettingsFragment getInstance() {
            if (instance == null) {
                instance = newInstance();
            }
            return instance;
        }
    }
}
