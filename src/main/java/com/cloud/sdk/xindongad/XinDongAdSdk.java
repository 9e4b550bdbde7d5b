/*
 * Connects the HbAd advertising SDK to the IAd interface, serving in-feed, banner, rewarded video
 * and interstitial ads. init stores the context and listener and preloads the video ad;
 * showAd(type, id) goes through xdAD to one private method per type, and each of those creates its
 * HbAd lazily and reuses it afterwards. Ad IDs come from
 * SDKControl.getAdConfig("XinDongAD").getAdId(type, id). Only the video and interstitial paths
 * report back, through IAdListener doFail and doComplete. doPause, doResume, doStop and doDestroy
 * pass the lifecycle to each ad created so far; doAttachBaseContext(Context) and
 * doApplicationCreate pass it to HbAdEntry.
 */
package com.cloud.sdk.xindongad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cloud.sdk.ad.IAd;
import com.cloud.sdk.controls.SDKControl;
import com.cloud.sdk.listeners.IAdListener;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IShareListener;
import com.hb.api.HbAd;
import com.hb.api.HbAdEntry;
import com.hb.api.HbAdType;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

/**
 * 心动平台
 */
public class XinDongAdSdk implements IAd {
    /**
     * Key passed to SDKControl.getAdConfig to resolve every ad ID in this class.
     */
    public static final String name = "XinDongAD";
    /**
     * Set by init; every HbAd constructor and doDestroy cast it to Activity, so init must receive
     * an Activity before any ad or lifecycle call.
     */
    private Context _app = null;
    private FrameLayout params;
    private ViewGroup contentView;
    private FrameLayout.LayoutParams _params;
    /**
     * Called directly by the Video branch of xdAD and by the video and interstitial callbacks, so
     * it must be non-null from init onward.
     */
    private IAdListener _iAdListener = null;
    private HbAd hbInsertAd;//插屏
    private HbAd hbBannerAd;//Banner广告
    private HbAd hbVideoAd;//视频
    private HbAd hbFullScreenVideoAd;//全屏视频
    private HbAd hbInffeedAd;//贴片
    private String typeAd = "11111";//当前展示的是什么广告
    private boolean isVideo = false;
    /**
     * Stays true until an "inffeed" request asks the ad to show, and is set back to true by a
     * failed load. Otherwise requests only toggle its visibility.
     */
    private boolean isInffeed = true;
    /**
     * Lets one failed show in xdAD start at most one extra loadAd; video onAdFailed sets it back
     * to true.
     */
    private boolean isVideoLoad = true;
    private boolean bannerIsLoad = false;

    /**
     * _app and the listener are assigned before showVideo, because showVideo casts _app and its
     * callbacks use the listener.
     */
    @Override
    public void init(Context app, IAdListener listener, ILoginListener iLoginListener, IShareListener iShareListener, IInviteListener iInviteListener) {
        this._app = app;
        this._iAdListener = listener;
        Log.w("App", "init: ----心动广告初始化----");
        // 预加载视频广告
        showVideo();
    }

    @Override
    public void doAttachBaseContext(Application app, Context base) {
    }

    /**
     * Only this single-argument overload forwards to HbAdEntry; the Application overload does
     * nothing.
     */
    @Override
    public void doAttachBaseContext(Context base) {
        HbAdEntry.attachBaseContext(base);
        Log.w("App", "XinDongAD: ----doAttachBaseContext----");
    }

    @Override
    public void doApplicationCreate(Context base) {
        HbAdEntry.onApplicationCreate();
        Log.w("App", "XinDongAD: ----doApplicationCreate----");
    }

    @Override
    public void doExit() {

    }

    /**
     * Only ads created so far are destroyed, since each field is null until its show method first
     * runs; HbAdEntry is torn down last with the stored Activity.
     */
    @Override
    public void doDestroy() {
        if (hbInsertAd != null) {
            hbInsertAd.onDestory();
        }
        if (hbBannerAd != null) {
            hbBannerAd.onDestory();
        }
        if (hbVideoAd != null) {
            hbVideoAd.onDestory();
        }
        if (hbFullScreenVideoAd != null) {
            hbFullScreenVideoAd.onDestory();
        }
        if (hbInffeedAd != null) {
            hbInffeedAd.onDestory();
        }
        HbAdEntry.onDestory((Activity) _app);
    }

