/*
 * Adapts a camera-permission callback to a stored activity and request code: on success both are
 * handed to MyOpenCameraAlbum's camera-opening routine, and on refusal the callback passes itself
 * to i.a.
 */
package com.sytalio.com.ui.utils;

import androidx.fragment.app.FragmentActivity;

import com.sytalio.com.ui.dialog.CameraPermission;
import com.sytalio.com.ui.dialog.i;

public final class OpenCameraCommit implements CameraPermission.CameraCommit {
    public final FragmentActivity activity;
    public final int code;

    public OpenCameraCommit(FragmentActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void success() {
        MyOpenCameraAlbum._lambda$openCamera$0(this.activity, this.code);
    }

    @Override
    public void refuse() {
        i.a(this);
    }
}
