/*
 * Concrete binding for activity_sdk with no variables or observable fields, so it only wires views
 * and tracks whether a rebind is pending. The constructor maps the root's views into an array and
 * passes them to SdkWebView. It then tags the root and calls invalidateAll, which sets the dirty
 * flag and schedules a rebind. executeBindings only clears the flag, so hasPendingBindings is true
 * only from an invalidateAll until the next rebind.
 */
package com.example.video_call.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.video_call.R;

public class SdkWebViewImpl extends SdkWebView {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each number is the array slot mapBindings fills for that id. Slot 0 holds the root,
        // which is why the array has five entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.infoView, 2);
        sViewsWithIds.put(R.id.infoText, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll sets it to a
     * single flag.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public SdkWebViewImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SdkWebViewImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[2], (android.widget.ProgressBar) bindings[4], (im.delight.android.webview.AdvancedWebView) bindings[1]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
