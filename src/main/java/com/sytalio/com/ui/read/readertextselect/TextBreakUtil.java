/*
 * Finds how many characters fit on one line by measuring each character with a Paint and adding a
 * fixed padding after each one. MeasureText uses the same per-character sum, so its result for a
 * string matches the width that BreakText counts.
 */
package com.sytalio.com.ui.read.readertextselect;

import android.graphics.Paint;
import android.text.TextUtils;

import java.util.ArrayList;

public class TextBreakUtil {

    public static BreakResult BreakText(char[] chars, float medsurewidth, float textpadding, Paint paint) {

        if (chars==null||chars.length==0){
            return null;
        }
        BreakResult result = new BreakResult();
        result.showChars = new ArrayList<>();
        int length=chars.length;

        // 已累计的宽度
        float canBreakWidth = 0f;

        // 记录断点位置
        for (int i = 0; i <length; i++) {
            // 测量第i个字符的宽度
            float value =paint.measureText(String.valueOf(chars[i]));

            // Stops at the first character whose padding and width would push the sum past
            // medsurewidth. For example, with width 100, padding 2 and 30 per character, the sums
            // run 32, 64, 96; the fourth would reach 128, so ChartNums is 3 and showChars holds
            // three entries.
            if ((canBreakWidth <= medsurewidth) && (canBreakWidth + textpadding + value > medsurewidth)) {
                result.ChartNums = i;
                result.IsFullLine = true;
                return result;
            }
            ShowChar showChar = new ShowChar();
            showChar.chardata=chars[i];
            showChar.charWidth=value;
            result.showChars.add(showChar);
            canBreakWidth += value+textpadding;
        }
        // Everything fit, so ChartNums is the full length and IsFullLine is left unset.
        result.ChartNums=chars.length;
        return result;
    }
    public static float MeasureText(String str,float textpadding,Paint paint){
        if(TextUtils.isEmpty(str)){
            return  0 ;
        }
        char[]chars=str.toCharArray();
        float value=0;
        for (char c:chars){
            value+=(textpadding+paint.measureText(String.valueOf(c)));
        }
        return value;
    }
    public static BreakResult BreakText(String str, float medsurewidth, float textpadding, Paint paint){
        if(TextUtils.isEmpty(str)){
            return null ;
        }
        return   BreakText(str.toCharArray(),medsurewidth,textpadding,paint);
    }
}
