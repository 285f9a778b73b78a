/*
 * Every method goes through getBoxStore, so whichever call comes first opens the store, and
 * BWNApplication.applicationContext must already be set by then. The shelf and look-up methods are
 * thin wrappers over one Box per entity class. The tests also clear boxes by calling getBoxStore
 * directly.
 */
package com.welsabex.ddmhreader.utils;

import com.sytalio.com.model.Book;
import com.sytalio.com.model.BookChapter;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.model.MyObjectBox;

import java.io.File;
import java.util.List;

import io.objectbox.BoxStore;

/**
 * The app's local store: one BoxStore, opened on first use in the app's files dir, and the
 * look-ups the screens make by id.
 */
public class ObjectBoxUtils {

    /**
     * Built once and kept for the life of the process; nothing here closes it.
     */
    private static BoxStore boxStore;

    /**
     * synchronized so that threads racing on the first call all see one store, built once.
     */
    public static synchronized BoxStore getBoxStore() {
        if (boxStore == null) {
            File directory = new File(BWNApplication.applicationContext.getFilesDir(), "objectbox");
            boxStore = MyObjectBox.builder().directory(directory).build();
        }
        return boxStore;
    }

    /**
     * Inserts the object, or replaces the stored one with the same id.
     */
    public static <T> void addData(T data, Class<T> tClass) {
        getBoxStore().boxFor(tClass).put(data);
    }

    public static <T> void deleteData(T data, Class<T> tClass) {
        getBoxStore().boxFor(tClass).remove(data);
    }

    /**
     * Id 0 is no book (the store refuses it as an id): null, as for a book not stored.
     */
    public static Book getBook(long book_id) {
        return book_id == 0 ? null : getBoxStore().boxFor(Book.class).get(book_id);
    }

    /**
     * The novels of the local shelf: every stored Book.
     */
    public static List<Book> getBookShelfData() {
        return getBoxStore().boxFor(Book.class).getAll();
    }

    public static BookChapter getBookChapter(long chapter_id) {
        return chapter_id == 0 ? null : getBoxStore().boxFor(BookChapter.class).get(chapter_id);
    }

    /**
     * The comics of the local shelf: every stored Comic.
     */
    public static List<Comic> getComicShelfData() {
        return getBoxStore().boxFor(Comic.class).getAll();
    }

    public static Comic getComic(long comic_id) {
        // Here the id is passed straight to the box, with no check for 0 as in getBook and
        // getBookChapter.
        return getBoxStore().boxFor(Comic.class).get(comic_id);
    }

    public static ComicChapter getComicChapter(long chapter_id) {
        return getBoxStore().boxFor(ComicChapter.class).get(chapter_id);
    }
}
