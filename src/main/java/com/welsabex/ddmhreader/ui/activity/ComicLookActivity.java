/*
 * initView fixes the comic and the starting chapter and asks for the read recommendation. initData
 * then resolves the chapter's purchase state and, if it is locked, puts up one wall dialog. The
 * chapter comes from the chapter_id extra, else the stored comic's current_chapter_id, else the
 * first /comic/catalog entry; in that last case initData fetches the catalog and calls itself
 * again. Every purchase check rewrites and saves is_preview. onRestart repeats the check only
 * while a wall is still showing over a locked chapter.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.GetComicBuyData;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.model.ComicReadRecommend;
import com.welsabex.ddmhreader.model.PurchaseDialogBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.dialog.ComicBackAddShelfDialog;
import com.welsabex.ddmhreader.ui.dialog.ComicBackReadOtherDialog;
import com.welsabex.ddmhreader.ui.dialog.ComicMoreDialog;
import com.welsabex.ddmhreader.ui.dialog.MustLoginDialog;
import com.welsabex.ddmhreader.ui.dialog.PublicPurchaseDialog;
import com.welsabex.ddmhreader.ui.dialog.WatchVideoDialog;
import com.welsabex.ddmhreader.ui.utils.DateUtils;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;


/**
 * The comic reader: the comic of the extra "baseComic" at the chapter of the extra "chapter_id",
 * without one at the comic's reading place, else at its first chapter (/comic/catalog).
 * A locked chapter (the server offers options to buy it) is covered by a wall: the sign-in
 * prompt for a signed-out user, the server's pop_option buttons when it gives some, else the
 * purchase dialog; coming back to the reader (from sign-in or recharge) looks again.
 * The local comic shelf is the comics kept in the local store. The comics recommended on
 * leaving come from /comic/read-recommend.
 */
public class ComicLookActivity extends BaseActivity {

    public long comic_id;
    public Comic baseComic;
    /**
     * Null until a chapter is known, and initData reads null as a sign that the catalog must be
     * fetched first. It may be a stub holding only chapter_id.
     */
    public ComicChapter CurrentComicChapter;
    /**
     * The comics the reader recommends on leaving, when it has some.
     */
    public ComicReadRecommend comicReadRecommend;

    private TextView chapterText;
    /**
     * The dialog now covering a locked chapter, if any; onRestart checks it before repeating the
     * purchase check.
     */
    private Dialog wall;

    @Override
    public int initContentView() {
        return R.layout.activity_comic_look;
    }

