package elvora.com.cracknel.models.pushs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import org.jivesoftware.smack.packet.DefaultExtensionElement;

/**
 * Base of the pushes, built from push data or a chat extension element: holds the sender.
 */
public abstract class PushMessage {
    public static final String IS_FROM_PUSH_KEY = "isFromPush";
    private int userid;
    private String username;

    public PushMessage(Bundle data) {
        init(data);
    }

    public PushMessage(DefaultExtensionElement data) {
        init(convertToBundle(data));
    }

    /** Reads the sender from "userid" (a numeric string) and "username". */
    protected void init(Bundle data) {
        userid = Integer.parseInt(data.getString("userid"));
        username = data.getString("username");
    }

    /** Puts every value of the element into a Bundle as a string. */
    protected Bundle convertToBundle(DefaultExtensionElement pushData) {
        Bundle bundle = new Bundle();
        for (String name : pushData.getNames()) {
            bundle.putString(name, pushData.getValue(name));
        }
        return bundle;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public abstract Intent createIntent(Context context);

    public abstract Class getFragmentClass();

    public abstract String getPushTitle(Context context);

    public abstract String getPushBody(Context context);

    public abstract int getPushCode();

    public abstract Serializable getListObject();

    public abstract void saveBadge();
}
