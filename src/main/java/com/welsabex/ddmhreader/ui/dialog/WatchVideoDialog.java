/*
 * Shows a full-screen dialog over ComicLookActivity that carries a copy of the reader header, a
 * tip line and one option button for each entry of PurchaseDialogBean.getPop_option(). The close
 * button, the header back arrow and releasing the back key all leave the same way:
 * activity.backRefresh() and then activity.Finish(). Touches outside the dialog are swallowed, so
 * the dialog can only be left through these controls or through an option. All views are built in
 * initView, which onCreate calls after sizing the window, and initView reads purchaseDialogBean
 * and comic as set by the four-argument constructor.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.model.PurchaseDialogBean;
import com.welsabex.ddmhreader.model.WatchVideoButton;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;

/**
 * Holds the host activity as ComicLookActivity rather than a plain Context because the handlers
 * call its backRefresh(), Finish() and CurrentComicChapter.
 */
public class WatchVideoDialog extends Dialog {
    private ComicLookActivity activity;
    private FrameLayout dialogWatchVideoLay;
    private ImageView dialogWatchVideoBg;
    private TextView dialogWatchVideoTips;
    private LinearLayout dialogWatchVideoList;

    private Comic comic;
    private ComicChapter comicChapter;
    private PurchaseDialogBean purchaseDialogBean;

    public WatchVideoDialog(ComicLookActivity activity) {
        super(activity);
        this.activity = activity;
    }


    /**
     * Stores the comic, chapter and purchase data that initView later reads; the one-argument
     * constructor leaves all three null.
     */
    public WatchVideoDialog(ComicLookActivity activity, Comic comic, ComicChapter comicChapter, PurchaseDialogBean purchaseDialogBean) {
        super(activity);
        this.activity = activity;

        this.comic = comic;
        this.comicChapter = comicChapter;
        this.purchaseDialogBean = purchaseDialogBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_watch_video);

        // Clearing the decor background removes the default dialog frame, and MATCH_PARENT on both
        // sides makes the dialog cover the whole activity window.
        Window window = getWindow();
        //去掉系统默认的边框
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);//窗口外点击无效

        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE is consumed here so that a touch outside the content neither dismisses
        // the dialog nor reaches other handling.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()){
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void initView() {
        // Runs for every key, for both ACTION_DOWN and ACTION_UP. Returning true blocks the
        // default back-key dismissal; releasing the back key refreshes and finishes the reader.
        setOnKeyListener(new OnKeyListener() {//屏蔽label键和返回键
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    activity.backRefresh();
                    activity.Finish();
                }
                return true;
            }
        });


        //顶部
        View head = findViewById(R.id.activity_comiclook_head);
        // The reader header is shown on a transparent background so it sits over the dialog's own
        // backdrop.
        head.setVisibility(View.VISIBLE);
        head.setBackgroundColor(Color.TRANSPARENT);

        ImageView activity_comiclook_quanji = (ImageView) findViewById(R.id.activity_comiclook_quanji);
        ImageView activity_comiclook_head_back_img = (ImageView) findViewById(R.id.activity_comiclook_head_back_img);
        // Clearing the header icons with resource 0 leaves them blank, but the views stay in place
        // and clickable, and the all-chapters view still gets a click listener below.
        activity_comiclook_quanji.setImageResource(0);
        activity_comiclook_head_back_img.setImageResource(0);

        //返回键
        findViewById(R.id.activity_comiclook_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.backRefresh();
                activity.Finish();
            }
        });
        //全集
        findViewById(R.id.activity_comiclook_quanji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity's CurrentComicChapter rather than this dialog's comicChapter
                // field, so the chapter list follows whatever chapter the reader now has open.
                new ComicMoreDialog(activity, comic, activity.CurrentComicChapter).showAllowingStateLoss();
            }
        });

        dialogWatchVideoLay = (FrameLayout) findViewById(R.id.dialog_watch_video_lay);
        dialogWatchVideoBg = (ImageView) findViewById(R.id.dialog_watch_video_bg);
        dialogWatchVideoTips = (TextView) findViewById(R.id.dialog_watch_video_tips);
        dialogWatchVideoList = (LinearLayout) findViewById(R.id.dialog_watch_video_list);


        findViewById(R.id.dialog_watch_video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.backRefresh();
                activity.Finish();
            }
        });

        //提示
       if(!TextUtils.isEmpty(purchaseDialogBean.tips)){
           dialogWatchVideoTips.setText(purchaseDialogBean.tips);
       }else{
           dialogWatchVideoTips.setVisibility(View.GONE);

       }

       //底部按钮
        for (int i = 0 ;  i < purchaseDialogBean.getPop_option().size(); i++ ){
            final WatchVideoButton bean = purchaseDialogBean.getPop_option().get(i);
            // Inflating with a null parent means the item gets no layout params from its XML root;
            // the WRAP_CONTENT params built below are applied when it is added.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_watch_video, null);
            TextView item_watch_video_tips = (TextView) view.findViewById(R.id.item_watch_video_tips);
            TextView item_watch_video_button = (TextView) view.findViewById(R.id.item_watch_video_button);
            LinearLayout item_watch_video_lay = (LinearLayout) view.findViewById(R.id.item_watch_video_lay);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); //外层水平布局
            // Only the first item gets a 10dp right margin, and only when there is more than one
            // option; with two options the gap sits between them, with three the second and third
            // touch, and a single option has no margin.
            if(purchaseDialogBean.getPop_option().size() != 1) {
                lp.rightMargin = i == 0 ? ImageUtil.dp2px(activity, 10) : 0;
            }
            // Each option's own tips line is shown only when non-empty, otherwise it is removed
            // from layout.
            if(!TextUtils.isEmpty(bean.getTips())){
                item_watch_video_tips.setVisibility(View.VISIBLE);
                item_watch_video_tips.setText(bean.getTips());
            }else{
                item_watch_video_tips.setVisibility(View.GONE);
            }
            item_watch_video_button.setText(bean.button);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled options are still drawn and clickable, but a click does nothing;
                    // enabled ones hand navigation to intentBannerTo with the activity.
                    if(bean.isEnabled()){
                        bean.intentBannerTo(activity);
                    }
                }
            });
            dialogWatchVideoList.addView(view, lp);
        }


    }
}
