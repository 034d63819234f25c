package elvora.com.cracknel.fragments.main;

import android.app.Fragment;

/**
 * Screen that a push opens.
 */
public class LastThreadsFragment extends Fragment {
}
