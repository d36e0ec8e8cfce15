// Stand-in for the repackaged zxing (com.dcloud.zxing2): hands on to com.google.zxing.
package com.dcloud.zxing2.common;

public class BitMatrix {
    private final com.google.zxing.common.BitMatrix matrix;

    public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        this.matrix = matrix;
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }
}
