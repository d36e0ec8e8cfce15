// Stand-in for the receipt printer's SDK (net.posprinter), written from its callers.
package net.posprinter.utils;

import java.nio.charset.Charset;

public class StringUtils {
    /** The text in GBK, the code page that Chinese receipt printers read. */
    public static byte[] strTobytes(String text) {
        return text.getBytes(Charset.forName("GBK"));
    }
}