    @Override
    public void hideAd(String adType, String parm) {

    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(String adType, String parm) {
        // Only the two-argument showAd does anything; the one-argument form is empty.
        xdAD(adType, parm);
    }

    /**
     * 隐藏贴片广告
     *
     * @param adType 仅处理 "inffeed"
     */
    @Override
    public void hideAd(String adType) {
        // A null adType throws NullPointerException from equals. Any other type is ignored, and
        // the in-feed ad is only hidden, not destroyed, so a later "inffeed" request can show it
        // again through setVisibility(true).
        if (adType.equals("inffeed") && hbInffeedAd != null) {
            hbInffeedAd.setVisibility(false);
            Log.w("App", "隐藏贴片广告------------->");
        }
    }

    @Override
    public void showAd(String adType) {
    }

    @Override
    public void doActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    @Override
    public void doxiaoMiVideo(boolean isVideo) {

    }

    @Override
    public void doShowInterstitia(String gametask) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void bannerVISIBILITY() {

    }

    @Override
    public void bannerGONE() {

    }

    @Override
    public void invitationFriend() {

    }

    @Override
    public void share() {

    }

    @Override
    public void login() {

    }

    /**
     * doResume and doStop use the same pattern: each ad field is checked for null, so ads never
     * shown get no callback.
     */
    @Override
    public void doPause() {
        if (hbInsertAd != null) {
            hbInsertAd.onPause();
        }
        if (hbBannerAd != null) {
            hbBannerAd.onPause();
        }
        if (hbVideoAd != null) {
            hbVideoAd.onPause();
        }
        if (hbFullScreenVideoAd != null) {
            hbFullScreenVideoAd.onPause();
        }
        if (hbInffeedAd != null) {
            hbInffeedAd.onPause();
        }
    }

    @Override
    public void doResume() {
        if (hbInsertAd != null) {
            hbInsertAd.onResume();
        }
        if (hbBannerAd != null) {
            hbBannerAd.onResume();
        }
        if (hbVideoAd != null) {
            hbVideoAd.onResume();
        }
        if (hbFullScreenVideoAd != null) {
            hbFullScreenVideoAd.onResume();
        }
        if (hbInffeedAd != null) {
            hbInffeedAd.onResume();
        }
    }

    @Override
    public void doDestroy(String adType) {
    }

    @Override
    public void doStop() {
        if (hbInsertAd != null) {
            hbInsertAd.onStop();
        }
        if (hbBannerAd != null) {
            hbBannerAd.onStop();
        }
        if (hbVideoAd != null) {
            hbVideoAd.onStop();
        }
        if (hbFullScreenVideoAd != null) {
            hbFullScreenVideoAd.onStop();
        }
        if (hbInffeedAd != null) {
            hbInffeedAd.onStop();
        }

    }

    @Override
    public void doStart() {
    }

    /**
     * 展示广告
     *
     * @param type 广告类型
     * @param id   广告ID
     */
    private void xdAD(final String type, final String id) {
        // A null type throws NullPointerException from the string switch; "Splash" and any
        // unlisted type do nothing.
        switch (type) {
            case "Splash":
                break;
            case "inffeed"://贴片
                typeAd = "inffeed";
                // A request shows the ad when none was asked for yet or the last load failed. Other
                // requests only make the existing ad visible again.
                if (!isInffeed) {
                    Log.w("App", "显示贴片广告--------->");
                    if (hbInffeedAd != null)
                        hbInffeedAd.setVisibility(true);
                } else {
                    // Cleared before showInffeed. Example: the first request finds true, clears it
                    // and loads; after hideAd, a second request finds false and calls
                    // setVisibility(true); after a failed load it is true again, so the next
                    // request calls showInffeed, which reuses the existing HbAd.
                    isInffeed = false;
                    showInffeed(type, id);
                }
                break;
            case "Banner"://横幅
                typeAd = "Banner";
                Log.w("App", "Banner----------- " + SDKControl.getAdConfig(name).getAdId(type, id));
                // new Handler() binds to the calling thread's Looper, so a "Banner" request must
                // come from a thread that has one; the banner is shown 3000 ms later with the same
                // type and id.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showBanner(type, id);
                    }
                }, 3000);

