package elvora.com.cracknel.fragments.main.pokes;

import android.app.Fragment;

/**
 * Screen that a push opens.
 */
public class IncomingPokesListFragment extends Fragment {
}
