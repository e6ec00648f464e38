package unnamed;

import androidx.fragment.app.Fragment;

/** A screen whose close button finishes the activity holding it. */
public class ActivityCloseFragment extends Fragment {
}
