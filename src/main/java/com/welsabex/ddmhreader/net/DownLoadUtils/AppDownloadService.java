/*
 * Does two independent jobs. onStartCommand hands an APK download to the platform DownloadManager
 * and stops at once, while the static downLordSplashImage fetches a splash image on a plain thread
 * into a temporary file and renames it into place. The service keeps no state between starts. Each
 * start is stopped by its own startId, so a newer start that arrives first is not cut short.
 */
package com.welsabex.ddmhreader.net.DownLoadUtils;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.model.AppUpdate;
import com.welsabex.ddmhreader.utils.FileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包（intent 的 "url"），交给系统下载管理，完成后通知栏点开即安装。
 * 另外把启动页图片下载到本地，下次启动直接显示。
 */
public class AppDownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an empty url means nothing is enqueued; the service still stops itself
        // below.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The fixed name places every update in the app's external files Downloads folder
            // under update.apk.
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk");
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        }
        // stopSelf(startId) stops only if this is the latest start. The queued download goes on
        // inside DownloadManager after the service ends.
        stopSelf(startId);
        // If the process is killed the service is not restarted; the request already sits in
        // DownloadManager's queue.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 启动页图片不在本地时在后台下载，存到 FileManager.getLocalPathFile(image)
     */
    public static void downLordSplashImage(AppUpdate dataBean, FragmentActivity activity) {
        // startsWith("http") admits both http and https urls; any other image value returns
        // without downloading.
        if (dataBean == null || dataBean.start_page == null || TextUtils.isEmpty(dataBean.start_page.image)
                || !dataBean.start_page.image.startsWith("http")) {
            return;
        }
        final String image = dataBean.start_page.image;
        final File file = FileManager.getLocalPathFile(image);
        // In this code the final path only gets a file through the rename below, so an existing
        // file is a finished download. A half-written one is never counted.
        if (file.exists()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The bytes go to a sibling first, so path P is built as P.tmp and a partial image
                // never sits at P.
                File temp = new File(file.getPath() + ".tmp");
                try {
                    file.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(image).openConnection();
                    // Allows 10 seconds to connect and 15 seconds for each read before an
                    // exception ends the attempt.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(15000);
                    // try-with-resources closes both streams even when the copy fails, and the
                    // finally disconnects afterwards.
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    // The rename runs only after the whole body has been copied.
                    temp.renameTo(file);
                } catch (Exception e) {
                    // Any failure deletes the partial temp file, so the next call starts again
                    // from scratch. This includes a timeout, or an error status that makes
                    // getInputStream throw.
                    temp.delete();
                }
            }
        }).start();
    }
}
