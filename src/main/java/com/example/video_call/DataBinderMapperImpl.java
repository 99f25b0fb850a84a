/*
 * Maps the layout activity_sdk to its generated binding, SdkWebViewImpl, for the data binding
 * library. A layout resource id is first turned into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag is checked before the binding is built.
 * getLayoutId goes the other way, from a view tag to the resource id, through InnerLayoutIdLookup.
 */
package com.example.video_call;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.video_call.databinding.SdkWebViewImpl;

import java.util.HashMap;

/**
 * Binding mapper of the video-call module: its one binding layout, activity_sdk, maps to
 * SdkWebViewImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYSDK = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sdk, LAYOUT_ACTIVITYSDK);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for an absent key, so any layout other than activity_sdk
        // yields 0 and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_ACTIVITYSDK) {
                // The root view must carry exactly the tag "layout/activity_sdk_0"; any other
                // non-null tag throws instead of binding the view.
                if ("layout/activity_sdk_0".equals(tag)) {
                    return new SdkWebViewImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sdk is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view is bound; a null or empty array gives null.
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/activity_sdk_0", R.layout.activity_sdk);
        }
    }
}
