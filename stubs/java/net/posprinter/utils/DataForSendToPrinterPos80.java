// Stand-in for the receipt printer's SDK (net.posprinter), written from its callers: ESC/POS
// commands of an 80 mm printer.
package net.posprinter.utils;

import android.graphics.Bitmap;

public class DataForSendToPrinterPos80 {
    /** ESC @ */
    public static byte[] initializePrinter() {
        return new byte[]{27, 64};
    }

    /** ESC E n: bold on when n is 1. */
    public static byte[] selectOrCancelBoldModel(int n) {
        return new byte[]{27, 69, (byte) n};
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public static byte[] selectAlignment(int n) {
        return new byte[]{27, 97, (byte) n};
    }

    /** GS ! n: width factor in the high nibble, height factor in the low one. */
    public static byte[] selectCharacterSize(int n) {
        return new byte[]{29, 33, (byte) n};
    }

    /** LF */
    public static byte[] printAndFeedLine() {
        return new byte[]{10};
    }

    /** ESC 3 n */
    public static byte[] setLineSpaceing(int n) {
        return new byte[]{27, 51, (byte) n};
    }

    /** ESC $ nL nH */
    public static byte[] setAbsolutePrintPosition(int nL, int nH) {
        return new byte[]{27, 36, (byte) nL, (byte) nH};
    }

    /** GS V m n */
    public static byte[] selectCutPagerModerAndCutPager(int m, int n) {
        return new byte[]{29, 86, (byte) m, (byte) n};
    }

    /**
     * GS v 0 m xL xH yL yH d1...dk: the bitmap, one bit a dot, placed in a line of width dots.
     * Dots beyond the line are dropped.
     */
    public static byte[] printRasterBmp(int m, Bitmap bitmap, BitmapToByteData.BmpType bmpType,
                                        BitmapToByteData.AlignType alignType, int width) {
        int bitmapWidth = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        int left = Math.max(0, (width - bitmapWidth) / 2);
        boolean[] dots = BitmapToByteData.toDots(bitmap);
        byte[] data = new byte[8 + rowBytes * height];
        byte[] head = {29, 118, 48, (byte) m, (byte) (rowBytes % 256), (byte) (rowBytes / 256),
                (byte) (height % 256), (byte) (height / 256)};
        System.arraycopy(head, 0, data, 0, head.length);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < bitmapWidth && left + x < width; x++) {
                if (dots[y * bitmapWidth + x]) {
                    data[8 + y * rowBytes + (left + x) / 8] |= (byte) (0x80 >> ((left + x) % 8));
                }
            }
        }
        return data;
    }
}
