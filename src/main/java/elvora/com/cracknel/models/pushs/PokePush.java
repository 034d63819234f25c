/*
 * Models a poke push on top of PushMessage, built from either a Bundle or a Smack
 * DefaultExtensionElement. Tapping it opens IncomingPokesListFragment. It shows a random localized
 * title and a body templated with the sender's username, becomes a SmallProfile in lists, and
 * raises the poke badge.
 */
package elvora.com.cracknel.models.pushs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import elvora.com.cracknel.R;
import elvora.com.cracknel.activities.DynamicInitialFragmentActivity;
import elvora.com.cracknel.fragments.main.pokes.IncomingPokesListFragment;
import elvora.com.cracknel.helpers.UnreadableDataHandler;
import elvora.com.cracknel.models.SmallProfile;

import java.io.Serializable;

import org.jivesoftware.smack.packet.DefaultExtensionElement;

public class PokePush extends PushMessage {
    public static final String BADGE_KEY = "Pokes";

    public PokePush(Bundle data) {
        super(data);
    }

    @Override
    public int getPushCode() {
        // Fixed code 500 marks poke pushes among the types here, which otherwise use 100, 300 and
        // 400.
        return 500;
    }

    public PokePush(DefaultExtensionElement data){
        super(data);
    }

    @Override
    public String getPushTitle(Context context){
        return getRandomMessage(context);
    }

    @Override
    public Intent createIntent(Context context) {
        // This is the same fragment class that getFragmentClass returns, passed with its simple
        // name as the tag.
        return DynamicInitialFragmentActivity.createIntent(
                context,
                IncomingPokesListFragment.class,
                "IncomingPokesListFragment"
        );
    }

    @Override
    public Class getFragmentClass() {
        return IncomingPokesListFragment.class;
    }

    @Override
    public String getPushBody(Context context) {
        return context.getString(R.string.poke_notification_title_template, getUsername());
    }

    @Override
    public Serializable getListObject() {
        return new SmallProfile(this);
    }

    @Override
    public void saveBadge() {
        UnreadableDataHandler.addPokeBadge();
    }

    /**
     * Draws a random entry from notification_pokes and replaces its literal "%1$s" with the
     * username instead of formatting it. If the array is empty, the new_message string is returned
     * unchanged. A two-entry array gives the random call the bounds 0 and 1.
     */
    public String getRandomMessage(Context context) {
        String[] messages = context.getResources().getStringArray(R.array.notification_pokes);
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
