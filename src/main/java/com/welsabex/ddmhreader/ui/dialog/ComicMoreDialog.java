/*
 * Builds a bottom sheet of reader actions for one comic, laid out as a grid of five
 * BannerBottomItem entries that each carry the comic's id. Tapping an entry passes the hosting
 * activity to that item's intentBannerTo and then closes the sheet. A separate close button also
 * closes it. The comic and chapter are supplied only through the two-argument constructor.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.model.BannerBottomItem;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.ui.adapter.BannerBottomItemAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class ComicMoreDialog extends BaseDialogFragment {

    private TextView dialogComicMoreClose;
    private GridView dialogComicMoreGridview;
    private Comic comic;
    private ComicChapter comicChapter;
    private View dialog_comic_more_lay;

    public ComicMoreDialog(FragmentActivity context, Comic comic, ComicChapter comicChapter) {
        super(Gravity.BOTTOM, context);
        this.comic = comic;
        this.comicChapter = comicChapter;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them. With
     * this constructor, comic and comicChapter stay null, and the sheet closes as it opens.
     */
    public ComicMoreDialog() {
    }

    @Override
    public void initView() {
        // Returning here leaves every view unbound and sets no listener, so nothing in the sheet
        // can be tapped before it closes.
        if (comic == null) {
            dismissAllowingStateLoss();
            return;
        }
        dialogComicMoreClose = (TextView) mView.findViewById(R.id.dialog_comic_more_close);
        // The method reference routes the close button to this class's own onClick, which is a
        // plain method and not a View.OnClickListener override.
        dialogComicMoreClose.setOnClickListener(this::onClick);
        dialogComicMoreGridview = (GridView) mView.findViewById(R.id.dialog_comic_more_gridview);
        dialog_comic_more_lay = mView.findViewById(R.id.dialog_comic_more_lay);
        // The background shape is given two 10dp radii, then two zeros, then the app background
        // colour from ColorsUtil.
        dialog_comic_more_lay.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10),ImageUtil.dp2px(activity,10),0,0,ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        // Each item carries a title string, an icon, a numeric action code and the comic id, made
        // into a string by concatenating it with "". The order of the adds is the grid order, and
        // the click listener indexes this same list by position, so the two stay in step.
        List<BannerBottomItem> list = new ArrayList<>();
        list.add(new BannerBottomItem(LanguageUtil.getString(activity, R.string.ComicMoreDialog1), R.mipmap.comic_more_info, 2, "" + comic.comic_id));
        list.add(new BannerBottomItem(LanguageUtil.getString(activity, R.string.ComicMoreDialog3), R.mipmap.comic_more_shouye, 41, "" + comic.comic_id));
        list.add(new BannerBottomItem(LanguageUtil.getString(activity, R.string.BookInfoActivity_downn), R.mipmap.comic_more_dowb, 1002, "" + comic.comic_id));
        list.add(new BannerBottomItem(LanguageUtil.getString(activity, R.string.audio_share), R.mipmap.comic_more_share, 1003, "" + comic.comic_id));
        list.add(new BannerBottomItem(LanguageUtil.getString(activity, R.string.ComicMoreDialog2), R.mipmap.comic_more_shoucan, 1001, "" + comic.comic_id));
        BannerBottomItemAdapter adapter = new BannerBottomItemAdapter(activity, list, 1);
        dialogComicMoreGridview.setAdapter(adapter);
        dialogComicMoreGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The item at the tapped position decides where to navigate. The sheet is
                // dismissed right after, whatever that call does.
                list.get(position).intentBannerTo(activity);
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_comic_more;
    }

    public void onClick(View view) {
        // Any other view id is ignored.
        if (view.getId() == R.id.dialog_comic_more_close) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String response) {
    }
}
