/*
 * Stand-in for the scan library's vendors (the AI platform's OAuth token, image-classify, ocr and
 * style_trans endpoints; the effect vendor's eleven photo effects). They cannot run the vendors'
 * models: each answers in the vendor's shape with results computed from the request, mostly from
 * the photo's mean colour (the share of red, green and blue picks and scores the names); each effect
 * image is the photo sent, transformed.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class ScanEndpoints {
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final String CLASSIFY = "/rest/2.0/image-classify/";
    /** Per list endpoint: the name answered for a red, green or blue photo. */
    private static final Map<String, String[]> NAMES = Map.of(
            "v1/plant", new String[]{"红掌", "绿萝", "蓝雪花"},
            "v1/classify/ingredient", new String[]{"番茄", "黄瓜", "蓝莓"},
            "v2/dish", new String[]{"红烧肉", "清炒时蔬", "蓝莓山药"},
            "v1/animal", new String[]{"小熊猫", "树蛙", "蓝孔雀"},
            "v1/car", new String[]{"红色轿车", "绿色越野车", "蓝色跑车"},
            "v1/multi_object_detect", new String[]{"苹果", "树叶", "天空"},
            "v2/advanced_general", new String[]{"红色物品", "绿叶", "天空"});
    private static final String[] ROOTS = {"商品-其他", "植物-叶子", "自然风景-天空"};
    private static final String[] CURRENCY = {"人民币|CNY|100元", "美元|USD|1美元", "欧元|EUR|20欧元"};
    private static final String[] WINE = {"赤霞珠干红葡萄酒|Cabernet Sauvignon|法国",
            "长相思干白葡萄酒|Sauvignon Blanc|新西兰", "桃红起泡酒|Rose Sparkling|意大利"};
    /** The effect each of the eleven effect endpoints applies. */
    private static final Map<String, String> EFFECTS = Map.ofEntries(
            Map.entry("quality", "brighten"), Map.entry("style", "posterize"),
            Map.entry("certified", "gray"), Map.entry("mosaic", "mosaic"), Map.entry("denoise", "mosaic"),
            Map.entry("selfie_anime", "posterize"), Map.entry("moire", "gray"), Map.entry("emoji", "mirror"),
            Map.entry("beauty", "brighten"), Map.entry("beauty_alpha", "brighten"), Map.entry("food", "invert"));

    static void register(StandInServer s) {
        s.handle("/oauth/2.0/token", ScanEndpoints::token);
        for (String name : NAMES.keySet()) {
            s.handle(CLASSIFY + name, req -> recognise(req, name));
        }
        for (String name : new String[]{"v1/currency", "v1/redwine"}) {
            s.handle(CLASSIFY + name, req -> recognise(req, name));
        }
        for (String name : new String[]{"general_basic", "numbers", "idcard"}) {
            s.handle("/rest/2.0/ocr/v1/" + name, req -> recognise(req, name));
        }
        s.handle("/rest/2.0/image-process/v1/style_trans", req -> recognise(req, "style_trans"));
        for (String name : EFFECTS.keySet()) {
            s.handle("/v1/" + name, req -> effect(req, EFFECTS.get(name)));
        }
    }

    private static StandInServer.Reply token(StandInServer.Exchange req) throws IOException {
        String id = req.query.getOrDefault("client_id", ""), secret = req.query.getOrDefault("client_secret", "");
        if (!"client_credentials".equals(req.query.get("grant_type")) || id.isEmpty() || secret.isEmpty()) {
            return new StandInServer.Reply(401, "application/json",
                    "{\"error\":\"invalid_client\",\"error_description\":\"unknown client id\"}".getBytes(StandardCharsets.UTF_8));
        }
        String token = "24." + sha(id + ":" + secret);
        TOKENS.add(token);
        return StandInServer.Reply.json("{\"access_token\":\"" + token + "\",\"expires_in\":2592000}");
    }

    private static StandInServer.Reply recognise(StandInServer.Exchange req, String api) throws IOException {
        if (!TOKENS.contains(req.query.getOrDefault("access_token", ""))) {
            return error(110, "Access token invalid or no longer valid");
        }
        Map<String, String> form = req.form();
        BufferedImage image = decode(form.get("image"));
        if (image == null) {
            return error(216201, "image format error");
        }
        double[] share = share(image);
        int top = share[0] >= share[1] && share[0] >= share[2] ? 0 : share[1] >= share[2] ? 1 : 2;
        JsonObject answer = new JsonObject();
        answer.addProperty("log_id", System.nanoTime());
        if (NAMES.containsKey(api)) {
            JsonArray list = new JsonArray();
            for (int c : order(share)) {
                JsonObject item = new JsonObject();
                item.addProperty(api.equals("v2/advanced_general") ? "keyword" : "name", NAMES.get(api)[c]);
                item.addProperty("score", String.format("%.4f", share[c]));
                if (api.equals("v2/advanced_general")) item.addProperty("root", ROOTS[c]);
                list.add(item);
            }
            answer.addProperty("result_num", list.size());
            answer.add("result", list);
        } else if (api.equals("v1/currency") || api.equals("v1/redwine")) {
            boolean dark = mean(image) < 20;
            String[] found = (api.equals("v1/currency") ? CURRENCY : WINE)[top].split("\\|");
            JsonObject result = new JsonObject();
            result.addProperty("hasdetail", dark ? 0 : 1);
            result.addProperty(api.equals("v1/currency") ? "currencyName" : "wineNameCn", dark ? "" : found[0]);
            result.addProperty(api.equals("v1/currency") ? "currencyCode" : "wineNameEn", dark ? "" : found[1]);
            result.addProperty(api.equals("v1/currency") ? "currencyDenomination" : "countryCn", dark ? "" : found[2]);
            answer.add("result", result);
        } else if (api.equals("idcard")) {
            JsonObject words = new JsonObject();
            words.add("姓名", words(NAMES.get("v1/animal")[top]));
            words.add("公民身份号码", words(sha(form.get("image")).replaceAll("\\D", "").concat("000000000000000000").substring(0, 18)));
            answer.add("words_result", words);
        } else if (api.equals("style_trans")) {
            answer.addProperty("image", encode(transform(image, "pencil".equals(form.get("option")) ? "gray" : "invert")));
        } else {
            int rgb = image.getRGB(0, 0) & 0xffffff;
            String[] lines = api.equals("numbers")
                    ? new String[]{String.valueOf(image.getWidth()), String.valueOf(image.getHeight())}
                    : new String[]{"图像" + image.getWidth() + "x" + image.getHeight(), String.format("主色#%06X", rgb)};
            JsonArray list = new JsonArray();
            for (String line : lines) list.add(words(line));
            answer.addProperty("words_result_num", list.size());
            answer.add("words_result", list);
        }
        return StandInServer.Reply.json(answer.toString());
    }

    private static StandInServer.Reply effect(StandInServer.Exchange req, String effect) throws IOException {
        JsonObject body = new Gson().fromJson(req.bodyText(), JsonObject.class);
        BufferedImage image = null;
        try {
            image = decode(body.getAsJsonArray("media_info_list").get(0).getAsJsonObject().get("media_data").getAsString());
        } catch (RuntimeException ignored) {
        }
        if (image == null) {
            return StandInServer.Reply.json("{\"ErrorCode\":20003,\"ErrorMsg\":\"media_data invalid\"}");
        }
        JsonObject media = new JsonObject();
        media.addProperty("media_data", encode(transform(image, effect)));
        JsonArray list = new JsonArray();
        list.add(media);
        JsonObject answer = new JsonObject();
        answer.add("parameter", body.get("parameter"));
        answer.add("media_info_list", list);
        return StandInServer.Reply.json(answer.toString());
    }

    /** The photo turned by [effect], pixel by pixel. */
    static BufferedImage transform(BufferedImage in, String effect) {
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sx = effect.equals("mirror") ? w - 1 - x : effect.equals("mosaic") ? x / 8 * 8 : x;
                int sy = effect.equals("mosaic") ? y / 8 * 8 : y;
                int p = in.getRGB(sx, sy), r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
                switch (effect) {
                    case "gray": r = g = b = (r * 30 + g * 59 + b * 11) / 100; break;
                    case "invert": r = 255 - r; g = 255 - g; b = 255 - b; break;
                    case "brighten": r = Math.min(255, r + 40); g = Math.min(255, g + 40); b = Math.min(255, b + 40); break;
                    case "posterize": r &= 0xc0; g &= 0xc0; b &= 0xc0; break;
                    default: break;
                }
                out.setRGB(x, y, r << 16 | g << 8 | b);
            }
        }
        return out;
    }

    private static double[] share(BufferedImage image) {
        double[] sum = new double[3];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getRGB(x, y);
                sum[0] += p >> 16 & 255;
                sum[1] += p >> 8 & 255;
                sum[2] += p & 255;
            }
        }
        double all = Math.max(1, sum[0] + sum[1] + sum[2]);
        return new double[]{sum[0] / all, sum[1] / all, sum[2] / all};
    }

    /** The photo's mean brightness, 0..255. */
    private static double mean(BufferedImage image) {
        double sum = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getRGB(x, y);
                sum += ((p >> 16 & 255) + (p >> 8 & 255) + (p & 255)) / 3.0;
            }
        }
        return sum / Math.max(1, image.getWidth() * image.getHeight());
    }

    private static int[] order(double[] share) {
        Integer[] idx = {0, 1, 2};
        java.util.Arrays.sort(idx, (a, b) -> Double.compare(share[b], share[a]));
        return new int[]{idx[0], idx[1], idx[2]};
    }

    private static JsonObject words(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("words", text);
        return o;
    }

    private static StandInServer.Reply error(int code, String message) {
        return StandInServer.Reply.json("{\"error_code\":" + code + ",\"error_msg\":\"" + message + "\"}");
    }

    private static BufferedImage decode(String base64) throws IOException {
        if (base64 == null || base64.isEmpty()) return null;
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String encode(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String sha(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, 32);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
