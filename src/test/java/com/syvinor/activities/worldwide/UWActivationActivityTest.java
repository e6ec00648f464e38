package com.syvinor.activities.worldwide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.syvinor.R;
import com.syvinor.fragments.worldwide.activation.UWActivationExplainFragment;
import com.syvinor.fragments.worldwide.activation.UWActivationFormFragment;
import com.syvinor.fragments.worldwide.activation.UWActivationSuccessSheetFragment;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.FestivalServer;
import unnamed.ApiManager;
import unnamed.AppContainer;
import unnamed.PassportClient;
import unnamed.PreferencesEditorHolder;
import unnamed.SessionManager;
import unnamed.SubscriptionStatus;
import unnamed.TokenRecord;

@RunWith(RobolectricTestRunner.class)
public class UWActivationActivityTest {
    @Test
    public void formPostsTheActivationAndTheSuccessSheetShowsTheAnswer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0));
        UWThemeManager.instance = new UWThemeManager(context, new UWTheme());
        FestivalServer server = new FestivalServer().start();
        try {
            // A signed-in user: the server knows the session, the client holds its token.
            Map<String, Object> account = new HashMap<>();
            account.put("email", "fan@example.org");
            server.accounts.put("fan@example.org", account);
            server.tokens.put("t-1", "fan@example.org");
            PassportClient.me = new PassportClient(context);
            SessionManager.instance = new SessionManager(context);
            AppContainer.instance = new AppContainer();
            PassportClient.me.tokenHolder = new TokenRecord(15, (byte) 0);
            PassportClient.me.tokenHolder.token = "t-1";

            UWActivationActivity activity = Robolectric.buildActivity(UWActivationActivity.class).setup().get();
            UWActivationExplainFragment explain = (UWActivationExplainFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(activity.getString(R.string.fragment_title_wb_activation));
            explain.openActivationForm();
            UWActivationFormFragment form = (UWActivationFormFragment) activity.fragmentHelper.currentFragment;

            form.mUIDTextField.setText("0A1B2C3D");
            form.mSerialTextField.setText("123456");
            form.getView().findViewById(R.id.activation_activate_button).performClick();
            ApiManager.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("fan@example.org", server.wristbandActivations.get("0A1B2C3D123456"));
            UWActivationSuccessSheetFragment sheet = (UWActivationSuccessSheetFragment)
                    form.getParentFragmentManager().findFragmentByTag("SuccessSheet");
            SubscriptionStatus shown = (SubscriptionStatus) sheet.getArguments().getSerializable("result");
            assertTrue(shown.isActivated());
            assertEquals("gold", shown.getEstimate().getLevel());
            assertFalse(form.getView().findViewById(R.id.activation_activate_button).isEnabled());
        } finally {
            server.stop();
        }
    }
}
