/* Stand-in for the UC game SDK (a sign-in/platform service that can't be had here): not the vendor's code. */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Events: 1 init succeeded, 2 init failed (with the reason), 15 exit confirmed, 16 exit cancelled.
 * An event reaches the receivers registered when it is raised.
 */
public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();
    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    private boolean initialised;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        synchronized (receivers) {
            receivers.add(receiver);
        }
    }

    /** Initialises with the ParamInfo under "gameParams"; the last call decides the SDK's state. */
    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException("initSdk needs an Activity");
        }
        Object info = params == null ? null : params.get("gameParams");
        initialised = info instanceof ParamInfo && ((ParamInfo) info).getGameId() > 0;
        if (initialised) {
            post(1, null);
        } else {
            post(2, "gameParams lacks a game id above 0");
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
                        post(15, "exit confirmed");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        post(16, "exit cancelled");
                    }
                })
                .show();
    }

    private void post(final int event, final String msg) {
        final List<SDKEventReceiver> targets;
        synchronized (receivers) {
            targets = new ArrayList<>(receivers);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (SDKEventReceiver receiver : targets) {
                    receiver.deliver(event, msg);
                }
            }
        });
    }
}
