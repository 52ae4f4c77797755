package com.ralrobex.scanlibrary.bean;

/** The "result" of a currency-recognition answer. */
public class CurrencyInfoBean {
    public String currencyName;
    public String currencyCode;
    public String currencyDenomination;
}
