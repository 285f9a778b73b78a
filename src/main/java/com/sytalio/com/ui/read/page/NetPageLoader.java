/*
 * Reads chapter text from files on local storage for the page loader and keeps the reading
 * position saved. Opening a chapter takes the shared chapter list from ChapterManager and jumps to
 * that chapter's id. Refreshing installs a listener that preloads neighbouring chapters on each
 * chapter change, opens a chapter if none is open, then requests the full catalogue. When a save
 * is flagged, saveRecord stores the book with its current chapter and posts a shelf refresh event.
 */
package com.sytalio.com.ui.read.page;

import com.sytalio.com.eventbus.RefreshShelfCurrent;
import com.sytalio.com.model.Book;
import com.sytalio.com.model.BookChapter;
import com.sytalio.com.ui.read.activity.ReadActivity;
import com.sytalio.com.ui.read.manager.ChapterManager;
import com.sytalio.com.ui.utils.MyToast;
import com.sytalio.com.utils.FileManager;
import com.sytalio.com.utils.ObjectBoxUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NetPageLoader extends PageLoader {

    public NetPageLoader(ReadActivity activity, PageView view, Book collBook) {
        super(activity, view, collBook);
    }

    @Override
    protected boolean isChapterLocalExist(BookChapter bookChapter) {
        return FileManager.isExistLocalBookTxtPath(bookChapter);
    }

    @Override
    void setPageLordInterFace(PageLordInterFace pageLordInterFace) {
        super.setPageLordInterFace(pageLordInterFace);
    }

    @Override
    boolean turnToPrevPage(boolean showLoading) {
        return super.turnToPrevPage(showLoading);
    }

    @Override
    boolean turnToNextPage(boolean showLoading) {
        return super.turnToNextPage(showLoading);
    }

    @Override
    public BufferedReader getChapterReader(BookChapter bookChapter) throws Exception {
        // FileReader uses the platform default charset and throws if the file at the chapter path
        // is missing; the caller owns the returned reader and must close it.
        FileReader fis = new FileReader(bookChapter.getChapter_path());
        BufferedReader br = new BufferedReader(fis);
        return br;
    }

    /**
     * 重新打开某一章
     *
     * @param bookChapter
     */
    @Override
    public void openChapter(BookChapter bookChapter) {
        this.bookChapter = bookChapter;
        // The list comes from the ChapterManager singleton before the jump, so the skip resolves
        // against the same chapters the rest of the reader uses.
        mChapterList = ChapterManager.getInstance().mChapterList;
        skipToChapter(bookChapter.chapter_id);
    }

    /**
     * 第一次打开书籍
     */
    @Override
    public void refreshChapterList(boolean isFirst) {
        MyToast.Log("read_open", "refreshChapterList");
        // Only a non-first refresh turns saving on; on a first open the flag keeps its earlier
        // value, so saveRecord may write nothing.
        if(!isFirst) mNeedSaveRecord = true;
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onChapterChange(BookChapter pos) {
                preLoadLastAndNextChapter();
                mChapterLoader.setSkipProgress(pos);
            }
            @Override
            public void onCategoryFinish(List<BookChapter> chapters) {
            }

            @Override
            public void onPageCountChange(int count) {
            }

            @Override
            public void onPageChange(long pos) {
            }

            @Override
            public void requestChapters(List<BookChapter> requestChapters) {
            }
        });
        // 章节未打开时先打开章节
        if (!isChapterOpen()) {
            openChapter();
        }
        // 获取完整目录
        mChapterLoader.getBookCompleteChapter();
    }


    /**
     * 保存阅读记录
     */
    @Override
    public void saveRecord() {
        super.saveRecord();
        // bookChapter must already be set, normally by openChapter, because its id and display
        // order become the book's stored current position.
        if (mNeedSaveRecord) {
            mCollBook.is_read = 1;
            mCollBook.isRecommend = false;
            mCollBook.current_chapter_id = bookChapter.chapter_id;
            mCollBook.current_chapter_displayOrder = bookChapter.display_order;
            ObjectBoxUtils.addData(mCollBook, Book.class);
            EventBus.getDefault().post(new RefreshShelfCurrent(0, mCollBook));
            saveCurrentChapterPos();
            ChapterManager.getInstance().mCurrentChapter = bookChapter;
        }

    }

}
