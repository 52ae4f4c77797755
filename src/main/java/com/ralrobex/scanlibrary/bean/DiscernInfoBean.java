package com.ralrobex.scanlibrary.bean;

import java.io.Serializable;

/** One entry of a recognition answer's "result" list; travels in an Intent, hence Serializable. */
public class DiscernInfoBean implements Serializable {
    public String name;
    public String score;
    public String root;
    public String keyword;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
