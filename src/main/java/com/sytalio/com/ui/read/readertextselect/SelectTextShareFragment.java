/*
 * One styled card page for sharing selected text. It shows book name, author, chapter title and
 * the text, plus a header image and colors chosen by its position (0 to 4) and a QR code built
 * from a link fetched from /novel/share-novel. initView sizes the card, applies the theme, and
 * sets the cache and QR size that initInfo later uses. initData sends the request and fills in
 * text from the local book store. getShareImage renders the card layout to a bitmap for the
 * activity to share.
 */
package com.sytalio.com.ui.read.readertextselect;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.beizi.fusion.R;
import com.sytalio.com.base.BaseFragment;
import com.sytalio.com.model.Book;
import com.sytalio.com.model.BookChapter;
import com.sytalio.com.model.ShareBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.utils.cache.BitmapCache;

public class SelectTextShareFragment extends BaseFragment {

    private String selectText;
    private BitmapCache bitmapCache;
    private ShareBean shareBean;
    private long novel_id, chapter_id;
    private int position;
    /**
     * Side length of the QR code in pixels (80dp), set in initView.
     */
    private int bitmapwidth;

    @BindView(2131297357)
    LinearLayout fragment_select_text_share_LinearLayout;

    @BindView(2131297368)
    FrameLayout fragment_select_text_share_top_FrameLayout;
    @BindView(2131297369)
    ImageView fragment_select_text_share_top_ImageView;
    @BindView(2131297371)
    TextView fragment_select_text_share_top_book_name;
    @BindView(2131297370)
    TextView fragment_select_text_share_top_book_author;

    @BindView(2131297359)
    NestedScrollView fragment_select_text_share_NestedScrollView_0;

    @BindView(2131297363)
    TextView fragment_select_text_share_book_text;
    @BindView(2131297366)
    TextView fragment_select_text_share_chapter_title;
    @BindView(2131297364)
    LinearLayout fragment_select_text_share_book_text_bg;

    @BindView(2131297365)
    RelativeLayout fragment_select_text_share_bottom_bg;
    @BindView(2131297367)
    View fragment_select_text_share_line;
    @BindView(2131297362)
    TextView fragment_select_text_share_app_name;
    @BindView(2131297360)
    TextView fragment_select_text_share_app_des;
    @BindView(2131297361)
    ImageView fragment_select_text_share_app_erweima;

    /**
     * Leaves position 0, selectText null and both ids 0.
     */
    public SelectTextShareFragment() {
    }

    public SelectTextShareFragment(int position, String selectText, long novel_id, long chapter_id) {
        this.novel_id = novel_id;
        this.chapter_id = chapter_id;
        this.selectText = selectText;
        this.position = position;
    }

