/*
 * Maps a download's address, or a comic image's address, to a file under the app's files dir, and
 * reads a file back whole. The path methods only build a File: neither creates the folder nor
 * checks that the file exists.
 */
package com.welsabex.ddmhreader.utils;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.model.BaseComicImage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Where downloaded files are kept: each under the app's files folder, named by the hash of its address.
 */
public class FileManager {

    public static File getLocalPathFile(String url) {
        // Example: "a".hashCode() is 97, so the file is files/cache/61. A negative hash gives
        // eight hex digits, so -1 gives ffffffff. url must not be null.
        return new File(new File(BWNApplication.applicationContext.getFilesDir(), "cache"), Integer.toHexString(url.hashCode()));
    }

    public static File getLocalComicImageFile(BaseComicImage comicImage) {
        if (comicImage == null || comicImage.image == null) {
            return null;
        }
        return new File(new File(BWNApplication.applicationContext.getFilesDir(), "comic"), Integer.toHexString(comicImage.image.hashCode()));
    }

    /**
     * The file's bytes, or null when it cannot be read.
     */
    public static byte[] readFile(String path) {
        try {
            // A missing file throws NoSuchFileException, which is an IOException, so it also
            // yields null.
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
