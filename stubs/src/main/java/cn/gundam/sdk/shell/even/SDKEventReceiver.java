/* Stand-in for the UC game SDK (a sign-in/platform service that can't be had here): not the vendor's code. */
package cn.gundam.sdk.shell.even;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * A receiver registered with UCGameSdk gets its events on the main thread, in the methods whose
 * {@link Subscribe} names the event; they take no argument or one String.
 */
public abstract class SDKEventReceiver {
    /** UCGameSdk calls this for each registered receiver. */
    public void deliver(int event, String msg) {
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
