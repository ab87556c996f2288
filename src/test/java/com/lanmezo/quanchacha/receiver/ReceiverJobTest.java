/*
 * Drives the app's broadcast receivers from outside: it sends push and phone-state broadcasts to
 * the app's own package, idles the main looper so queued deliveries run, then checks the effects
 * through Robolectric shadows. The push test expects the received broadcast to post notification 7
 * and the opened broadcast to start MainActivity. The call test collects EventBus events in a
 * subscriber that it registers first and unregisters in a finally block.
 */
package com.lanmezo.quanchacha.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.event.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The background entry points, reached by system broadcasts as the manifest registers them. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverJobTest {

    /**
     * Builds a push broadcast limited to this app by category and package. The id 7 extra is the
     * key later used to fetch the posted notification, and both push actions reuse the same
     * extras.
     */
    private static Intent push(String action, Application app) {
        return new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "企业动态")
                .putExtra("cn.jpush.android.ALERT", "您关注的企业有新变更")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
    }

    /** A pushed message shows as a notification; tapping it opens MainActivity. */
    @Test
    public void pushNotificationOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", app));
        // Robolectric queues sendBroadcast deliveries on the main looper, so nothing is received
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(7);
        assertEquals("您关注的企业有新变更", shadowOf(shown).getContentText().toString());
        // Android 12+ refuses this PendingIntent (no FLAG_IMMUTABLE/FLAG_MUTABLE) from an app that targets 31+
        int flags = shadowOf(shown.contentIntent).getFlags();
        // Passes outright when the app targets below API 31; otherwise one of the two mutability
        // flags must be set on the content intent.
        assertTrue(app.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S || (flags & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) != 0);

        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED", app));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops the oldest recorded start, which here is the one made by the
        // opened broadcast.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The activity is started from a receiver rather than from an activity, which Android only
        // allows with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** When a call hangs up the app hears Event 21. */
    @Test
    public void hangUpPostsEvent21() {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before any broadcast is sent, so no event posted by the receiver is missed.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            // Going off-hook first must post nothing, so only the later change to idle counts as a
            // hang-up. The broadcast carries no state extra; the state under test is the one set
            // on the shadow TelephonyManager.
            shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(events.codes.isEmpty());

            shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
            // List.equals compares elements in order, so exactly one event, with code 21, must
            // have arrived.
            assertEquals(List.of(21), events.codes);
        } finally {
            // Unregisters even when an assertion fails, because the default bus is shared by every
            // test in the run.
            EventBus.getDefault().unregister(events);
        }
    }

    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(Event<?> event) {
            codes.add(event.getCode());
        }
    }
}
