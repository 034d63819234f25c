package elvora.com.cracknel.models;

import java.io.Serializable;

import elvora.com.cracknel.models.pushs.MessagePush;

/**
 * A chat thread's entry: the sender and the last message's id and text.
 */
public class Conversation implements Serializable {
    private final SmallProfile profile;
    private final int messageId;
    private final String text;

    public Conversation(MessagePush push) {
        profile = new SmallProfile(push);
        messageId = push.getId();
        text = push.getText();
    }

    public SmallProfile getProfile() {
        return profile;
    }
}
