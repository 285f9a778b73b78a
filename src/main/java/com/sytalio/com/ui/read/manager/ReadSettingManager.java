/*
 * A lazily made singleton that reads the page-turn style from the stored settings.
 */
package com.sytalio.com.ui.read.manager;

import com.sytalio.com.ui.read.page.PageStyle;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.utils.ShareUitls;

/**
 * The reader's stored settings.
 */
public class ReadSettingManager {

    private static ReadSettingManager readSettingManager;

    public static ReadSettingManager getInstance() {
        if (readSettingManager == null) {
            readSettingManager = new ReadSettingManager();
        }
        return readSettingManager;
    }

    public PageStyle getPageStyle() {
        // The stored int is an ordinal into PageStyle.values(); with nothing stored, 0 gives the
        // first style. A value outside the enum's range throws ArrayIndexOutOfBoundsException.
        return PageStyle.values()[ShareUitls.getInt(BWNApplication.applicationContext, "page_style", 0)];
    }
}
