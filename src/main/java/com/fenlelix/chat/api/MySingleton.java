package com.fenlelix.chat.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.fenlelix.chat.MyApp;

/**
 * The app's one Volley request queue. Every request's URL goes through MyApp.redirect when the
 * request is performed, so the address setting applies to all HTTP calls in one place.
 */
public class MySingleton {

    private static MySingleton instance;

    private final Context context;
    private RequestQueue requestQueue;

    private MySingleton(Context context) {
        // The application context, so the queue never holds on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new MySingleton(context);
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context, new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return MyApp.redirect(originalUrl);
                }
            }));
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
