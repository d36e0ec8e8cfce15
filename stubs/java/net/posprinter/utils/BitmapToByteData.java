// Stand-in for the receipt printer's SDK (net.posprinter), written from its callers.
package net.posprinter.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapToByteData {
    public enum BmpType {
        Dithering
    }

    public enum AlignType {
        Center
    }

    /** One dot a pixel, row by row, true where the printer burns a dot (Floyd-Steinberg dithering). */
    static boolean[] toDots(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] gray = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float lum = 0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p);
            // Transparent pixels print as paper.
            gray[i] = 255 - Color.alpha(p) / 255f * (255 - lum);
        }
        boolean[] dots = new boolean[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                dots[i] = gray[i] < 128;
                float error = gray[i] - (dots[i] ? 0 : 255);
                if (x + 1 < width) gray[i + 1] += error * 7 / 16;
                if (y + 1 < height) {
                    if (x > 0) gray[i + width - 1] += error * 3 / 16;
                    gray[i + width] += error * 5 / 16;
                    if (x + 1 < width) gray[i + width + 1] += error / 16;
                }
            }
        }
        return dots;
    }
}
