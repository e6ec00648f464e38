/*
 * A single click listener whose mode number picks one of many actions to run against one target
 * object. The two-argument constructor sets both fields, and onClick casts target to the type that
 * mode's branch needs. The other constructor always uses mode 4 with a Context. Branches cover
 * clearing a field, turning a map camera back to bearing 0, toggling password masking, validating
 * and posting an activation code, choosing a year, opening a picker dialog, updating a calendar
 * selection, and forwarding to other handlers. Any mode without its own case, negative ones
 * included, runs the default branch.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvinor.uwcore.requests.UWURLRequestMethod;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.ui.R;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapboxLogger;
import com.mapbox.maps.MercatorCoordinate;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.Size;
import com.mapbox.maps.plugin.delegates.MapCameraManagerDelegate;
import com.mapbox.maps.plugin.delegates.MapProjectionDelegate;
import com.mapbox.maps.plugin.delegates.MapTransformDelegate;
import com.mapbox.maps.util.CameraOptionsUtils;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.databinding.BottomSheetMediaYearSelectorBinding;
import com.syvinor.fragments.worldwide.activation.UWActivationExplainFragment;
import com.syvinor.fragments.worldwide.activation.UWActivationFormFragment;
import com.syvinor.fragments.worldwide.map.UWMapPOIContainerFragment;
import com.syvinor.uwcore.navigation.UWTabNavigationBar;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.zoho.desk.ui.datetimepicker.date.CalendarDay;
import com.zoho.desk.ui.datetimepicker.date.CalendarUtilsKt;
import com.zoho.desk.ui.datetimepicker.date.CalendarView;
import com.zoho.desk.ui.datetimepicker.date.DayOwner;
import com.zoho.desk.ui.datetimepicker.date.data.Month;

import io.branch.referral.validators.IntegrationValidatorDialogRowItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Values 0 to 27 have their own cases, and every other value
     * reaches default.
     */
    public final int mode;

    /**
     * The object that the chosen branch casts and acts on. Its runtime type must match the branch
     * for mode, or the click throws ClassCastException.
     */
    public final Object target;

    /**
     * The row item argument is not stored. Only host is kept, and it is used as the Context for
     * the dialog built in case 4.
     */
    public SwitchClickListener(IntegrationValidatorDialogRowItem target, Context host) {
        mode = 4;
        this.target = host;
    }

    @Override
    public final void onClick(View v) {
        final Object obj = target;
        switch (mode) {
            case 0:
                // Clears the text in place and then calls refresh. When inputView is null, nothing
                // happens, and refresh is not called either.
                ClearableField clearableField = (ClearableField) obj;
                EditText editText = clearableField.inputView;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableField.refresh();
                    return;
                }
                return;
            case 1:
                // Runs only when the compass has a controller whose settings are enabled. The
                // target bearing is 0. With an owner it animates there, and without one it jumps
                // there at once.
                CompassController compassController = ((CompassView) obj).controller;
                if (compassController != null && compassController.settings.enabled) {
                    Double valueOf = Double.valueOf(0.0d);

                    ServiceMarker serviceMarker = compassController.owner;
                    if (serviceMarker != null) {
                        // These options set only the bearing. Below, every other target value
                        // falls back to the current camera state, so the move changes bearing
                        // alone. The tag "Maps-Compass" and 300L are passed on to playAnimators.
                        CameraOptions build = new CameraOptions.Builder().bearing(valueOf).build();
                        CameraAnimationOptions animationOptions = new CameraAnimationOptions("Maps-Compass", 300L, null);
                        AnimatorOwner cameraAnimationsManager = (AnimatorOwner) serviceMarker;
                        if (CameraOptionsUtils.isEmpty(build)) {
                            MapboxLogger.logW("Mbgl-CameraManager", "No-op flyTo camera high-level animation as CameraOptions.isEmpty == true.");
                        } else {
                            AnimatorDefaults cameraAnimationsFactory = cameraAnimationsManager.defaults;
                            if (cameraAnimationsFactory == null) {
                                // The lateinit check throws when the factory was never set. The
                                // throw null after it only ends the branch for the compiler.
                                LateinitErrors.throwUninitialized("cameraAnimationsFactory");
                                throw null;
                            }

                            Interpolator animationInterpolator = AnimatorDefaults.DEFAULT_INTERPOLATOR;
                            final MapTransformDelegate mapSizeProvider = cameraAnimationsFactory.sizeProvider;
                            final MapProjectionDelegate projectionProvider = cameraAnimationsFactory.projection;
                            final MapCameraManagerDelegate mapCameraManager = cameraAnimationsFactory.cameraManager;

                            CameraState cameraState = mapCameraManager.getCameraState();
                            EdgeInsets edgeInsets = cameraState.getPadding();
                            edgeInsets.getClass();

                            EdgeInsets padding = build.getPadding();

                            // Each target value uses the value set in build when there is one, and
                            // the current camera state otherwise. Here padding, center, zoom and
                            // pitch all come from the current state.
                            final EdgeInsets toPadding = padding != null ? padding : edgeInsets;

                            Point center = build.getCenter();
                            if (center == null) {
                                center = cameraState.getCenter();
                            }
                            center.getClass();
                            Point normalizeLongitude = InternalUtils.normalizeLongitude(center);

                            Number zoom = build.getZoom();
                            final double dDoubleValue = (zoom == null ? Double.valueOf(cameraState.getZoom()) : zoom).doubleValue();

                            Number bearing = build.getBearing();
                            final double dDoubleValue2 = (bearing == null ? Double.valueOf(cameraState.getBearing()) : bearing).doubleValue();

                            double pitch = cameraState.getPitch();
                            Number pitch2 = build.getPitch();
                            final double dDoubleValue3 = (pitch2 == null ? Double.valueOf(pitch) : pitch2).doubleValue();

                            final double bearing2 = cameraState.getBearing();
                            final double currentZoom = cameraState.getZoom();
                            // pow is 2 to the current zoom. It is the scale used to project both
                            // centers. dLog is log(pow) divided by MathConstants.LN_2, and it is
                            // passed on as the starting zoom.
                            double pow = Math.pow(2.0d, currentZoom);
                            double dLog = Math.log(pow) / MathConstants.LN_2;
                            // The target zoom is clamped to the camera bounds. For example, a
                            // target of 25 with a maximum zoom of 22 becomes 22.
                            double dN = RangesKt.coerceIn(dDoubleValue, mapCameraManager.getBounds().getMinZoom(), mapCameraManager.getBounds().getMaxZoom());
                            Point center2 = cameraState.getCenter();
                            center2.getClass();
                            // The current center is normalized and then adjusted against the
                            // normalized target before projection, so both endpoints use the same
                            // longitude handling.
                            Point point = InternalUtils.adjustLongitudeNear(InternalUtils.normalizeLongitude(center2), normalizeLongitude);

                            final MercatorCoordinate mercatorCoordinate = projectionProvider.project(point, pow);
                            final MercatorCoordinate mercatorCoordinate2 = projectionProvider.project(normalizeLongitude, pow);
                            Size size = mapSizeProvider.getSize();
                            float pixelRatio = mapSizeProvider.getMapOptions().getPixelRatio();
                            // dMax is the larger visible dimension divided by pixelRatio. Padding
                            // is subtracted only when it does not use up the full width and does
                            // not use up the full height. Otherwise the unpadded size is used.
                            // Example: 1080 by 1920 with no padding and a ratio of 3 gives
                            // max(360, 640) = 640.
                            double dMax = (size.getWidth() != toPadding.getLeft() + toPadding.getRight() && size.getHeight() != toPadding.getBottom() + toPadding.getTop()) ? Math.max(((size.getWidth() - toPadding.getLeft()) - toPadding.getRight()) / ((double) pixelRatio), ((size.getHeight() - toPadding.getTop()) - toPadding.getBottom()) / ((double) pixelRatio)) : Math.max(size.getWidth() / ((double) pixelRatio), size.getHeight() / ((double) pixelRatio));

                            // dPow is dMax scaled by the zoom change. An unchanged zoom keeps dPow
                            // equal to dMax, and zooming in by 1 halves it.
                            final double dPow = dMax / Math.pow(2.0d, dN - dLog);

                            final ScreenCoordinate screenCoordinate = new ScreenCoordinate(mercatorCoordinate2.getX() - mercatorCoordinate.getX(), mercatorCoordinate2.getY() - mercatorCoordinate.getY());
                            screenCoordinate.getX();
                            final ScreenCoordinate screenCoordinate2 = new ScreenCoordinate(mercatorCoordinate2.getX() - mercatorCoordinate.getX(), mercatorCoordinate2.getY() - mercatorCoordinate.getY());
                            screenCoordinate2.getY();
                            // dHypot is the straight-line distance between the two projected
                            // centers. The two coordinate objects hold the same differences, so
                            // the x of one and the y of the other are dx and dy.
                            final double dHypot = Math.hypot(screenCoordinate.getX(), screenCoordinate2.getY());

                            // A zero distance makes both path parameters +infinity. That forces z
                            // to true.
                            final double minOrPlusInfinite = dHypot == 0.0d ? Double.POSITIVE_INFINITY : AnimatorDefaults.pathParameter(dPow, dMax, dHypot, 0);
                            final double minOrPlusInfinite2 = dHypot == 0.0d ? Double.POSITIVE_INFINITY : AnimatorDefaults.pathParameter(dPow, dMax, dHypot, 1);
                            final boolean z = Math.abs(dHypot) < 1.0E-6d || Double.isInfinite(minOrPlusInfinite) || Double.isInfinite(minOrPlusInfinite2);
                            // z picks the formula. It is true when the centers are under 1e-6
                            // apart or a path parameter is infinite; then dAbs is |log(dPow /
                            // dMax)| / 1.42. Otherwise dAbs is the difference of the two
                            // parameters over 1.42. If the centers match and the zoom is
                            // unchanged, dPow equals dMax, so dAbs = 0 / 1.42 = 0.
                            double dAbs = z ? Math.abs(Math.log(dPow / dMax)) / 1.42d : (minOrPlusInfinite2 - minOrPlusInfinite) / 1.42d;

                            CameraTransitionEvaluator cameraTransitionEvaluator = new CameraTransitionEvaluator(cameraAnimationsFactory, dAbs, mercatorCoordinate, mercatorCoordinate2, pow, z, dMax, minOrPlusInfinite, dHypot);
                            Object[] copyOf = Arrays.copyOf(new Point[]{normalizeLongitude}, 1);
                            Object[] objArrCopyOf = Arrays.copyOf(copyOf, copyOf.length);
                            // Each ArrayKey pairs an array of target values with the current value
                            // as the start.
                            ArrayKey objArr = new ArrayKey(objArrCopyOf, point, null);

                            // Center and zoom animators are always included. Bearing, pitch and
                            // padding animators are added only when their target differs from the
                            // current value.
                            CenterAnimation arrayKey = new CenterAnimation(cameraTransitionEvaluator, objArr, AnimatorDefaults.propertyOptions.get(PropertyType.CENTER));
                            ZoomAnimation arrayKey2 = new ZoomAnimation(dAbs, cameraAnimationsFactory, dLog, z, dPow, dMax, minOrPlusInfinite);
                            Object[] copyOf2 = Arrays.copyOf(new Double[]{Double.valueOf(dN)}, 1);
                            ZoomEvaluator zoomEvaluator = new ZoomEvaluator(arrayKey2, new ArrayKey(Arrays.copyOf(copyOf2, copyOf2.length), dLog, null), AnimatorDefaults.propertyOptions.get(PropertyType.ZOOM));

                            ArrayList arrayListE = CollectionsKt.arrayListOf(new PropertyEvaluator[]{arrayKey, zoomEvaluator});
                            // Bearing has an animator only when the current bearing is not 0
                            // already. A compass that already points to bearing 0 gets center and
                            // zoom animators only.
                            if (dDoubleValue2 != bearing2) {
                                Object[] copyOf3 = Arrays.copyOf(new Double[]{Double.valueOf(dDoubleValue2)}, 1);
                                Object[] objArrCopyOf2 = Arrays.copyOf(copyOf3, copyOf3.length);
                                ArrayKey objArr2 = new ArrayKey(objArrCopyOf2, bearing2, null);

                                arrayListE.add(new BearingPathEvaluator(objArr2, AnimatorDefaults.propertyOptions.get(PropertyType.BEARING)));
                            }
                            // The options set no pitch, so the target pitch equals the current
                            // pitch and this animator is not added here. The padding check below
                            // works the same way.
                            if (dDoubleValue3 != pitch) {
                                Object[] copyOf4 = Arrays.copyOf(new Double[]{Double.valueOf(dDoubleValue3)}, 1);
                                Object[] objArrCopyOf3 = Arrays.copyOf(copyOf4, copyOf4.length);
                                ArrayKey objArr3 = new ArrayKey(objArrCopyOf3, pitch, null);

                                arrayListE.add(new PitchAnimation(objArr3, AnimatorDefaults.propertyOptions.get(PropertyType.PITCH)));
                            }
                            if (!toPadding.equals(edgeInsets)) {
                                Object[] copyOf5 = Arrays.copyOf(new EdgeInsets[]{toPadding}, 1);
                                Object[] objArrCopyOf4 = Arrays.copyOf(copyOf5, copyOf5.length);
                                ArrayKey objArr4 = new ArrayKey(objArrCopyOf4, edgeInsets, null);

                                arrayListE.add(new PaddingEvaluator(objArr4, AnimatorDefaults.propertyOptions.get(PropertyType.PADDING)));
                            }
                            Object[] array = arrayListE.toArray(new PropertyEvaluator[0]);
                            array.getClass();
                            // All animators run together under the same animation options.
                            cameraAnimationsManager.playAnimators((PropertyEvaluator[]) array, animationOptions, null);
                        }
                    } else {
                        // Without an owner, no animation runs: the bearing is set on the camera
                        // manager directly. This requires that mapCameraManager was set first.
                        MapCameraManagerDelegate mapCameraController = compassController.mapCameraManager;
                        if (mapCameraController == null) {
                            LateinitErrors.throwUninitialized("mapCameraManager");
                            throw null;
                        }
                        CameraOptions build2 = new CameraOptions.Builder().bearing(valueOf).build();
                        build2.getClass();
                        mapCameraController.setCamera(build2);
                    }
                    Iterator it = compassController.pendingActions.iterator();
                    if (it.hasNext()) {
                        throw IteratorChecks.unexpectedElement(it);
                    }
                    return;
                }
                return;
            case 2:
                ((FadeTarget) obj).startFade();
                return;
            case 3:
                ((Function1) obj).invoke(v);
                return;
            case 4:
                Context context = (Context) obj;
                int i3 = IntegrationValidatorDialogRowItem.a;
                // The dialog cannot be cancelled by back or an outside touch
                // (setCancelable(false)), so the OK button is the only way to close it. The
                // centered TextView has LinkMovementMethod, so links in its HTML text respond to
                // taps.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("null\n");
                TextView textView = new TextView(context);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setText(Html.fromHtml("<a href=" + null + "</a>"));
                builder.setView(textView);
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new OkClickListener());
                builder.create().show();
                return;
            case 5:
                ((FailureHandler) obj).handleFailure();
                throw null;
            case 6:
                // Asks the passport client singleton to request verification. The result goes to a
                // callback bound to the fragment.
                PassportClient.getInstance().requestVerification(new VerificationResendCallback((EventsFragment) obj));
                return;
            case 7:
                PasswordToggleEndIconDelegate passwordToggleEndIconDelegate = (PasswordToggleEndIconDelegate) obj;
                TextView textView2 = passwordToggleEndIconDelegate.editText;
                if (textView2 != null) {
                    // The cursor position is read before the transformation is swapped and put
                    // back afterwards, so toggling keeps the caret in place. A value of -1 means
                    // there is no selection, and it is skipped.
                    int selectionEnd = textView2.getSelectionEnd();
                    TextView textView3 = passwordToggleEndIconDelegate.editText;
                    // Text that currently uses PasswordTransformationMethod counts as masked. A
                    // click on a masked field shows the text, and a click on a plain field masks
                    // it again.
                    final boolean masked = textView3 != null && textView3.getTransformationMethod() instanceof PasswordTransformationMethod;
                    TextView textView4 = passwordToggleEndIconDelegate.editText;
                    if (masked) {
                        textView4.setTransformationMethod(null);
                    } else {
                        textView4.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleEndIconDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordToggleEndIconDelegate.refreshIconState();
                    return;
                }
                return;
            case 8:
                // The picker's current value is used as an index into yearValues. Both yearValues
                // and binding must have been set, or a lateinit error is thrown.
                final YearPickerFragment yearPickerFragment = (YearPickerFragment) obj;
                String[] strArr = yearPickerFragment.yearValues;
                if (strArr == null) {
                    LateinitErrors.throwUninitialized("values");
                    throw null;
                }
                BottomSheetMediaYearSelectorBinding bottomSheetMediaYearSelectorBinding = yearPickerFragment.binding;
                if (bottomSheetMediaYearSelectorBinding == null) {
                    LateinitErrors.throwUninitialized("binding");
                    throw null;
                }
                String str = strArr[bottomSheetMediaYearSelectorBinding.yearPicker.getValue()];
                // Integer.parseInt throws NumberFormatException if the chosen entry is not a plain
                // integer. In that case the callback is not called and the dialog stays open.
                yearPickerFragment.onYearSelected.invoke(Integer.parseInt(str));
                Dialog dialog = yearPickerFragment.dialog;
                if (dialog instanceof MediaYearDialog) {
                    MediaYearDialog mediaYearDialog = (MediaYearDialog) dialog;
                    // ensureFragment is called when behavior is still null, so isHideable is read
                    // on a value that has been set up.
                    if (mediaYearDialog.behavior == null) {
                        mediaYearDialog.ensureFragment();
                    }
                    boolean animateDismiss = mediaYearDialog.behavior.isHideable();
                }
                yearPickerFragment.dismissDialog(false, false, false);
                return;
            case 9:
                androidx.media3.ui.k kVar = (androidx.media3.ui.k) obj;
                kVar.o(!kVar.I0);
                return;
            case 10:
                androidx.media3.ui.k kVar2 = ((androidx.media3.ui.d) obj).t;
                // Runs only when H0 is set and reports command 29 as available. Otherwise the
                // click does nothing.
                if (kVar2.H0 == null || !((ExoPlayerImpl) kVar2.H0).isCommandAvailable(29)) {
                    return;
                }

                PlayerControl playerHandle = kVar2.H0;
                // Works on a copy built from the current track selection parameters. The changed
                // parameters are written back as a whole.
                SelectionParametersBuilder parametersBuilder = new SelectionParametersBuilder(((ExoPlayerImpl) playerHandle).getTrackSelectionParameters());
                parametersBuilder.setFlag(1);
                parametersBuilder.setOverride(1, false);
                ((ExoPlayerImpl) playerHandle).setTrackSelectionParameters(parametersBuilder.build());

                androidx.media3.ui.g gVar = kVar2.m;
                // Entry 1 of s is set to the auto track-selection string resource before r is
                // dismissed.
                gVar.s[1] = kVar2.getResources().getString(R.string.exo_track_selection_auto);

                kVar2.r.dismiss();
                return;
            case 11:
                androidx.media3.ui.f fVar = (androidx.media3.ui.f) obj;

                androidx.media3.ui.k kVar3 = fVar.k;
                // Position 0 calls e with n and position 1 calls e with p, both anchored to G. Any
                // other position, including NO_POSITION (-1) while the item is unbound, dismisses
                // r.
                int bindingAdapterPosition = fVar.getBindingAdapterPosition();
                View view = kVar3.G;
                if (bindingAdapterPosition == 0) {
                    androidx.media3.ui.e eVar = kVar3.n;
                    view.getClass();
                    kVar3.e(eVar, view);
                    return;
                }
                if (bindingAdapterPosition != 1) {
                    kVar3.r.dismiss();
                    return;
                } else {
                    androidx.media3.ui.d dVar = kVar3.p;
                    view.getClass();
                    kVar3.e(dVar, view);
                    return;
                }
            case 12:
                androidx.media3.ui.k kVar4 = ((androidx.media3.ui.i) obj).t;
                if (kVar4.H0 == null || !((ExoPlayerImpl) kVar4.H0).isCommandAvailable(29)) {
                    return;
                }

                PlayerControl playerHandle2 = kVar4.H0;
                SelectionParametersBuilder parametersBuilder2 = new SelectionParametersBuilder(((ExoPlayerImpl) playerHandle2).getTrackSelectionParameters());
                // Uses the same availability check as case 10. The builder's overrides and tracks
                // are cleared before the parameters are written back.
                parametersBuilder2.setFlag(3);
                parametersBuilder2.clearOverrides();
                parametersBuilder2.clearTracks();
                parametersBuilder2.clearOverridesOfType();

                ((ExoPlayerImpl) playerHandle2).setTrackSelectionParameters(parametersBuilder2.build());
                kVar4.r.dismiss();
                return;
            case 13:
                androidx.media3.ui.l lVar = (androidx.media3.ui.l) obj;
                // g runs on every click. After that, r or s is started only for the show or hide
                // overflow ids, and any other id stops after g.
                lVar.g();
                if (v.getId() == R.id.exo_overflow_show) {
                    lVar.r.start();
                    return;
                } else {
                    if (v.getId() == R.id.exo_overflow_hide) {
                        lVar.s.start();
                        return;
                    }
                    return;
                }
            case 14:
                ((UWActivationExplainFragment) obj).startActivationFlow();
                return;
            case 15:
                UWActivationFormFragment activationFragment = (UWActivationFormFragment) obj;
                String text2 = activationFragment.mUIDTextField.getText().toString();
                String text3 = activationFragment.mSerialTextField.getText().toString();

                int i5 = 1;
                // The UID must be uppercase hexadecimal and at least 8 characters long: "00A1B2C3"
                // passes, while "ab12cd34" fails because of its lowercase letters. The serial must
                // be at least 6 characters. Each failing field gets its border state set to true,
                // and each passing field gets false.
                if (!Pattern.compile("^([A-F0-9]+)$").matcher(text2).matches() || text2.length() < 8) {
                    i5 = 0;
                    activationFragment.mUIDTextField.updateBorderState(true);
                } else {
                    activationFragment.mUIDTextField.updateBorderState(false);
                }

                int i6 = 1;
                if (text3.length() < 6) {
                    i6 = 0;
                    activationFragment.mSerialTextField.updateBorderState(true);
                } else {
                    activationFragment.mSerialTextField.updateBorderState(false);
                }

                // One alert per outcome: a valid UID with a bad serial shows invalid serial; both
                // bad shows invalid code and serial; a bad UID with a good serial shows invalid
                // code. When both are valid, the branch is entered but no alert is shown.
                if (i5 != 0 || i6 == 0) {
                    if (i6 == 0 && i5 != 0) {
                        activationFragment.showAlert(null, activationFragment.getString(com.syvinor.R.string.activation_invalid_serial), null, null);
                    } else if (i6 == 0 && i5 == 0) {
                        activationFragment.showAlert(null, activationFragment.getString(com.syvinor.R.string.activation_invalid_code_serial), null, null);
                    }
                } else {
                    activationFragment.showAlert(null, activationFragment.getString(com.syvinor.R.string.activation_invalid_code), null, null);
                }

                if (i5 != 0 && i6 != 0) {
                    // The external id is the UID followed by the serial. For example, "00A1B2C3"
                    // and "123456" give "00A1B2C3123456".
                    String strN = String.format("%s%s", text2, text3);

                    String url;
                    HashMap hashMap;
                    Context context2;
                    UWURLRequestMethod httpMethod;
                    TaskRouter taskRouter;
                    UWUrlRequest urlRequest;
                    PassportClient passportClient2 = PassportClient.getInstance();
                    // taskRouter2 carries the fragment and clicked view with code 15. It is
                    // wrapped again with the client and code 23, and that outer router becomes the
                    // request's callback.
                    TaskRouter taskRouter2 = new TaskRouter(activationFragment, 15, v);
                    passportClient2.getClass();

                    url = PassportEndpoints.url;
                    hashMap = new HashMap();

                    hashMap.put("external_id", strN);

                    context2 = passportClient2.contextRef.get();

                    httpMethod = UWURLRequestMethod.POST;

                    taskRouter = new TaskRouter(passportClient2, 23, taskRouter2);

                    urlRequest = new UWUrlRequest(url, hashMap, httpMethod, taskRouter, false);

                    // Without an access token the request is built but never started. The failure
                    // goes straight to taskRouter2 with the client's missingTokenError.
                    if (passportClient2.accessToken() == null) {
                        taskRouter2.showActivationResult(false, null, passportClient2.missingTokenError);
                        return;
                    }

                    AuthType authType = AuthType.CUSTOM;

                    StringBuilder sb = new StringBuilder();
                    sb.append("passport_token ");
                    sb.append(passportClient2.accessToken());
                    // The Authorization value is "passport_token " followed by the token. It is
                    // set before the headers are ensured and the request starts.
                    urlRequest.setAuthorization(authType, sb.toString());

                    urlRequest.ensureHeaders();
                    urlRequest.startRequest();
                    return;
                }
                return;
            case 16:
                ((ResultDialog) obj).dismiss();
                return;
            case 17:
                UWMapPOIContainerFragment uWMapPOIContainerFragment = (UWMapPOIContainerFragment) obj;
                // Only views tagged with a PoiTag react. The pager moves to that tag's index, and
                // true asks ViewPager for a smooth scroll.
                if (v.getTag() != null && (v.getTag() instanceof PoiTag)) {
                    Object tag = v.getTag();
                    tag.getClass();
                    int poiIndex = ((PoiTag) tag).index;
                    uWMapPOIContainerFragment.binding.poiViewPager.setCurrentItem(poiIndex, true);
                    return;
                }
                return;
            case 18:
                Activity activity = (UWPhotoActivity) obj;
                int photoInit = UWPhotoActivity.NO_FLAGS;
                activity.finish();
                return;
            case 19:
                ((RequestPasswordHandler) obj).onRequestPasswordClick(v);
                return;
            case 20:
                ((LaunchRestoreFragment) obj).onRequestPasswordClick(v);
                return;
            case 21:
                UWTabNavigationBar uWTabNavigationBar = (UWTabNavigationBar) obj;
                int tabInit = UWTabNavigationBar.DEFAULT_TAB_NAVIGATION_ID;
                // Expands or collapses the bar around the clicked view, passing false as the
                // second argument.
                uWTabNavigationBar.toggleExpand(v, false);
                return;
            case 22:
                UWTextViewSelector uWTextViewSelector = (UWTextViewSelector) obj;
                int selectorInit = UWTextViewSelector.DEFAULT_STATE;
                Context dialogContext = uWTextViewSelector.getContext();
                // Each click creates a fresh Dialog and replaces pickerDialog.
                uWTextViewSelector.pickerDialog = new Dialog(dialogContext);
                Context hostContext = uWTextViewSelector.getContext();
                // Only an activity host gets the back handler and the dismiss and show listeners.
                // The old holder is removed before a new one is added, so repeated clicks do not
                // stack back callbacks. The activity lifecycle is passed as owner, so the callback
                // is also removed when the activity is destroyed.
                if (hostContext instanceof WindowHostActivity) {
                    WindowHostActivity windowHostActivity = (WindowHostActivity) hostContext;
                    SelectorHolder backCallback = uWTextViewSelector.holder;
                    if (backCallback != null) {
                        backCallback.remove();
                    }
                    uWTextViewSelector.holder = new SelectorHolder(uWTextViewSelector, windowHostActivity);
                    windowHostActivity.getOnBackPressedDispatcher().addCallback(windowHostActivity, uWTextViewSelector.holder);
                    uWTextViewSelector.pickerDialog.setOnDismissListener(new PickerDismissListener(uWTextViewSelector));
                    uWTextViewSelector.pickerDialog.setOnShowListener(new PickerShowListener(uWTextViewSelector));
                }

                WheelPickerView uWTextViewSelectorPicker = uWTextViewSelector.picker;
                // In invoker mode the picker is configured again when its number picker is missing
                // or has no parent.
                if (uWTextViewSelectorPicker.invokerMode) {
                    View numberPicker = uWTextViewSelectorPicker.numberPicker;
                    if (numberPicker == null || numberPicker.getParent() == null) {
                        uWTextViewSelectorPicker.configure();
                    }
                }
                // The window's attributes are copied with full width and wrapped height. They are
                // applied only after show(), and if there is no window, the default-constructed
                // params are left unused.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                if (uWTextViewSelector.pickerDialog.getWindow() != null) {
                    layoutParams.copyFrom(uWTextViewSelector.pickerDialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
                WheelPickerView uWTextViewSelectorPicker2 = uWTextViewSelector.picker;
                if (uWTextViewSelectorPicker2 != null) {
                    PickerDataSource picker2 = uWTextViewSelector.dataSource;
                    if (picker2 != null) {
                        uWTextViewSelectorPicker2.setDataSource(picker2);
                    }
                }
                WheelPickerView uWTextViewSelectorPicker3 = uWTextViewSelector.picker;
                // A view can have only one parent, so the picker is detached from any earlier
                // dialog before addContentView. Otherwise adding it would throw
                // IllegalStateException.
                if (uWTextViewSelectorPicker3 != null && uWTextViewSelectorPicker3.getParent() != null) {
                    ((ViewGroup) uWTextViewSelector.picker.getParent()).removeView(uWTextViewSelector.picker);
                }
                WheelPickerView uWTextViewSelectorPicker4 = uWTextViewSelector.picker;
                if (uWTextViewSelectorPicker4 != null) {

                    uWTextViewSelector.pickerDialog.addContentView(uWTextViewSelectorPicker4, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                SelectionDelegate selectionDelegate = uWTextViewSelector.delegate;
                if (selectionDelegate != null) {
                    // The delegate hears that selection is active before the dialog appears.
                    selectionDelegate.onSelectionChanged(uWTextViewSelector, true);
                }
                uWTextViewSelector.pickerDialog.show();
                if (uWTextViewSelector.pickerDialog.getWindow() != null) {
                    uWTextViewSelector.pickerDialog.getWindow().setLayout(layoutParams.width, layoutParams.height);
                }
                // After 500 ms on the main thread, a task with code 3 runs with the picker value
                // read at this point.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedSelectionTask(uWTextViewSelector, 3, uWTextViewSelector.picker.getValue()), 500L);
                return;
            case 23:
                androidx.fragment.app.Fragment oVar = (ActivityFinishFragment) obj;

                // getActivity() is null once the fragment is detached, so the click then does
                // nothing. Case 24 works the same way.
                if (oVar.getActivity() != null) {
                    oVar.getActivity().finish();
                    return;
                }
                return;
            case 24:
                androidx.fragment.app.Fragment oVar2 = (ActivityCloseFragment) obj;

                if (oVar2.getActivity() != null) {
                    oVar2.getActivity().finish();
                    return;
                }
                return;
            case 25:
                ((UWWebViewActivity) obj).webView.reload();
                return;
            case 26:
                MonthSelectionEvent monthSelectionEvent = (MonthSelectionEvent) obj;
                MonthCalendar monthCalendar = monthSelectionEvent.calendar;
                // Only days owned by the shown month react. Taps on leading or trailing days from
                // other months are ignored.
                if (monthSelectionEvent.getSelection().getOwner() == DayOwner.THIS_MONTH) {
                    MonthCalendar.applySelection(monthCalendar, monthSelectionEvent.getSelection());
                    Calendar calendar = monthCalendar.currentDate;
                    calendar.getClass();
                    // currentDate is replaced only when the selected day differs from it.
                    if (!CalendarUtilsKt.isSameDay(calendar, monthSelectionEvent.getSelection().getCalendar())) {
                        monthCalendar.currentDate = monthSelectionEvent.getSelection().getCalendar();
                    }
                    CalendarDay monthSelection = monthCalendar.previous;
                    if (monthSelection != null) {
                        Calendar date = monthSelection.getCalendar();
                        date.getClass();
                        int previousDay = date.get(Calendar.DAY_OF_MONTH);
                        Calendar calendar2 = monthCalendar.currentDate;
                        calendar2.getClass();
                        boolean sameDate = false;
                        // The previous day is redrawn unless it has the same day of month and
                        // month as currentDate; the year is not compared. For example, if 5 March
                        // was selected and 12 March is tapped, both cells redraw. Tapping 12 March
                        // again redraws only the selection.
                        if (previousDay == calendar2.get(Calendar.DAY_OF_MONTH)) {
                            Month previousMonth = CalendarUtilsKt.monthOf(monthSelection.getCalendar());
                            Calendar calendar3 = monthCalendar.currentDate;
                            calendar3.getClass();
                            sameDate = previousMonth == CalendarUtilsKt.monthOf(calendar3);
                        }
                        if (!sameDate) {
                            CalendarView calendarView = monthCalendar.calendarView;
                            if (calendarView == null) {
                                LateinitErrors.throwUninitialized("calendarView");
                                throw null;
                            }
                            calendarView.notifyDayChanged(monthSelection);
                        }
                    }
                    // The selection is stored as previous before its cell redraws, so the next tap
                    // can clear it.
                    monthCalendar.previous = monthSelectionEvent.getSelection();
                    CalendarView calendarView2 = monthCalendar.calendarView;
                    if (calendarView2 == null) {
                        LateinitErrors.throwUninitialized("calendarView");
                        throw null;
                    }
                    calendarView2.notifyDayChanged(monthSelectionEvent.getSelection());
                    return;
                }
                return;
            case 27:
                // Hands the holder and clicked view to a static helper in the list view package.
                com.zoho.desk.platform.sdk.ui.classic.listview.j.a((ListHolder) obj, v);
                return;
            default:
                // Reached for any mode other than 0 to 27. The target must be the type this helper
                // takes.
                com.zoho.desk.platform.sdk.ui.fragments.v2.a((com.zoho.desk.platform.sdk.ui.fragments.v2) obj, v);
                return;
        }
    }

    /**
     * `target` must have the runtime type that the branch for `mode` casts to.
     */
    public SwitchClickListener(Object target, int mode) {
        // mode is fixed for the life of the listener, so one instance always runs the same branch.
        this.mode = mode;
        this.target = target;
    }
}
