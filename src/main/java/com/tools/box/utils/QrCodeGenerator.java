/*
 * Draws a string as a QR code bitmap of the requested size, with custom colors and an optional
 * logo centered on it. ZXing encodes the content with UTF-8, the highest error-correction level
 * and no quiet zone, and each pixel is then painted in the foreground or background color. Logo
 * pixels cover the code except where they are fully transparent, and there the code shows through.
 */
package com.tools.box.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeGenerator {

    public static Bitmap createQrCode(String content, int QrcodeWidth, int QrcodeHeight,
                                      String foregroundColor, String backgroundColor, Bitmap logoBitmap) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // These half-size defaults matter only when there is no logo, and then the logo bounds
        // test below is always false.
        int logoWidth = QrcodeWidth / 2;
        int logoHeight = QrcodeHeight / 2;
        Bitmap scaledLogo = null;

        if (logoBitmap != null) {
            Matrix matrix = new Matrix();
            float scaleWidth = 1.0f * QrcodeWidth / 5;
            float scaleHeight = 1.0f * QrcodeHeight / 5;

            // The logo is scaled evenly to fit within one fifth of each side. For example, a
            // 500x500 code and a 200x100 logo give min(100/200, 100/100) = 0.5, so the logo
            // becomes 100x50 and sits at offset (200, 225).
            float scale = Math.min(scaleWidth / logoBitmap.getWidth(), scaleHeight / logoBitmap.getHeight());
            matrix.postScale(scale, scale);
            scaledLogo = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(),
                    matrix, true);
        }

        if (scaledLogo != null) {
            logoWidth = scaledLogo.getWidth();
            logoHeight = scaledLogo.getHeight();
        }

        int offsetX = (QrcodeWidth - logoWidth) / 2;
        int offsetY = (QrcodeHeight - logoHeight) / 2;
        Hashtable<EncodeHintType, Object> hintMap = new Hashtable<>();
        hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H can recover roughly 30 percent of damaged modules, which leaves room for the
        // logo to hide part of the code.
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hintMap.put(EncodeHintType.MARGIN, 0);

        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix b2dMatrix;
            b2dMatrix = writer.encode(content, BarcodeFormat.QR_CODE, QrcodeWidth, QrcodeHeight, hintMap);
            int[] pixels = new int[QrcodeWidth * QrcodeHeight];
            for (int y = 0; y < QrcodeHeight; y++) {
                for (int x = 0; x < QrcodeWidth; x++) {
                    if (scaledLogo != null && x >= offsetX && x < offsetX + logoWidth && y >= offsetY && y < offsetY + logoHeight) {
                        int pixelColor = scaledLogo.getPixel(x - offsetX, y - offsetY);
                        // A value of 0 is fully transparent, so that pixel falls back to the QR
                        // module color. Partly transparent logo pixels are copied as they are.
                        if (pixelColor == 0) {
                            if (b2dMatrix.get(x, y)) {
                                pixelColor = Color.parseColor(foregroundColor);
                            } else {
                                pixelColor = Color.parseColor(backgroundColor);
                            }
                        }
                        pixels[y * QrcodeWidth + x] = pixelColor;
                    } else {
                        if (b2dMatrix.get(x, y)) {
                            pixels[y * QrcodeWidth + x] = Color.parseColor(foregroundColor);
                        } else {
                            pixels[y * QrcodeWidth + x] = Color.parseColor(backgroundColor);
                        }
                    }
                }
            }

            Bitmap bitmap;
            bitmap = Bitmap.createBitmap(QrcodeWidth, QrcodeHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QrcodeWidth, 0, 0, QrcodeWidth, QrcodeHeight);
            return bitmap;
        } catch (WriterException e) {
            System.out.print(e);
        }

        return null;
    }
}
