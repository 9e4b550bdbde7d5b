/*
 * Robolectric tests of UCSdk over the stub UCGameSdk, which posts its events to the main looper,
 * so each test idles the looper before checking App log lines, the latest alert dialog and whether
 * the process was killed.
 */
package com.cloud.sdk.uc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import com.cloud.sdk.controls.SDKControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class UCSdkTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UCSdk sdk = new UCSdk();

    /**
     * A prefix match, so log lines that go on past the checked text still count.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("App").stream().anyMatch(item -> item.msg.startsWith(msg));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initReachesSuccessEvent() {
        sdk.init(activity, null, null, null, null);
        idle();
        assertTrue(logged("UCSdk初始化成功"));
    }

    private void exitAndPress(int button) {
        sdk.init(activity, null, null, null, null);
        sdk.doExit();
        // The first idle delivers the init event and anything else queued; the second delivers the
        // event the stub posts from the pressed button.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void exitConfirmedKillsProcess() {
        exitAndPress(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitCancelledKeepsGame() {
        exitAndPress(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(logged("----------取消退出游戏"));
    }

    @Test
    public void exitAfterFailedInitDoesNothing() {
        // getAdConfig hands out the one cached AdConfig, so this change is seen by init and must
        // be undone in finally for the other tests.
        SDKControl.AdConfig config = SDKControl.getAdConfig("UCSdk");
        String appId = config.appId;
        config.appId = "0";
        try {
            sdk.init(activity, null, null, null, null);
        } finally {
            config.appId = appId;
        }
        sdk.doExit();
        idle();
        assertTrue(logged("UCSdk初始化失败"));
        // The stub's exit throws before building a dialog when the last init failed, so no dialog
        // exists.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
