/*
 * Fragment that shows a toolbar title and loads one web page chosen from a HighlighterInfo.
 * newInstance stores the info and name as JSON strings, plus an int id, in the arguments Bundle.
 * init parses them back and posts initView, which sets the title and loads the DIA link when id is
 * 1 or the DOC link otherwise. The back button hands control to the activity's back handling.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

public class SCGBSFragment extends BaseFragment {


    @BindView(R.id.navBackBtn)
    ImageButton navBackBtn;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Holds the id argument: 1 selects the DIA link, and any other value, such as 0 or 2, selects
     * the DOC link.
     */
    private int category;
    private HighlighterInfo info;
    String title;


    private void initView() {
        tvToolbarTitle.setText(title);
        if (category == 1) {
            // A null link leaves the WebView as it is, with nothing loaded.
            if (info.getContentDetailsNew().getDiaLink() != null) {
                mWebView.loadUrl(info.getContentDetailsNew().getDiaLink());
            }
        } else {
            if (info.getContentDetailsNew().getDocLink() != null) {
                mWebView.loadUrl(info.getContentDetailsNew().getDocLink());
            }
        }
    }

    /**
     * Puts no name key, so init reads a null title and the toolbar title is left empty.
     */
    public static SCGBSFragment newInstance(HighlighterInfo info, int id) {
        SCGBSFragment fragment = new SCGBSFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("banner_data", gson.toJson(info));
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SCGBSFragment newInstance(HighlighterInfo info, String name, int id) {
        SCGBSFragment fragment = new SCGBSFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("banner_data", gson.toJson(info));
        // The name is stored JSON-encoded, so a name Care is stored with its quotes and init's
        // fromJson turns it back into the plain text Care.
        bundle.putString("name", gson.toJson(name));
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }


    @Override
    protected int getContentResource() {
        return R.layout.fragment_scgbs;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        if (getArguments() != null) {
            Gson gson = new Gson();
            title = gson.fromJson(getArguments().getString("name"), new TypeToken<String>() {
            }.getType());
            info = gson.fromJson(getArguments().getString("banner_data"), new TypeToken<HighlighterInfo>() {
            }.getType());
            category = getArguments().getInt("id");
        }
        // Handler() binds to the current thread's looper, so initView runs after init returns, on
        // a later pass of that thread's message loop.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

    }
}
