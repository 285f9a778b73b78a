/*
 * Fetches the purchase-dialog data for one comic chapter and hands it to a callback. The static
 * helper picks an endpoint by isDown, adds comic_id and chapter_id, and sends the request through
 * the shared HttpUtils instance. On success, the response body is parsed into a PurchaseDialogBean
 * and passed to getComicBuyData. On error, the same callback gets null, so implementers must
 * handle a null argument.
 */
package com.welsabex.ddmhreader.eventbus;

import android.app.Activity;

import com.welsabex.ddmhreader.model.PurchaseDialogBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;

public interface GetComicBuyData {

    void getComicBuyData(PurchaseDialogBean dialogData);

    static void getComicBuyData(Activity activity, final long Id, final String chapterId, boolean isDown, GetComicBuyData getComicBuyData) {

        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("comic_id", Id);

        String httpUrl = "";
        // With isDown set, the down-index endpoint is used without page_from. Otherwise buy-index
        // is used and page_from is set to "read".
        if (isDown) {
            httpUrl = "/comic-chapter/down-index";
        } else {
            readerParams.putExtraParams("page_from", "read");
            httpUrl = "/comic-chapter/buy-index";
        }
        readerParams.putExtraParams("chapter_id", chapterId);

        HttpUtils.getInstance().sendRequestRequestParams(activity, httpUrl, readerParams
                .generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                PurchaseDialogBean dialogData = HttpUtils.getGson().fromJson(result, PurchaseDialogBean.class);
                getComicBuyData.getComicBuyData(dialogData);
            }

            @Override
            public void onErrorResponse(String ex) {
                // Passing null tells the caller the request failed, rather than leaving it waiting
                // without an answer.
                getComicBuyData.getComicBuyData(null);
            }
        });
    }
}
