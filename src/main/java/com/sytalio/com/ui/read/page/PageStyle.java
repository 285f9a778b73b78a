/*
 * Lists the reader's page themes, each holding three resource ids for the page background, the
 * font and the dialog.
 */
package com.sytalio.com.ui.read.page;

import androidx.annotation.ColorRes;

import com.welsabex.ddmhreader.R;

public enum PageStyle {
    BG_0(R.dimen.dp_255, R.dimen.dp_274,R.dimen.dp_268),
    BG_1(R.dimen.dp_25, R.dimen.dp_269,R.dimen.dp_262),
    BG_2(R.dimen.dp_250, R.dimen.dp_27,R.dimen.dp_263),
    BG_3(R.dimen.dp_251, R.dimen.dp_270,R.dimen.dp_264),
    BG_4(R.dimen.dp_252, R.dimen.dp_271,R.dimen.dp_265),
    BG_7(R.dimen.dp_253, R.dimen.dp_272,R.dimen.dp_266),
    NIGHT(R.dimen.dp_254, R.dimen.dp_273,R.dimen.dp_267);

    private int bgColor;
    private int fontColor;
    private int dialogColor;

    /**
     * The ids are stored as given and each getter returns one unchanged, so callers must resolve
     * them through the app resources before use.
     */
    PageStyle(@ColorRes int bgColor, @ColorRes int fontColor, @ColorRes int dialogColor) {
        this.bgColor = bgColor;
        this.fontColor = fontColor;
        this.dialogColor = dialogColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getDialogColor() {
        return dialogColor;
    }

    public int getFontColor() {
        return fontColor;
    }
}
