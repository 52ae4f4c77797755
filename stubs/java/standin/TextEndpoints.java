/*
 * Stand-in endpoints for the text tools: the phone-number lookup (GET /tel/?tel=<number>) and the
 * rubbish-sorting service (GET /rubbish/?name=<item>). Answers are worked out from the request with
 * small tables (number prefixes; items and their categories). No part of the app.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers two endpoints that answer only from the fixed tables below: /tel matches the first
 * three digits of the trimmed tel query to a carrier row and the first seven to a place row, and
 * /rubbish looks up the exact trimmed name. A number or item not in a table gets fixed fallback
 * text rather than an error.
 */
final class TextEndpoints {
    /** 3-digit prefix -> carrier, card type. */
    private static final String[][] CARRIERS = {
            {"134", "中国移动", "移动GSM"}, {"135", "中国移动", "移动GSM"}, {"138", "中国移动", "移动全球通卡"},
            {"139", "中国移动", "移动全球通卡"}, {"130", "中国联通", "联通GSM"}, {"186", "中国联通", "联通186卡"},
            {"133", "中国电信", "电信CDMA"}, {"189", "中国电信", "电信189卡"}};
    /** 7-digit segment -> place. */
    private static final String[][] PLACES = {
            {"1380013", "北京"}, {"1390210", "上海"}, {"1862000", "广东 广州"}, {"1890571", "浙江 杭州"}};
    /** Item -> category; each category's description lines. */
    private static final String[][] ITEMS = {
            {"电池", "有害垃圾"}, {"过期药品", "有害垃圾"}, {"塑料瓶", "可回收物"}, {"报纸", "可回收物"},
            {"果皮", "厨余垃圾"}, {"剩饭", "厨余垃圾"}, {"纸巾", "其他垃圾"}, {"烟头", "其他垃圾"}};
    private static final Map<String, String[]> ABSTRACTS = new LinkedHashMap<>();

    static {
        ABSTRACTS.put("有害垃圾", new String[]{"对人体健康或自然环境造成直接或潜在危害的废弃物", "投放时请轻放，注意密封"});
        ABSTRACTS.put("可回收物", new String[]{"适宜回收利用和资源化利用的废弃物", "投放前请清洁干燥，压扁叠放"});
        ABSTRACTS.put("厨余垃圾", new String[]{"易腐烂的、含有机质的生活废弃物", "投放前请沥干水分"});
        ABSTRACTS.put("其他垃圾", new String[]{"除有害垃圾、可回收物、厨余垃圾以外的其他生活废弃物"});
    }

    private TextEndpoints() {
    }

    static void register(StandInServer s) {
        s.handle("/tel", req -> {
            String tel = String.valueOf(req.query.getOrDefault("tel", "")).trim();
            String duan = tel.length() >= 7 ? tel.substring(0, 7) : tel;
            String[] carrier = find(CARRIERS, tel.length() >= 3 ? tel.substring(0, 3) : tel);
            String[] place = find(PLACES, duan);
            return StandInServer.Reply.json("{" + pair("tel", tel) + "," + pair("local", place == null ? "未知" : place[1])
                    + "," + pair("duan", duan) + "," + pair("type", carrier == null ? "未知" : carrier[2])
                    + "," + pair("yys", carrier == null ? "未知" : carrier[1])
                    + "," + pair("bz", carrier == null ? "未收录的号段" : carrier[1] + carrier[0] + "号段") + "}");
        });
        s.handle("/rubbish", req -> {
            String name = String.valueOf(req.query.getOrDefault("name", "")).trim();
            String[] item = find(ITEMS, name);
            String type = item == null ? "未知分类" : item[1];
            StringBuilder list = new StringBuilder();
            for (String line : item == null ? new String[]{"暂未收录“" + name + "”"} : ABSTRACTS.get(type)) {
                list.append(list.length() == 0 ? "" : ",").append(quote(line));
            }
            return StandInServer.Reply.json("{\"display\":{" + pair("type", type) + ",\"abstract\":[" + list + "]}}");
        });
    }

    private static String[] find(String[][] table, String key) {
        for (String[] row : table) {
            if (row[0].equals(key)) {
                return row;
            }
        }
        return null;
    }

    private static String pair(String key, String value) {
        return quote(key) + ":" + quote(value);
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
