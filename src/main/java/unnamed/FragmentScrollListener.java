package unnamed;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Scroll listeners of list screens, by kind: 1 tints the passport FAQ list's over-scroll glow with
 * the fragment's overScrollColor (RecyclerView keeps its glows private, so they are reached by
 * name).
 */
public final class FragmentScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public FragmentScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int color = ((PassportHelpFaqFragment) target).overScrollColor;
        try {
            for (String edge : new String[]{"Top", "Bottom"}) {
                Method ensure = RecyclerView.class.getDeclaredMethod("ensure" + edge + "Glow");
                ensure.setAccessible(true);
                ensure.invoke(recyclerView);
                Field glow = RecyclerView.class.getDeclaredField("m" + edge + "Glow");
                glow.setAccessible(true);
                ((EdgeEffect) glow.get(recyclerView)).setColor(color);
            }
        } catch (ReflectiveOperationException e) {
            // Without the private glows the edges keep their default colour.
            e.printStackTrace();
        }
    }
}
