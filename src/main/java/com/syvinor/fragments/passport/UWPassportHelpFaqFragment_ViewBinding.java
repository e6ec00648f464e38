/*
 * Binds the FAQ list view to a UWPassportHelpFaqFragment and unbind clears it, throwing if called
 * twice.
 */
package com.syvinor.fragments.passport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;

public class UWPassportHelpFaqFragment_ViewBinding implements Unbinder {
  public UWPassportHelpFaqFragment target;

  public UWPassportHelpFaqFragment_ViewBinding(UWPassportHelpFaqFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.help_faq_list, "field 'mListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UWPassportHelpFaqFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mListView = null;
  }
}
