// Stand-in for the repackaged zxing (com.dcloud.zxing2): hands on to com.google.zxing.
package com.dcloud.zxing2.qrcode.decoder;

public enum ErrorCorrectionLevel {
    L
}