    /**
     * Renders fragment_select_text_share_LinearLayout to a bitmap on a new thread, then calls back
     * on the UI thread. If loadBitmapFromView returns null the callback is never called, so the
     * activity neither shares nor closes.
     */
    public void getShareImage(GetShareImage getShareImage) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ImageUtil.loadBitmapFromView(fragment_select_text_share_LinearLayout);
                if (bitmap != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getShareImage.getShareImage(bitmap);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public int initContentView() {
        return 2131493052;
    }

    @Override
    public void initData() {
        // readerParams and path are assigned before startHttp is called, so the request uses them;
        // type is always "1".
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("type", "1");
        readerParams.putExtraParams("novel_id", novel_id);
        // A chapter id of 0, which the activity passes when the extra is missing, is left out of
        // the request.
        if (chapter_id != 0) {
            readerParams.putExtraParams("chapter_id", chapter_id);
        }
        path = "/novel/share-novel";
        startHttp();
        // Both records come from the local store. A missing book or chapter leaves those views as
        // the layout has them, while the selected text is set in every case.
        Book book = ObjectBoxUtils.getBook(novel_id);
        BookChapter bookChapter = ObjectBoxUtils.getBookChapter(chapter_id);
        if (book != null) {
            fragment_select_text_share_top_book_name.setText(book.name);
            fragment_select_text_share_top_book_author.setText(book.author);
        }

        if (bookChapter != null) {
            // The title is a localized prefix, two spaces, then the chapter title.
            fragment_select_text_share_chapter_title.setText(LanguageUtil.getString(activity, R.string.mediated_request) + "  " + bookChapter.chapter_title);
        }
        fragment_select_text_share_book_text.setText(selectText);

    }

    @Override
    public void initInfo(String json) {
        // Depends on bitmapCache and bitmapwidth from initView. A QR code is drawn only for a
        // non-empty link starting with "www" or "http"; any other link shows a fixed image
        // resource instead.
        shareBean = HttpUtils.getGson().fromJson(json, ShareBean.class);
        if (!TextUtils.isEmpty(shareBean.link) && (shareBean.link.startsWith("www") || shareBean.link.startsWith("http"))) {
            // The cache key depends only on novel_id, e.g. "select_text42" for book 42. Every
            // page, and any later share of the same book, reuses one QR bitmap once it is cached.
            Bitmap bitmap = bitmapCache.getBitmapFromCache("select_text" + novel_id);
            if (bitmap != null) {
                fragment_select_text_share_app_erweima.setImageBitmap(bitmap);
            } else {
                // On a cache miss the QR code is generated off the main thread at bitmapwidth by
                // bitmapwidth, cached, then set on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String url = shareBean.link;
                        Bitmap qrBitmap = ImageUtil.Create2DCode(activity, false, url, bitmapwidth, bitmapwidth);
                        bitmapCache.addBitmapToCache("select_text" + novel_id, qrBitmap);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fragment_select_text_share_app_erweima.setImageBitmap(qrBitmap);
                            }
                        });
                    }
                }).start();
            }
        } else {
            fragment_select_text_share_app_erweima.setImageResource(com.welsabex.ddmhreader.R.id.activity_answer_faq_layout);
        }
    }

    @Override
    public void initView() {
        bitmapCache = BitmapCache.getInstance();
        bitmapwidth = ImageUtil.dp2px(activity, 80);
        ViewGroup.LayoutParams layoutParams0 = fragment_select_text_share_NestedScrollView_0.getLayoutParams();
        // The text area fills the screen height minus 220dp.
        layoutParams0.height = ScreenSizeUtils.getInstance(activity).getScreenHeight() - ImageUtil.dp2px(activity, 220);
        fragment_select_text_share_NestedScrollView_0.setLayoutParams(layoutParams0);

        ViewGroup.LayoutParams layoutParams = fragment_select_text_share_LinearLayout.getLayoutParams();
        // Card width is the screen width minus 64dp, and the header below keeps a 311:131.5 ratio.
        // For example, 888px wide gives (int)(888 * 131.5 / 311) = 375px high.
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 64);
        fragment_select_text_share_LinearLayout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams params = fragment_select_text_share_top_FrameLayout.getLayoutParams();
        params.width = layoutParams.width;
        params.height = (int) (params.width * 131.5f / 311f);
        fragment_select_text_share_top_FrameLayout.setLayoutParams(params);

        fragment_select_text_share_bottom_bg.setBackground(MyShape.setMyShapeRadiusWithBg(activity, 0, 0, 5, 5, Color.WHITE));

        // Each of the five positions fixes a header image and colors; any other position keeps the
        // layout's defaults. Only positions 3 and 4 pass a line color.
        switch (position) {
            case 0:
                setImgColor(2131624188, "#E3DCC0", "#E3DCC0", "#E3DCC0", "#E3DCC0", "#414141", null);
                break;
            case 1:
                setImgColor(2131624189, "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#9EB5A3", null);
                break;
            case 2:
                setImgColor(2131624190, "#EBD8A8", "#B5A989", "#EBD8A8", "#B5A989", "#1B1C20", null);
                break;
            case 3:
                setImgColor(2131624191, "#333333", "#999999", "#333333", "#999999", "#FFFFFF", "#DDDDDD");
                break;
            case 4:
                setImgColor(2131624192, "#704C0D", "#8B6F3E", "#704C0D", "#8B6F3E", "#FFFFFF", "#EEEEEE");
                break;
        }
    }

    /**
     * Colors are "#RRGGBB" strings parsed by Color.parseColor, which throws on a malformed string.
     * bottomColor fills the text background, and a null lineColor hides the divider instead of
     * coloring it.
     */
    private void setImgColor(@DrawableRes int ImgRid, String bookNameColor, String authorNameColor, String textColor, String titleColor, String bottomColor, String lineColor) {
        fragment_select_text_share_top_ImageView.setImageResource(ImgRid);
        fragment_select_text_share_top_book_name.setTextColor(Color.parseColor(bookNameColor));
        fragment_select_text_share_top_book_author.setTextColor(Color.parseColor(authorNameColor));
        fragment_select_text_share_book_text.setTextColor(Color.parseColor(textColor));
        fragment_select_text_share_chapter_title.setTextColor(Color.parseColor(titleColor));
        fragment_select_text_share_book_text_bg.setBackgroundColor(Color.parseColor(bottomColor));
        if (lineColor == null) {
            fragment_select_text_share_line.setVisibility(View.GONE);
        } else {
            fragment_select_text_share_line.setBackgroundColor(Color.parseColor(lineColor));
        }
    }
}
