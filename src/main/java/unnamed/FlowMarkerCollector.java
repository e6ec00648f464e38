/*
 * Flow collector whose emit branches on kind, with target and context holding different objects
 * per branch. Kind 0 forwards a Point to a PointUpdateSource's listener. Kind 1 handles UI
 * interactions for a ScopeOwner: press events are handled or queued until it is ready, while focus
 * and hover events maintain a list of active interactions and animate a state layer toward the
 * newest one, with context as the animation scope. Other kinds pass each new ConstraintState to a
 * listener together with the WorkSpec held in context.
 */
package unnamed;

import kotlin.Unit;
import androidx.work.impl.model.WorkSpec;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;

public final class FlowMarkerCollector implements EmitCollector {
    public final int kind;
    public final Object target;
    public final Object context;

    public FlowMarkerCollector(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.context = obj2;
    }

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.context;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                Point[] points = new Point[]{(Point) obj};
                PointListener pointListener = ((PointUpdateSource) obj3).listener;
                if (pointListener != null) {
                    // The listener gets a fresh one-element array holding the emitted point.
                    pointListener.onPointsUpdated(Arrays.copyOf(points, 1));
                }
                return unit;
            case 1:
                UiInteraction interaction = (UiInteraction) obj;
                ScopeOwner scopeOwner = (ScopeOwner) obj3;
                if (interaction instanceof PressInteractionEvent) {
                    // Before the owner is ready, press events wait in pendingInteractions.
                    if (scopeOwner.ready) {
                        scopeOwner.handlePress((PressInteractionEvent) interaction);
                    } else {
                        scopeOwner.pendingInteractions.add(interaction);
                    }
                } else {
                    CoroutineScope scope = (CoroutineScope) obj2;
                    InteractionStateLayer indicationInstance = scopeOwner.stateLayer;
                    // The state layer is created lazily on the first non-press event, and a redraw
                    // is requested when it appears.
                    if (indicationInstance == null) {
                        indicationInstance = new InteractionStateLayer(scopeOwner.stateLayerSource, scopeOwner.stateLayerFlag);
                        JsonUtils.invalidateDraw(scopeOwner);
                        scopeOwner.stateLayer = indicationInstance;
                    }
                    ArrayList interactions = indicationInstance.interactions;
                    if (interaction instanceof FocusEnterInteraction) {
                        interactions.add(interaction);
                    } else if (interaction instanceof FocusExitInteraction) {
                        // An exit event removes the enter event it refers to, not itself.
                        interactions.remove(((FocusExitInteraction) interaction).enter);
                    } else if (interaction instanceof HoverEnterInteraction) {
                        interactions.add(interaction);
                    } else {
                        // Interaction types other than focus and hover change nothing.
                        if (!(interaction instanceof HoverExitInteraction)) {
                            return unit;
                        }
                        interactions.remove(((HoverExitInteraction) interaction).enter);
                    }
                    // The newest remaining event decides the layer; e.g. focus enter, hover enter,
                    // hover exit leaves the focus event last, giving alpha 0.08.
                    UiInteraction interaction2 = (UiInteraction) ListExtensions.lastOrNull(interactions);
                    // When the newest event has not changed, no animation is started, so repeated
                    // events do not restart it.
                    if (!Equality.areEqual(indicationInstance.currentInteraction, interaction2)) {
                        if (interaction2 != null) {
                            indicationInstance.onInvalidate.invoke();
                            // Focus uses the default ripple spec; hover uses FadeSpec(45, linear).
                            FadeSpec spec = !(interaction2 instanceof FocusEnterInteraction) ? interaction2 instanceof HoverEnterInteraction ? new FadeSpec(45, Easings.linear) : RippleSpecs.defaultSpec : RippleSpecs.defaultSpec;
                            float f = interaction2 instanceof FocusEnterInteraction ? 0.08f : interaction2 instanceof HoverEnterInteraction ? 0.1f : 0.0f;
                            CoroutineBuildersKt.launchCoroutine(scope, null, null, new StateLayerFadeIn(indicationInstance, f, spec, null), 3);
                        } else {
                            // With no interaction left, the layer animates out with the default
                            // spec.
                            FadeSpec spec2 = RippleSpecs.defaultSpec;
                            CoroutineBuildersKt.launchCoroutine(scope, null, null, new OutgoingAnimationRunner(indicationInstance, spec2, null), 3);
                        }
                        indicationInstance.currentInteraction = interaction2;
                    }
                }
                return unit;
            default:
                // Default branch: target is the listener and context is the WorkSpec.
                ConstraintState newState = (ConstraintState) obj;
                ConstraintStateListener stateListener = (ConstraintStateListener) obj3;
                WorkSpec spec3 = (WorkSpec) obj2;
                stateListener.onStateChanged(spec3, newState);
                return unit;
        }
    }
}
