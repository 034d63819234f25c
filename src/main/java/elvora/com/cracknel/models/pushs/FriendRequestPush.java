/*
 * Models a friend-request push on top of PushMessage, built either from an Android Bundle or from
 * a Smack DefaultExtensionElement, both handed to the superclass. It gives a random localized
 * title and a body templated with the sender's username. Tapping it opens RequestsFragment; in
 * lists it becomes a SmallProfile, and it raises the requests badge.
 */
package elvora.com.cracknel.models.pushs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import elvora.com.cracknel.R;
import elvora.com.cracknel.activities.DynamicInitialFragmentActivity;
import elvora.com.cracknel.fragments.main.RequestsFragment;
import elvora.com.cracknel.helpers.UnreadableDataHandler;
import elvora.com.cracknel.models.SmallProfile;

import java.io.Serializable;

import org.jivesoftware.smack.packet.DefaultExtensionElement;

public class FriendRequestPush extends PushMessage {
    public static final String BADGE_KEY = "FriendRequests";

    public FriendRequestPush(Bundle data) {
        super(data);
    }

    @Override
    public Intent createIntent(Context context) {
        // This is the same fragment class that getFragmentClass returns, passed with its simple
        // name as the tag string.
        return DynamicInitialFragmentActivity.createIntent(
                context,
                RequestsFragment.class,
                "RequestsFragment"
        );
    }

    @Override
    public Class getFragmentClass() {
        return RequestsFragment.class;
    }

    @Override
    public String getPushTitle(Context context) {
        return getRandomMessage(context);
    }

    @Override
    public String getPushBody(Context context) {
        return context.getString(R.string.friend_request_notification_title_template, getUsername());
    }

    @Override
    public int getPushCode() {
        // Fixed code for this push type; the other types here use 100, 400 and 500.
        return 300;
    }

    @Override
    public Serializable getListObject() {
        return new SmallProfile(this);
    }

    @Override
    public void saveBadge() {
        UnreadableDataHandler.addRequestsBadge();
    }

    public FriendRequestPush(DefaultExtensionElement pushData){
        super(pushData);
    }

    /**
     * Picks a random entry of notification_friendships and replaces its literal "%1$s" with the
     * sender's username, rather than formatting it. An empty array falls back to the generic
     * new_message string. For a three-entry array, the random call gets the bounds 0 and 2.
     */
    public String getRandomMessage(Context context) {
        String[] messages = context.getResources().getStringArray(R.array.notification_friendships);
        String defaultMessage = context.getString(R.string.new_message);

        String result;
        if (messages.length > 0)
            result = messages[elvora.com.cracknel.utils.Math.random(0, messages.length - 1)]
                    .replace("%1$s", getUsername());
        else
            result = defaultMessage;

        return result;
    }
}
