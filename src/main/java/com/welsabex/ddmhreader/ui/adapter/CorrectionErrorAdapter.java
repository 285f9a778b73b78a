/*
 * Shows each correction error type as a rounded tag. The tag's colors mark whether the type is in
 * the public list correctionErrorTypeList. The adapter only reads that list, so colors change only
 * after the list is altered and the rows are bound again.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseListAdapter;
import com.welsabex.ddmhreader.model.CorrectionErrorType;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;

import java.util.ArrayList;
import java.util.List;

/**
 * 漫画纠错填写页 错误类型选择 适配器
 */
public class CorrectionErrorAdapter extends BaseListAdapter<CorrectionErrorType> {

    /**
     * Selected error types. Membership is tested with contains, so it relies on
     * CorrectionErrorType's equals, which is identity unless overridden.
     */
    public List<CorrectionErrorType> correctionErrorTypeList = new ArrayList<>();

    public CorrectionErrorAdapter(Activity activity, List<CorrectionErrorType> list) {
        super(activity, list);
        // -1 is a value no row position (starting at 0) can equal.
        NoLinePosition = -1;
    }

    @Override
    public View getOwnView(final int position, final CorrectionErrorType been, View convertView, ViewGroup parent) {
        TextView correction = convertView.findViewById(R.id.item_error_correction_text);
        // A selected tag gets the main color with white text. An unselected one gets the line
        // background color with the theme's body text color. Both use a 30 dp corner shape.
        correction.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 30), correctionErrorTypeList.contains(been) ? ContextCompat.getColor(activity, R.color.main_color) : ColorsUtil.getAppLineBgColor(activity)));
        correction.setTextColor(correctionErrorTypeList.contains(been) ? Color.WHITE : ColorsUtil.getFontWhiteOrBlackColor33(activity));
        correction.setText(been.getValue());

        return convertView;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_error_correction;
    }
}
