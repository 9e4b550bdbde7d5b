/* Stand-in for the UC game SDK (a sign-in/platform service that can't be had here): not the vendor's code. */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

/**
 * Events: 1 init succeeded, 2 init failed (with the reason), 15 exit confirmed, 16 exit cancelled.
 */
public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();
    private boolean initialised;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    /** Initialises with the ParamInfo under "gameParams"; the last call decides the SDK's state. */
    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException("initSdk needs an Activity");
        }
        Object info = params == null ? null : params.get("gameParams");
        initialised = info instanceof ParamInfo && ((ParamInfo) info).getGameId() > 0;
        if (initialised) {
            SDKEventReceiver.post(1, null);
        } else {
            SDKEventReceiver.post(2, "gameParams lacks a game id above 0");
        }
    }

    /** Asks the player whether to leave the game: confirm sends event 15, cancel event 16. */
    public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        if (activity == null) {
            throw new AliLackActivityException("exit needs an Activity");
        }
        if (!initialised) {
            throw new AliNotInitException("exit before a successful initSdk");
        }
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SDKEventReceiver.post(15, "exit confirmed");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SDKEventReceiver.post(16, "exit cancelled");
                    }
                })
                .show();
    }
}
