/*
 * Example from the README. It copies every system property named "push.*" into a push broadcast,
 * runs it through the receiver and prints the first notification's title and body. It then prints
 * the badge counts and builds the activity that a tap would open, reporting the fragment it shows
 * or, if there is none, its title.
 */
package elvora.com.cracknel.models.pushs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elvora.com.cracknel.helpers.UnreadableDataHandler;

/**
 * The README's example: sends the push broadcast and prints what it gives.
 */
@RunWith(RobolectricTestRunner.class)
public class PushExample {
    @Test
    public void send() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // substring(5) drops the five characters of "push.", so -Dpush.type=400 becomes the extra
        // "type" = "400".
        System.getProperties().stringPropertyNames().stream().filter(name -> name.startsWith("push."))
                .forEach(name -> push.putExtra(name.substring(5), System.getProperty(name)));
        context.sendBroadcast(push);
        // The broadcast runs on the main looper, so idling it delivers the push before the
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        if (posted.isEmpty()) {
            System.out.println("No notification");
            return;
        }
        Bundle shown = posted.get(0).extras;
        System.out.println("Title: " + shown.get(Notification.EXTRA_TITLE) + "\nBody: " + shown.get(Notification.EXTRA_TEXT));
        // The message badge key ends with the userid extra as given, e.g. BADGE_KEY + "7".
        for (String key : new String[] {FriendRequestPush.BADGE_KEY, VisitPush.BADGE_KEY, PokePush.BADGE_KEY,
                MessagePush.BADGE_KEY + push.getStringExtra("userid")}) {
            System.out.println("Badge " + key + ": " + UnreadableDataHandler.getBadge(key));
        }
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        Class<? extends Activity> screen = Class.forName(tap.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, tap).setup().get();
        // DynamicInitialFragmentActivity puts its fragment in android.R.id.content. ChatActivity
        // adds none, so the null case reports its title instead.
        Fragment fragment = activity.getFragmentManager().findFragmentById(android.R.id.content);
        System.out.println("Tap opens: " + screen.getSimpleName() + (fragment != null
                ? " showing " + fragment.getClass().getSimpleName() : " titled " + activity.getTitle()));
    }
}
