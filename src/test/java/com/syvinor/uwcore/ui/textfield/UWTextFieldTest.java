/*
 * Inflates the login layout and checks the username field's bottom border. Passing true to
 * updateBorderState turns the border to the error color. Passing false returns it to the color it
 * had at inflation. Text typed in between stays as it is. The layout is never attached to the
 * activity, since only the views' own state is read.
 */
package com.syvinor.uwcore.ui.textfield;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.R;
import com.syvinor.databinding.FragmentLaunchLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UWTextFieldTest {
    @Test
    public void invalidFieldShowsItsErrorBorderUntilMarkedValidAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FragmentLaunchLoginBinding binding = FragmentLaunchLoginBinding.inflate(LayoutInflater.from(activity));
        UWTextField field = binding.loginFieldUsername;
        View border = field.bottomBorder;
        // The normal color is captured before any state change, so the last check compares against
        // the inflated color; the cast expects the border's background to be a plain
        // ColorDrawable.
        int normal = ((ColorDrawable) border.getBackground()).getColor();

        field.updateBorderState(true);
        assertEquals(activity.getColor(R.color.account_border_error), ((ColorDrawable) border.getBackground()).getColor());

        // Setting text before clearing the error shows that restoring the border leaves the typed
        // text in place.
        field.setText("fan@example.com");
        field.updateBorderState(false);
        assertEquals(normal, ((ColorDrawable) border.getBackground()).getColor());
        assertEquals("fan@example.com", field.getText().toString());
    }
}
