/*
 * Stand-in for the colourize service the picture colouring screen calls (a paid remote service,
 * not reachable here). It cannot colourize: it answers {"image": Base64 PNG} with a warm-tinted
 * copy of the image sent in the form field "image" (Base64), or an error message when that field
 * holds no readable image.
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

final class PictureEndpoints {
    private PictureEndpoints() {
    }

    static void register(StandInServer s) {
        s.handle("/rest/2.0/image-process/v1/colourize", req -> {
            String sent = req.form().get("image");
            BufferedImage image = sent == null ? null
                    : ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(sent)));
            if (image == null) {
                return StandInServer.Reply.json("{\"error_code\":216201,\"error_msg\":\"image format error\"}");
            }
            BufferedImage tinted = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int rgb = image.getRGB(x, y);
                    int lum = (((rgb >> 16) & 0xFF) * 299 + ((rgb >> 8) & 0xFF) * 587 + (rgb & 0xFF) * 114) / 1000;
                    tinted.setRGB(x, y, Math.min(255, lum + 60) << 16 | Math.min(255, lum + 20) << 8 | Math.max(0, lum - 30));
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(tinted, "png", png);
            return StandInServer.Reply.json("{\"image\":\"" + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}");
        });
    }
}
