/*
 * Lets the reader report problems with a comic chapter from a bottom sheet. The user toggles one
 * or more error types in a grid, may type a reason, and submits them to "/novel/post-error". The
 * error types are fetched from "/novel/error-list" and kept in the static correctionErrorTypeList,
 * so later dialogs copy them in initView and skip the request in initData. initInfo parses the
 * fetched list, fills that cache and refreshes the grid. The adapter's own correctionErrorTypeList
 * is toggled by grid taps and read by onClick to build the comma-separated type parameter.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.model.CorrectionErrorType;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.CorrectionErrorAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CorrectionErrorDialog extends BaseDialogFragment {

    /**
     * Shared by all instances and never cleared in this class. Null means the types have not been
     * loaded, and that is the only case in which initData sends a request.
     */
    public static List<CorrectionErrorType> correctionErrorTypeList;
    private GridView dialogComicMoreGridview;
    private TextView dialogErrorCommit;
    private TextView dialogErrorTitle;
    private EditText dialogErrorEdit;
    private ImageView dialogErrorClose;
    private LinearLayout dialogErrorLayout;
    private Comic comic;
    private ComicChapter comicChapter;
    /**
     * Items shown in the grid. Taps change the adapter's correctionErrorTypeList, not this list.
     */
    private List<CorrectionErrorType> correctionErrorTypes;
    private CorrectionErrorAdapter correctionErrorAdapter;
    /**
     * Public flag, set to true when a submission is sent; nothing here resets it.
     */
    public boolean isPost;

    public CorrectionErrorDialog(FragmentActivity context, Comic comic, ComicChapter comicChapter) {
        super(Gravity.BOTTOM, context);
        this.comic = comic;
        this.comicChapter = comicChapter;
    }

    public CorrectionErrorDialog() {
    }

    @Override
    public void initView() {
        dialogErrorLayout = (LinearLayout) mView.findViewById(R.id.dialog_error_layout);
        dialogErrorTitle = (TextView) mView.findViewById(R.id.dialog_error_title);
        dialogErrorClose = (ImageView) mView.findViewById(R.id.dialog_error_close);
        dialogErrorEdit = (EditText) mView.findViewById(R.id.dialog_error_edit);
        dialogErrorCommit = (TextView) mView.findViewById(R.id.dialog_error_commit);
        dialogErrorClose.setOnClickListener(this::onClick);
        dialogErrorCommit.setOnClickListener(this::onClick);
        dialogComicMoreGridview = (GridView) mView.findViewById(R.id.dialog_comic_more_gridview);
        // The submit button radius of 60 and the edit box radius of 10 are raw numbers, not
        // converted from dp like the layout's 10dp corners.
        dialogErrorCommit.setBackground(MyShape.setMyshape(60, ContextCompat.getColor(activity,R.color.main_color)));
        dialogErrorEdit.setBackground(MyShape.setMyshape(10, ColorsUtil.getAppLineBgColor(activity)));
        dialogErrorLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10),ImageUtil.dp2px(activity,10),0,0,ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        correctionErrorTypes = new ArrayList<>();
        // Copies the cached types when an earlier dialog already loaded them. Otherwise the grid
        // starts empty until initInfo adds the fetched ones.
        if (correctionErrorTypeList != null)
            correctionErrorTypes.addAll(correctionErrorTypeList);
        correctionErrorAdapter = new CorrectionErrorAdapter(activity, correctionErrorTypes);
        dialogComicMoreGridview.setAdapter(correctionErrorAdapter);
        dialogComicMoreGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                CorrectionErrorType errorType = correctionErrorTypes.get(position);
                // A tap adds the type if absent and removes it if present, so a second tap
                // deselects it. Both contains and remove rely on CorrectionErrorType's equals.
                if (!correctionErrorAdapter.correctionErrorTypeList.contains(errorType))
                    correctionErrorAdapter.correctionErrorTypeList.add(errorType);
                else
                    correctionErrorAdapter.correctionErrorTypeList.remove(errorType);
                correctionErrorAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_error;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_error_close:
                CorrectionErrorDialog.this.dismissAllowingStateLoss();
                break;
            case R.id.dialog_error_commit:
                // Submitting with no type selected only shows the CorrectionErrorDialog5 toast.
                // This check also means the loop below always builds a non-empty string before
                // substring runs.
                if (correctionErrorAdapter.correctionErrorTypeList.isEmpty()) {
                    MyToast.ToastError(activity, R.string.CorrectionErrorDialog5);
                    return;
                }
                WaitDialogUtils.showDialog(activity, 1);
                isPost = true;
                readerParams = new ReaderParams(activity);
                readerParams.putExtraParams("comic_id", comic.comic_id);
                String type = "";
                // Each type is prefixed with a comma, and substring(1) drops the first one. For
                // selected types 3 and 7, the loop builds ",3,7" and the request sends "3,7".
                for (CorrectionErrorType correctionErrorType : correctionErrorAdapter.correctionErrorTypeList) {
                    type = type + "," + correctionErrorType.getType();
                }
                readerParams.putExtraParams("type", type.substring(1));
                readerParams.putExtraParams("chapter_id", comicChapter.chapter_id);
                // The reason is sent exactly as typed and may be empty.
                readerParams.putExtraParams("reason", dialogErrorEdit.getText().toString());
                httpUtils.sendRequestRequestParams(activity,
                        "/novel/post-error",
                        readerParams.generateParamsJson(),
                        new HttpUtils.ResponseListener() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The response is read as a JSON object whose "tips" string is
                                    // shown as a success toast. If parsing fails, only the stack
                                    // trace is printed, and the wait dialog and this sheet still
                                    // close.
                                    JSONObject jsonObject = new JSONObject(response);
                                    MyToast.ToastSuccess(activity, jsonObject.getString("tips"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                WaitDialogUtils.dismissDialog();
                                CorrectionErrorDialog.this.dismissAllowingStateLoss();
                            }

                            @Override
                            public void onErrorResponse(String error) {
                                // On failure only the wait dialog closes, so the sheet stays open
                                // with the selection and the typed text kept.
                                WaitDialogUtils.dismissDialog();
                            }
                        });
                break;
        }
    }

    @Override
    public void initData() {
        // Skips the request when a list is already cached. The response goes to the inherited
        // responseListener.
        if (correctionErrorTypeList == null) {
            readerParams = new ReaderParams(activity);
            httpUtils.sendRequestRequestParams(activity,
                    "/novel/error-list",
                    readerParams.generateParamsJson(),
                    responseListener);
        }
    }

    @Override
    public void initInfo(String response) {
        Type type = new TypeToken<List<CorrectionErrorType>>() {
        }.getType();
        // Gson reads the response as a JSON array of CorrectionErrorType. A null or empty result
        // leaves both the cache and the grid unchanged.
        List<CorrectionErrorType> errorTypeList = HttpUtils.getGson().fromJson(response, type);
        if (errorTypeList != null && !errorTypeList.isEmpty()) {
            correctionErrorTypeList = errorTypeList;
            // Appends to the grid's list. initData sends the request only when no cache existed,
            // which is also the case where initView copied nothing.
            correctionErrorTypes.addAll(errorTypeList);
            correctionErrorAdapter.notifyDataSetChanged();
        }
    }


}
