package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/** A navigation drawer's view: header and menu, with the status bar inset drawn in the foreground. */
public class NavigationView extends FrameLayout {
    public Rect insetRect;
    public Drawable insetForeground;
    public final NavMenuPresenter menuPresenter = new NavMenuPresenter();

    public NavigationView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (insetRect != null && insetForeground != null) {
            insetForeground.setBounds(0, 0, getWidth(), insetRect.top);
            insetForeground.draw(canvas);
        }
    }
}
