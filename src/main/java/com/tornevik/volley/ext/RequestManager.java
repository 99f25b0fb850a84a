package com.tornevik.volley.ext;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the app's one Volley request queue, set up once by the application.
 */
public final class RequestManager {
    private static RequestQueue requestQueue;

    private RequestManager() {
    }

    public static synchronized void initializeWith(Context context, Config config) {
        if (requestQueue == null) {
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir, config.cacheSize),
                    new BasicNetwork(new HurlStack()), config.threadCount);
            requestQueue.start();
        }
    }

    public static void addRequest(Request<?> request) {
        if (requestQueue == null) {
            throw new IllegalStateException("RequestManager.initializeWith was not called");
        }
        requestQueue.add(request);
    }

    public static void cancelPendingRequests(Object tag) {
        if (requestQueue != null && tag != null) {
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * The settings of the queue: the folder of its image cache (unused while images are not
     * queued here), its cache size in bytes and its number of network threads.
     */
    public static class Config {
        final int cacheSize;
        final int threadCount;

        public Config(String cachePath, int cacheSize, int threadCount) {
            this.cacheSize = cacheSize;
            this.threadCount = threadCount;
        }
    }
}
