/*
 * Shows a server message in a dialog whose layout and text styling are chosen by a tag string. The
 * setters only store values, and getContentResource reads the tag to pick the layout, so the tag
 * has to be set before the base dialog inflates its content. init stretches the top container to
 * the display width. It then posts initView, which fills the bound text views and applies
 * visibility, title color, fonts and sizes for the tag. Tapping the close icon dismisses the
 * dialog first and then notifies the optional listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class ServerResponseDialog extends BaseDialog {
    /**
     * Optional callback. dialogDismiss checks it for null, so leaving it unset only skips the
     * notification.
     */
    Listener listener;
    /**
     * Assigned in onCreateDialog and used by dialogDismiss to close the window.
     */
    private Dialog dialog;
    /**
     * initView passes both strings to isEmpty, so neither may be set to null. An empty title hides
     * the title view.
     */
    private String message = "";
    private String title = "";
    /**
     * The default "other" matches none of the tags initView or getContentResource test for, so it
     * gives the message layout with the layout's own styling.
     */
    private String tag = "other";
    @BindView(R.id.drm_content_sec)
    LinearLayout contentSec;
    @BindView(R.id.drm_download_success_view)
    View drm_download_success_view;
    /**
     * Holds a color resource id, not an ARGB value. initView resolves it through getColor, so
     * setTitleColor must receive an R.color id.
     */
    private int titleColor = R.color.black_text_color_rebranding;
    @BindView(R.id.relativeTop)
    protected RelativeLayout relativeTop;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvResponse)
    TextView tvResponse;

    private void initView() {
        tvTitle.setText(title);
        tvResponse.setText(message);
        if (title.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
            // Makes the message view square, e.g. a width of 600 px gives a height of 600 px. The
            // view's own post runs once it has been laid out, so its width is known.
            tvResponse.post(() -> tvResponse.setHeight(tvResponse.getWidth()));
        }
        // Tags are matched with exact, case-sensitive equals. "dc" hides the content section and
        // shows the success view in its place.
        if (tag.equals("dc")) {
            contentSec.setVisibility(View.GONE);
            drm_download_success_view.setVisibility(View.VISIBLE);
        }

        // API 23 and above resolve the color against the activity theme. Older versions fall back
        // to the single-argument getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvTitle.setTextColor(getActivity().getResources().getColor(titleColor, getActivity().getTheme()));
        } else {
            tvTitle.setTextColor(getActivity().getResources().getColor(titleColor));
        }
        // "self", "Name Rectification" and "Name Rectification First" apply the same styling:
        // regular font for the title, medium for the message, and both at 20 sp. The checks are
        // separate ifs, but at most one can match because the tags are distinct strings.
        if (tag.equals("self")) {
            Typeface roboto_medium = Typeface.createFromAsset(getContext().getAssets(), "font/roboto_medium.ttf");
            Typeface roboto_regular = Typeface.createFromAsset(getContext().getAssets(), "font/roboto_regular.ttf");
            tvTitle.setTypeface(roboto_regular);
            tvResponse.setTypeface(roboto_medium);
            tvTitle.setTextSize(20);
            tvResponse.setTextSize(20);
        }
        // "wv" is also the tag that selects dialog_webview in getContentResource, and here it gets
        // a title of 18 sp and a message of 14 sp.
        if (tag.equals("wv")) {
            tvTitle.setTextSize(18);
            tvResponse.setTextSize(14);
        }
        if (tag.equals("Name Rectification")) {
            Typeface roboto_medium = Typeface.createFromAsset(getContext().getAssets(), "font/roboto_medium.ttf");
            Typeface roboto_regular = Typeface.createFromAsset(getContext().getAssets(), "font/roboto_regular.ttf");
            tvTitle.setTypeface(roboto_regular);
            tvResponse.setTypeface(roboto_medium);
            tvTitle.setTextSize(20);
            tvResponse.setTextSize(20);
        }
        if (tag.equals("Name Rectification First")) {
            Typeface roboto_medium = Typeface.createFromAsset(getContext().getAssets(), "font/roboto_medium.ttf");
            Typeface roboto_regular = Typeface.createFromAsset(getContext().getAssets(), "font/roboto_regular.ttf");
            tvTitle.setTypeface(roboto_regular);
            tvResponse.setTypeface(roboto_medium);
            tvTitle.setTextSize(20);
            tvResponse.setTextSize(20);
        }
    }

    @OnClick(R.id.ivClose)
    public void dialogDismiss() {
        // The window closes before the listener runs, so the listener sees the dialog already
        // dismissed.
        dialog.dismiss();
        if (listener != null) {
            listener.listen();
        }
    }

    @Override
    protected int getContentResource() {
        // The binding class requires every bound id, so dialog_webview and dialog_response_msg
        // must both contain all of them.
        if (tag.equals("wv"))
            return R.layout.dialog_webview;
        else
            return R.layout.dialog_response_msg;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Uses the full display width in pixels. For example, on a display 1080 px wide,
        // relativeTop becomes 1080 px wide with a height that wraps its content.
        int displayW = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        relativeTop.setLayoutParams(new RelativeLayout.LayoutParams(displayW, ViewGroup.LayoutParams.WRAP_CONTENT));
        // initView is queued on the current thread's looper, so it runs after init returns rather
        // than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the window do not close it, which leaves the close icon as the way out.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(wmlp);
        return dialog;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }


}
