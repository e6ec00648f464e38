/*
 * Holds an animated value with its converter to and from a numeric vector, observable state for
 * the current value and the running flag, and bounds for each dimension. animateTo builds a
 * TargetAnimation from the current value and velocity, then runs it through an AnimationRunner
 * inside a MutateBlock on the shared MutatorScope. clampToBounds converts a value to a vector and
 * clamps each component between lowerBound and upperBound. It converts back only when some
 * component changed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AnimatableState {
    public Object targetValue;
    public final VectorConverter converter;
    public final AnimationValueState animationState;
    public final MutableValueState isRunning;
    public final MutableValueState currentValue;
    public final MutatorScope mutatorMutex;
    public final ValueVector defaultLowerBound;
    public final ValueVector defaultUpperBound;
    public final ValueVector lowerBound;
    public final ValueVector upperBound;

    public AnimatableState(Comparable initialValue, VectorConverter converter, Float visibilityThreshold, int mask) {
        // Bit 4 of mask discards the passed visibilityThreshold, so the SpringConfig below is
        // built with null; e.g. mask 4 with threshold 0.01f yields null.
        Float threshold = (mask & 4) != 0 ? null : visibilityThreshold;
        this.converter = converter;
        // Starts with the initial value and Long.MIN_VALUE for both time fields; animateTo later
        // reads one of them as its start time through lastFrameTimeNanos.
        this.animationState = new AnimationValueState(converter, initialValue, null, Long.MIN_VALUE, Long.MIN_VALUE, false);
        this.isRunning = AppDatabaseHolder.mutableStateOf(Boolean.FALSE);
        this.currentValue = AppDatabaseHolder.mutableStateOf(initialValue);
        this.mutatorMutex = new MutatorScope();
        new SpringConfig(threshold);
        ValueVector velocity = this.animationState.velocityVector;
        // The vector dimension is inferred from the velocity vector's concrete class; anything
        // that is not 1D, 2D or 3D falls through to the 4D defaults.
        boolean oneDimensional = velocity instanceof ValueVector1D;
        // Default bounds depend on the dimension of the vector type
        this.defaultLowerBound = oneDimensional ? EnumEntriesFactory.defaultLowerBound1D
                : velocity instanceof ValueVector2D ? EnumEntriesFactory.defaultLowerBound2D
                : velocity instanceof ValueVector3D ? EnumEntriesFactory.defaultLowerBound3D
                : EnumEntriesFactory.defaultLowerBound4D;
        this.defaultUpperBound = oneDimensional ? EnumEntriesFactory.defaultUpperBound1D
                : velocity instanceof ValueVector2D ? EnumEntriesFactory.defaultUpperBound2D
                : velocity instanceof ValueVector3D ? EnumEntriesFactory.defaultUpperBound3D
                : EnumEntriesFactory.defaultUpperBound4D;

        // Bounds begin as the default vectors themselves, which lets clampToBounds skip conversion
        // while they still equal the defaults.
        this.lowerBound = defaultLowerBound;
        this.upperBound = defaultUpperBound;
    }

    public static final Object clampToBounds(final AnimatableState state, final Object obj) {
        final VectorConverter converter = state.converter;

        final ValueVector upper = state.upperBound;
        final ValueVector lower = state.lowerBound;
        // Clamping runs only when either bound differs from its default under equals; otherwise
        // obj is returned without calling the converter.
        if (!Intrinsics.areEqual(lower, state.defaultLowerBound) || !Intrinsics.areEqual(upper, state.defaultUpperBound)) {
            final ValueVector vector = (ValueVector) ((Function1) converter.toVector).invoke(obj);
            final int size = vector.getSize();
            boolean clamped = false;
            for (int i = 0; i < size; i++) {
                // Only out-of-range components are rewritten; e.g. vector (5, 12) with bounds
                // 0..10 in each slot leaves 5 alone, passes 12 to coerceIn and sets clamped.
                if (vector.get(i) < lower.get(i) || vector.get(i) > upper.get(i)) {
                    vector.set(i, RangeUtils.coerceIn(vector.get(i), lower.get(i), upper.get(i)));
                    clamped = true;
                }
            }
            // When no component moved, the original obj is returned rather than a rebuilt value,
            // so fromVector is not called.
            if (clamped) {
                return ((Function1) converter.fromVector).invoke(vector);
            }
        }
        return obj;
    }

    public static Object animateTo(final AnimatableState state, final Comparable target, final AnimSpec spec, final CoroutineFrame frame) {
        // The velocity vector is converted to a value and then back to a vector for
        // TargetAnimation, while the value form is also handed to AnimationRunner.
        final Object velocity = ((Function1) state.converter.fromVector).invoke(state.animationState.velocityVector);
        final Object value = state.animationState.valueState.getValue();
        final VectorConverter converter = state.converter;
        final TargetAnimation animation = new TargetAnimation(spec, converter, value, target,
                (ValueVector) ((Function1) converter.toVector).invoke(velocity));
        // The start time comes from the last frame time, which stays Long.MIN_VALUE until
        // something updates the animation state.
        final long startTime = state.animationState.lastFrameTimeNanos;
        final MutatorScope mutex = state.mutatorMutex;
        final AnimationRunner runner = new AnimationRunner(state, velocity, animation, startTime, null, null);
        final MutationPriority priority = MutationPriority.Default;
        // The result of runSuspending is returned unchanged, so the caller receives whatever it
        // yields for this frame.
        return EnumEntriesFactory.runSuspending(new MutateBlock(priority, mutex, runner, null), frame);
    }
}
