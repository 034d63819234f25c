/*
 * Models a chat-message push that carries, beyond the common PushMessage data, the message text
 * and an integer id, read from either a Bundle or a Smack DefaultExtensionElement. Tapping it
 * opens ChatActivity for the sender, flagged as coming from a push. The body reads "username:
 * text", lists get a Conversation, and the sender's unread-message count is raised.
 */
package elvora.com.cracknel.models.pushs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import elvora.com.cracknel.R;
import elvora.com.cracknel.activities.ChatActivity;
import elvora.com.cracknel.fragments.main.LastThreadsFragment;
import elvora.com.cracknel.helpers.UnreadableDataHandler;
import elvora.com.cracknel.models.Conversation;
import elvora.com.cracknel.models.SmallProfile;

import java.io.Serializable;

import org.jivesoftware.smack.packet.DefaultExtensionElement;

public class MessagePush extends PushMessage {
    public static final String BADGE_KEY = "Message";
    private static final String TAG = "MessagePush";
    private int id;
    private String text;

    public MessagePush(Bundle data) {
        super(data);
    }

    /**
     * Extends the base parsing with text and id. The id may arrive as a string, which
     * Integer.valueOf parses and which throws NumberFormatException if it is not numeric, or as an
     * int. When neither is present, getInt yields 0.
     */
    protected void init(Bundle data) {
        super.init(data);
        text = data.getString("text");

        if (data.getString("id") != null) {
            id = Integer.valueOf(data.getString("id"));
        } else {
            id = data.getInt("id");
        }
    }

    public String getText() {
        return text;
    }

    public int getId() {
        return id;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent result = ChatActivity.createIntent(context, new SmallProfile(this));
        // Marks the intent under IS_FROM_PUSH_KEY so a push launch can be told apart from other
        // ChatActivity starts.
        result.putExtra(IS_FROM_PUSH_KEY, true);
        return result;
    }

    @Override
    public Class getFragmentClass() {
        return LastThreadsFragment.class;
    }

    @Override
    public String getPushTitle(Context context) {
        return getRandomMessage(context);
    }

    @Override
    public String getPushBody(Context context) {
        // For example, username "Ann" and text "hi" give "Ann: hi"; a missing text is printed as
        // "null".
        return getUsername() + ": " + getText();
    }

    @Override
    public int getPushCode() {
        return 100;
    }

    public MessagePush(DefaultExtensionElement pushData){
        super(pushData);
    }

    /**
     * Adds text and id from the extension element to the base Bundle. The id is stored as an int
     * only when the base Bundle already holds an "id" key, replacing that entry, and
     * Integer.parseInt throws on a non-numeric value.
     */
    protected Bundle convertToBundle(DefaultExtensionElement pushData) {
        Bundle bundle = super.convertToBundle(pushData);
        bundle.putString("text", pushData.getValue("text"));

        if (bundle.containsKey("id")) {
            bundle.putInt("id", Integer.parseInt(
                            pushData.getValue("id")
                    )
            );
        }
        return bundle;
    }

    @Override
    public Serializable getListObject() {
        return new Conversation(this);
    }

    @Override
    public void saveBadge() {
        // Unlike the other push types here, the badge is counted per sender through getUserid.
        UnreadableDataHandler.addUnreadMessagesToUser(getUserid());
    }

    /**
     * Uses the same random-title logic as the other push types, drawn from notification_messages,
     * with "%1$s" replaced by the username and new_message used when the array is empty.
     */
    public String getRandomMessage(Context context) {
        String[] messages = context.getResources().getStringArray(R.array.notification_messages);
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