                break;
            case "Video"://视频
                // The Video branch always resolves the ID with getAdId("Video", "1"), whatever id
                // the caller passed.
                Log.w("App", "video----------- " + SDKControl.getAdConfig(name).getAdId("Video", "1"));
                typeAd = "Video";
                // hbVideoAd is created and preloaded by showVideo, which init calls.
                if (hbVideoAd != null && hbVideoAd.isReady()) {
                    hbVideoAd.showAd(SDKControl.getAdConfig(name).getAdId("Video", "1"));
                    Log.w("App", "-----视频播放成功------");
                } else {
                    // The failure is reported right away, even when a reload starts below, so the
                    // game has to request the video again later.
                    _iAdListener.doFail("Video", "----视频播放失败----");
                    Log.w("App", "-----视频播放失败------");
                    // Example: isVideoLoad starts true, so the first failed show calls loadAd and
                    // sets it false; a second failed show before any onAdFailed skips the reload.
                    if (isVideoLoad && hbVideoAd != null) {
                        hbVideoAd.loadAd(SDKControl.getAdConfig(name).getAdId("Video", "1"));
                        Log.w("App", "-----视频广告重新加载------");
                        isVideoLoad = false;
                    }
                    isVideo = false;
                    ((Activity) _app).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(_app, "广告加载中...", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case "Interstitial"://插屏
                typeAd = "Interstitial";
                Log.w("App", "Interstitial----------- " + SDKControl.getAdConfig(name).getAdId(type, id));
                // The interstitial result comes back later through the showInsert callbacks, not
                // from this call.
                showInsert(type, id);
                break;
        }
    }

