package com.syvinor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import com.zoho.accounts.server.AccountsServer;

import stubs.server.ChatServer;
import stubs.server.FestivalServer;
import stubs.server.HelpDeskServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (scripts/start.sh): under Robolectric, the host here, starts the backend
 * replacements, the application and its launcher activity, follows the screens it opens and prints
 * the screen that shows with its texts. Not a test (surefire runs it only when asked by name).
 */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class AppStart {
    static FestivalServer festival;
    static HelpDeskServer helpDesk;

    /** The servers are up before the application starts (it fetches the events at once). */
    @BeforeClass
    public static void startServers() throws Exception {
        festival = new FestivalServer().start();
        helpDesk = new HelpDeskServer(8081);
        helpDesk.start();
        // The help desk's sign-in (its one account is the help desk's user Anna) and live chat.
        new AccountsServer(8096, "zuid-anna", "anna@example.org", "Anna Berg");
        new ChatServer(8095).start();
    }

    @Test
    public void start() throws Exception {
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
            if (launchers.isEmpty()) {
                System.out.println("No launcher activity in the build yet.");
                return;
            }
            Intent intent = launch.setClassName(app, launchers.get(0).activityInfo.name);
            if (System.getProperty("link") != null) {
                intent.setData(android.net.Uri.parse(System.getProperty("link")));
            }
            Activity activity = open(intent);
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                activity = open(next);
            }
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            System.out.println("Screen: " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView());
        } finally {
            helpDesk.stop();
            festival.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Opens: " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
