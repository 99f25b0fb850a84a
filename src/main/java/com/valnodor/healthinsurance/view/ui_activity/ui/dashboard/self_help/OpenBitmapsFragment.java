/*
 * Shows one bitmap in an ImageView. newInstance packs the bitmap into the fragment's arguments
 * under "BITMAP". init then defers reading it back and setting the image to a later main-thread
 * pass.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

public class OpenBitmapsFragment extends BaseFragment {
    private Bitmap bitmap;
    @BindView(R.id.previewBitmap)
    ImageView previewBitmap;
    private void initView(){
        // With no arguments, bitmap stays null and the ImageView is cleared rather than failing.
        if(getArguments()!=null)
            bitmap=getArguments().getParcelable("BITMAP");

        previewBitmap.setImageBitmap(bitmap);
    }
    public static OpenBitmapsFragment newInstance(Bitmap bitmap){
        OpenBitmapsFragment fragment=new OpenBitmapsFragment();
        Bundle args=new Bundle();
        args.putParcelable("BITMAP",bitmap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_open_bitmaps;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // The no-argument Handler binds to the calling thread's looper, so initView runs on that
        // thread after init has returned.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }
}
