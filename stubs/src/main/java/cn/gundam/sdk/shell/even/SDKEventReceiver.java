/* Stand-in for the UC game SDK (a sign-in/platform service that can't be had here): not the vendor's code. */
package cn.gundam.sdk.shell.even;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Constructing a receiver subscribes it. An event goes, on the main thread, to each subscribed
 * receiver's methods whose {@link Subscribe} names it; they take no argument or one String.
 */
public abstract class SDKEventReceiver {
    private static final List<SDKEventReceiver> RECEIVERS = new ArrayList<>();

    protected SDKEventReceiver() {
        synchronized (RECEIVERS) {
            RECEIVERS.add(this);
        }
    }

    /** Posts the event to the main looper, so receivers built after the sender's call get it too. */
    public static void post(final int event, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<SDKEventReceiver> receivers;
                synchronized (RECEIVERS) {
                    receivers = new ArrayList<>(RECEIVERS);
                }
                for (SDKEventReceiver receiver : receivers) {
                    receiver.deliver(event, msg);
                }
            }
        });
    }

    private void deliver(int event, String msg) {
        for (Method method : getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null || subscribe.event() != event) {
                continue;
            }
            try {
                method.setAccessible(true);
                if (method.getParameterTypes().length == 0) {
                    method.invoke(this);
                } else {
                    method.invoke(this, msg);
                }
            } catch (ReflectiveOperationException e) {
                Log.w("UCGameSdk", "event " + event + " not delivered to " + method, e);
            }
        }
    }
}
