package elvora.com.cracknel.models;

import java.io.Serializable;

import elvora.com.cracknel.models.pushs.PushMessage;

/**
 * A user's id and name, as a push gives them.
 */
public class SmallProfile implements Serializable {
    private final int userid;
    private final String username;

    public SmallProfile(PushMessage push) {
        userid = push.getUserid();
        username = push.getUsername();
    }

    public String getUsername() {
        return username;
    }
}
