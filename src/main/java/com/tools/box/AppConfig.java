/*
 * Holds a process-wide Context and two fixed agreement URLs in static fields. Companion is a
 * single instance whose methods forward to the static accessors. Its init stores the context first
 * and then hands the same context to PrefDelegate.
 */
package com.tools.box;

import android.content.Context;

import com.tools.box.utils.PrefDelegate;

public class AppConfig {
    /**
     * Stays null until setContext or Companion.init runs, so getContext returns null before then.
     */
    private static Context context;
    /**
     * Neither URL field has a setter, so both keep their initial values.
     */
    private static String userAgreementUrl = "https://docs.example/agreement/user.html";
    private static String privacyUrl = "https://docs.example/agreement/privacy.html";

    public static final Companion companion = new Companion();

    public AppConfig() {
    }

    public static final Context getContext() {
        return context;
    }

    public static final String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public static final String getPrivacyUrl() {
        return privacyUrl;
    }

    public static final void setContext(Context context) {
        AppConfig.context = context;
    }

    public static final class Companion {
        /**
         * The private constructor makes the companion field the only instance.
         */
        private Companion() {
        }

        public final Context getContext() {
            return AppConfig.getContext();
        }

        public final String getUserAgreementUrl() {
            return AppConfig.getUserAgreementUrl();
        }

        public final String getPrivacyUrl() {
            return AppConfig.getPrivacyUrl();
        }

        /**
         * Calling this again replaces the stored context and re-runs PrefDelegate init with the
         * new one.
         */
        public final void init(Context context) {
            setContext(context);
            PrefDelegate.companion.init(context);
        }

        public final void setContext(Context context) {
            AppConfig.setContext(context);
        }
    }
}
