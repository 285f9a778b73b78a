/*
 * Holds stateless helpers for pixel sizes, view snapshots, a grey-out filter, QR images, photo
 * compression and base64 text. Each method works only on its arguments. dp2px also feeds MyShape's
 * dp overloads and SCRecyclerView's pull threshold, so its rounding decides those sizes too.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * 尺寸换算和图片工具
 */
public class ImageUtil {

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the truncating cast rounds positive values to the nearest pixel: 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px 转 dp，四舍五入
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 100px at density 3 gives 33.3 + 0.5, cut to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 把 view 按当前大小画成图片，view 还没有大小时返回 null
     */
    public static Bitmap loadBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Bitmap.createBitmap rejects a zero width or height, which a view has before its first
        // layout, so this check returns null instead.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view and its children, background included, as they currently are.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 去掉图片饱和度（灰色显示），夜间模式用
     */
    public static void setSaturationDrawable(ImageView imageView) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * 链接的二维码图片，宽 w 高 h：白底黑块，noMargin 为 false 时四周留 4 格空白。
     * 链接超过 106 字节时二维码放不下，返回同样大小的白图
     */
    public static Bitmap Create2DCode(Activity activity, boolean noMargin, String url, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Starting all white means only the dark modules need setting, and a failed encode still
        // yields a blank image of the requested size.
        bitmap.eraseColor(Color.WHITE);
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, noMargin ? 0 : 4);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, w, h, hints);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // A set bit is a dark module; the loop reads the w by h pixels one at a time.
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        } catch (WriterException e) {
            // the text does not fit a code: the image stays white
        }
        return bitmap;
    }

    public interface OnLubanListener {
        /**
         * Called once, on the thread that called Getluban and before Getluban returns, with either
         * the new JPEG or the untouched original.
         */
        void onSuccess(File file);
    }

    /**
     * 压缩图片：长边缩到 1280 以内，存成 JPEG（质量 60）；压缩失败时交回原文件
     */
    public static void Getluban(Activity activity, String path, OnLubanListener listener) {
        File file = new File(activity.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = 1;
            // Doubles the sample until the long side fits: for 4000x3000 the long side is 4000 at
            // 1, 2000 at 2 and 1000 at 4, so the image decodes at about 1000x750. Undecodable
            // bytes leave outWidth and outHeight at -1, so the loop never runs and the null bitmap
            // below falls back to the original file.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (bitmap != null) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
                }
                listener.onSuccess(file);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        listener.onSuccess(new File(path));
    }

    /**
     * 文件内容转 base64（不换行），读不到时为空字符串
     */
    public static String imageToBase64(File file) {
        try {
            // NO_WRAP leaves the text without line breaks, so it can go into a request parameter
            // as one string.
            return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
