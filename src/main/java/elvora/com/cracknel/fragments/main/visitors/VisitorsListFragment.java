package elvora.com.cracknel.fragments.main.visitors;

import android.app.Fragment;

/**
 * Screen that a push opens.
 */
public class VisitorsListFragment extends Fragment {
}
