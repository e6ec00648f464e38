package unnamed;

import androidx.fragment.app.Fragment;

/** A screen whose button finishes the activity holding it. */
public class ActivityFinishFragment extends Fragment {
}
