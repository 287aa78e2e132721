/*
 * Encodes a string as a QR code with ZXing and paints it into an ARGB bitmap, one pixel per matrix
 * cell: black where a cell is set, white elsewhere. getBitmap returns null when encoding fails.
 */
package com.alrovik.partner1.qrcode_generator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/** Draws text (type "TEXT_TYPE") as a square QR code bitmap. */
public class QRGEncoder {
    private final String contents;
    private final int dimension;

    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        this.contents = data;
        this.dimension = dimension;
    }

    public Bitmap getBitmap(int margin) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // The quiet-zone width is given in modules around the code; a margin of 0 draws the
            // code right up to the bitmap edge.
            hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension, hints);
            // The matrix size is read back instead of assuming it equals dimension, because the
            // writer may return a larger matrix when the code does not fit.
            int width = matrix.getWidth(), height = matrix.getHeight();
            int[] pixels = new int[width * height];
            // Pixels are filled row by row: in a 200-wide matrix, cell (3, 2) lands at index 2 *
            // 200 + 3 = 403, the layout that setPixels expects with a stride of width.
            for (int y = 0; y < height; y++)
                for (int x = 0; x < width; x++)
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            // Callers must handle a null bitmap.
            return null;
        }
    }
}
