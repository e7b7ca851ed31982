/*
 * Builds a QR code bitmap from a string. ZXing's QRCodeWriter encodes the content into a BitMatrix
 * at the requested size, and each module is painted into an ARGB_8888 bitmap in the given dark and
 * light colours. addLogo then paints the launcher icon, scaled down, over the centre. The short
 * overload supplies the defaults. Empty content, a negative size or an encoding failure returns
 * null.
 */
package com.vellelio.juyiting.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.vellelio.juyiting.R;

import java.util.Hashtable;

/**
 * 二维码生成工具类
 */

public class QrCodeUtil {

    public static @Nullable
    Bitmap createQRCodeBitmap(Context context, String content, int width, int height) {
        // Defaults are UTF-8, error-correction level "H", margin "0", black on white. "H" is the
        // highest QR error-correction level and tolerates the most covered modules, such as those
        // under the centre logo.
        return createQRCodeBitmap(context, content, width, height, "UTF-8", "H", "0", Color.BLACK, Color.WHITE);
    }

    /**
     * @param content 字符串内容
     * @param width   二维码的宽度
     * @param height  二维码的高度
     */
    public static @Nullable
    Bitmap createQRCodeBitmap(Context context, String content, int width, int height, @Nullable String character_set, @Nullable String error_correction, @Nullable String margin, @ColorInt int color_black, @ColorInt int color_white) {
        if (TextUtils.isEmpty(content))
            return null;
        // Only negative sizes are rejected here; a zero size is passed on to the encoder.
        if (width < 0 || height < 0)
            return null;

        Bitmap bitmap = null;
        try {
            // 配置参数
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set))
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            // 容错等级设置
            if (!TextUtils.isEmpty(error_correction))
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            // 空白边距设置
            if (!TextUtils.isEmpty(margin))
                hst.put(EncodeHintType.MARGIN, margin);

            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);
            // Row-major buffer: the pixel at (x, y) sits at y * width + x, so with width 300 the
            // point (5, 2) is index 605.
            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width because the buffer has no padding between rows.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // The logo is always the launcher icon; if decoding yields null, addLogo returns the
            // plain code bitmap.
            Bitmap drawable_logo_bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

            return addLogo(bitmap, drawable_logo_bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap srcBitmap, Bitmap logoBitmap) {
        // A null source gives null, a null or zero-sized logo returns the source unchanged, and a
        // zero-sized source gives null.
        if (null == srcBitmap) {
            return null;
        }

        if (null == logoBitmap) {
            return srcBitmap;
        }

        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return srcBitmap;
        }

        //logo大小为二维码整体大小的1/5
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        // Draws onto a new bitmap, so the code bitmap passed in is not painted over.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(srcBitmap, 0, 0, null);
            // Scaling pivots on the centre, and the logo is then drawn at its unscaled centred
            // position. After scaling it stays centred: its left edge lands at W/2 − s·w/2 and its
            // width is s·w, one fifth of W.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logoBitmap, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure returns null rather than the plain code.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
