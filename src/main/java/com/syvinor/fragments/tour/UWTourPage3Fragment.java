/*
 * Third tour page, which pairs an HTML-formatted text with a bundled video.
 * UWTourPage3Fragment_ViewBinding binds both views. onViewCreated fills the text from the
 * tour_tabbar_text string and gives the player its raw video. onDestroyView stops and releases the
 * player ahead of the base teardown.
 */
package com.syvinor.fragments.tour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

import com.syvinor.uwcore.fragments.base.BaseFragment;

public class UWTourPage3Fragment  extends BaseFragment {

    public static Fragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", position);
        Fragment fragment = new UWTourPage3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tour_video_view)
    public UWVideoPlayerView mPlayerView;
    @BindView(R.id.tour_text)
    public UWHTMLTextView mTextView;

    @Override
    public void onDestroyView() {
        // The field is null when the binding has not set the player or has cleared it, and the
        // release is then skipped.
        if (mPlayerView != null) {
            mPlayerView.stopPlayback();
            mPlayerView.releasePlayer();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The text is set before the activity check, so it is filled even when the video setup
        // below is skipped.
        mTextView.setHtmlText(getString(R.string.tour_tabbar_text));

        if (getActivity() == null) {
            return;
        }

        // Init movie
        if (mPlayerView != null) {
            mPlayerView.setVideoResource(R.raw.tour_expand_tabbar);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = R.layout.fragment_tour_3;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }
}
