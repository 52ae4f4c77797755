/*
 * Offers two static helpers: a carrier name lookup for a phone number through libphonenumber, and
 * an MD5 hex digest of a string. Numbers are parsed with CN as the default region, so a number
 * without a leading plus is read as a Chinese national number. The static block only loads the
 * offline geocoder instance.
 */
package com.tools.box.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class CommonUtils {
    private static String regionCode = "CN";
    private static PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    private static PhoneNumberToCarrierMapper geocoder = PhoneNumberToCarrierMapper.getInstance();

    static {
        PhoneNumberOfflineGeocoder.getInstance();
    }

    public static String getCarrierName(Context context, String phoneNum, int callingCode) {
        Phonenumber.PhoneNumber phone = new Phonenumber.PhoneNumber();


        try {
            // If parsing fails, the exception is printed and the empty PhoneNumber created above
            // goes to the carrier mapper.
            phone = phoneUtil.parse(phoneNum, regionCode);
        } catch (NumberParseException e) {
            e.printStackTrace();

        }

        String carrierCode = geocoder.getNameForNumber(phone, Locale.ENGLISH);
        String carrier;
        // Localized names are returned only when the caller passes calling code 86 and the
        // device's default country is China, and any other carrier then gives an empty string. In
        // all other cases the English name is returned unchanged.
        if (callingCode == 86 && Locale.CHINA.getCountry().equals(Locale.getDefault().getCountry())) {
            // Chinese carrier names for a Chinese locale
            switch (carrierCode) {
                case "China Mobile":
                    carrier = "" + "\u4e2d\u56fd\u79fb\u52a8";
                    break;
                case "China Unicom":
                    carrier = "" + "\u4e2d\u56fd\u8054\u901a";
                    break;
                case "China Telecom":
                    carrier = "" + "\u4e2d\u56fd\u7535\u4fe1";
                    break;
                default:
                    carrier = "";
                    break;
            }
        } else {
            carrier = carrierCode;
        }
        return carrier;
    }

    public static String md5(final String pwd) {
        // Null or empty input returns an empty string instead of a digest.
        if (TextUtils.isEmpty(pwd)) {
            return "";
        }
        byte[] result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            result = md.digest(pwd.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        // Each digest byte becomes two lowercase hex digits, so MD5's 16 bytes give 32 characters.
        // For example, byte 0x0A gives val 10, padded to "0a", and byte -1 masks to 255, giving
        // "ff".
        StringBuilder sb = new StringBuilder(result.length * 2);
        for (byte aResult : result) {
            int val = aResult & 0xff;
            if (val < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(val));
        }
        return sb.toString();
    }

}
