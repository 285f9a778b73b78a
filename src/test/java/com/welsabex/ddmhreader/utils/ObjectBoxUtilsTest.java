/*
 * Round-trip tests of the ObjectBoxUtils store: each entity type is saved with addData, read back
 * by its id through the matching getter and compared field by field, plus an overwrite, a direct
 * Box read and a missing id.
 */
package com.welsabex.ddmhreader.utils;

import com.sytalio.com.model.Book;
import com.sytalio.com.model.BookChapter;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.model.SearchHis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ObjectBoxUtilsTest {

    @Test
    public void everyEntityComesBackAsStored() {
        Book book = new Book();
        book.book_id = 501;
        book.name = "The Sword Road";
        book.author = "Lin";
        book.is_read = 1;
        book.isRecommend = true;
        book.current_chapter_id = 9001;
        book.current_chapter_displayOrder = 3;
        // getBook is keyed by book_id, 501 here; the reading-position fields saved on the book
        // must come back as stored.
        ObjectBoxUtils.addData(book, Book.class);
        Book storedBook = ObjectBoxUtils.getBook(501);
        assertEquals("The Sword Road", storedBook.name);
        assertEquals("Lin", storedBook.author);
        assertEquals(1, storedBook.is_read);
        assertTrue(storedBook.isRecommend);
        assertEquals(9001, storedBook.current_chapter_id);
        assertEquals(3, storedBook.current_chapter_displayOrder);

        BookChapter chapter = new BookChapter();
        chapter.chapter_id = 9001;
        chapter.display_order = 3;
        chapter.chapter_title = "Chapter 3";
        chapter.chapter_path = "/books/501/9001.txt";
        ObjectBoxUtils.addData(chapter, BookChapter.class);
        BookChapter storedChapter = ObjectBoxUtils.getBookChapter(9001);
        assertEquals(3, storedChapter.display_order);
        assertEquals("Chapter 3", storedChapter.chapter_title);
        assertEquals("/books/501/9001.txt", storedChapter.getChapter_path());

        Comic comic = new Comic();
        comic.comic_id = 77;
        comic.name = "Moon Cat";
        comic.vertical_cover = "http://127.0.0.1/c.png";
        comic.total_chapters = 40;
        comic.description = "A cat on the moon.";
        comic.author = "Mei";
        ObjectBoxUtils.addData(comic, Comic.class);
        Comic storedComic = ObjectBoxUtils.getComic(77);
        assertEquals("Moon Cat", storedComic.name);
        assertEquals("http://127.0.0.1/c.png", storedComic.vertical_cover);
        assertEquals(40, storedComic.total_chapters);
        assertEquals("A cat on the moon.", storedComic.description);
        assertEquals("Mei", storedComic.author);

        ComicChapter comicChapter = new ComicChapter();
        comicChapter.chapter_id = 770;
        comicChapter.is_preview = 1;
        // Saving the same chapter_id again must replace the stored copy: after is_preview goes
        // from 1 to 0, getComicChapter(770) has to return 0.
        ObjectBoxUtils.addData(comicChapter, ComicChapter.class);
        comicChapter = ObjectBoxUtils.getComicChapter(770);
        assertEquals(1, comicChapter.is_preview);
        comicChapter.is_preview = 0;
        ObjectBoxUtils.addData(comicChapter, ComicChapter.class);
        assertEquals(0, ObjectBoxUtils.getComicChapter(770).is_preview);

        ObjectBoxUtils.addData(new SearchHis(123456L, "moon"), SearchHis.class);
        // SearchHis is read straight from its Box by 123456, so the first constructor argument is
        // the id it is stored under.
        assertEquals("moon", ObjectBoxUtils.getBoxStore().boxFor(SearchHis.class).get(123456L).SearchText);

        // An id never saved gives null, not an exception or an empty Comic.
        assertNull(ObjectBoxUtils.getComic(78));
    }
}
