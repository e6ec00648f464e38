package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The back button a fragment puts in its activity's toolbar: goes back in the activity. */
public final class BackButtonClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public BackButtonClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
