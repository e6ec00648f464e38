/*
 * Runs the passport sign-up form shown inside a parent dialog fragment. onViewCreated borrows the
 * toolbar views from the parent and adds a close button. When the session has an events map, it
 * also wires the text fields, the three pickers, the terms flipper and the disclaimer links.
 * applySelectorValue copies picker choices into homeEventCode, birthday and countryIso.
 * onRegisterClick validates every field and the flipper state, marks invalid borders, and sends
 * the collected values to PassportClient; success dismisses the parent and broadcasts a refresh,
 * while failure shows an error and makes the holder cancelable again.
 */
package com.syvinor.fragments.worldwide.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.objects.UWEvent;
import com.syvinor.uwcore.ui.dialogs.UWDialogFragmentHolder;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.segmented.UWSegmentedControl;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.BaseDialogFragment;
import unnamed.PassportClient;
import unnamed.AppSession;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;
import com.syvinor.uwcore.ui.text.LinkMovement;
import unnamed.BaseBindingDialogFragment;
import unnamed.SelectionDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UWEnrollDialogFragment extends BaseDialogFragment {

	/**
	 * Set in onViewCreated only when the parent fragment is a UWDialogFragmentHolder. It stays
	 * null otherwise, and the register flow then skips the cancelable changes.
	 */
	public UWDialogFragmentHolder              dialogHolder;
	/**
	 * Snapshot of the session's event map values, filled in onViewCreated. The home event picker's
	 * choices and the title-to-code lookup in applySelectorValue both iterate it, so they see the
	 * same order.
	 */
	public List<UWEvent>                       events;
	/**
	 * Mirrors which child the terms flipper shows: false for the first, true after one tap.
	 * Registration requires true, so the flipper acts as the terms acceptance toggle.
	 */
	public boolean                             tosFlipped         = false;
	/**
	 * homeEventCode, birthday and countryIso are picker results written by applySelectorValue and
	 * sent as homeevent, birthday and country. Each stays null until its picker is confirmed.
	 */
	public String                              homeEventCode;
	public String                              birthday;
	public String                              countryIso;

	/**
	 * These toolbar-related fields may be replaced in onViewCreated by the parent's views with the
	 * same ids.
	 */
	@BindView(R.id.toolbar) public Toolbar               mToolbar;
	@BindView(R.id.navigationLeftBarButtons) public LinearLayout          mLeftBarButtonItems;
	@BindView(R.id.navigationRightBarButtons) public LinearLayout          mRightBarButtonItems;
	@BindView(R.id.navigationImage) public AppCompatImageView    mNavigationLogoImageView;
	@BindView(R.id.theme_background_image_view) public AppCompatImageView    mThemeBackgroundImageView;
	@BindView(R.id.register_segmented_gender) public UWSegmentedControl    mSegmentedControl;
	@BindView(R.id.register_field_firstname) public UWTextField           mFirstNameTextField;
	@BindView(R.id.register_field_lastname) public UWTextField           mLastNameTextField;
	@BindView(R.id.register_field_email) public UWTextField           mEmailTextField;
	@BindView(R.id.register_field_email_confirm) public UWTextField           mEmailConfirmTextField;
	@BindView(R.id.register_field_password) public UWTextField           mPasswordTextField;
	@BindView(R.id.register_field_home_event) public UWTextViewSelector    mHomeEventSelector;
	@BindView(R.id.register_field_country) public UWTextViewSelector    mCountrySelector;
	@BindView(R.id.register_field_dob) public UWTextViewSelector    mDobSelector;
	@BindView(R.id.passport_signup_error) public AppCompatTextView     mErrorTextView;
	@BindView(R.id.register_disclaimer) public UWHTMLTextView        mDisclaimerTextView;
	@BindView(R.id.register_flipper_tos) public ViewFlipper           mTermFlipper;
	@BindView(R.id.register_button_sign_up) public Button                mSignUpButton;

	/**
	 * When a picker gains focus, the text field held in focusedTextField drops its inner focus, so
	 * a text field and a picker are not both shown as focused.
	 */
	public SelectionDelegate selectorListener = (selector, isFocused) -> {
		if (isFocused && this.focusedTextField != null) {
			this.focusedTextField.clearInnerFocus();
		}
	};

	public static Fragment newInstance(int uniqueId) {
		Bundle arguments = new Bundle();
		arguments.putInt("uniqueId", uniqueId);

		Fragment instance = new UWEnrollDialogFragment();
		instance.setArguments(arguments);

		return instance;
	}

	/**
	 * Acts only when the parent is a DialogFragment. It dismisses the parent, then, if a context
	 * is still attached, sends a local UWViewRefresh broadcast. It is called after a successful
	 * registration.
	 */
	public final void notifyViewRefresh() {
		Fragment parentFragment = this.getParentFragment();
		if (parentFragment != null && parentFragment instanceof DialogFragment) {
			((DialogFragment)parentFragment).dismiss();
			if (getContext() != null) {
				LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
				Intent intent = new Intent("UWViewRefresh");
				broadcastManager.sendBroadcast(intent);
			}
		}
	}

	/**
	 * Dismisses the parent dialog without sending the refresh broadcast that notifyViewRefresh
	 * sends.
	 */
	public void onCloseClick(View sender) {
		Fragment parentFragment = this.getParentFragment();
		if (parentFragment != null && parentFragment instanceof DialogFragment) {
			((DialogFragment)parentFragment).dismiss();
		}
	}

	public void setupDisclaimer() {
		// LinkMovement is a shared instance, so setting its listener replaces whatever was there.
		// The listener is kept in linkListener so onDestroyView can remove it.
		LinkMovement movement = LinkMovement.getInstance();
		movement.listener = (widget, view, url) -> {
			// If the fragment is detached by the time a link is tapped, the tap is ignored.
			if (getContext() == null) {
				return;
			}
			// Only links starting with http, which covers https, open in UWWebViewActivity with
			// the url as the "url" extra; other schemes do nothing.
			if (url.startsWith("http")) {
				Intent intent = new Intent(UWEnrollDialogFragment.this.requireContext(), UWWebViewActivity.class);
				intent.putExtra("url", url);
				UWEnrollDialogFragment.this.startActivity(intent);
			}
		};
		mDisclaimerTextView.setHtmlText(this.getString(R.string.register_text_tos));
		mDisclaimerTextView.setMovementMethod(movement);
		linkListener = movement.listener;
	}

	private Object linkListener;

	@Override
	public void onDestroyView() {
		// Clears the listener this fragment set, so the shared LinkMovement no longer calls into a
		// fragment whose view is gone.
		LinkMovement.getInstance().clearListener(linkListener);
		linkListener = null;
		super.onDestroyView();
	}

	// method: Fragment

	@Override
	public void onResume() {
		super.onResume();
		// Posted so the focus request runs after the field is attached, placing the cursor in the
		// first name field each time the form resumes.
		mFirstNameTextField.post(() -> this.mFirstNameTextField.requestInnerFocus());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Fragment parentFragment = this.getParentFragment();
		if (parentFragment != null) {
			if (parentFragment instanceof UWDialogFragmentHolder) {
				dialogHolder = (UWDialogFragmentHolder)parentFragment;
			}

			// The parent's root view supplies the toolbar and background views. When it is found,
			// these lookups overwrite the fields bound from this fragment's own layout.
			view = parentFragment.getView();
			if (view != null) {
				this.mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
				this.mLeftBarButtonItems = (LinearLayout) view.findViewById(R.id.navigationLeftBarButtons);
				this.mRightBarButtonItems = (LinearLayout)view.findViewById(R.id.navigationRightBarButtons);
				this.mNavigationLogoImageView = (AppCompatImageView)view.findViewById(R.id.navigationImage);
				this.mThemeBackgroundImageView = (AppCompatImageView)view.findViewById(R.id.theme_background_image_view);
			}
		}

		// Adds a spacer on the left and a close button on the right; the close button only appears
		// if the right container exists.
		if (mToolbar != null) {
			if (mLeftBarButtonItems != null) {
				View spacer = View.inflate(getContext(), R.layout.bar_button_spacer, null);
				mLeftBarButtonItems.addView(spacer);
			}
			View closeButton = View.inflate(getContext(), R.layout.bar_button_item_close, null);
			closeButton.setOnClickListener((View.OnClickListener)(v) -> this.onCloseClick(v));
			if (mRightBarButtonItems != null) {
				mRightBarButtonItems.addView(closeButton);
			}
		}

		// The background image is stretched to full height and drawn at 25% opacity behind the
		// form.
		if (mThemeBackgroundImageView != null) {
			mThemeBackgroundImageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			mThemeBackgroundImageView.setImageResource(R.mipmap.aw_launch_background);
			mThemeBackgroundImageView.setAlpha(0.25f);
		}
		if (mNavigationLogoImageView != null) {
			mNavigationLogoImageView.setImageResource(R.drawable.ic_ultra_passport_logo_black_24dp);
		}

		// Without an events map the method stops here, so none of the delegates, pickers, flipper
		// toggle or disclaimer below are set up.
		Map eventsDictionary = AppSession.getInstance().getEvents();
		if (eventsDictionary == null) {
			return;
		}

		// Copied into a list so the picker and the lookup iterate the values in one fixed order.
		events = new ArrayList<>(eventsDictionary.values());
		mFirstNameTextField.setDelegate(this.textFieldDelegate);
		mLastNameTextField.setDelegate(this.textFieldDelegate);
		mEmailTextField.setDelegate(this.textFieldDelegate);
		mPasswordTextField.setDelegate(this.textFieldDelegate);
		mCountrySelector.setDelegate(this.selectorListener);
		mDobSelector.setDelegate(this.selectorListener);
		mHomeEventSelector.setDelegate(this.selectorListener);
		// The picker's choices are event titles in the order of events; applySelectorValue later
		// matches the chosen title back to a code.
		mHomeEventSelector.setDataSource(() -> {
			List<String> choices = new LinkedList<>();
			for (UWEvent event : events) {
				choices.add(event.get(UWEvent.Key.TITLE));
			}
			return choices.toArray(new String[choices.size()]);
		});

		// Each picker's accessory button confirms the current value through applySelectorValue. A
		// picker without an accessory view gets no confirm button here.
		View accessoryView = mCountrySelector.getAccessoryView();
		if (accessoryView != null) {
			Button button = (Button)accessoryView.findViewById(R.id.tfs_accessory_button);
			button.setOnClickListener((View.OnClickListener)(v) -> applySelectorValue(mCountrySelector));
		}

		accessoryView = mHomeEventSelector.getAccessoryView();
		if (accessoryView != null) {
			Button button = (Button)accessoryView.findViewById(R.id.tfs_accessory_button);
			button.setOnClickListener((View.OnClickListener)(v) -> applySelectorValue(mHomeEventSelector));
		}

		accessoryView = mDobSelector.getAccessoryView();
		if (accessoryView != null) {
			Button button = (Button)accessoryView.findViewById(R.id.tfs_accessory_button);
			button.setOnClickListener((View.OnClickListener) (v) -> applySelectorValue(mDobSelector));
		}

		// Each tap flips to the other child and toggles tosFlipped: showNext sets it true, and
		// showPrevious sets it back to false.
		mTermFlipper.setOnClickListener((View.OnClickListener)(v) -> {
			ViewFlipper viewFlipper = (ViewFlipper)v;
			if (tosFlipped) {
				viewFlipper.showPrevious();
				tosFlipped = false;
			} else {
				viewFlipper.showNext();
				tosFlipped = true;
			}
		});

		// Posted so the disclaimer text and link handling are set up once the view has been laid
		// out.
		mDisclaimerTextView.post(UWEnrollDialogFragment.this::setupDisclaimer);
	}

	/**
	 * Does nothing unless the selector has a picker dialog. Otherwise it stores the value and
	 * closes the dialog with cancel.
	 */
	public final void applySelectorValue(UWTextViewSelector selector) {
		Dialog dialog = selector.getPickerDialog();
		if (dialog != null) {
			Object value = selector.getValue();
			// A String value is treated as an event title. With events A (code a1) and B (code
			// b1), value "B" sets homeEventCode to b1, while a title with no match leaves the old
			// code in place. The selector's text is not changed in this branch.
			if (value instanceof String) {
				String eventName = (String)value;
				// the last event with a matching title wins
				for (UWEvent event : events) {
					String eventTitle = event.get(UWEvent.Key.TITLE);
					if (eventTitle != null && eventTitle.equals(eventName)) {
						homeEventCode = event.get(UWEvent.Key.CODE);
					}
				}
			} else {
				// Any other value is read as a map. Its name becomes the shown text and clears the
				// error border; dob is stored for the birth date picker and iso for the country
				// picker.
				Map detail = (Map)selector.getValue();
				if (detail != null) {
					if (detail.containsKey("name")) {
						selector.setText((CharSequence)detail.get("name"));
						selector.updateBorderColor(false);
					}
					if (selector == mDobSelector) {
						this.birthday = (String)detail.get("dob");
					}
					if (selector == mCountrySelector) {
						this.countryIso = (String)detail.get("iso");
					}
				}
			}
			dialog.cancel();
		}
	}

	/**
	 * Chooses the check by view id. Each of the three known pickers counts as filled when its
	 * value is non-null, and any other id returns false.
	 */
	public final boolean hasSelectorValue(UWTextViewSelector selector) {
		boolean result = false;
		switch (selector.getId()) {
			case R.id.register_field_country:
				result = selector.getValue() != null;
				break;
			case R.id.register_field_dob:
				result = selector.getValue() != null;
				break;
			case R.id.register_field_home_event:
				result = selector.getValue() != null;
				break;
		}
		return result;
	}

	// method: Action Handler

	@OnClick(R.id.register_button_sign_up)
	public void onRegisterClick(View sender) {
		// Every check runs before any decision, so all invalid fields get their borders marked in
		// one pass instead of stopping at the first error.
		boolean firstNameValid       = BaseBindingDialogFragment.isFieldValid(mFirstNameTextField);
		boolean lastNameValid        = BaseBindingDialogFragment.isFieldValid(mLastNameTextField);
		boolean emailValid           = BaseBindingDialogFragment.isFieldValid(mEmailTextField);
		boolean emailConfirmValid    = BaseBindingDialogFragment.isFieldValid(mEmailConfirmTextField);
		boolean passwordValid        = BaseBindingDialogFragment.isFieldValid(mPasswordTextField);
		boolean tosIsFlipped         = tosFlipped;
		boolean countrySelected      = hasSelectorValue(mCountrySelector);
		boolean dobSelected          = hasSelectorValue(mDobSelector);
		boolean homeEventSelected    = hasSelectorValue(mHomeEventSelector);

		String email = mEmailTextField.getText().toString();
		String emailConfirm = mEmailConfirmTextField.getText().toString();
		// When both addresses are filled in, both fields must also be equal to be valid. If
		// either is empty, each keeps its own isTextFieldValid result.
		if (!email.equals("") && !emailConfirm.equals("")) {
			emailValid = emailValid && emailConfirmValid && email.equals(emailConfirm);
			emailConfirmValid = emailValid;
		}

		// updateBorderState and updateBorderColor take an error flag, hence the negation: true
		// shows the invalid border.
		mFirstNameTextField.updateBorderState(!firstNameValid);
		mLastNameTextField.updateBorderState(!lastNameValid);
		mEmailTextField.updateBorderState(!emailValid);
		mEmailConfirmTextField.updateBorderState(!emailConfirmValid);
		mPasswordTextField.updateBorderState(!passwordValid);
		mCountrySelector.updateBorderColor(!countrySelected);
		mHomeEventSelector.updateBorderColor(!homeEventSelected);
		mDobSelector.updateBorderColor(!dobSelected);

		// Segment 0 sends male; any other index sends female.
		String gender = "male";
		if (mSegmentedControl.getSelectedIndex() != 0) {
			gender = "female";
		}

		// The terms error shows whenever the flipper is not toggled, even when other fields also
		// fail; it is hidden again below once everything passes.
		if (!tosIsFlipped) {
			mErrorTextView.setText(this.getString(R.string.signup_tos_error_text));
			mErrorTextView.setVisibility(View.VISIBLE);
		} else {
			mErrorTextView.setVisibility(View.GONE);
		}

		// The request is built only when every check passes; otherwise the marked borders and
		// error text are the only outcome.
		if (firstNameValid && lastNameValid &&
				emailValid && emailConfirmValid &&
				passwordValid && countrySelected &&
				homeEventSelected && dobSelected &&
				tosIsFlipped)
		{
			HashMap parameters = new HashMap();
			parameters.put("firstname", mFirstNameTextField.getText().toString());
			parameters.put("lastname", mLastNameTextField.getText().toString());
			parameters.put("password", mPasswordTextField.getText().toString());
			parameters.put("email", mEmailTextField.getText().toString());
			parameters.put("birthday", birthday);
			parameters.put("gender", gender);
			parameters.put("country", countryIso);
			parameters.put("homeevent", homeEventCode);
			// locale is the device default Locale in its toString form, such as en_US.
			parameters.put("locale", Locale.getDefault().toString());
			parameters.put("source", "Mobile APP");

			mErrorTextView.setVisibility(View.GONE);

			// The indicator is created only when a context is attached; without one, the request
			// still goes out with no progress view.
			UWActivityIndicator dialog = null;
			if (getContext() != null)
			dialog = new UWActivityIndicator(
				getContext(),
				ContextCompat.getDrawable(getContext(), R.drawable.ic_ultra_logo_icon_black_24dp),
				null,
				UWActivityIndicator$AnimationType.HEARTBEAT,
				true,
				this.getString(R.string.creating_message_passport),
				R.style.Widget_UWCore_UWActivityIndicator,
				null
			);
			if (dialog != null) {
				ViewGroup host = (ViewGroup) getView();
				Fragment parentFragment = this.getParentFragment();
				// The indicator attaches to the parent dialog window's decor view when one is
				// available, so it covers the whole dialog; otherwise it attaches to this
				// fragment's root view.
				if (parentFragment != null && parentFragment instanceof UWDialogFragmentHolder && ((UWDialogFragmentHolder) parentFragment).getDialog().getWindow() != null) {
					host = (ViewGroup) ((UWDialogFragmentHolder) parentFragment).getDialog().getWindow().getDecorView();
				}
				dialog.attachTo(host);
				dialog.show();
			}

			// While the request runs, the holder and its dialog are made non-cancelable so the
			// dialog cannot be dismissed mid-request.
			if (this.dialogHolder != null) {
				this.dialogHolder.setCancelable(false);
				if (this.dialogHolder.getDialog() != null) {
					this.dialogHolder.getDialog().setCancelable(false);
				}
			}

			// dialog is reassigned above, so it is copied into an effectively final local that the
			// callback can capture.
			UWActivityIndicator capturedDialog = dialog;
			PassportClient.getInstance().register(parameters, (success, status) -> {
				if (capturedDialog != null) {
					capturedDialog.dismiss();
				}
				// Success dismisses the parent and broadcasts a refresh. Failure shows the email
				// error text and makes the holder cancelable again, but only the holder.
				if (success) {
					this.notifyViewRefresh();
				} else {
					if (this.mErrorTextView != null) {
						this.mErrorTextView.setText(this.getString(R.string.signup_email_error_text));
						this.mErrorTextView.setVisibility(View.VISIBLE);
					}
					if (this.dialogHolder != null) {
						this.dialogHolder.setCancelable(true);
					}
				}
			});
		}
	}

	public void onDialogShown() {
		// nop
	}

	public void onDialogHidden() {
		// nop
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is chosen here, before the superclass's onCreateView runs and returns the
		// view.
		layoutRes = R.layout.fragment_dialog_register;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
