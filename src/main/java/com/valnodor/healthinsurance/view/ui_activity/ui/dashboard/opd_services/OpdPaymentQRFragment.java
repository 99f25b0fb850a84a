/*
 * Runs the camera QR scanner for OPD payments: a Play Services barcode detector feeds a
 * CameraSource shown in CameraSourcePreview. Decoded codes reach onQrCodeDetected through the
 * static HomeActivity.onQrCodeDetectedListener, which the fragment points at itself. A valid code
 * stops the preview and opens OpdSelectMembersFragment, while the search button and a
 * master-center response open OpdPaymentSearchFragment instead. Camera start-up is posted to the
 * main looper after init. Permission results, torch toggling and lifecycle callbacks all rebuild,
 * stop or release the one shared cameraSource field.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnQrCodeDetectedListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.qrcode.BarcodeTrackerFactory;
import com.valnodor.healthinsurance.controller.utils.util.qrcode.camera.CameraSource;
import com.valnodor.healthinsurance.controller.utils.util.qrcode.camera.CameraSourcePreview;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.master_center.MasterCenterModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.OpdQRBannerDialog;

import java.io.IOException;

public class OpdPaymentQRFragment extends BaseFragment implements View.OnTouchListener, Listener, ResponseListener, OnQrCodeDetectedListener {

    public static final String TAG = "OpdPaymentQR ==> ";
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.relativeSwipe)
    RelativeLayout relativeSwipe;
    @BindView(R.id.atvSearch)
    AppCompatAutoCompleteTextView atvSearch;
    @BindView(R.id.fuqc_preview)
    protected CameraSourcePreview mPreview;
    @BindView(R.id.tvTorch)
    protected TextView tvTorch;

    /**
     * Current camera source. Every buildCameraSource call replaces it, and it is set to null when
     * starting the preview fails or the fragment is destroyed.
     */
    private CameraSource cameraSource;
    private Unbinder unbinder;
    /**
     * Torch state for the next build. It is written inside the runnable posted by initCameraView
     * and reset to false by checkForCameraSource.
     */
    private Boolean torchOn = false;
    /**
     * Set when the user denies the camera permission and the system no longer offers a rationale.
     * Exposed through isForceFullyDeniedPermission.
     */
    private boolean forceFullyDenied = false;
    OpdQRBannerDialog qrBannerDialog;
    /**
     * Handler created in init on the calling thread's looper. QR callbacks are posted to it, and
     * onDestroyView removes whatever is still queued.
     */
    private Handler handler;
    /**
     * Makes sure only one detected code is acted on. The first valid code sets it, and only
     * checkForCameraSource clears it.
     */
    private boolean qrCodeHandled = false;

    @SuppressLint("InlinedApi")
    private void buildCameraSource(boolean autoFocus, boolean useFlash) {
        try {
            // 0 requests all barcode formats
            Context context = getContext();
            BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context)
                    .setBarcodeFormats(0)
                    .build();
            BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(getContext());
            barcodeDetector.setProcessor(
                    new MultiProcessor.Builder<>(barcodeFactory).build());

            // When the detector is not operational, the sticky storage-low broadcast is checked.
            // registerReceiver with a null receiver returns the sticky intent if one is present,
            // so a non-null result means storage is currently low.
            if (!barcodeDetector.isOperational()) {
                IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
                boolean hasLowStorage = getContext().registerReceiver(null, lowStorageFilter) != null;
                if (hasLowStorage) {
                    Toast.makeText(getContext(), "Face detector dependencies cannot be downloaded due to low device storage", Toast.LENGTH_LONG).show();
                }
            }

            // The requested preview size is the full display size in pixels, for example 1080 by
            // 2340.
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            CameraSource previousSource = cameraSource;
            cameraSource = new CameraSource.Builder(getContext(), barcodeDetector)
                    .setFacing(0)
                    .setRequestedPreviewSize(metrics.widthPixels, metrics.heightPixels)
                    .setRequestedFps(24.0f)
                    .setFocusMode(autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null)
                    .setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null)
                    .build();
            if (previousSource != null) {
                previousSource.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void askForCameraPermission() {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, Constants.CAMERA_PERMISSION_REQUEST_CODE);
    }

    /**
     * Starts the preview with the current source. A Play Services problem only shows the platform
     * error dialog, and the start is still attempted. If starting throws IOException, the source
     * is released and set to null, so later starts skip it until the next build.
     */
    private void startCameraPreview() throws SecurityException {
// check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getContext());
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg =
                    GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), code, 9001);
            dlg.show();
        }

        if (cameraSource != null) {
            try {
                mPreview.start(cameraSource);
            } catch (IOException e) {
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Builds a new torch-off source before stopping the preview, so the next start uses a fresh
     * source with flash off. The rebuild releases the source that was running.
     */
    private void stopCameraPreview() {
        if (mPreview != null) {
            buildCameraSource(true, false);
            mPreview.stop();
        }
    }

    private void initView() {
        tvToolbarTitle.setText(getString(R.string.opd_payment));
        relativeSwipe.setOnTouchListener(this);
    }

    public static OpdPaymentQRFragment newInstance() {
        Bundle args = new Bundle();
        OpdPaymentQRFragment fragment = new OpdPaymentQRFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Re-arms scanning. It resets the torch and handled flags so a new code is acted on again and
     * re-registers this fragment as the static QR listener. It then builds and starts the camera,
     * or asks for the permission when checkCameraPermission reports it missing.
     */
    public void checkForCameraSource() {
        torchOn = false;
        qrCodeHandled = false;
        if (checkCameraPermission()) {
            HomeActivity.onQrCodeDetectedListener = this;
            buildCameraSource(true, false);
            startCameraPreview();
        } else {
            askForCameraPermission();
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_opd_payment_qr_code;
    }

    @Override
    protected void init(@Nullable Bundle bundle, View view) {
        MobileCore.trackState("rhi:OPD Service:QR payment", getBaseStateContextData("rhi:OPD Service:QR payment", "OPD Service", "rhi:OPD Service:QR payment", "rhi:OPD Service:QR payment", "rhi:home"));
        trackScreen("OPD QR Code Scan Screen");
        handler = new Handler();
        unbinder = ButterKnife.bind(this, view);
        HomeActivity.onQrCodeDetectedListener = this;
        // View setup and camera start are posted, so they run after init has returned and the
        // views are bound.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
                initCameraView(false);
            }
        });
    }

    /**
     * Posts the camera start instead of running it. torchOn changes only when the posted work
     * runs. Without the permission, it requests it instead.
     */
    public void initCameraView(boolean isTorchOn) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                torchOn = isTorchOn;
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    buildCameraSource(true, isTorchOn);
                    startCameraPreview();
                } else {
                    requestCameraPermission();
                }
            }
        });
    }

    public boolean isForceFullyDeniedPermission() {
        return forceFullyDenied;
    }

    /**
     * Listener callback that shows the swipe area again after openQRBannerDialog hid it.
     */
    @Override
    public void listen() {
        relativeSwipe.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the preview and the current source. The null checks cover a source already
        // cleared by a failed start.
        if (mPreview != null) {
            mPreview.release();
        }
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static listener only while it still points here, so a newer fragment that
        // registered itself is not unhooked.
        if (HomeActivity.onQrCodeDetectedListener == this) {
            HomeActivity.onQrCodeDetectedListener = null;
        }
        // Drops QR runnables still queued, so none of them runs after the views are unbound.
        handler.removeCallbacksAndMessages(null);
        // unbinder is set in init, so init must have run before this view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing frees the camera. onResume does not restart it.
        stopCameraPreview();
    }

    public void onPermissionGranted() {
        // Starts a torch-off camera only if the permission is actually held at call time.
        // Otherwise it does nothing.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            buildCameraSource(true, false);
            startCameraPreview();
        }
    }

    @Override
    public void onQrCodeDetected(final String qrCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Splits on '=' and passes the second piece on as the id. For example, "abc=123"
                // yields "123", and "abc=123=x" also yields "123".
                String[] test = qrCode.split("=");
                if (Utils.isBarCodeValid(qrCode) && !TextUtils.isEmpty(test[1])){
                // Only the first valid code navigates, and later detections are ignored until
                // checkForCameraSource resets the flag. Invalid codes show a toast on every
                // detection.
                if (!qrCodeHandled) {
                    qrCodeHandled = true;
                    stopCameraPreview();
                    addOrReplaceFragment(OpdSelectMembersFragment.newInstance(test[1],"", "opd", ""), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                }
            } else {
                    customToast(getString(R.string.opd_invalid_qrcode), false);
                }
            }

        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            String str = ">>>>>>>>>>>" + requestCode;
            // Ignores other request codes and empty results, which arrive when the request is
            // interrupted.
            if (requestCode == Constants.CAMERA_PERMISSION_REQUEST_CODE && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initCameraView(torchOn);
                } else {
                    // If a denied permission no longer shows a rationale, the user chose not to be
                    // asked again, so the denial is recorded and settings are opened. Otherwise
                    // checkForCameraSource asks again.
                    if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                        forceFullyDenied = true;
                        openSettings(getContext());
                    } else {
                        checkForCameraSource();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Response mResponse) {
        hideLoader();
        if (null != mResponse) {
            try {
                // The cast expects a MasterCenterModel, and any other type throws into the catch
                // below. When items are present, the center data is cached in LocalStorage before
                // the preview stops and the search screen opens.
                MasterCenterModel response = (MasterCenterModel) mResponse;
                if (null != response.getItems()) {
                    LocalStorage.getInstance(getContext()).setMasterCenterData(response.getItems().getData());
                    stopCameraPreview();
                    addOrReplaceFragment(new OpdPaymentSearchFragment(), Constants.OPD_PAYMENT_SEARCH_FRAGMENT);
                }
            } catch (Exception mE) {
                mE.printStackTrace();
            } finally {
                hideLoader();
            }
        }
        hideLoader();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tvTorch)
    protected void onTorchIconClick() {
        // The torch can only be switched by stopping the camera and rebuilding it with the new
        // flash mode; the rebuild releases the old source.
        if (checkCameraPermissionForGrant()) {
            // Both the source and the preview are stopped before the rebuild, so the camera is
            // free for the new source.
            if (cameraSource != null)
                cameraSource.stop();
            if (mPreview != null)
                mPreview.stop();

            initCameraView(!torchOn);
            startCameraPreview();
            if (torchOn) {
                tvTorch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_flash_on_white_24dp, 0, 0);
            } else {
                tvTorch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_flash_off_white_24dp, 0, 0);
            }
        } else {
            requestCameraPermission();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down and move are consumed so the up event still reaches this listener, and releasing
        // the touch opens the banner dialog. Other actions, such as cancel, return false.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                openQRBannerDialog();
                return true;
        }
        return false;
    }

    @Override
    public void onVolleyError(VolleyError mError) {
        // Errors only hide the loader and toast the message. A null error shows nothing.
        hideLoader();
        if (mError != null)
            customToast(mError.getMessage(), false);
    }

    protected void openQRBannerDialog() {
        // Hides the swipe area until listen() shows it again, and dismisses any earlier dialog so
        // only one banner exists. setCancelable(false) after show stops back presses and outside
        // touches from closing it.
        relativeSwipe.setVisibility(View.GONE);
        if (qrBannerDialog != null)
            qrBannerDialog.dismiss();
        qrBannerDialog = new OpdQRBannerDialog();
        qrBannerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        qrBannerDialog.setListener(this);
        qrBannerDialog.setMessage(getString(R.string.password_reset_msg));
        qrBannerDialog.show(getChildFragmentManager(), "QR Banner");
        qrBannerDialog.setCancelable(false);
    }

    @Override
    protected void requestCameraPermission() {
        // Requests only while the permission is not granted, so an already-granted state produces
        // no result callback.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    Constants.CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @OnClick(R.id.tvSearch)
    protected void searchPressed() {
        MobileCore.trackAction("rhi:OPD Service:QR payment", getBaseActionContextData("QR payment: search", "rhi:OPD Service:QR payment"));
        Utils.hideSoftKeyboard(getActivity());
        // Frees the camera before moving to the search screen, passing "opd" and a null second
        // argument.
        stopCameraPreview();
        addOrReplaceFragment(OpdPaymentSearchFragment.newInstance("opd", null), Constants.OPD_PAYMENT_SEARCH_FRAGMENT);
    }
}