    @Override
    public void initView() {
        // The baseComic extra is required, because the next line dereferences it.
        baseComic = (Comic) formIntent.getSerializableExtra("baseComic");
        comic_id = baseComic.comic_id;
        ((TextView) findViewById(R.id.activity_comiclook_head_title)).setText(baseComic.name);
        chapterText = findViewById(R.id.activity_comiclook_chapter);
        // 0 means no chapter was asked for.
        long chapter_id = formIntent.getLongExtra("chapter_id", 0);
        Comic stored = ObjectBoxUtils.getComic(comic_id);
        // Falls back to the saved reading place only when the comic is in the local store.
        if (chapter_id == 0 && stored != null) {
            chapter_id = stored.current_chapter_id;
        }
        if (chapter_id != 0) {
            CurrentComicChapter = ObjectBoxUtils.getComicChapter(chapter_id);
            // A chapter not yet stored becomes a stub with only its id, which is enough for the
            // purchase check and the label.
            if (CurrentComicChapter == null) {
                CurrentComicChapter = new ComicChapter();
                CurrentComicChapter.chapter_id = chapter_id;
            }
        }
        findViewById(R.id.activity_comiclook_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.activity_comiclook_quanji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ComicMoreDialog(ComicLookActivity.this, baseComic, CurrentComicChapter).showAllowingStateLoss();
            }
        });
        // Sent once per open. onBackPressed treats a recommendation that has not arrived (still
        // null) as none.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("comic_id", comic_id);
        httpUtils.sendRequestRequestParams(activity, "/comic/read-recommend", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initData() {
        // Without a chapter, the catalog is fetched and its first chapter used before initData
        // runs again. An empty catalog or an error leaves the reader with no chapter and no wall.
        if (CurrentComicChapter == null) {
            readerParams = new ReaderParams(activity);
            readerParams.putExtraParams("comic_id", comic_id);
            httpUtils.sendRequestRequestParams(activity, "/comic/catalog", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String response) {
                    ComicChapter[] chapters = gson.fromJson(response, ComicChapter[].class);
                    // isFinishing drops a reply that arrives after the reader has closed.
                    if (chapters != null && chapters.length > 0 && !isFinishing()) {
                        CurrentComicChapter = chapters[0];
                        initData();
                    }
                }

                @Override
                public void onErrorResponse(String ex) {
                }
            });
            return;
        }
        // The answer for the current chapter decides whether it is locked and which wall, if any,
        // appears.
        GetComicBuyData.getComicBuyData(this, comic_id, String.valueOf(CurrentComicChapter.chapter_id), false, new GetComicBuyData() {
            @Override
            public void getComicBuyData(PurchaseDialogBean dialogData) {
                if (dialogData == null || isFinishing()) {
                    return;
                }
                // Locked exactly when the server lists at least one buy option; null and an empty
                // list both mean free.
                boolean locked = dialogData.getBuy_option() != null && !dialogData.getBuy_option().isEmpty();
                CurrentComicChapter.is_preview = locked ? 1 : 0;
                // The lock state is saved before any wall appears, so backRefresh stores the
                // current value.
                ObjectBoxUtils.addData(CurrentComicChapter, ComicChapter.class);
                showChapter();
                if (!locked) {
                    return;
                }
                // Exactly one wall is chosen, in this order: signed out, then the server's pop
                // options, then the purchase dialog.
                if (!UserUtils.isLogin(activity)) {
                    wall = new MustLoginDialog(ComicLookActivity.this);
                    wall.show();
                } else if (dialogData.getPop_option() != null && !dialogData.getPop_option().isEmpty()) {
                    wall = new WatchVideoDialog(ComicLookActivity.this, baseComic, CurrentComicChapter, dialogData);
                    wall.show();
                } else {
                    PublicPurchaseDialog purchaseDialog = new PublicPurchaseDialog(activity, 1, false, new PublicPurchaseDialog.BuySuccess() {
                        @Override
                        public void buySuccess(long[] list, int num) {
                            // Reads the chapter back from the store, so the label follows whatever
                            // state is stored for it now.
                            CurrentComicChapter = ObjectBoxUtils.getComicChapter(CurrentComicChapter.chapter_id);
                            showChapter();
                        }
                    }, true);
                    wall = purchaseDialog;
                    purchaseDialog.show();
                    purchaseDialog.initData(comic_id, String.valueOf(CurrentComicChapter.chapter_id), false, null, baseComic.name);
                }
            }
        });
    }

    private void showChapter() {
        // The locked or plain label is chosen by is_preview, and both are formatted with the
        // chapter id; for example, chapter 42 fills in 42.
        chapterText.setText(getString(CurrentComicChapter.is_preview == 1 ? R.string.comic_look_chapter_locked : R.string.comic_look_chapter, CurrentComicChapter.chapter_id));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when coming back to a still-open wall over a locked chapter, for example after
        // sign-in or recharge. The wall is closed and the check repeated, which puts up a fresh
        // wall if the chapter is still locked. A wall only exists once initData had a chapter.
        if (wall != null && wall.isShowing() && CurrentComicChapter.is_preview == 1) {
            if (wall instanceof PublicPurchaseDialog) {
                ((PublicPurchaseDialog) wall).Dismiss();
            } else {
                wall.dismiss();
            }
            initData();
        }
    }

    /**
     * Leaving: a comic not on the shelf asks to be added (unless told not to today), else a
     * recommended comic is offered when there is one.
     */
    @Override
    public void onBackPressed() {
        // Being on the shelf here means the comic is in the local store. An AddBookShelf
        // preference equal to today's date suppresses the prompt for the rest of the day.
        if (ObjectBoxUtils.getComic(comic_id) == null && !DateUtils.getDate().equals(ShareUitls.getString(this, "AddBookShelf", ""))) {
            new ComicBackAddShelfDialog(this).showAllowingStateLoss();
        } else if (comicReadRecommend != null && comicReadRecommend.label != null && !comicReadRecommend.label.isEmpty()
                && comicReadRecommend.label.get(0).list != null && !comicReadRecommend.label.get(0).list.isEmpty()) {
            // Offered only when the first label has a non-empty list; later labels are not
            // checked.
            new ComicBackReadOtherDialog(this).showAllowingStateLoss();
        } else {
            backRefresh();
            Finish();
        }
    }

    /**
     * Puts the comic on the shelf; unless stay, the reader is left afterwards.
     */
    public void addShelf(boolean stay) {
        // shelf_time is set to the current epoch millis, and storing the comic is what puts it on
        // the shelf.
        baseComic.shelf_time = System.currentTimeMillis();
        ObjectBoxUtils.addData(baseComic, Comic.class);
        MyToast.ToashSuccess(this, R.string.comic_shelf_added);
        // With stay true the reader stays open, and the reading place is not saved here.
        if (!stay) {
            backRefresh();
            Finish();
        }
    }

    /**
     * Keeps the reading place (the current chapter, with its bought state) in the local store,
     * on the comic too when it is on the shelf.
     */
    public void backRefresh() {
        // Does nothing before a chapter is known. The chapter is always saved, but the comic's
        // place is updated only when the comic is stored, so reading alone never adds a comic to
        // the shelf.
        if (CurrentComicChapter != null) {
            ObjectBoxUtils.addData(CurrentComicChapter, ComicChapter.class);
            Comic stored = ObjectBoxUtils.getComic(comic_id);
            if (stored != null) {
                stored.current_chapter_id = CurrentComicChapter.chapter_id;
                ObjectBoxUtils.addData(stored, Comic.class);
            }
        }
    }

    public void Finish() {
        finish();
    }

    @Override
    public void initInfo(String json) {
        // Replaces any earlier recommendation; an empty answer parses to null, which onBackPressed
        // reads as none.
        comicReadRecommend = gson.fromJson(json, ComicReadRecommend.class);
    }

    @Override
    public void onThemeChanged() {
    }
}
