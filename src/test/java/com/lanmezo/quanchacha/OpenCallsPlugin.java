package com.lanmezo.quanchacha;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before Robolectric builds the next test's app, waits (at most ten seconds) for the OkHttp calls
 * that the last test left open. Their replies are posted to the main looper; posted now, they are
 * cleared with it, while one posted later would run before the new app exists.
 */
public class OpenCallsPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        long deadline = System.currentTimeMillis() + 10000;
        while (callOpen() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** OkHttp names the thread of a running call after its address, and names it back when it ends. */
    public static boolean callOpen() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) return true;
        }
        return false;
    }
}
