package com.ralrobex.scanlibrary.bean;

import com.google.gson.annotations.SerializedName;

/** The "words_result" object of an identity-card answer: one entry per field of the card. */
public class CardInfoBean {
    @SerializedName("姓名")
    public Field name;
    @SerializedName("公民身份号码")
    public Field idNumber;

    public static class Field {
        public String words;
    }
}
