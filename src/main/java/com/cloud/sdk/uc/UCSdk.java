/*
 * Connects the IAd interface to the UC game SDK. Only initialization and exit do any work: every
 * other IAd callback is empty, and isLogin always returns false. init stores the context and calls
 * initSDK, which builds the game parameters from the "UCSdk" ad config, registers a receiver that
 * logs the init result, and starts the SDK. doExit runs MyExit on the UI thread; it asks the SDK
 * to exit with the same sdkParams and registers a receiver that can end the process. Both paths
 * cast the stored context to Activity, so init must get an Activity and must run before doExit.
 */
package com.cloud.sdk.uc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.cloud.sdk.ad.IAd;
import com.cloud.sdk.controls.SDKControl;
import com.cloud.sdk.listeners.IAdListener;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IShareListener;

public class UCSdk implements IAd {
    /**
     * Key passed to SDKControl.getAdConfig; the appId of that config is parsed into the UC game
     * ID.
     */
    private static final String name = "UCSdk";
    /**
     * Context from init; initSDK and MyExit cast it to Activity, so anything else fails with
     * ClassCastException.
     */
    private Context _app;
    /**
     * Built by initSDK and passed again to exit in MyExit; it stays null until init has run.
     */
    private SDKParams sdkParams;

    @Override
    public void init(Context app, IAdListener listener, ILoginListener loginListener, IShareListener shareListener, IInviteListener InviteListener) {
        Log.w("App", "init: -------UCSDK初始化-------" + SDKControl.getAdConfig(name).appId);
        this._app = app;
        initSDK();
    }

    @Override
    public void doAttachBaseContext(Context base) {

    }

    @Override
    public void doAttachBaseContext(Application app, Context base) {

    }

    @Override
    public void doApplicationCreate(Context base) {

    }

    @Override
    public void doExit() {
        MyExit();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doDestroy(String adType) {

    }

    @Override
    public void doResume() {

    }

    @Override
    public void doPause() {

    }

    @Override
    public void doStop() {

    }

    @Override
    public void doStart() {

    }

    @Override
    public void hideAd(String adType) {

    }

    @Override
    public void hideAd(String adType, String parm) {

    }

    @Override
    public void showAd(String adType) {

    }

    @Override
    public void showAd(String adType, String parm) {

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
     * Requires _app to be set first. appId must be a decimal integer string, or Integer.parseInt
     * throws NumberFormatException; for example, "123456" becomes game ID 123456.
     */
    private void initSDK() {
        ParamInfo gameParamInfo = new ParamInfo();
        // 设置UC平台分配的游戏ID
        gameParamInfo.setGameId(Integer.parseInt(SDKControl.getAdConfig(name).appId));
        // 设置游戏的横竖屏
        gameParamInfo.setOrientation(UCOrientation.PORTRAIT);

        sdkParams = new SDKParams();
        // The "gameParams" entry holds the ParamInfo; this same sdkParams object is later handed
        // to exit.
        sdkParams.put("gameParams", gameParamInfo);

        // Handlers are matched by event number: 1 is init success and 2 is init failure. Both only
        // log, so a failed init is not reported to any listener.
        // The receiver is registered before initSdk, so that it gets the init result.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(new SDKEventReceiver() {
            @Subscribe(event = 1)
            private void onInitSucc() {
                Log.w("App", "UCSdk初始化成功: -------->");
            }

            @Subscribe(event = 2)
            private void onInitFailed(String reason) {
                Log.w("App", "UCSdk初始化失败: -------->");
            }

        });

        // A missing-Activity failure is only printed. Init still returns normally.
        try {
            UCGameSdk.defaultSdk().initSdk((Activity) _app, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
        Log.w("App", "ucsdk 初始化----------->");
    }

    /**
     * exit and the receiver registration run inside runOnUiThread, so doExit may be called from
     * any thread as long as _app is an Activity. Of the two checked exceptions from exit, each is
     * only printed.
     */
    private void MyExit() {
        ((Activity)_app).runOnUiThread(new Runnable() {

            @Override
            public void run() {

                try {
                    UCGameSdk.defaultSdk().exit((Activity) _app, sdkParams);
                } catch (AliLackActivityException e) {
                    e.printStackTrace();
                } catch (AliNotInitException e) {
                    e.printStackTrace();
                }

                // Handlers match by event number. The event 15 handler kills the current process
                // through killProcess on its own pid, while the event 16 handler only logs and
                // leaves the game running.
                UCGameSdk.defaultSdk().registerSDKEventReceiver(new SDKEventReceiver() {

                    @Subscribe(event = 15)
                    private void onExit(String msg) {
                        Log.w("App", "---------退出游戏，此时可以结束游戏进程-------");
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }

                    @Subscribe(event = 16)
                    private void onExitCanceled(String msg) {
                        Log.i("App", "----------取消退出游戏----------");
                    }
                });
            }
        });
    }

}
