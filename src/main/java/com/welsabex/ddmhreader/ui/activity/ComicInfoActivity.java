/*
 * initView reads the id and finds the views, and initData posts comic_id to /comic/info. initInfo
 * fills the screen from the JSON it is given. initInfo writes into the views found in initView, so
 * it needs that to have run first. A null parse leaves the layout as it was.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.MyGlide;

/**
 * Comic details: the comic named by the long extra "comic_id", loaded from /comic/info, with its
 * cover, name, author, state and description.
 */
public class ComicInfoActivity extends BaseActivity {

    public long comic_id;
    public BaseBookComic baseBookComic;

    private ImageView activityComicInfoCover;
    private TextView activityComicInfoName;
    private TextView activityComicInfoAuthor;
    private TextView activityComicInfoFlag;
    private TextView activityComicInfoDescription;

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        return R.layout.activity_comic_info;
    }

    @Override
    public void initView() {
        // A missing extra gives 0, which is still sent to the server.
        comic_id = formIntent.getLongExtra("comic_id", 0);
        activityComicInfoCover = findViewById(R.id.activity_comic_info_cover);
        activityComicInfoName = findViewById(R.id.activity_comic_info_name);
        activityComicInfoAuthor = findViewById(R.id.activity_comic_info_author);
        activityComicInfoFlag = findViewById(R.id.activity_comic_info_flag);
        activityComicInfoDescription = findViewById(R.id.activity_comic_info_description);
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // The long overload puts comic_id into the JSON as a number.
        readerParams.putExtraParams("comic_id", comic_id);
        httpUtils.sendRequestRequestParams(activity, "/comic/info", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        baseBookComic = gson.fromJson(json, BaseBookComic.class);
        // Gson returns null for empty input, such as the "" that HttpUtils passes on for a null
        // data.
        if (baseBookComic == null) {
            return;
        }
        public_sns_topbar_title.setText(baseBookComic.name);
        MyGlide.GlideImageRoundedCornersNoSize(5, activity, baseBookComic.vertical_cover, activityComicInfoCover);
        activityComicInfoName.setText(baseBookComic.name);
        activityComicInfoAuthor.setText(baseBookComic.author);
        // String concatenation would print a null field as the word null.
        activityComicInfoFlag.setText(baseBookComic.finished + "  " + baseBookComic.flag);
        activityComicInfoDescription.setText(baseBookComic.description);
    }

    @Override
    public void onThemeChanged() {

    }
}
