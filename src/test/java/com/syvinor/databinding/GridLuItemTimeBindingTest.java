/*
 * Inflates grid_lu_item_time and wraps it in GridLuItemTimeBindingImpl. It checks that the binding
 * exposes the view carrying grid_lu_time_view, attaches itself to the root, and writes the item
 * string into that view. A set item appears at once through executePendingBindings; a null item
 * clears the text after the main looper runs.
 */
package com.syvinor.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.syvinor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridLuItemTimeBindingTest {
    @Test
    public void bindingMapsTheTaggedViewAndWritesTheItemIntoIt() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.grid_lu_item_time, null, false);
        GridLuItemTimeBindingImpl binding = new GridLuItemTimeBindingImpl(null, root);

        assertSame(root.findViewById(R.id.grid_lu_time_view), binding.gridLuTimeView);
        // getBinding finds a binding only if the constructor tagged the root with it.
        assertSame(binding, DataBindingUtil.getBinding(root));

        binding.setItem("21:30");
        // executePendingBindings applies "21:30" synchronously, without waiting for the looper.
        binding.executePendingBindings();
        assertEquals("21:30", binding.gridLuTimeView.getText().toString());

        // A null item clears the text once the posted rebind runs.
        binding.setItem(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", binding.gridLuTimeView.getText().toString());
    }
}
