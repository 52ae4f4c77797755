/*
 * Stand-in endpoints for the file tools (no part of the app): the image host the image-link tool
 * uploads to (POST /pic/upload_pic.jsp, multipart part "File": stores the file and answers its URL
 * as plain text, then serves it at that URL), and web pages for the web-image tool
 * (/web/<name>?n=<count>: a page with <count> <img> tags whose sources are //127.0.0.1:<port>/... as
 * pages write them without a scheme, and the PNG images they name, each coloured after its number).
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class FileEndpoints {
    private FileEndpoints() {
    }

    static void register(StandInServer s) {
        Map<String, byte[]> stored = new ConcurrentHashMap<>();
        AtomicInteger count = new AtomicInteger();
        s.handle("/pic/upload_pic.jsp", req -> {
            String[] file = part(req, "File");
            if (file == null) {
                return new StandInServer.Reply(400, "text/plain", "no File part".getBytes(StandardCharsets.UTF_8));
            }
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(file[0]);
            String name = "/pic/img/" + count.incrementAndGet() + "/" + (fileName.find() ? fileName.group(1).replaceAll("[^A-Za-z0-9._-]", "_") : "image");
            stored.put(name, file[1].getBytes(StandardCharsets.ISO_8859_1));
            return StandInServer.Reply.text(s.url() + name);
        });
        s.handle("/pic/img/", req -> stored.containsKey(req.path)
                ? new StandInServer.Reply(200, req.path.endsWith(".png") ? "image/png" : "image/jpeg", stored.get(req.path))
                : new StandInServer.Reply(404, "text/plain", new byte[0]));
        s.handle("/web/img/", req -> new StandInServer.Reply(200, "image/png",
                png(Integer.parseInt(req.path.replaceAll("\\D", "")))));
        s.handle("/web/", req -> {
            int n = Integer.parseInt(req.query.getOrDefault("n", "0"));
            StringBuilder html = new StringBuilder("<html><body><h1>" + req.path + "</h1>\n");
            for (int i = 1; i <= n; i++) {
                html.append("<p><img src=\"").append(s.url().substring("http:".length()))
                        .append("/web/img/").append(i).append(".png\" alt=\"").append(i).append("\"></p>\n");
            }
            return new StandInServer.Reply(200, "text/html; charset=utf-8",
                    html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The headers and the content (bytes as ISO-8859-1) of the multipart part named [name], or null. */
    private static String[] part(StandInServer.Exchange req, String name) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(req.contentType);
        if (!b.find()) {
            return null;
        }
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        for (String part : body.split(Pattern.quote(delimiter))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"" + name + "\"")) {
                return new String[]{part.substring(0, head), part.substring(head + 4, part.length() - 2)};
            }
        }
        return null;
    }

    /** A 40x30 PNG in a colour that follows from [i]. */
    private static byte[] png(int i) throws IOException {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        int rgb = (i * 0x3D5A7F) & 0xFFFFFF;
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
