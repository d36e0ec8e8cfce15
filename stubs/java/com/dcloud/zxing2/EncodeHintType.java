// Stand-in for the repackaged zxing (com.dcloud.zxing2): hands on to com.google.zxing.
package com.dcloud.zxing2;

public enum EncodeHintType {
    CHARACTER_SET, ERROR_CORRECTION, MARGIN
}
