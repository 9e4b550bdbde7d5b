/* Stand-in for the HB ad SDK (an ad service that can't be had here): not the vendor's code. */
package com.hb.api;

import android.app.Activity;
import android.util.Log;

import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

/** Callbacks come at once, from inside the call, on the caller's thread. */
public class HbAd {
    private static final String TAG = "HbAd";
    private final IHbAdListener listener;
    private final HbAdType type;
    private boolean ready;

    public HbAd(Activity activity, IHbAdListener listener, HbAdType type) {
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String id) {
        String problem = problem(id);
        if (problem != null) {
            listener.onAdFailed(new HbAdError(problem));
            return;
        }
        ready = true;
        listener.onAdReady();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String id) {
        String problem = problem(id);
        if (problem == null && type == HbAdType.VIDEO && !ready) {
            problem = type + " ad not ready";
        }
        if (problem != null) {
            listener.onAdFailed(new HbAdError(problem));
            return;
        }
        Log.i(TAG, type + " shown: " + id);
        if (type == HbAdType.VIDEO) {
            ready = false;
            listener.onAdShow();
            listener.onAdReward();
            listener.onAdDismissed();
        } else if (type == HbAdType.INTERSTIAL) {
            listener.onAdShow();
            listener.onAdDismissed();
        } else {
            listener.onAdShow();
        }
    }

    public void setVisibility(boolean visible) {
        Log.i(TAG, type + " visible: " + visible);
    }

    public void onPause() {
        Log.i(TAG, type + " onPause");
    }

    public void onResume() {
        Log.i(TAG, type + " onResume");
    }

    public void onStop() {
        Log.i(TAG, type + " onStop");
    }

    public void onDestory() {
        ready = false;
        Log.i(TAG, type + " onDestory");
    }

    private String problem(String id) {
        if (!HbAdEntry.isSetUp()) {
            return "HbAdEntry is not set up";
        }
        if (id == null || id.isEmpty()) {
            return type + " ad has no id";
        }
        return null;
    }
}
