/*
 * Keeps one lazily made ZToast in a static field; clear drops it, so the next getInstance builds a
 * new one.
 */
package com.sytalio.com.ui.dialog;

/**
 * 应用共用的提示，首页关闭时 clear 收起并释放。
 */
public class ZToast {

    private static ZToast zToast;

    public static ZToast getInstance() {
        if (zToast == null) {
            zToast = new ZToast();
        }
        return zToast;
    }

    public void clear() {
        zToast = null;
    }
}
