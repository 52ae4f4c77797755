/*
 * Looks up a mobile number's region and carrier offline, treating the input as a national number
 * with country code 86. The query button checks the input for emptiness, then writes two labels.
 * The region comes from libphonenumber's offline geocoder and the carrier comes from CommonUtils.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tools.box.binding.ActivityPhoneBinding;
import com.tools.box.utils.CommonUtils;
import com.tools.box.base.BaseActivity;

import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import java.util.Locale;
import java.util.Objects;

public final class PhoneActivity extends BaseActivity {
    private ActivityPhoneBinding binding;

    /**
     * Long.parseLong throws NumberFormatException for non-digit input or values beyond the long
     * range, and onQueryClick catches it. The description is requested in Chinese and is empty
     * when the geocoder knows no region for the number.
     */
    private final String getLocation(String number) {
        // 归属地
        PhoneNumberOfflineGeocoder geocoder = PhoneNumberOfflineGeocoder.getInstance();
        Phonenumber.PhoneNumber pn = new Phonenumber.PhoneNumber();
        pn.setCountryCode(86);
        pn.setNationalNumber(Long.parseLong(number));
        return geocoder.getDescriptionForNumber(pn, Locale.CHINESE);
    }

    public final ActivityPhoneBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().titleBar.backButton.setOnClickListener(view -> onBackClick(PhoneActivity.this, view));
        getBinding().titleBar.titleText.setText("手机号码查询");
        getBinding().button.setOnClickListener(view -> onQueryClick(PhoneActivity.this, view));
    }

    private static final void onBackClick(PhoneActivity activity, View view) {
        activity.finish();
    }

    private static final void onQueryClick(PhoneActivity activity, View view) {
        // Empty input only shows a toast and leaves both labels unchanged.
        if (TextUtils.isEmpty(activity.getBinding().editText.getText())) {
            Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else {
            try {
                activity.getBinding().gushu.setText("归属地：" + activity.getLocation(activity.getBinding().editText.getText().toString()));
                activity.getBinding().yunyingshang.setText("运营商：" + CommonUtils.getCarrierName(activity, activity.getBinding().editText.getText().toString(), 86));
            } catch (NumberFormatException e) {
                Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
