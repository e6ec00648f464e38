package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activities' base under its decompiled name: AppCompat's activity (window, delegate, back dispatcher). */
public class WindowHostActivity extends AppCompatActivity {
}
