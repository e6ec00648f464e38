/*
 * Looks up the sustainability tab's list, header decoration and header text view by id and assigns
 * them to the fragment's public fields; unbind clears them again. The lookups are typed and
 * required, so a missing id or a wrong view class fails at bind time.
 */
package com.syvinor.fragments.worldwide.help;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.adapters.decoration.UWHeaderDecoration;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

public class UWHelpSustainabilityFragment_ViewBinding implements Unbinder {
        public UWHelpSustainabilityFragment target;

        public UWHelpSustainabilityFragment_ViewBinding(UWHelpSustainabilityFragment target, View source) {
                this.target = target;

                target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
                target.mHeaderDecoration = Utils.findRequiredViewAsType(source, R.id.list_view_header, "field 'mHeaderDecoration'", UWHeaderDecoration.class);
                target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.list_view_header_text, "field 'mHeaderTextView'", UWHTMLTextView.class);
        }

        @Override
        public void unbind() {
                UWHelpSustainabilityFragment target = this.target;
                // A cleared target marks the binding as released, so unbinding twice throws.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.mRecyclerView = null;
                target.mHeaderDecoration = null;
                target.mHeaderTextView = null;
        }
}
