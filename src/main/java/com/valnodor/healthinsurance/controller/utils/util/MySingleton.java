/*
 * Holds one Volley RequestQueue behind a lazily created singleton so that network requests from
 * any caller share a single queue. getmInstance creates the instance on its first call, the
 * constructor stores the application context in a static field and builds the queue at once, and
 * addToRequestQueue forwards each request to that queue.
 */
package com.valnodor.healthinsurance.controller.utils.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MySingleton {

    private static MySingleton instance;
    private RequestQueue requestQueue;
    /**
     * Static and assigned in the constructor; getRequestQueue reads it, so it must be set before
     * the queue is built.
     */
    private static Context context;

    private MySingleton(Context context) {

        // Only the first caller's application context is ever stored; later contexts passed to
        // getmInstance are ignored.
        MySingleton.context = context.getApplicationContext();
        requestQueue = getRequestQueue();
    }

    private RequestQueue getRequestQueue() {

        if (requestQueue == null) {

            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * The method is synchronized so that concurrent first calls cannot create two instances, each
     * with its own queue.
     */
    public static synchronized MySingleton getmInstance(Context context) {

        if (instance == null) {

            instance = new MySingleton(context);
        }

        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {

        getRequestQueue().add(request);
    }

}
