/*
 * Flow layout that places children left to right and wraps them onto new rows, showing at most
 * five rows. It also has builders that fill it with selectable chips from plain strings or from
 * search-history entries. onMeasure walks the children's measured widths to count rows and size
 * itself when the height is not exact. onLayout repeats that walk to position each child, skips
 * children past the fifth row and sets overFiveRows. The builders record each chip in textViewList
 * in order, and clicks go through setNewState and the IOnclickListener. oldpos carries the
 * selected index between clicks, while isCheck decides whether the pos chip starts highlighted.
 */
package com.welsabex.ddmhreader.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.model.SearchHis;
import com.welsabex.ddmhreader.ui.activity.SearchActivity;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class LineBreakLayout extends ViewGroup {

    /**
     * Index highlighted when a builder runs with isCheck true. It is only set through
     * setcurrentpos and defaults to 0.
     */
    private int pos;
    /**
     * When false, the builders draw every chip in normal colours and setOnThemeChanged highlights
     * none. setNewState still recolours on click.
     */
    private boolean isCheck;
    private List<String> labels;
    private List<SearchHis> searchHisList;
    private Activity activity;
    private final List<TextView> textViewList=new ArrayList<>();
    private IOnclickListener iOnclickListener;
    /**
     * The currently selected index, passed to setNewState and the listener as the previous one. It
     * starts at 0 and the builders do not reset it, so after a rebuild it can point past a shorter
     * list.
     */
    private int oldpos=0;
    /**
     * The three spacings are pixel sizes fixed at construction from layout attributes.
     */
    private final int LEFT_RIGHT_SPACE;
    private final int FIRST_LEFT_RIGHT_SPACE;
    private final int ROW_SPACE;
    /**
     * Set by onLayout when a child lands on row index 5 or beyond; onMeasure and the history
     * setStatusView reset it to false.
     */
    public boolean overFiveRows;
    /**
     * Returns the live list rather than a copy, so a caller that changes it also changes which
     * chips setNewState indexes.
     */
    public List<TextView> getTextViewList() {
        return textViewList;
    }

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When an attribute is absent, the defaults in pixels are 10 between chips, 0 before the
        // first chip and 10 between rows. The array is recycled once all three values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineBreakLayout);
        // 属性下标：0 首个左右间距，1 左右间距，2 行间距
        LEFT_RIGHT_SPACE = typedArray.getDimensionPixelSize(1, 10);
        FIRST_LEFT_RIGHT_SPACE = typedArray.getDimensionPixelSize(0, 0);
        ROW_SPACE = typedArray.getDimensionPixelSize(2, 10);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cleared at the start of every measure pass. onLayout sets it again from the row index it
        // reaches.
        overFiveRows=false;
        int height = 0;
        // 把所有 childview 测量一遍，经过这一轮以后，我们就能拿到所有 childView 的测量宽度和高度
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // 获取测量模式，以 heightMeasureSpec 为准
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 获取 heightSize 一会用得到
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthSize=MeasureSpec.getSize(widthMeasureSpec);

        // Width left on the first row. Only this row is reduced by FIRST_LEFT_RIGHT_SPACE,
        // matching the offset onLayout adds before child 0.
        int lineWidthUsed = widthSize-FIRST_LEFT_RIGHT_SPACE;

        if (heightMode == MeasureSpec.EXACTLY) { // 确定模式，比如填写：全屏/match_parent、具体的 dp 值
            // 如果是固定的具体宽高值，把上面的 heightSize 返回就好了

            height = heightSize;
        } else { // 未指定/match_content/wrap_content ，也许还有其他在某些极端情况下执行的模式
            // 在这个模式下就需要自己计算宽度和高度了，需要遍历所有ChildView，计算

            int count = getChildCount();

            int rowCount = 1; // 行数


            if (count > 0) {
                // 换行时新一行的可用宽度
                // Only the first row loses FIRST_LEFT_RIGHT_SPACE; every wrapped row starts at the
                // full widthSize, as in onLayout.
                int lineStartWidth = widthSize;
                for (int i = 0; i < count; i++) {
                    View childView = getChildAt(i);
                    int childWidth = childView.getMeasuredWidth();

                    // As in onLayout, a child fits when LEFT_RIGHT_SPACE still follows it; the
                    // spacing is subtracted after each child. With width 300, no first offset,
                    // spacing 10 and 100-wide children, the remaining space goes 190, then 80, and
                    // the third child opens row 2.
                    if (lineWidthUsed - LEFT_RIGHT_SPACE >= childWidth) {
                        lineWidthUsed=lineWidthUsed-childWidth;
                    }else {
                        rowCount++;
                        lineWidthUsed=lineStartWidth-childWidth;
                    }
                    lineWidthUsed -= LEFT_RIGHT_SPACE;
                }
                View childView = getChildAt(0);
                int childHeight = childView.getMeasuredHeight();
                // onLayout places five rows at most.
                rowCount = Math.min(rowCount, 5);
                // Every row is assumed to be as tall as the first child. For example, 40 px chips,
                // ROW_SPACE 10 and three rows give 40*3 + 2*10 = 140. With no children the height
                // stays 0, and eight counted rows are clamped to five.
                height = childHeight * rowCount + (rowCount - 1) * ROW_SPACE;
            }
        }
        // The measured width is always the spec size, even under wrap_content. The height is
        // either the exact spec or the computed row height.
        setMeasuredDimension(widthSize, height); // 注意这个方法不能少

    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // xun is the running right edge of the current row in px, and cline is the zero-based row
        // index. Both carry over from child to child in order.
        int xun = 0;
        int cline = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if(i==0){
                xun += FIRST_LEFT_RIGHT_SPACE;
            }
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            xun += childWidth;
            int baseSpace = (childHeight + ROW_SPACE);
            // Bottom edge of row cline. For example, 40 px chips with ROW_SPACE 10 on cline 2 give
            // 50*2 + 40 = 140, so the chip spans y 100 to 140. The child's own height is used, so
            // chips of unequal height misalign rows.
            int coorY = baseSpace * cline + childHeight;


            // A child wraps when its right edge would pass the view's width less LEFT_RIGHT_SPACE.
            // Wrapped rows start at x 0, without FIRST_LEFT_RIGHT_SPACE.
            if (xun > right - left - LEFT_RIGHT_SPACE) {
                cline++;
                baseSpace = (childHeight + ROW_SPACE);
                coorY = baseSpace * cline + childHeight;

                xun = 0;
                xun += childWidth;
            }
            // Children on the sixth row or later are not given a layout() call here. After the
            // loop, overFiveRows reflects the last child.
            if(cline>=5) {
                // cline never decreases, so once a child reaches row index 5 every later child is
                // skipped too and the flag stays true.
                overFiveRows=true;

            }else
            {
                overFiveRows=false;
                childView.layout(xun - childWidth, coorY - childHeight, xun, coorY);
                // The gap is added only after a placed child. The next width test therefore
                // includes the trailing space of the chip before it.
                xun += LEFT_RIGHT_SPACE;
            }
            MyToast.Log("textViewList-2",""+overFiveRows);

        }
    }
    /**
     * Read when chips are built and by setOnThemeChanged, so it must be set before setStatusView
     * to affect the first highlight.
     */
    public void setCheck(boolean check){
        isCheck = check;
    }
    /**
     * A null list returns early: the old chips and textViewList stay, although labels and activity
     * are still replaced. Otherwise every child is removed and one chip per label is added in
     * order. This overload leaves overFiveRows as it was.
     */
    public void setStatusView(final Activity activity, List<String> labels) {
        this.labels=labels;
        this.activity=activity;
        if(labels==null){return;}
        if(textViewList!=null){
            textViewList.clear();
        }
        this.removeAllViews();
        if(!labels.isEmpty()) {
            for (int i = 0; i<labels.size(); i++) {
                final TextView textview = new TextView(activity);
                textview.setPadding(ImageUtil.dp2px(activity, 15), ImageUtil.dp2px(activity, 5), ImageUtil.dp2px(activity, 15), ImageUtil.dp2px(activity, 5));
                if(isCheck){
                    if(SystemUtil.isAppDarkMode(activity)){
                        textview.setBackground(MyShape.setMyShape(activity,15,ContextCompat.getColor(activity,R.color.black_49)));
                        textview.setTextColor(ContextCompat.getColor(activity,R.color.white));
                    }else {
                        textview.setBackground(MyShape.setMyShape(activity,15,ContextCompat.getColor(activity,R.color.gray_ce)));
                        textview.setTextColor(ContextCompat.getColor(activity,R.color.gray_8c));
                    }
                    // With isCheck true, the chip at pos takes main_color over the theme colours.
                    // A pos outside the list highlights none.
                    if (i == this.pos) {
                        textview.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.main_color)));
                        textview.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    }
                }else {
                    if (SystemUtil.isAppDarkMode(activity)) {
                        textview.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.black_49)));
                        textview.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    } else {
                        textview.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.gray_ce)));
                        textview.setTextColor(ContextCompat.getColor(activity, R.color.gray_8c));
                    }
                }
                textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                textview.setText(labels.get(i));
                final int finalI = i;
                textview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks act only when a listener is set. setNewState recolours first, and
                        // oldpos is updated after the callback, so the callback still receives the
                        // previous index.
                        if(iOnclickListener!=null){
                            setNewState(oldpos,finalI);
                            iOnclickListener.onclick(oldpos,finalI,textview);
                            oldpos=finalI;
                        }

                    }
                });
                this.addView(textview);
                textViewList.add(textview);
            }
        }
    }
    /**
     * Overload chosen when the caller passes a SearchActivity. Each chip shows the entry's full
     * SearchText with no truncation, and overFiveRows is cleared along with the old children.
     */
    public void setStatusView(final SearchActivity activity, List<SearchHis> adapterList) {
        this.searchHisList=adapterList;
        this.activity=activity;

        if(adapterList==null){return;}
        if(textViewList!=null){
            textViewList.clear();
        }
        this.removeAllViews();
        overFiveRows=false;
        if(!adapterList.isEmpty()) {
            for (int i = 0; i<adapterList.size(); i++) {
                final TextView textview = new TextView(activity);
                textview.setPadding(ImageUtil.dp2px(activity, 15), ImageUtil.dp2px(activity, 5), ImageUtil.dp2px(activity, 15), ImageUtil.dp2px(activity, 5));
                if(isCheck){
                    if(SystemUtil.isAppDarkMode(activity)){
                        textview.setBackground(MyShape.setMyShape(activity,15,ContextCompat.getColor(activity,R.color.black_49)));
                        textview.setTextColor(ContextCompat.getColor(activity,R.color.white));
                    }else {
                        textview.setBackground(MyShape.setMyShape(activity,15,ContextCompat.getColor(activity,R.color.gray_ce)));
                        textview.setTextColor(ContextCompat.getColor(activity,R.color.gray_8c));
                    }
                    if (i == this.pos) {
                        textview.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.main_color)));
                        textview.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    }
                }else {
                    if (SystemUtil.isAppDarkMode(activity)) {
                        textview.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.black_49)));
                        textview.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    } else {
                        textview.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.gray_ce)));
                        textview.setTextColor(ContextCompat.getColor(activity, R.color.gray_8c));
                    }
                }
                textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                textview.setText(adapterList.get(i).SearchText);
                final int finalI = i;
                textview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same click order as the label overload: recolour, report with the
                        // previous index, then store the new one.
                        if(iOnclickListener!=null){
                            setNewState(oldpos,finalI);
                            iOnclickListener.onclick(oldpos,finalI,textview);
                            oldpos=finalI;
                        }

                    }
                });
                this.addView(textview);
                textViewList.add(textview);
                MyToast.Log("textViewList-1",""+overFiveRows);
                // Layout cannot run inside this loop; overFiveRows was cleared with the old children,
                // so every entry is added and onLayout leaves out those past the fifth row.
                if(overFiveRows){
                    return;
                }

            }
        }
    }

    /**
     * Equal indexes are a no-op, so clicking the selected chip again changes nothing. Otherwise
     * both indexes must lie within textViewList, or the get calls throw IndexOutOfBoundsException.
     * The recolour does not check isCheck.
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
    public void setiOnclickListener(IOnclickListener iOnclickListener){
        this.iOnclickListener=iOnclickListener;
    }
    /**
     * Recolours the existing chips for the given activity's current theme without rebuilding them.
     * The highlighted chip is the one at oldpos, not pos, and it is highlighted only when isCheck
     * is true.
     */
    public void setOnThemeChanged(Activity activity){
        if(textViewList!=null){
            for (int i = 0; i <textViewList.size() ; i++) {
                TextView textview=textViewList.get(i);
                if(SystemUtil.isAppDarkMode(activity)){
                    textview.setBackground(MyShape.setMyShape(activity,15,ContextCompat.getColor(activity,R.color.black_49)));
                    textview.setTextColor(ContextCompat.getColor(activity,R.color.white));
                }else {
                    textview.setBackground(MyShape.setMyShape(activity,15,ContextCompat.getColor(activity,R.color.gray_ce)));
                    textview.setTextColor(ContextCompat.getColor(activity,R.color.gray_8c));
                }
                if(oldpos==i&&isCheck){
                    textview.setBackground(MyShape.setMyShape(activity, 15, ContextCompat.getColor(activity, R.color.main_color)));
                    textview.setTextColor(ContextCompat.getColor(activity, R.color.white));
                }
            }
        }

    }
    /**
     * Sets both fields, so the next build highlights pos and the next click treats it as the
     * previous selection. Chips already on screen are not recoloured.
     */
    public void setcurrentpos(int pos){
        this.pos=pos;
        oldpos=pos;
    }
    /**
     * Receives the previous and new selected indexes plus the clicked chip. HorizontalLinearLayout
     * accepts the same type.
     */
    public interface IOnclickListener{
        void onclick(int oldpos,int pos,TextView textView);
    }
}
