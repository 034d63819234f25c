package elvora.com.cracknel.helpers;

import java.util.HashMap;
import java.util.Map;

import elvora.com.cracknel.models.pushs.FriendRequestPush;
import elvora.com.cracknel.models.pushs.MessagePush;
import elvora.com.cracknel.models.pushs.PokePush;
import elvora.com.cracknel.models.pushs.VisitPush;

/**
 * Badge counts in memory, by the pushes' BADGE_KEY; unread messages by BADGE_KEY plus sender id.
 */
public class UnreadableDataHandler {
    private static final Map<String, Integer> badges = new HashMap<>();

    public static void addRequestsBadge() {
        add(FriendRequestPush.BADGE_KEY);
    }

    public static void addVisitBadge() {
        add(VisitPush.BADGE_KEY);
    }

    public static void addPokeBadge() {
        add(PokePush.BADGE_KEY);
    }

    public static void addUnreadMessagesToUser(int userid) {
        add(MessagePush.BADGE_KEY + userid);
    }

    /** The count under key, 0 when none. */
    public static int getBadge(String key) {
        return badges.getOrDefault(key, 0);
    }

    private static void add(String key) {
        badges.merge(key, 1, Integer::sum);
    }
}
