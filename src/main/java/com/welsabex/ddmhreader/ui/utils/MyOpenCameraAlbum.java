/*
 * Starts the system picker or camera and turns what comes back into an avatar file. openAlbum and
 * openCamera only launch; the activity's onActivityResult must hand the result to resultCamera.
 * That method picks the decoding path by request code, optionally crops, writes a JPEG to the
 * cache directory and shows the image.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.welsabex.ddmhreader.ui.activity.SetAvatarNameActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 相册、拍照取头像。请求码：1077 相册，1078 拍照，1079 剪裁后的图片
 */
public class MyOpenCameraAlbum {

    public static final int ALBUM = 1077;
    public static final int CAMERA = 1078;

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, ALBUM);
    }

    /**
     * 不指定输出文件，结果里带回照片的缩略图（extra "data"）
     */
    public static void openCamera(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
    }

    /**
     * 取回的图片：isCrop 时剪成居中的正方形，存成文件，显示在 imageView 上并交给设置头像页
     */
    public static void resultCamera(Activity activity, int requestCode, int resultCode, Intent data, ImageView imageView, boolean isCrop) {
        // A cancelled pick, or a camera that returns no Intent, ends here and leaves the image
        // view untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == CAMERA) {
            bitmap = data.getParcelableExtra("data");
        } else if (data.getData() != null) {
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            return;
        }
        if (isCrop) {
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Centre-crop example: a 120x160 photo gives size 120 and offsets 0 and 20, keeping
            // rows 20 to 139.
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        }
        // Millisecond names give each pick its own cache file.
        File file = new File(activity.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The view is set only once the file has been written, so the avatar shown matches the
        // file handed on.
        imageView.setImageBitmap(bitmap);
        if (activity instanceof SetAvatarNameActivity) {
            ((SetAvatarNameActivity) activity).setAvatar(file);
        }
    }
}
