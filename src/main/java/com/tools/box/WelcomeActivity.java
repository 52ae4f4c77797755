/*
 * Splash screen that moves to ToolsMainActivity after 3000 ms, and on the first run asks for
 * privacy consent first. The first-run flag lives in a PrefDelegate keyed "isFirst" with a default
 * of true. Agreeing clears the flag and starts the delay; disagreeing closes the splash. The
 * pending navigation is a single Runnable on a main-looper Handler, and onDestroy removes it.
 */
package com.tools.box;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tools.box.base.BaseActivity;
import com.tools.box.binding.ActivityWelcomeBinding;
import com.tools.box.utils.PrefDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WelcomeActivity extends BaseActivity {
    /**
     * Kotlin property reference for isFirst, passed to the PrefDelegate on every get and set.
     */
    static final KProperty<Object>[] delegatedProperties;
    private ActivityWelcomeBinding binding;
    private final PrefDelegate isFirstPref = new PrefDelegate("isFirst", true);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so that the same instance can be removed from the handler in onDestroy.
     */
    private final Runnable navigateRunnable = () -> openMainScreen(this);

    static {
        MutablePropertyReference1Impl isFirstProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WelcomeActivity.class), "isFirst", "isFirst()Z");
        Reflection.mutableProperty1(isFirstProperty);
        delegatedProperties = new KProperty[]{isFirstProperty};
    }
    
    private final ActivityWelcomeBinding getBinding() {
        ActivityWelcomeBinding welcomeBinding = this.binding;
        Intrinsics.checkNotNull(welcomeBinding);
        return welcomeBinding;
    }
    
    private final void setFirstRun(boolean firstRun) {
        this.isFirstPref.setValue(this, delegatedProperties[0], firstRun);
    }

    /**
     * Finishing right after startActivity keeps the splash out of the back stack.
     */
    private static final void openMainScreen(WelcomeActivity welcomeActivity) {
        Intent intent = new Intent(welcomeActivity, ToolsMainActivity.class);
        welcomeActivity.startActivity(intent);
        welcomeActivity.finish();
    }

    private final void scheduleNavigation() {
        this.handler.postDelayed(this.navigateRunnable, 3000);
    }

    private final boolean isFirstRun() {
        return ((Boolean) this.isFirstPref.getValue(this, delegatedProperties[0])).booleanValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().versionTv.setText("v1.0.0 版本");
        // On the first run, navigation waits for the dialog. Agreeing saves the flag as false, so
        // later launches go straight to the 3000 ms delay.
        if (isFirstRun()) {
            PrivacyDialogFragment privacyDialogFragment = new PrivacyDialogFragment();
            privacyDialogFragment.show(getSupportFragmentManager(), "dialog");
            privacyDialogFragment.setOnCheckedListener(new PrivacyDialogFragment.OnCheckedListener() {
                @Override
                public void onChecked(boolean agreed) {
                    if (agreed) {
                        WelcomeActivity.this.setFirstRun(false);
                        WelcomeActivity.this.scheduleNavigation();
                        return;
                    }
                    // Declining finishes the splash without saving anything, so the dialog appears
                    // again on the next launch.
                    WelcomeActivity.this.finish();
                }
            });
            return;
        }
        scheduleNavigation();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null) {
            // Removing the pending runnable stops it from starting the main screen after this
            // activity is destroyed, for example when the user leaves during the 3000 ms wait.
            handler.removeCallbacks(this.navigateRunnable);
        }
    }
}
