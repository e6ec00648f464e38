/*
 * Shows the tickets of one ticket type for the current event as a column of styled buttons, along
 * with the user's registration state. onViewCreated reads the type id and an HTML disclaimer from
 * the arguments. Depending on the event status it then either fetches the user's registrations
 * first (loadRegistration, then applyRegistrations, then loadTickets) or goes straight to
 * loadTickets. The ticket rows come back from an asynchronous SQL query in onQueryComplete, which
 * builds one button per row and tags it with either a ticket link or the registration code.
 * onClick opens the link in a web view or runs the registration flow, and submitRegistration
 * changes the registration on the server before reloading, with the registered and
 * registrationLoaded flags carried between these steps.
 */
package com.syvinor.fragments.worldwide.tickets;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ParagraphStyle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.fragments.worldwide.dialogs.UWEnrollDialogFragment;
import com.syvinor.fragments.worldwide.dialogs.UWLoginDialogFragment;
import com.syvinor.objects.UWEvent;
import com.syvinor.objects.UWEventData;
import com.syvinor.objects.UWEventPassport;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.dialogs.UWAlertDialog;
import com.syvinor.uwcore.ui.dialogs.UWBottomSheetDialog;
import com.syvinor.uwcore.ui.dialogs.UWDialogFragmentHolder;

import com.syvinor.uwcore.requests.UWURLRequestMethod;
import unnamed.AsyncQueryTask;
import unnamed.QueryResult;
import unnamed.SqlQuery;
import unnamed.HeaderDrawableBuilder;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;
import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.HtmlUtils;
import unnamed.PassportClient;
import unnamed.AppSession;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import com.eclipsesource.json.JsonArray;
import k.b.a.v.DateTimeParseException;

/**
 * Acts as its own query callback, as the link listener for the disclaimer HTML, and as the click
 * listener for every ticket button it creates.
 */
