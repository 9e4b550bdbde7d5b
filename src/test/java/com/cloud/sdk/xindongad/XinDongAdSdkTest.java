/*
 * Robolectric tests of XinDongAdSdk over the stub HB ad SDK, whose callbacks run inside each call,
 * so most results are checked without idling the looper. The listener records each outcome with
 * its ad type in order, and the tests compare that list and count exact log lines under the App
 * and HbAd tags.
 */
package com.cloud.sdk.xindongad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cloud.sdk.listeners.IAdListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XinDongAdSdkTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final XinDongAdSdk sdk = new XinDongAdSdk();
    private final List<String> results = new ArrayList<>();
    private final IAdListener listener = new IAdListener() {
        @Override
        public void doFail(String adType, String msg) {
            results.add("fail " + adType);
        }

        @Override
        public void doComplete(String adType) {
            results.add("complete " + adType);
        }
    };

    /** HbAdEntry's state outlives a test: each one ends released. */
    @After
    public void release() {
        sdk.doDestroy();
    }

    private void hookUp() {
        // The stub HbAdEntry counts as set up only when attachBaseContext comes before
        // onApplicationCreate; until then every load and show fails.
        sdk.doAttachBaseContext(activity.getApplication());
        sdk.doApplicationCreate(activity.getApplication());
        sdk.init(activity, listener, null, null, null);
    }

    private static long logs(String tag, String msg) {
        // Counts exact matches, so a test can require that something happened exactly once.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(msg)).count();
    }

    @Test
    public void hookUpPreloadsVideo() {
        hookUp();
        assertEquals(1, logs("App", "-----------------onAdReady-------------------视频"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void bannerShownThreeSecondsLater() {
        hookUp();
        sdk.showAd("Banner", "1");
        // 2999 ms shows nothing and one more millisecond shows the banner, pinning the delay at
        // exactly 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(0, logs("App", "ad show"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, logs("App", "ad show"));
        assertEquals(1, logs("HbAd", "BANNER shown: xd_banner_1"));
    }

    @Test
    public void interstitialCompletesOnClose() {
        hookUp();
        sdk.showAd("Interstitial", "1");
        // The stub interstitial calls onAdShow then onAdDismissed from inside showAd, so the
        // complete is recorded before showAd returns.
        assertEquals(Arrays.asList("complete Interstitial"), results);
    }

    @Test
    public void interstitialWithUnconfiguredIdFails() {
        hookUp();
        // Number 9 is meant to have no configured ad id; the stub fails a show with a null or
        // empty id.
        sdk.showAd("Interstitial", "9");
        assertEquals(Arrays.asList("fail Interstitial"), results);
    }

    @Test
    public void videoRewardsAndLoadsTheNext() {
        hookUp();
        sdk.showAd("Video", "any");
        // The stub clears a video's ready flag on show, so this second show completes only if a
        // new load came after the first.
        sdk.showAd("Video", "any");
        assertEquals(Arrays.asList("complete Video", "complete Video"), results);
    }

    @Test
    public void videoWithoutHookUpFailsWithToastAndOneReload() {
        sdk.init(activity, listener, null, null, null);
        // Drops whatever init reported, since nothing is set up and the stub fails every load.
        results.clear();
        sdk.showAd("Video", "any");
        assertEquals("fail Video", results.get(0));
        assertEquals("广告加载中...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logs("App", "-----视频广告重新加载------"));
    }

    @Test
    public void inffeedCreatedOnceThenShownAndHidden() {
        hookUp();
        sdk.showAd("inffeed", "1");
        sdk.hideAd("inffeed");
        sdk.showAd("inffeed", "1");
        // One shown line over two showAd calls means the ad is created once, and the second call
        // only makes it visible again.
        assertEquals(1, logs("HbAd", "INFEED shown: xd_inffeed_1"));
        assertEquals(1, logs("HbAd", "INFEED visible: false"));
        assertEquals(1, logs("HbAd", "INFEED visible: true"));
    }

    @Test
    public void lifecycleReachesEveryAdAndDestroyReleases() {
        hookUp();
        sdk.showAd("Banner", "1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        sdk.showAd("Interstitial", "1");
        sdk.showAd("inffeed", "1");
        sdk.doPause();
        sdk.doResume();
        sdk.doStop();
        sdk.doDestroy();
        for (String type : new String[]{"BANNER", "INTERSTIAL", "VIDEO", "INFEED"}) {
            for (String call : new String[]{"onPause", "onResume", "onStop", "onDestory"}) {
                assertEquals(type + " " + call, 1, logs("HbAd", type + " " + call));
            }
        }
        results.clear();
        // After doDestroy the stub HbAdEntry is no longer set up, so a new show fails.
        sdk.showAd("Interstitial", "1");
        assertEquals(Arrays.asList("fail Interstitial"), results);
    }
}
