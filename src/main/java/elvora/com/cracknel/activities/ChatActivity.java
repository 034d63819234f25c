/*
 * Shows the chat with one sender: createIntent packs the profile into the intent, and onCreate
 * reads it back and sets the screen title to its username.
 */
package elvora.com.cracknel.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import elvora.com.cracknel.models.SmallProfile;

/**
 * Chat with one user, whose name is the title.
 */
public class ChatActivity extends Activity {
    private static final String PROFILE_KEY = "profile";

    public static Intent createIntent(Context context, SmallProfile profile) {
        return new Intent(context, ChatActivity.class).putExtra(PROFILE_KEY, profile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The profile extra must be present, so open this screen through createIntent.
        SmallProfile profile = (SmallProfile) getIntent().getSerializableExtra(PROFILE_KEY);
        setTitle(profile.getUsername());
    }
}
