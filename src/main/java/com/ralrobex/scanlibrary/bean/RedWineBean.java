package com.ralrobex.scanlibrary.bean;

/** The "result" of a red-wine-recognition answer. */
public class RedWineBean {
    public String wineNameCn;
    public String wineNameEn;
    public String countryCn;
}
