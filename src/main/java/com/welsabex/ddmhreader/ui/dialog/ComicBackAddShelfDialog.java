/*
 * Shows a centered prompt when leaving the comic reader, offering to add the current comic to the
 * shelf or to leave without it. initView wires the two buttons to onClick and wires a separate
 * "don't remind" row that flips isChecked and saves a date flag. onClick calls back into the
 * owning ComicLookActivity, reports an analytics event and closes the dialog. The activity passed
 * to the constructor is used by every later call, so it has to outlive the dialog.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.DateUtils;
import com.welsabex.ddmhreader.ui.utils.EventReportUtils;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.ShareUitls;

import java.util.HashMap;
import java.util.Map;

public class ComicBackAddShelfDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView dialogComicBackAddshelfAdd;
    private TextView dialogComicBackAddshelfNo;
    private TextView dialogComicBackAddshelfTitle;
    private TextView dialogComicBackAddshelfTips;
    private LinearLayout dialogComicBackAddshelfLay;
    /**
     * Toggle state for the "don't remind" row; it starts unchecked on each new dialog, whatever
     * value was saved before.
     */
    boolean isChecked = false;
    private View dialog_comic_back_addshelf_noTips;
    private ComicLookActivity activity;

    public ComicBackAddShelfDialog(ComicLookActivity activity) {
        super(Gravity.CENTER, activity);
        this.activity = activity;
    }

    @Override
    public void initView() {
        dialog_comic_back_addshelf_noTips=mView.findViewById(R.id.dialog_comic_back_addshelf_noTips);
        dialogComicBackAddshelfLay = ((LinearLayout) mView.findViewById(R.id.dialog_comic_back_addshelf_lay));
        dialogComicBackAddshelfTitle = ((TextView) mView.findViewById(R.id.dialog_comic_back_addshelf_title));
        dialogComicBackAddshelfTips = ((TextView) mView.findViewById(R.id.dialog_comic_back_addshelf_tips));
        dialogComicBackAddshelfAdd = ((TextView) mView.findViewById(R.id.dialog_comic_back_addshelf_add));
        dialogComicBackAddshelfNo = ((TextView) mView.findViewById(R.id.dialog_comic_back_addshelf_no));
        ImageView dialog_comic_back_addshelf_noTips_icon=mView.findViewById(R.id.dialog_comic_back_addshelf_noTips_icon);
        dialogComicBackAddshelfAdd.setOnClickListener(this);
        dialogComicBackAddshelfNo.setOnClickListener(this);
        // Card background with 10dp rounded corners, filled with the colour
        // ColorsUtil.getAppBgWhiteOrBlackColor returns for this activity.
        dialogComicBackAddshelfLay.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10), ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        dialog_comic_back_addshelf_noTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChecked=!isChecked;
                dialog_comic_back_addshelf_noTips_icon.setImageResource(isChecked?R.mipmap.check_bok_yes:R.mipmap.check_bok_no);
                // Checking saves DateUtils.getDate() under the "AddBookShelf" key, and unchecking
                // overwrites it with an empty string, so the stored value follows the latest
                // toggle.
                ShareUitls.putString(activity,"AddBookShelf",isChecked?DateUtils.getDate():"");
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_comic_back_addshelf;
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this handler. The add button reports click_type 1 and asks the
        // activity to add the comic to the shelf. Any other view reports click_type 2 and finishes
        // the reader.
        Map<String,Object> map=new HashMap<>();
        map.put("comic_id",activity.comic_id);
        if (view.getId() == R.id.dialog_comic_back_addshelf_add) {
            map.put("click_type",1);
            activity.addShelf(false);
        } else {
            map.put("click_type",2);
            activity.Finish();
        }
        // The event is reported for either choice. The dialog then closes with
        // dismissAllowingStateLoss, which does not throw if the activity state was already saved.
        EventReportUtils.EventReport(activity,"readPage_back_add_shelf",map);
        this.dismissAllowingStateLoss();
    }

    @Override
    public void initData() {


    }

    @Override
    public void initInfo(String response) {
    }

}
