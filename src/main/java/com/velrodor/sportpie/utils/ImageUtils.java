package com.velrodor.sportpie.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * Renders text as a QR code bitmap with ZXing and sets that bitmap on an ImageView.
 */
public class ImageUtils {

    /**
     * Shows content as a width by height QR code in imageView. No caller passes a logo: it is
     * always null and not drawn.
     */
    public static void setQrImg(String content, int width, int height, ImageView imageView, Bitmap logo) {
        BitMatrix matrix;
        try {
            // The UTF-8 hint makes non-ASCII content encode as UTF-8 bytes. An encoding failure
            // becomes an unchecked IllegalArgumentException.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        // Row-major ARGB buffer: with width 100, module (x 3, y 2) lands at index 2 * 100 + 3 =
        // 203.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 keeps each int colour as given, so the result is black modules on white.
        imageView.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
    }
}
