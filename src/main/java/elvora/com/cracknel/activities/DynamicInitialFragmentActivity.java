/*
 * Hosts one fragment chosen at run time. createIntent stores the fragment's class name and a tag
 * as extras. onCreate builds that fragment and adds it as the whole content view under that tag,
 * so callers can later find it with findFragmentByTag.
 */
package elvora.com.cracknel.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shows a new instance of the fragment class that its intent names, under its tag.
 */
public class DynamicInitialFragmentActivity extends Activity {
    private static final String FRAGMENT_CLASS_KEY = "fragmentClass";
    private static final String FRAGMENT_TAG_KEY = "fragmentTag";

    public static Intent createIntent(Context context, Class fragmentClass, String tag) {
        return new Intent(context, DynamicInitialFragmentActivity.class)
                .putExtra(FRAGMENT_CLASS_KEY, fragmentClass.getName())
                .putExtra(FRAGMENT_TAG_KEY, tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT_CLASS_KEY));
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, getIntent().getStringExtra(FRAGMENT_TAG_KEY))
                    .commit();
        }
    }
}
