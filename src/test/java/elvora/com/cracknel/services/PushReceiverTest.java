/*
 * Sends push broadcasts through the real receiver. An unknown type must post nothing. A visit push
 * (type 400) must post one notification and raise the visit badge, and its tap intent must open
 * DynamicInitialFragmentActivity showing VisitorsListFragment.
 */
package elvora.com.cracknel.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elvora.com.cracknel.activities.DynamicInitialFragmentActivity;
import elvora.com.cracknel.fragments.main.visitors.VisitorsListFragment;
import elvora.com.cracknel.helpers.UnreadableDataHandler;
import elvora.com.cracknel.models.pushs.VisitPush;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void visitPushPostsNotificationThatOpensVisitorsAndUnknownTypeNone() {
        // Type "200" matches no case, so nothing is posted; this also shows the list starts empty.
        assertEquals(0, receive("200").size());
        int before = UnreadableDataHandler.getBadge(VisitPush.BADGE_KEY);
        List<Notification> posted = receive("400");

        // Exactly one, because the "200" broadcast posted none.
        assertEquals(1, posted.size());
        assertEquals(before + 1, UnreadableDataHandler.getBadge(VisitPush.BADGE_KEY));
        // The intent the notification's PendingIntent would start on tap.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertTrue(Robolectric.buildActivity(DynamicInitialFragmentActivity.class, tap).setup().get()
                .getFragmentManager().findFragmentByTag("VisitorsListFragment") instanceof VisitorsListFragment);
    }

    private List<Notification> receive(String type) {
        // The action that push broadcasts use. userid and username are the fields every push
        // needs.
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("type", type).putExtra("userid", "7").putExtra("username", "Ann"));
        // Broadcasts are delivered on the main looper, so it must idle before notifications are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
    }
}