    /**
     * 显示横幅广告
     */
    private void showBanner(final String type, final String id) {
        // One HbAd serves all banner requests, and each call shows again with the ID resolved from
        // type and id. Banner callbacks only log, so the game gets no doFail or doComplete for
        // banners.
        Log.w("ContentValues", "showBanner: 展示横幅广告---->" + type);
        if (hbBannerAd == null) {
            hbBannerAd = new HbAd((Activity) _app, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Log.w("App", "ad show");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Log.w("App", "ad show fail:" + hbAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.w("App", "ad ready");
                }

                @Override
                public void onAdClick() {
                    Log.w("App", "ad click");
                }

                @Override
                public void onAdDismissed() {
                    Log.w("App", "ad dismiss");
                }

                @Override
                public void onAdReward() {
                    Log.w("App", "ad dismiss");
                }
            }, HbAdType.BANNER);
        }
        Log.w("App", "展示banner广告---->" + SDKControl.getAdConfig(name).getAdId(type, id));
        hbBannerAd.showAd(SDKControl.getAdConfig(name).getAdId(type, id));
    }

    /**
     * 显示插屏广告
     */
    private void showInsert(final String type, final String id) {
        // Created on the first request and reused afterwards. onAdFailed reports doFail and
        // onAdDismissed reports doComplete, both tagged "Interstitial", which is the only result
        // the game gets for this ad type.
        if (hbInsertAd == null) {
            hbInsertAd = new HbAd((Activity) _app, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Log.w("App", "----onAdShow---- 插屏");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Log.w("App", "----onAdFailed---- 插屏" + hbAdError.toString());
                    _iAdListener.doFail("Interstitial", hbAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.w("App", "----onAdReady---- 插屏");
                }

                @Override
                public void onAdClick() {
                    Log.w("App", "----onAdClick---- 插屏");
                }

                @Override
                public void onAdDismissed() {
                    Log.w("App", "----onAdDismissed---- 插屏");
                    _iAdListener.doComplete("Interstitial");
                }

                @Override
                public void onAdReward() {
                    Log.w("App", "----onAdReward--- 插屏");
                }
            }, HbAdType.INTERSTIAL);
        }
        Log.w("App", "展示插屏广告----->" + SDKControl.getAdConfig(name).getAdId(type, id));
        hbInsertAd.showAd(SDKControl.getAdConfig(name).getAdId(type, id));
    }

    /**
     * 视频广告
     */
    private void showVideo() {
        // Called from init to create the video HbAd and start its first load; the Video branch of
        // xdAD only shows an ad that is already ready.
        if (hbVideoAd == null) {
            hbVideoAd = new HbAd((Activity) _app, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Log.w("App", "---------------onAdShow--------------------视频: ");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Log.w("App", "onAdFailed: " + hbAdError.toString());
                    _iAdListener.doFail("Video", "视频播放失败");
                    // Re-arming isVideoLoad lets the next failed show in xdAD start a new load.
                    isVideo = false;
                    isVideoLoad = true;

                }

                @Override
                public void onAdReady() {
                    Log.w("App", "-----------------onAdReady-------------------视频");
                }

                @Override
                public void onAdClick() {
                    Log.w("App", "-----------------onAdClick-------------------- 视频");
                }

                @Override
                public void onAdDismissed() {
                    Log.w("App", "------------------onAdDismissed----------------------视频");
                }

                @Override
                public void onAdReward() {
                    // loadAd is requested before doComplete, so the next video starts loading
                    // before the game handles the reward.
                    Log.w("App", "------------------onAdReward----------------------视频");
                    isVideo = true;
                    //视频播放完成加载下一个视频
                    if (hbVideoAd != null)
                        hbVideoAd.loadAd(SDKControl.getAdConfig(name).getAdId("Video", "1"));
                    _iAdListener.doComplete("Video");
                }
            }, HbAdType.VIDEO);
        }
        Log.w("App", "加载视频广告----->" + SDKControl.getAdConfig(name).getAdId("Video", "1"));
        //加载视频广告
        hbVideoAd.loadAd(SDKControl.getAdConfig(name).getAdId("Video", "1"));

    }

    /**
     * 全屏视频
     */
    private void showFullScreenVideo() {
        if (hbFullScreenVideoAd == null) {
            hbFullScreenVideoAd = new HbAd((Activity) _app, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Log.w("App", "---------------onAdShow--------------------全屏视频: ");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Log.w("App", "onAdFailed: " + hbAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.w("App", "-----------------onAdReady-------------------全屏视频");
                }

                @Override
                public void onAdClick() {
                    Log.w("App", "-----------------onAdClick-------------------- 全屏视频");
                }

                @Override
                public void onAdDismissed() {
                    Log.w("App", "------------------onAdDismissed----------------------全屏视频");
                    if (hbFullScreenVideoAd != null)
                        hbFullScreenVideoAd.loadAd(SDKControl.getAdConfig(name).getAdId("Interstitial", "0"));
                }

                @Override
                public void onAdReward() {
                    Log.w("App", "------------------onAdReward----------------------全屏视频");
                }
            }, HbAdType.VIDEO);
        }
        Log.w("App", "加载全屏视频广告----->" + SDKControl.getAdConfig(name).getAdId("Interstitial", "0"));
        hbFullScreenVideoAd.loadAd(SDKControl.getAdConfig(name).getAdId("Interstitial", "0"));

    }

    /**
     * 贴片
     */
    private void showInffeed(final String type, final String id) {
        Log.w("ContentValues", "showInffeed: --------->  调用贴片广告");
        // The ad is created once; showAd runs on the first request and again after a failed load.
        // Other visibility changes go through setVisibility in xdAD and hideAd.
        if (hbInffeedAd == null) {
            // In-feed callbacks never call the listener, so the game learns nothing of in-feed
            // shows or failures; onAdFailed changes only the isInffeed flag.
            hbInffeedAd = new HbAd((Activity) _app, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Log.w("App", "onAdShow: ------>贴片广告");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Log.w("App", "onAdFailed: ------>贴片广告" + hbAdError.toString());
                    isInffeed = true;
                }

                @Override
                public void onAdReady() {
                    Log.w("App", "onAdReady: ------>贴片广告");
                }

                @Override
                public void onAdClick() {
                    Log.w("App", "onAdClick: ------>贴片广告");
                }

                @Override
                public void onAdDismissed() {
                    Log.w("App", "onAdDismissed: ------>贴片广告");
                }

                @Override
                public void onAdReward() {

                }
            }, HbAdType.INFEED);
        }
        // The ID comes from getAdId(type, id) using the id the caller passed to showAd.
        hbInffeedAd.showAd(SDKControl.getAdConfig(name).getAdId(type, id));
    }
}
