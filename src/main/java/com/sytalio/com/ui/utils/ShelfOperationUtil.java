/*
 * Runs two requests over the local ObjectBox shelf. backupShelfBean posts the whole local shelf as
 * JSON to /shelf/backup. synchronizationShelfBean fetches /shelf/sync and writes each cloud book
 * into the local store; unless keepOther is set, it then deletes local books the cloud lacks. Each
 * reports exactly once through OnBackupResult.
 */
package com.sytalio.com.ui.utils;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.sytalio.com.model.Book;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The signed-in user's cloud shelf: backup sends the local shelf (the Books in the local store)
 * to the server, sync writes the server's shelf back into the local store. Both answer
 * OnBackupResult with SUCCESS when done, with FAIL otherwise (no connection, not signed in, ...).
 */
public class ShelfOperationUtil {

    /**
     * The result codes handed to OnBackupResult.onResult.
     */
    public static final int SUCCESS = 100;
    public static final int FAIL = 0;

    public interface OnBackupResult {
        void onResult(int res);
    }

    /**
     * keepOther: the cloud shelf keeps its books that are not on this phone; otherwise the
     * cloud shelf becomes this phone's shelf.
     */
    public static void backupShelfBean(Activity activity, boolean keepOther, final OnBackupResult onBackupResult) {
        ReaderParams readerParams = new ReaderParams(activity);
        // The shelf is serialized into one JSON string and sent as a single parameter.
        readerParams.putExtraParams("books", HttpUtils.getGson().toJson(ObjectBoxUtils.getBookShelfData()));
        readerParams.putExtraParams("keep_other", keepOther ? 1 : 0);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/shelf/backup", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Any answer the request layer delivers counts as success; the reply body is not
                // read.
                onBackupResult.onResult(SUCCESS);
            }

            @Override
            public void onErrorResponse(String ex) {
                onBackupResult.onResult(FAIL);
            }
        });
    }

    /**
     * keepOther: this phone keeps its books that are not on the cloud shelf; otherwise they are
     * removed and the local shelf becomes the cloud shelf.
     */
    public static void synchronizationShelfBean(Activity activity, final boolean keepOther, final OnBackupResult onBackupResult) {
        ReaderParams readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/shelf/sync", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                List<Book> cloudBooks;
                try {
                    // The books are read from the reply's list key. A reply that is not JSON, or
                    // has no list, reports FAIL before anything local changes.
                    cloudBooks = HttpUtils.getGson().fromJson(new JSONObject(response).getString("list"), new TypeToken<List<Book>>() {
                    }.getType());
                } catch (Exception e) {
                    onBackupResult.onResult(FAIL);
                    return;
                }
                // The cloud's ids are collected for the delete pass below.
                Set<Long> cloudIds = new HashSet<>();
                for (Book book : cloudBooks) {
                    cloudIds.add(book.book_id);
                    // a novel already on this phone keeps its shelf time; a new one comes onto the shelf now
                    Book local = ObjectBoxUtils.getBook(book.book_id);
                    book.shelf_time = local != null ? local.shelf_time : System.currentTimeMillis();
                    // Cloud books are written before the delete pass runs, so they are never among
                    // the books it removes.
                    ObjectBoxUtils.addData(book, Book.class);
                }
                // Example: local books 1 and 2, cloud books 2 and 3. Book 2 is rewritten with its
                // old shelf time and book 3 comes in with the current time. Without keepOther,
                // book 1 is deleted and the shelf holds 2 and 3; with it, the shelf holds 1, 2 and
                // 3. An empty cloud list without keepOther empties the local shelf.
                if (!keepOther) {
                    for (Book book : ObjectBoxUtils.getBookShelfData()) {
                        if (!cloudIds.contains(book.book_id)) {
                            ObjectBoxUtils.deleteData(book, Book.class);
                        }
                    }
                }
                onBackupResult.onResult(SUCCESS);
            }

            @Override
            public void onErrorResponse(String ex) {
                onBackupResult.onResult(FAIL);
            }
        });
    }
}
