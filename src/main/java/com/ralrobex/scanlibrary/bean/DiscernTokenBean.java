package com.ralrobex.scanlibrary.bean;

/** The vendor's token answer; only the token is read. */
public class DiscernTokenBean {
    public String access_token;
}
