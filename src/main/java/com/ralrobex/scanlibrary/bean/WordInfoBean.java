package com.ralrobex.scanlibrary.bean;

import java.util.ArrayList;

/** A text-recognition answer: one entry per recognised line. */
public class WordInfoBean {
    public ArrayList<Words> words_result = new ArrayList<>();

    public static class Words {
        public String words;
    }
}
