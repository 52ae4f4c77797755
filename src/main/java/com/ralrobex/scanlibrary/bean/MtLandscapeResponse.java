package com.ralrobex.scanlibrary.bean;

import java.util.List;

/** An effect answer: the processed image(s), base64; the list is absent when the vendor failed. */
public class MtLandscapeResponse {
    public List<MediaInfo> media_info_list;

    public static class MediaInfo {
        public String media_data;
    }
}
