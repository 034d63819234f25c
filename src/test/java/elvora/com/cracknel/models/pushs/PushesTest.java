/*
 * Checks each push kind built from push data. Its titles must match the lines of its resource
 * array, its body the formatted template, and its push code, list object and badge must be right.
 * Its tap intent must open the screen it names. MessagePush is also built from a chat extension
 * element, and its tap opens a chat titled with the sender.
 */
package elvora.com.cracknel.models.pushs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elvora.com.cracknel.R;
import elvora.com.cracknel.activities.ChatActivity;
import elvora.com.cracknel.activities.DynamicInitialFragmentActivity;
import elvora.com.cracknel.helpers.UnreadableDataHandler;
import elvora.com.cracknel.models.Conversation;
import elvora.com.cracknel.models.SmallProfile;

@RunWith(RobolectricTestRunner.class)
public class PushesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fragmentPushesFromPushData() {
        // Each kind pairs with its title array, body template, push code and badge key: friend
        // requests 300, visits 400, pokes 500.
        check(new FriendRequestPush(pushData()), R.array.notification_friendships,
                R.string.friend_request_notification_title_template, 300, FriendRequestPush.BADGE_KEY);
        check(new VisitPush(pushData()), R.array.notification_visits,
                R.string.visit_notification_title_template, 400, VisitPush.BADGE_KEY);
        check(new PokePush(pushData()), R.array.notification_pokes,
                R.string.poke_notification_title_template, 500, PokePush.BADGE_KEY);
    }

    @Test
    public void messagePushFromPushDataOpensChatWithSender() {
        Bundle data = pushData();
        data.putString("text", "hi");
        data.putString("id", "42");
        MessagePush push = new MessagePush(data);

        assertEquals(lines(R.array.notification_messages), titles(push));
        assertEquals("Ann: hi", push.getPushBody(context));
        assertEquals(100, push.getPushCode());
        assertEquals(42, push.getId());
        // Push data without "id" gives id 0.
        assertEquals(0, new MessagePush(pushData()).getId());
        assertEquals("Ann", ((Conversation) push.getListObject()).getProfile().getUsername());
        // The message badge key is BADGE_KEY plus the sender's userid, 7 here.
        assertBadgeRaised(push, MessagePush.BADGE_KEY + 7);

        Intent intent = push.createIntent(context);
        // The chat intent carries the from-push flag set to true.
        assertTrue(intent.getBooleanExtra(PushMessage.IS_FROM_PUSH_KEY, false));
        // The chat title is the sender's username from the profile extra.
        assertEquals("Ann", Robolectric.buildActivity(ChatActivity.class, intent).setup().get().getTitle());
    }

    @Test
    public void messagePushFromExtensionElement() {
        DefaultExtensionElement element = new DefaultExtensionElement("push", "urn:push");
        element.setValue("userid", "7");
        element.setValue("username", "Ann");
        element.setValue("text", "hi");
        element.setValue("id", "42");
        MessagePush push = new MessagePush(element);
        assertEquals(7, push.getUserid());
        assertEquals("hi", push.getText());
        assertEquals(42, push.getId());
    }

    private void check(PushMessage push, int lines, int body, int code, String badgeKey) {
        assertEquals(lines(lines), titles(push));
        assertEquals(context.getString(body, "Ann"), push.getPushBody(context));
        assertEquals(code, push.getPushCode());
        // For these three kinds the list object is the sender's SmallProfile.
        assertEquals("Ann", ((SmallProfile) push.getListObject()).getUsername());
        assertBadgeRaised(push, badgeKey);

        // The fragment is looked up by its class's simple name, the tag the push gives it.
        Class fragmentClass = push.getFragmentClass();
        assertTrue(fragmentClass.isInstance(Robolectric.buildActivity(DynamicInitialFragmentActivity.class,
                push.createIntent(context)).setup().get().getFragmentManager()
                .findFragmentByTag(fragmentClass.getSimpleName())));
    }

    private void assertBadgeRaised(PushMessage push, String badgeKey) {
        // Badges live in a static map shared by all tests, so the check compares against the count
        // before, not a fixed number.
        int before = UnreadableDataHandler.getBadge(badgeKey);
        push.saveBadge();
        assertEquals(before + 1, UnreadableDataHandler.getBadge(badgeKey));
    }

    /** Titles of many tries: every line must come up, the last too. */
    private Set<String> titles(PushMessage push) {
        Set<String> titles = new HashSet<>();
        // Collects the distinct titles of 200 calls. Equality with lines() then also means no
        // title falls outside the array.
        for (int i = 0; i < 200; i++) {
            titles.add(push.getPushTitle(context));
        }
        return titles;
    }

    private Set<String> lines(int array) {
        Set<String> lines = new HashSet<>();
        for (String line : context.getResources().getStringArray(array)) {
            // Fills the "%1$s" placeholder the way the push does, so a line "x %1$s" becomes "x
            // Ann".
            lines.add(line.replace("%1$s", "Ann"));
        }
        return lines;
    }

    /**
     * userid is a numeric string because init reads it with Integer.parseInt: "7" gives 7.
     */
    private static Bundle pushData() {
        Bundle data = new Bundle();
        data.putString("userid", "7");
        data.putString("username", "Ann");
        return data;
    }
}
