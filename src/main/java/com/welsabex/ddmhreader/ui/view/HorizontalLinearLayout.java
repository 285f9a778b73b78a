/*
 * Shows search-history entries as one horizontally scrollable row of rounded chips, with one chip
 * highlighted. setStatusView rebuilds the row from a list, colours each chip for dark or light
 * mode and gives the pos chip the main colour. It then records pos as oldpos. When a listener is
 * set, a chip click calls setNewState to move the highlight from oldpos to the clicked index,
 * reports both indexes to the listener, and makes the clicked index the new oldpos. textViewList
 * keeps the chips in list order, so click indexes map straight to views.
 */
package com.welsabex.ddmhreader.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.model.SearchHis;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalLinearLayout extends HorizontalScrollView {
    /**
     * Holds the chips in list order. Click indexes and setNewState depend on it matching the row
     * on screen.
     */
    private final List<TextView> textViewList = new ArrayList<>();

    private LineBreakLayout.IOnclickListener onclickListener;
    /**
     * Kept from setStatusView so that setNewState can read the theme and colours later.
     */
    private Activity activity;
    /**
     * pos picks the chip highlighted when the row is built. oldpos is the highlighted chip's index
     * (pos once the row is built, then the chip last clicked); setNewState and the listener receive
     * it as the previous selection.
     */
    public int pos;
    public int oldpos;

    public HorizontalLinearLayout(Context context) {
        super(context);
    }

    public HorizontalLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public HorizontalLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HorizontalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }




    /**
     * Without a listener, chip clicks neither move the highlight nor report anything.
     */
    public void setOnclickListener(LineBreakLayout.IOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    /**
     * Each call discards the old row and builds a new LinearLayout. A null list adds an empty row
     * but keeps the previous textViewList. An empty list clears it.
     */
    public void setStatusView(final Activity activity, List<SearchHis> adapterList) {
        this.removeAllViews();
        LinearLayout linearLayout=new LinearLayout(activity);
        this.activity=activity;
        this.oldpos=this.pos;
        if (adapterList != null) {
            if (textViewList != null) {
                textViewList.clear();
            }
            if (!adapterList.isEmpty()) {
                for (int i = 0; i < adapterList.size(); i++) {
                    final TextView textview = new TextView(activity);
                    textview.setPadding(ImageUtil.dp2px(activity, 10), ImageUtil.dp2px(activity, 3), ImageUtil.dp2px(activity, 10), ImageUtil.dp2px(activity, 3));
                    if (SystemUtil.isAppDarkMode(activity)) {
                        textview.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.black_49)));
                        textview.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    } else {
                        textview.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.gray_ce)));
                        textview.setTextColor(ContextCompat.getColor(activity, R.color.gray_8c));
                    }
                    // The pos chip overrides the theme colours. A pos outside the list leaves no
                    // chip highlighted.
                    if (i == this.pos) {
                        textview.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.main_color)));
                        textview.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    }
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                    // Text longer than six chars is cut, so a nine-char query shows its first six
                    // chars followed by "...".
                    String cs=adapterList.get(i).SearchText;
                    if(cs.length()>6){
                        cs=cs.substring(0,6)+"...";
                    }
                    textview.setText(cs);
                    final int finalI = i;
                    textview.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // setNewState runs before the callback, and oldpos is replaced only
                            // after it. The listener therefore gets the previous index and sees
                            // the chip already recoloured.
                            if (HorizontalLinearLayout.this.onclickListener != null) {
                                setNewState(oldpos, finalI);
                                HorizontalLinearLayout.this.onclickListener.onclick(oldpos, finalI,textview);
                                HorizontalLinearLayout.this.oldpos = finalI;
                            }

                        }
                    });
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The first chip sits flush left, and each later chip has a 10 dp left margin.
                    float left_space=10;
                    if (i == 0) {
                        left_space=0;
                    }
                    layoutParams.leftMargin= ImageUtil.dp2px(activity, left_space);
                    linearLayout.addView(textview,layoutParams);
                    this.textViewList.add(textview);
                }
            }
        }
        addView(linearLayout);
    }

    /**
     * Equal indexes do nothing; otherwise both must be valid indexes into textViewList. The old
     * chip goes back to the theme colours and the new one gets main_color with white text, in
     * either mode.
     */
    public void setNewState(int oldpos, int newpos) {
        if (oldpos == newpos) {
            return;
        }
        TextView textViewold = this.textViewList.get(oldpos);
        TextView textViewnew = this.textViewList.get(newpos);
        if (SystemUtil.isAppDarkMode(activity)) {
            textViewnew.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.main_color)));
            textViewnew.setTextColor(ContextCompat.getColor(activity, R.color.white));
            textViewold.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.black_49)));
            textViewold.setTextColor(ContextCompat.getColor(activity, R.color.white));
        } else {
            textViewold.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.gray_ce)));
            textViewold.setTextColor(ContextCompat.getColor(activity, R.color.gray_8c));
            textViewnew.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.main_color)));
            textViewnew.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
    }
}
