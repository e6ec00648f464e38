package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A form whose answer shows in a success or a failure view. */
public class ResultFeedbackFragment extends Fragment {
    public View successView;
    public View failureView;
}
