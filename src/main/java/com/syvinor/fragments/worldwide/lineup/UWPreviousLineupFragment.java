/*
 * Shows past lineups as a grid and opens a lineup's image in UWPhotoActivity when its cell is
 * tapped. Once the view exists, onViewCreated runs an asynchronous query for active lineup_history
 * rows. The outcome passes through AppDataStore.handlePreviousLineups to setLineups, which stores
 * the list and attaches a grid adapter the first time. onClick reads the tapped position from the
 * view's tag and looks it up in the stored list, so a tap that arrives before any list is stored
 * does nothing.
 */
package com.syvinor.fragments.worldwide.lineup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.managers.UWAppDataManagerInterface;

import unnamed.BundleUtils;
import com.syvinor.uwcore.adapters.LineupGridAdapter;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.AsyncQueryTask;
import unnamed.SqlQuery;
import unnamed.AppDataStore;
import unnamed.LineupEntry;

import java.util.List;

public class UWPreviousLineupFragment extends BaseFragment implements LineupGridAdapter.ItemClickListener, View.OnClickListener
{
    @BindView(R.id.lu_previous_grid) public GridView mGridView;

    public List<LineupEntry> lineups;

    /**
     * The id travels in the fragment arguments under the "uniqueId" key.
     */
    public static Fragment newInstance(int uniqueId)
    {
        Bundle args = BundleUtils.intBundle("uniqueId", uniqueId);
        Fragment fragment = new UWPreviousLineupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null result leaves any earlier list in place; the adapter is created only when the grid is
     * bound and has none yet, so later results replace the list without a new adapter.
     */
    public void setLineups(List lineups)
    {
        if (lineups != null)
        {
            this.lineups = lineups;

            if (mGridView != null && mGridView.getAdapter() == null)
            {
                LineupGridAdapter adapter = new LineupGridAdapter(R.layout.grid_pl_item, this);
                mGridView.setAdapter(adapter);
            }
        }
    }

    @Override
    public List<LineupEntry> getLineups()
    {
        return lineups;
    }

    // ************************************************************
    // Fragment
    // ************************************************************

    @Override
    public void onFragmentShown()
    {
    }

    @Override
    public void onFragmentHidden()
    {
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        AppDataStore.getInstance();
        UWAppDataManagerInterface.PreviousLineupCompletion completion = this::setLineups;
        // Sorting by lu_year descending puts the most recent year at grid position 0.
        SqlQuery query = new SqlQuery("previous",
            "SELECT * FROM lineup_history WHERE lu_active = 1 ORDER BY lu_year DESC");
        // The task's success flag and raw results are forwarded together with the completion, so
        // handlePreviousLineups decides what, if anything, reaches setLineups.
        new AsyncQueryTask((success, results) -> AppDataStore.handlePreviousLineups(completion, success, results))
            .execute(new SqlQuery[]{query});
    }

    @Override
    public void onClick(View v)
    {
        // Cells carry their grid position as a tag; a view without one cannot be mapped to a
        // lineup.
        if  (v.getTag() == null)
            return;

        int position = (int) v.getTag();

        // Guards against a tag that outlives the list, e.g. position 4 when only 3 lineups are
        // stored.
        if (lineups == null || position >= lineups.size())
            return;

        LineupEntry lineup = lineups.get(position);
        Intent previewIntent = new Intent(requireContext(), UWPhotoActivity.class);
        previewIntent.putExtra("UWPhotoUri", lineup.imageUri);
        startActivity(previewIntent, null);
    }

    // ************************************************************
    // BaseFragment
    // ************************************************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout id is assigned before delegating so the base class has it when it creates the
        // view.
        this.layoutResId = R.layout.fragment_lineup_previous;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
