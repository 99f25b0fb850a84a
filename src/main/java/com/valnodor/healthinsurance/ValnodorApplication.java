/*
 * Sets up the application process and keeps a static reference to the running instance. It
 * installs MultiDex, asks for an asynchronous security-provider update and creates two
 * notification channels on API 26 and later. It then starts MobileCore with an app id decrypted
 * from UrlConstant.AdobeURL. onPause and onResume forward lifecycle events to MobileCore, and
 * loadOnResume is a flag that other code sets and reads.
 */
package com.valnodor.healthinsurance;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.UserProfile;
import com.adobe.mobile.Config;
import com.google.android.gms.security.ProviderInstaller;
import com.tornevik.application.BaseApplication;
import com.tornevik.volley.ext.RequestManager;
import com.valnodor.constant.UrlConstant;
import com.valnodor.healthinsurance.controller.utils.util.AESUtils;

import java.util.Objects;

public class ValnodorApplication extends BaseApplication {

    /**
     * Set in onCreate; getInstance returns null until that has run.
     */
    private static ValnodorApplication instance;
    private boolean loadOnResume;

    /**
     * NotificationChannel exists only from API 26, hence the version check. Notifications must
     * name "file_upload_channel" to land here, and creating a channel whose id already exists adds
     * no second channel.
     */
    private void createFileUploadChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    "file_upload_channel",
                    "File Upload Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationChannel.setDescription("This notification channel is used to notify user about the file upload action");
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(true);
            Objects.requireNonNull(getSystemService(NotificationManager.class)).createNotificationChannel(notificationChannel);
        }
    }

    /**
     * IMPORTANCE_HIGH lets these notifications make sound and appear as heads-up alerts, unlike
     * the default-importance upload channel.
     */
    private void createRenewalChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    "renewal_payment_success_channel",
                    "Renewal Payment Success Channel",
                    NotificationManager.IMPORTANCE_HIGH
            );
            notificationChannel.setDescription("This notification channel is used to notify user about the renewal payment success action");
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(true);
            Objects.requireNonNull(getSystemService(NotificationManager.class)).createNotificationChannel(notificationChannel);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // A RuntimeException from MultiDex.install is printed, so startup continues.
        try {
            MultiDex.install(this);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initialize() {
        RequestManager.initializeWith(getApplicationContext(), new RequestManager.Config("data/data/valnodor/pics", 5 * 1024 * 1024, 4));
    }

    /**
     * The call returns at once and both callbacks are empty, so install success or failure does
     * not affect startup.
     */
    private void installSecurityProvider() {

        // Updates the device's security provider asynchronously
        ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstalled() {
            }

            @Override
            public void onProviderInstallFailed(int i, Intent intent) {
            }
        });
    }

    /**
     * Synchronized on the class; it returns whatever onCreate last stored.
     */
    public static synchronized ValnodorApplication getInstance() {
        return instance;
    }

    public boolean isLoadOnResume() {
        return loadOnResume;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MultiDex.install(this);

        installSecurityProvider();
        createFileUploadChannel();
        createRenewalChannel();

        Config.setContext(this);
        // The application is given to MobileCore before the extensions are registered and start is
        // called, which is the order the SDK expects.
        MobileCore.setApplication(this);
        MobileCore.setLogLevel(LoggingMode.DEBUG);
        // If any registration throws InvalidInitException, the remaining registrations and the
        // start call in this block are skipped and the exception is dropped.
        try {
            Analytics.registerExtension();
            Identity.registerExtension();
            Lifecycle.registerExtension();
            Signal.registerExtension();
            UserProfile.registerExtension();
            // The callback runs once core startup finishes, and only then is the app id
            // configured. A decryption failure is printed and leaves MobileCore unconfigured.
            MobileCore.start(new AdobeCallback() {
                @Override
                public void call(Object o) {
                    try {
                        MobileCore.configureWithAppID(AESUtils.decrypt(UrlConstant.AdobeURL));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch(InvalidInitException e){}
        MobileCore.setApplication(this);
        try {
            Lifecycle.registerExtension();
        }catch (InvalidInitException e){
            e.printStackTrace();
        }
        MobileCore.setLogLevel(LoggingMode.DEBUG);
    }

    @Override
    public void onPause() {
        // Pauses the MobileCore lifecycle session; onResume starts it again.
        MobileCore.lifecyclePause();
    }

    @Override
    public void onResume() {
        MobileCore.setApplication(MobileCore.getApplication());
        // Passing null starts the lifecycle session without extra context data.
        MobileCore.lifecycleStart(null);
    }

    public void setLoadOnResume(boolean loadOnResume) {
        this.loadOnResume = loadOnResume;
    }

}
