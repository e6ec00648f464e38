/*
 * Fourth tour page, which plays a bundled video in the bound mPlayerView. The video resource is
 * attached in onViewCreated. The player is stopped and released in onDestroyView before the base
 * teardown, which ties playback to the lifetime of this page's view.
 */
package com.syvinor.fragments.tour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

import com.syvinor.uwcore.fragments.base.BaseFragment;

public class UWTourPage4Fragment  extends BaseFragment {

    /**
     * For example, newInstance(3) returns a page whose arguments hold uniqueId=3.
     */
    public static Fragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", position);
        Fragment fragment = new UWTourPage4Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tour_video_view)
    public UWVideoPlayerView mPlayerView;

    @Override
    public void onDestroyView() {
        if (mPlayerView != null) {
            mPlayerView.stopPlayback();
            mPlayerView.releasePlayer();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // With no attached activity the player is left without a video.
        if (getActivity() == null) {
            return;
        }
        // Set video resource
        if(mPlayerView != null) mPlayerView.setVideoResource(R.raw.tour_passport_card);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = R.layout.fragment_tour_4;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }
}
