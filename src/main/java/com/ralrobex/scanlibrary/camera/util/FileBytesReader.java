/*
 * Helpers for image files on external storage: shrinking a photo into a new file, reading a whole
 * file into bytes, and writing a Bitmap to a path. compressImage decodes the source at reduced
 * resolution and passes the Bitmap to saveBitmap. It then logs the written size through
 * getFileSize. saveBitmap and readFileByBytes let IOExceptions reach the caller undeclared through
 * sneakyThrow.
 */
package com.ralrobex.scanlibrary.camera.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileBytesReader {

    /**
     * Computed once when the class loads; the trailing "/" lets a file name be appended directly.
     */
    public final static String storageRoot =  Environment.getExternalStorageDirectory().getPath()+"/";


    public static String compressImage(String source) {
        Bitmap bm;
        //配置好解码参数，配合后面的方法使用，解码并压缩
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = false;
        newOpts.inPurgeable = true;
        newOpts.inInputShareable = true;
        // Each side is decoded at a quarter, so a 4000x3000 photo becomes 1000x750, and RGB_565
        // stores two bytes per pixel instead of four.
        newOpts.inSampleSize = 4;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        //解码
        bm = BitmapFactory.decodeFile(source, newOpts);

        // The output name is the current time in milliseconds under the storage root.
        String path = storageRoot + System.currentTimeMillis() + ".png";
        boolean saved = saveBitmap(bm,path);
        Log.i("HttpManager", "质量压缩 size--->:byte:" + getFileSize(path) + "    kb:" + getFileSize(path) / 1024.0f);
        // An empty string, not null, tells the caller that compress returned false.
        return saved ? path : "";
    }

    public static int getFileSize(String filePath) {
        File imgFile = new File(filePath);
        try (FileInputStream fis = new FileInputStream(imgFile)) {
            // The result is what available() reports on a fresh stream; 0 is returned when the
            // file cannot be opened or read.
            return fis.available();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static byte[] readFileByBytes(String path) throws FileNotFoundException {
        try {
            File file = new File(path);
            if (!file.exists())
                throw new FileNotFoundException(path);

            // Pre-sized to the file length, cast to int, so the copy below usually needs no buffer
            // growth.
            ByteArrayOutputStream ous = new ByteArrayOutputStream((int) file.length());
            BufferedInputStream ios = null;
            try {
                ios = new BufferedInputStream(new FileInputStream(file));
                byte[] buffer = new byte[1024];
                int ch;
                // Copies in chunks of at most 1024 bytes until read returns -1 at end of file.
                while (-1 != (ch = ios.read(buffer, 0, 1024))) {
                    ous.write(buffer, 0, ch);
                }
                return ous.toByteArray();
            } finally {
                // The input is closed even when the copy fails; a close error is only printed.
                try {
                    if (ios != null) {
                        ios.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ous.close();
            }
        } catch (IOException e) {
            // Any IOException, including the FileNotFoundException thrown above, reaches the
            // caller as is.
            throw sneakyThrow(e);
        }
    }

    /**
     * 保存图片到指定路径
     * @param bitmap
     * @param pathFile
     */

    public static boolean saveBitmap(Bitmap bitmap,String pathFile) {
        try (OutputStream stream = new FileOutputStream(pathFile)) {
            // Quality 100 is the highest JPEG setting; the stream is closed by try-with-resources
            // after compress returns.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (IOException e) {
            // Rethrows the checked exception unchanged (FileNotFoundException when the file cannot
            // be created), so callers see it without it being declared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
