/*
 * Shows a centered card, when leaving the reader, that recommends another comic and offers to open
 * it or to just leave. initView lays out the card and picks the first comic of the first label in
 * the activity's comicReadRecommend. initData fills the cover, label, name and tags from that
 * pick. onClick either opens the recommended comic in a new ComicLookActivity or finishes the
 * current one. Each path reports one analytics event carrying both comic ids and then dismisses
 * the dialog.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.adapter.PublicStoreListAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.EventReportUtils;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.HashMap;
import java.util.Map;

public class ComicBackReadOtherDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView dialogComicBackAddshelfAdd;
    private TextView dialogComicBackAddshelfNo;
    private TextView dialogComicBackReadOtherLabel;
    private TextView dialogComicBackReadOtherName;
    private ImageView dialogComicBackReadOtherComic;
    private LinearLayout dialogComicBackReadOtherLay;
    private LinearLayout dialogComicBackReadOtherComicLay;
    private LinearLayout dialogComicBackReadOtherTag;
    private ComicLookActivity activity;
    /**
     * The recommended comic; assigned in initView and read by initData and onClick.
     */
    private BaseBookComic  baseBookComic;

    public ComicBackReadOtherDialog(ComicLookActivity activity) {
        super(Gravity.CENTER, activity);
        this.activity=activity;
    }

    @Override
    public void initView() {
        dialogComicBackReadOtherLay = ((LinearLayout) mView.findViewById(R.id.dialog_comic_back_read_other_lay));
        dialogComicBackReadOtherLabel = ((TextView) mView.findViewById(R.id.dialog_comic_back_read_other_label));
        dialogComicBackReadOtherComicLay = ((LinearLayout) mView.findViewById(R.id.dialog_comic_back_read_other_comic_lay));
        dialogComicBackReadOtherComic = ((ImageView) mView.findViewById(R.id.dialog_comic_back_read_other_comic));
        dialogComicBackReadOtherName = ((TextView) mView.findViewById(R.id.dialog_comic_back_read_other_name));
        dialogComicBackReadOtherTag = ((LinearLayout) mView.findViewById(R.id.dialog_comic_back_read_other_tag));
        dialogComicBackAddshelfAdd = ((TextView) mView.findViewById(R.id.dialog_comic_back_addshelf_add));
        dialogComicBackAddshelfNo = ((TextView) mView.findViewById(R.id.dialog_comic_back_addshelf_no));
        dialogComicBackAddshelfAdd.setOnClickListener(this);
        dialogComicBackAddshelfNo.setOnClickListener(this);
        // Card width is the screen width minus 110dp. For example, if dp2px turns 110dp into 330
        // px on a 1080 px wide screen, the card is 750 px wide.
        dialogComicBackReadOtherLay.getLayoutParams().width= ScreenSizeUtils.getInstance(activity).getScreenWidth()- ImageUtil.dp2px(activity,110);
        // The accept button gets 30dp rounded corners in main_color, while the card itself uses
        // 10dp corners.
        dialogComicBackAddshelfAdd.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,30), ContextCompat.getColor(activity,R.color.main_color)));
        dialogComicBackReadOtherLay.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10), ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        // Requires comicReadRecommend to be set, with at least one label holding at least one
        // comic; an empty label list or comic list throws IndexOutOfBoundsException here.
        baseBookComic=activity.comicReadRecommend.label.get(0).list.get(0);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_comic_back_read_other;
    }

    @Override
    public void onClick(View view) {
        Map<String,Object> map=new HashMap<>();
        map.put("comic_id",activity.comic_id);
        map.put("target_comic_id",baseBookComic.comic_id);
        if (view.getId() == R.id.dialog_comic_back_addshelf_add) {
            // backRefresh runs first. The recommended comic is then looked up in the local
            // ObjectBox store by its id.
            activity.backRefresh();
            Comic comic=ObjectBoxUtils.getComic(baseBookComic.comic_id);
            // A comic not yet stored locally is built from the recommendation's fields, stamped
            // with the current time as shelf_time and saved. This way the new reader receives a
            // Comic that exists in the store.
            if (comic==null){
                comic=new Comic();
                comic.comic_id=baseBookComic.comic_id;
                comic.name=baseBookComic.name;
                comic.vertical_cover=baseBookComic.cover;
                comic.total_chapters=baseBookComic.total_chapters;
                comic.description=baseBookComic.description;
                comic.author=baseBookComic.author;
                comic.shelf_time=System.currentTimeMillis();
                ObjectBoxUtils.addData(comic,Comic.class);
            }
            // The Comic is passed to the new reader under the "baseComic" extra. That putExtra
            // call needs Comic to be Parcelable or Serializable.
            Intent intent=new Intent(activity, ComicLookActivity.class);
            intent.putExtra("baseComic",comic);
            startActivity(intent);
            map.put("click_type",1);
        } else {
            // The other button only finishes the reader; backRefresh is not called on this path.
            activity.Finish();
            map.put("click_type",2);
        }
        EventReportUtils.EventReport(activity,"readPage_redirect_other_comic",map);
        this.dismissAllowingStateLoss();
    }

    @Override
    public void initData() {
        // Views are filled only when a recommendation exists. The cover is loaded with a corner
        // argument of 3, and the label text comes from the first label, the same one initView took
        // the comic from.
        if (activity.comicReadRecommend != null){
            MyGlide.GlideImageRoundedCornersNoSize(3,activity,baseBookComic.cover,dialogComicBackReadOtherComic);
            dialogComicBackReadOtherLabel.setText(activity.comicReadRecommend.label.get(0).getLabel());
            dialogComicBackReadOtherName.setText(baseBookComic.name);
            PublicStoreListAdapter.addTags(activity,dialogComicBackReadOtherTag,baseBookComic,false);
        }
    }

    @Override
    public void initInfo(String response) {
    }

}
