/*
 * Connects the community fragment to its inflated view: the constructor finds the download button,
 * stores it in the fragment and routes its clicks to onDownloadClick, and unbind undoes both;
 * calling unbind a second time throws.
 */
package com.syvinor.fragments.worldwide.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

public class UWHelpCommunityFragment_ViewBinding implements Unbinder
{
    public UWHelpCommunityFragment target;

    public View clickedView;

    public UWHelpCommunityFragment_ViewBinding(UWHelpCommunityFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so a renamed or removed
        // button fails at bind time rather than on a later tap.
        view = Utils.findRequiredView(source, R.id.baptist_download, "field 'mPartnerDownloadButton' and method 'onDownloadClick'");
        target.mBaptistDownloadButton = Utils.castView(view, R.id.baptist_download, "field 'mPartnerDownloadButton'", UWButton.class);
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                // Checks that the clicked view is a UWButton before calling the handler, which
                // itself takes no argument.
                Utils.castParam(p0, "doClick", 0, "onDownloadClick", 0, UWButton.class);
                target.onDownloadClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        UWHelpCommunityFragment target;
        target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.mBaptistDownloadButton = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