public class UWTicketsFragment extends BaseFragment implements AsyncQueryTask.Callback,
        HtmlUtils.OnLinkClickListener,
        View.OnClickListener {
    public static final String TAG = UWTicketsFragment.class.getSimpleName();
    /**
     * Bundle keys written by newInstance and read back from the arguments in onViewCreated.
     */
    private static final String KEY_UNIQUE_ID = "uniqueId";
    private static final String KEY_TICKET_TYPE = "ticketType";
    private static final String KEY_TYPE_DISCLAIMER = "typeDisclaimer";

    @BindView(R.id.tickets_container)
    public ScrollView mScrollView;
    @BindView(R.id.tickets_holder)
    public LinearLayout mTicketsHolder;
    @BindView(R.id.tickets_disclaimer)
    public TextView mTicketsDisclaimer;
    /**
     * Ticket type whose rows loadTickets queries; onViewCreated sets it from the arguments, and a
     * missing value (-1) stops all loading there.
     */
    public int ticketTypeId;
    /**
     * Set true by applyRegistrations when the passport's registration code is among the user's
     * registrations; onQueryComplete then disables register buttons and picks the done text.
     */
    public boolean registered = false;
    /**
     * Lets loadRegistration skip a repeat request unless it is forced; cleared again in
     * onDestroyView.
     */
    public boolean registrationLoaded = false;

    /**
     * Packs the three values into the arguments bundle so they are still there when the fragment
     * is recreated.
     */
    public static Fragment newInstance(int uniqueId, int ticketType, String typeDisclaimer) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_UNIQUE_ID, uniqueId);
        bundle.putInt(KEY_TICKET_TYPE, ticketType);
        bundle.putString(KEY_TYPE_DISCLAIMER, typeDisclaimer);
        Fragment fragment = new UWTicketsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sends DELETE to /me/registration/<code> when the view is selected and PUT otherwise, with
     * the optional type as the only parameter. A blocking indicator covers the root view while the
     * request runs. Afterwards the view is disabled on success or re-enabled on failure, and the
     * registrations are reloaded with force so the buttons are rebuilt from the server state.
     */
    public final void submitRegistration(View view, String code, String type) {
        if (getContext() == null ||
                getActivity() == null) {
            return;
        }
        UWURLRequestMethod requestMethod = UWURLRequestMethod.PUT;
        if (view.isSelected()) {
            requestMethod = UWURLRequestMethod.DELETE;
        }
        String path = String.format("/me/registration/%s", code);

        // LinkedHashMap keeps parameter insertion order; with a null type the map is sent empty.
        HashMap<String, Object> params = new LinkedHashMap<>();
        if (type != null) {
            params.put("type", type);
        }

        final UWActivityIndicator indicator = new UWActivityIndicator(getContext(),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_ultra_logo_icon_black_24dp), null,
                UWActivityIndicator$AnimationType.HEARTBEAT, true, getString(R.string.tickets_register_loading),
                R.style.Widget_UWCore_UWActivityIndicator, null);
        // The indicator can only attach to a ViewGroup root; if attaching throws
        // IllegalStateException, the request still goes ahead without it.
        View rootView = getView();
        if (rootView != null &&
                (rootView instanceof ViewGroup)) {
            try {
                indicator.attachTo((ViewGroup) rootView);
                indicator.show();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        PassportClient.getInstance().requestAuthorized(path, params, requestMethod, (success, response, error) -> {
            if (indicator != null)
                indicator.dismiss();

            if (success) {
                view.setEnabled(false);
            } else {
                view.setEnabled(true);
            }
            // Forced so registrationLoaded does not block the refresh; applyRegistrations then
            // clears the holder and loads the tickets again.
            loadRegistration(true);
        });
    }

    /**
     * Converts the registrations array to maps and looks for an entry whose code equals the
     * current event passport's registration code. On a match it sets registered and shows that
     * entry's created_at as acceptance text in the disclaimer. The holder is emptied whenever a
     * passport exists, because loadTickets, called at the end in every case, appends buttons
     * rather than replacing them.
     */
    public final void applyRegistrations(JsonArray registrations) {
        UWEvent event = AppSession.getInstance().getCurrentEvent();
        if (event != null) {
            UWEventPassport passport = event.getPassport();
            if (passport != null) {
                String userRegistrationCode = passport.getRegistrationCode();
                if (mTicketsHolder != null) {
                    mTicketsHolder.removeAllViews();
                }
                ArrayList<Map<String, Object>> listRegistration = DeviceUtils.toList(registrations);
                if (DeviceUtils.contains(listRegistration, userRegistrationCode, "code")) {
                    registered = true;
                    // The index is looked up again after contains; the -1 check guards the get
                    // below.
                    int index = DeviceUtils.indexOf(listRegistration, userRegistrationCode, "code");
                    if (index != -1) {
                        Map<String, Object> registration = listRegistration.get(index);
                        String created = (String) registration.get("created_at");
                        try {
                            // Keeps the ParseException catch below reachable for the compiler
                            if (false) {
                                throw (ParseException) null;
                            }
                            Date date = d.f.a.e.e.q.e_2.C(created, "yyyy-MM-dd HH:mm:ss", null);
                            if (date != null) {
                                String accepted = d.f.a.e.e.q.e_2.b1(date, 2, 2, null, null);
                                if (mTicketsDisclaimer != null) {
                                    mTicketsDisclaimer.setText(getString(R.string.tickets_registration_accepted, accepted));
                                }
                            }
                        } catch (ParseException | NullPointerException e) {
                            e.printStackTrace();
                        } catch (DateTimeParseException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
        loadTickets();
    }

    /**
     * Has the alert button callback signature so onClick can pass it as a method reference; its
     * dialog, button and position arguments are ignored. It shows a dialog holder whose first page
     * is the login screen.
     */
    public void showLoginDialog(UWAlertDialog dialog, UWButton button, int position) {
        if (getActivity() == null) {
            return;
        }
        UWDialogFragmentHolder fragment = UWDialogFragmentHolder.newInstance(1, 2,
                R.layout.dialog_fragment_holder_custom);
        fragment.initialFragment = UWLoginDialogFragment.newInstance(1);
        fragment.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    /**
     * Same as showLoginDialog, except the holder opens on the enrollment screen.
     */
    public void showEnrollDialog(UWAlertDialog dialog, UWButton button, int position) {
        if (getActivity() == null) {
            return;
        }
        UWDialogFragmentHolder fragment = UWDialogFragmentHolder.newInstance(1, 2,
                R.layout.dialog_fragment_holder_custom);
        fragment.initialFragment = UWEnrollDialogFragment.newInstance(1);
        fragment.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    /**
     * Queries the active rows of ticketTypeId under the result key tickets; the task calls
     * onQueryComplete, which reads the rows back by that same key.
     */
    public final void loadTickets() {
        SqlQuery query = new SqlQuery("tickets", "SELECT * FROM tickets_types_tickets WHERE ttt_type_id = ? AND ttt_active = 1", String.valueOf(ticketTypeId));
        new AsyncQueryTask(this).execute(query);
    }

    /**
     * Guests skip the registration request and get the tickets directly. For logged-in users the
     * request is sent only when forced or not yet loaded for this view. A successful array reply
     * goes through applyRegistrations, which ends in loadTickets, while a failure or non-array
     * reply shows an error alert and loads no tickets.
     */
    public final void loadRegistration(boolean force) {
        if (PassportClient.getInstance().isLoggedIn()) {
            if (force || !registrationLoaded) {
                PassportClient.getInstance().requestAuthorized("/me/registration", null, UWURLRequestMethod.GET, (success, response, error) -> {
                    // A page left, or detached by the pager, before the answer has no view to show
                    // it in; a new view loads it again.
                    if (getView() == null) return;
                    if (success &&
                            response != null && response.isArray()) {
                        JsonArray array = response.asArray();
                        // Marked before applying, so an unforced call later in the same view sends
                        // no new request.
                        registrationLoaded = true;
                        applyRegistrations(array);
                    } else {
                        showAlert(null, getString(R.string.load_registration_error));
                    }
                });
            }
        } else {
            loadTickets();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getArguments() == null) {
            return;
        }
        ticketTypeId = getArguments().getInt(KEY_TICKET_TYPE, -1);
        if (ticketTypeId == -1) {
            return;
        }
        String disclaimer = getArguments().getString(KEY_TYPE_DISCLAIMER, null);
        if (disclaimer != null &&
                getContext() != null) {
            Spannable spannable = HtmlUtils.fromHtml(disclaimer, ContextCompat.getColor(getContext(), R.color.DarkTextColor), true, false, false, this);
            // fromHtml has to return a SpannableStringBuilder here, or this cast throws
            // ClassCastException.
            SpannableStringBuilder spannableBuilder = (SpannableStringBuilder) spannable;
            ParagraphStyle[] paragraphStyles = spannableBuilder.getSpans(0, spannableBuilder.length(), ParagraphStyle.class);
            for (ParagraphStyle style : paragraphStyles) {
                if (style instanceof AlignmentSpan) {
                    AlignmentSpan alignment = (AlignmentSpan) style;
                    int flags = spannableBuilder.getSpanFlags(alignment);
                    int start = spannableBuilder.getSpanStart(alignment);
                    int end = spannableBuilder.getSpanEnd(alignment);
                    // Centered paragraphs are swapped for start-aligned ones over the same range
                    // and with the same flags, so the disclaimer is never centered.
                    if (alignment.getAlignment() == Layout.Alignment.ALIGN_CENTER) {
                        spannableBuilder.removeSpan(alignment);
                        spannableBuilder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), start, end, flags);
                    } else {
                        // Setting a span that is already attached only moves it, here to the same
                        // range and flags it already had.
                        spannableBuilder.setSpan(alignment, start, end, flags);
                    }
                } else {
                    int start = spannableBuilder.getSpanStart(style);
                    int end = spannableBuilder.getSpanEnd(style);
                    int flags = spannableBuilder.getSpanFlags(style);
                    spannableBuilder.setSpan(style, start, end, flags);
                }
            }
            spannable = HtmlUtils.trim(spannable);
            mTicketsDisclaimer.setText(spannable);
            // LinkMovementMethod lets taps on the disclaimer's clickable spans reach their
            // handlers.
            mTicketsDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        }

        UWEvent event = AppSession.getInstance().getCurrentEvent();
        if (event != null &&
                event.getData() != null) {
            // Ordinal 2 loads the user's registrations before the tickets; the other listed statuses load the tickets directly
            int ordinal = event.getData().getStatus().ordinal();
            if (ordinal == 2) {
                loadRegistration(false);
            } else if (ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 6 || ordinal == 10) {
                loadTickets();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The registrations were applied to this view, so a new view loads them again.
        registrationLoaded = false;
    }

    @Override
    public void onFragmentShown() {

    }

    @Override
    public void onFragmentHidden() {

    }

    @Override
    public void onLinkClick(String url) {
        if (url != null &&
                url.startsWith("http")) {
            Intent intent = new Intent(getContext(), UWWebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent, null);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getTag(R.id.tickets_ticket_link) != null &&
                view.getTag(R.id.tickets_registration_code) != null) {
            return;
        } else if (view.getTag(R.id.tickets_ticket_link) != null) {
            String link = (String) view.getTag(R.id.tickets_ticket_link);

            Intent intent = new Intent(getContext(), UWWebViewActivity.class);
            intent.putExtra("url", link);
            startActivity(intent, null);
        } else if (view.getTag(R.id.tickets_registration_code) != null) {
            String code = (String) view.getTag(R.id.tickets_registration_code);
            if (getContext() == null) {
                return;
            }

            if (!PassportClient.getInstance().isLoggedIn()) {
                UWAlertDialog alert = new UWAlertDialog(getContext(), R.style.AppTheme_Dialog_Alert);
                alert.mTitleTextView.setText(getString(R.string.alert_generic_title));
                alert.mMessageTextView.setText(getString(R.string.tickets_register_is_guest));
                alert.addButton(getString(R.string.login_button_login), UWAlertDialog.ButtonStyle.DEFAULT, this::showLoginDialog);
                alert.addButton(getString(R.string.login_button_signup), UWAlertDialog.ButtonStyle.DEFAULT, this::showEnrollDialog);
                alert.addButton(getString(R.string.dialog_default_button_cancel), UWAlertDialog.ButtonStyle.CANCEL, null);
                alert.show();
            } else if (!PassportClient.getInstance().verified) {
                String message = getString(R.string.notification_user_not_verified);
                UWAlertDialog alert = new UWAlertDialog(getContext(), R.style.AppTheme_Dialog_Alert);
                alert.mTitleTextView.setText(getString(R.string.alert_generic_title));
                alert.mMessageTextView.setText(message);
                // The resend result is reported only on success and only while the fragment still
                // has a context.
                alert.addButton(getString(R.string.button_resend_email), UWAlertDialog.ButtonStyle.DEFAULT, (dialog, button, position) ->
                        PassportClient.getInstance().requestVerification((success, response) -> {
                            if (success && getContext() != null) {
                                showAlert(null, getString(R.string.passport_account_verify));
                            }
                        }));
                alert.addButton(getString(R.string.dialog_default_button_cancel), UWAlertDialog.ButtonStyle.CANCEL, null);
                alert.stacked = true;
                alert.show();
            } else {
                UWEvent event = AppSession.getInstance().getCurrentEvent();
                if (event != null) {
                    UWEventPassport passport = event.getPassport();
                    if (passport != null) {
                        List<Map<String, Object>> registrationType = passport.getRegistrationTypes();
                        if (registrationType != null &&
                                registrationType.size() > 0) {
                            // The locale entry matching the device language is preferred, with en
                            // as the fallback. For example, a French device with en and de entries
                            // uses the en entry; with no match at all, nothing is submitted.
                            String lang = Locale.getDefault().getLanguage();
                            int index = DeviceUtils.indexOf(registrationType, lang, "locale");
                            if (index == -1) {
                                index = DeviceUtils.indexOf(registrationType, "en", "locale");
                            }
                            if (index != -1) {
                                // With several locale entries, or several types in the chosen
                                // entry, the user picks a type from a bottom sheet.
                                Object types = registrationType.get(index).get("types");
                                // For example, two locale entries with one type each still open
                                // the sheet, because only the entry count is checked first.
                                if (registrationType.size() > 1 || types instanceof List && ((List<?>) types).size() > 1) {
                                    Map<String, Object> registration = registrationType.get(index);
                                    if (registration.get("types") != null &&
                                            registration.get("types") instanceof List) {
                                        @SuppressWarnings("unchecked")
                                        List<Map<String, Object>> registrationItems = (List<Map<String, Object>>) registration.get("types");

                                        UWBottomSheetDialog bottomSheetDialog = UWBottomSheetDialog.newInstance(UWBottomSheetDialog.ButtonStyle.BACKGROUNDLESS, R.style.AppTheme_Dialog_BottomSheet_BackgroundLess);
                                        for (Map<String, Object> item : registrationItems) {
                                            // Each item shows the type label and is given the type
                                            // code; the click handler sends the tapped button's
                                            // tag as the type and ignores buttons without a tag.
                                            bottomSheetDialog.addItem((String) item.get("type"), (String) item.get("code"),
                                                    UWBottomSheetDialog.ButtonType.DEFAULT, (dialog, button, position) -> {
                                                        if (button.getTag() == null) {
                                                            return;
                                                        }
                                                        String type = (String) button.getTag();
                                                        submitRegistration(view, code, type);
                                                    });
                                        }
                                        bottomSheetDialog.addItem(getString(R.string.dialog_default_button_cancel), null, UWBottomSheetDialog.ButtonType.CANCEL, null);
                                        bottomSheetDialog.show(getChildFragmentManager(), "bottomSheet");
                                    }
                                } else {
                                    Map<String, Object> registration = registrationType.get(index);
                                    if (registration.get("types") != null &&
                                            registration.get("types") instanceof List) {
                                        @SuppressWarnings("unchecked")
                                        List<Map<String, Object>> registrationItems = (List<Map<String, Object>>) registration.get("types");
                                        // A single type is submitted without asking, and an
                                        // empty types list submits no type.
                                        String type = registrationItems.isEmpty() ? null : (String) registrationItems.get(0).get("code");
                                        submitRegistration(view, code, type);
                                    }
                                }
                            }
                            // Once the passport has a non-empty types list, the untyped submit
                            // below is not reached, even when no locale entry matched.
                            return;
                        }
                    }
                }
                // Reached when there is no event, no passport or no types list; the registration
                // is then submitted without a type.
                submitRegistration(view, code, null);
            }
        }
    }

    @Override
    public void onQueryComplete(boolean result, QueryResult data) {
        if (result &&
                data != null &&
                data.results.get("tickets") != null) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> tickets = data.results.get("tickets");
            // A fragment that lost its context while the query ran drops the rows here.
            if (getContext() == null) {
                return;
            }

            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int ticketStageBtnHeight = getResources().getDimensionPixelSize(R.dimen.ticket_stage_button_height);
            // Buttons are three quarters of the screen wide: on a 1080 px screen, 1080 -
            // (1080/2)/2 = 1080 - 270 = 810 px.
            int ticketStageBtnWidth = screenWidth - (((screenWidth / 2) / 2));
            int themeColor = UWThemeManager.getInstance().getActiveTheme().getPrimaryColor();
            int ticketSkewedDarkColor = ContextCompat.getColor(getContext(), R.color.dark_grey_color);
            int bottomDimen = getResources().getDimensionPixelSize(R.dimen.ticket_button_bottom);
            int ninePatchOffset = getResources().getDimensionPixelSize(R.dimen.ticket_button_nine_patch_offset);
            int ninePatchHeight = getResources().getDimensionPixelSize(R.dimen.ticket_button_nine_patch_height);

            Drawable borderDrawable = getContext().getDrawable(R.drawable.shape_border_button);
            Drawable btnNormalDrawable = null;
            if (borderDrawable != null && getView() != null) {
                Context mContext = getContext();
                Drawable shapedrawable = borderDrawable;

                int width = ticketStageBtnWidth;
                int height = ticketStageBtnHeight;
                int startColor = themeColor;
                int endColor = ticketSkewedDarkColor;
                View mView = getView();
                // Vector and nine-patch shapes are rendered at the button size; other drawables
                // use their intrinsic size when both sides are positive.
                if (!(shapedrawable instanceof VectorDrawableCompat) &&
                        !(shapedrawable instanceof NinePatchDrawable)) {
                    if (shapedrawable.getIntrinsicWidth() > 0 &&
                            shapedrawable.getIntrinsicHeight() > 0) {
                        width = shapedrawable.getIntrinsicWidth();
                        height = shapedrawable.getIntrinsicHeight();
                    }
                }
                int layerType = mView.getLayerType();
                // The view's previous layer type is saved here and restored once the bitmap is
                // rendered.
                mView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Bitmap viewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                shapedrawable.setBounds(0, 0, width, height);
                shapedrawable.draw(new Canvas(viewBitmap));

                // The border shape masks a horizontal gradient from the theme color to dark grey
                BitmapShader shader = new BitmapShader(viewBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                LinearGradient verticalGradient = new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.CLAMP);
                LinearGradient horizontalGradient = new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP);
                // The horizontal gradient is the destination and the border bitmap the source, so
                // DST_IN keeps the gradient colors only where the border has alpha.
                ComposeShader finalShader = new ComposeShader(horizontalGradient, shader, PorterDuff.Mode.DST_IN);

                Paint paint = new Paint();
                paint.setShader(finalShader);
                Bitmap renderedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(renderedBitmap);
                RectF rectF = new RectF(0, 0, width - 0, height - 0);
                canvas.drawRect(rectF, paint);

                mView.setLayerType(layerType, null);
                BitmapDrawable frontDrawable = new BitmapDrawable(mContext.getResources(), renderedBitmap);

                // Two stretchable regions: one after the top offset, one mirrored before the bottom
                HeaderDrawableBuilder builder = new HeaderDrawableBuilder(getResources());
                builder.setDrawable(frontDrawable);
                builder.stretchRegions.add(ninePatchOffset);
                builder.stretchRegions.add(ninePatchOffset + ninePatchHeight);
                // The lower region mirrors the upper one from the bottom edge; for example, with a
                // height of 120, offset 10 and stretch height 20, the regions are 10 to 30 and 90
                // to 110.
                int lowerRegionStart = builder.dimensions.get("height") - (ninePatchOffset + ninePatchHeight);
                builder.stretchRegions.add(lowerRegionStart);
                builder.stretchRegions.add(lowerRegionStart + ninePatchHeight);
                btnNormalDrawable = builder.build();
            }
            Drawable btnActiveDrawable = getContext().getDrawable(R.drawable.shape_active_button);

            for (Map<String, Object> ticket : tickets) {
                View btnView = LayoutInflater.from(getContext()).inflate(R.layout.lv_item_ticket_button, null);
                LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(ticketStageBtnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                btnLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                btnLayoutParams.bottomMargin = bottomDimen;
                // Each button gets its own StateListDrawable. Selected, focused or pressed states
                // show the active shape, and the empty state set matches anything, so it must be
                // added last. The normal background is null if it could not be rendered.
                StateListDrawable drawable = new StateListDrawable();
                drawable.addState(new int[]{android.R.attr.state_selected}, btnActiveDrawable);
                drawable.addState(new int[]{android.R.attr.state_focused}, btnActiveDrawable);
                drawable.addState(new int[]{android.R.attr.state_pressed}, btnActiveDrawable);
                drawable.addState(new int[]{}, btnNormalDrawable);
                btnView.setBackground(drawable);
                btnView.setLayoutParams(btnLayoutParams);
                btnView.setOnClickListener(this);
                mTicketsHolder.addView(btnView, btnLayoutParams);

                String tier = (String) ticket.get("ttt_header");
                String price = (String) ticket.get("ttt_price");
                String status = (String) ticket.get("ttt_status");
                // soldout and soon rows are disabled; listLiked is false only for soldout, and
                // only then do the sold markers stay visible.
                boolean isEnabled = !status.equalsIgnoreCase("soldout") &&
                        !status.equalsIgnoreCase("soon");
                boolean listLiked = !status.equalsIgnoreCase("soldout");

                // TICKETS is assumed when there is no event or event data.
                UWEventData.AppStatus eventStatus = UWEventData.AppStatus.TICKETS;
                UWEvent event = AppSession.getInstance().getCurrentEvent();
                String registrationCode = "";
                if (event != null &&
                        event.getData() != null) {
                    eventStatus = event.getData().getStatus();
                    if (event.getPassport() != null) {
                        registrationCode = event.getPassport().getRegistrationCode();
                    }
                }

                // In the REGISTRATION status the button carries the passport's code instead of the
                // ticket link, so onClick runs the registration flow; without a passport the code
                // is an empty string.
                if (eventStatus == UWEventData.AppStatus.REGISTRATION) {
                    btnView.setTag(R.id.tickets_registration_code, registrationCode);
                } else {
                    btnView.setTag(R.id.tickets_ticket_link, ticket.get("ttt_ticket_link"));
                }
                if (eventStatus == UWEventData.AppStatus.REGISTRATION &&
                        isEnabled) {
                    // A register button that would otherwise be enabled is disabled once the user
                    // is registered.
                    isEnabled = !registered;
                }

                if (status.equalsIgnoreCase("soon")) {
                    tier = tier + " " + getString(R.string.tickets_coming_soon_text);
                } else if (status.equalsIgnoreCase("register")) {
                    tier = tier + (registered ? getString(R.string.tickets_register_done) : getString(R.string.tickets_register_now));
                }

                TextView mTicketTier = btnView.findViewById(R.id.ticket_tier);
                if (mTicketTier != null) {
                    mTicketTier.setText(tier.toUpperCase());
                    mTicketTier.setTextColor(themeColor);
                }
                View mTicketTierSold = btnView.findViewById(R.id.ticket_tier_sold);
                if (mTicketTierSold != null) {
                    mTicketTierSold.setBackgroundColor(themeColor);
                    if (listLiked) {
                        mTicketTierSold.setVisibility(View.GONE);
                    }
                }
                TextView mTicketPrice = btnView.findViewById(R.id.ticket_price);
                if (mTicketPrice != null) {
                    mTicketPrice.setText(price);
                }
                View mTicketPriceSold = btnView.findViewById(R.id.ticket_price_sold);
                if (mTicketPriceSold != null) {
                    mTicketPriceSold.setBackgroundColor(themeColor);
                    if (listLiked) {
                        mTicketPriceSold.setVisibility(View.GONE);
                    }
                }
                ImageView mTicketAccessory = btnView.findViewById(R.id.ticket_accessory);
                // The accessory icon is shown and tinted only on enabled buttons: primary_color
                // while pressed and the theme primary color otherwise. On disabled buttons it
                // keeps the layout's visibility.
                if (mTicketAccessory != null &&
                        isEnabled) {
                    mTicketAccessory.setVisibility(View.VISIBLE);

                    int[][] states = new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[]{}
                    };

                    int[] colors = new int[]{
                            ContextCompat.getColor(getContext(), R.color.primary_color),
                            UWThemeManager.getInstance().getActiveTheme().getPrimaryColor()
                    };
                    ColorStateList colorStateList = new ColorStateList(states, colors);
                    Drawable accessory = mTicketAccessory.getDrawable();
                    accessory.setTintList(colorStateList);
                }

                btnView.setEnabled(isEnabled);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_tickets;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
