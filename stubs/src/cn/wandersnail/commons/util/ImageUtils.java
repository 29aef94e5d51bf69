/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): decodes an image file scaled
 * down towards a wanted size, and writes a bitmap to a file.
 */
package cn.wandersnail.commons.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * The image at path, sampled down by powers of two while it stays at least width x height
     * (a size of 0 or less does not limit); null when it cannot be decoded.
     */
    public static Bitmap getBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (width > 0 && height > 0 && options.outWidth / (sampleSize * 2) >= width
                && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes bitmap to file in format at quality (0-100); false when it cannot be written.
     */
    public static boolean toFile(Bitmap bitmap, File file, int quality, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
