package c.c;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener of generated view bindings that drops a click arriving while the previous one
 * is still being handled; ButterKnife's DebouncingOnClickListener under the name the bindings use.
 */
public abstract class b_2 extends DebouncingOnClickListener {
}
