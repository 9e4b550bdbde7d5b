/*
 * Declares the calls a game makes on one ad or platform SDK: init with result listeners,
 * forwarding of the application and activity lifecycle, showing and hiding ads named by a type
 * string with an optional parameter, and login, share and invite actions. The shown tests call
 * doAttachBaseContext and doApplicationCreate before init.
 */
package com.cloud.sdk.ad;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cloud.sdk.listeners.IAdListener;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IShareListener;

/**
 * 游戏调用的统一接口：每个平台/广告 SDK 一个实现
 */
public interface IAd {
    /**
     * The shown tests pass null for any listener they don't need, the ad listener included.
     */
    void init(Context app, IAdListener listener, ILoginListener loginListener, IShareListener shareListener, IInviteListener inviteListener);

    void doAttachBaseContext(Context base);

    void doAttachBaseContext(Application app, Context base);

    void doApplicationCreate(Context base);

    void doExit();

    void doDestroy();

    void doDestroy(String adType);

    void doResume();

    void doPause();

    void doStop();

    void doStart();

    void hideAd(String adType);

    void hideAd(String adType, String parm);

    void showAd(String adType);

    void showAd(String adType, String parm);

    void doActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    void doxiaoMiVideo(boolean isVideo);

    void doShowInterstitia(String gametask);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    boolean isLogin();

    void loginOut();

    void bannerVISIBILITY();

    void bannerGONE();

    void invitationFriend();

    void share();

    void login();
}
