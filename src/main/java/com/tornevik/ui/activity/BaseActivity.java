package com.tornevik.ui.activity;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.tornevik.application.BaseApplication;
import com.tornevik.ui.IScreen;

import java.util.HashMap;

/**
 * Base of every activity: tells the application when a screen comes to the front or leaves it,
 * and builds the context data that screens send with their analytics states and actions.
 */
public abstract class BaseActivity extends AppCompatActivity implements IScreen {

    @Override
    protected void onResume() {
        super.onResume();
        Application application = getApplication();
        if (application instanceof BaseApplication) {
            ((BaseApplication) application).onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Application application = getApplication();
        if (application instanceof BaseApplication) {
            ((BaseApplication) application).onPause();
        }
    }

    /** Context data of a screen state (a page view). */
    public HashMap<String, String> getBaseStateContextData(String siteSection, String siteCategory,
                                                           String siteSubCategory, String pageType,
                                                           String pageLabel) {
        HashMap<String, String> data = new HashMap<>();
        data.put("siteSection", siteSection);
        data.put("siteCategory", siteCategory);
        data.put("siteSubCategory", siteSubCategory);
        data.put("pageType", pageType);
        data.put("pageLabel", pageLabel);
        return data;
    }

    /** Context data of a user action (a tap) on a screen. */
    public HashMap<String, String> getBaseActionContextData(String siteInteraction, String siteCategory) {
        HashMap<String, String> data = new HashMap<>();
        data.put("siteInteraction", siteInteraction);
        data.put("siteCategory", siteCategory);
        return data;
    }
}
