/*
 * Lists stored users in a RecyclerView for an account chooser, one row per User in users.
 * onCreateViewHolder inflates account_chooser_row and caches its child views in an
 * AccountsViewHolder. onBindViewHolder fills in the name and email, tints the sign-in indicator
 * and attaches an AccountRowClickListener for that row's user. users and context are public fields
 * that callers must set before the list is shown, because getItemCount and onBindViewHolder read
 * them directly.
 */
package com.zoho.accounts.externalportal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.externalportal.database.User;

import java.util.ArrayList;

import unnamed.ResourceUtils;

public class AccountsDialogListAdapter extends RecyclerView.Adapter {

    public ArrayList<User> users;
    public Context context;
    public AccountChooserBottomSheetDialog$onViewCreated$1 chooserListener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_chooser_row, parent, false);
        AccountsViewHolder accountsViewHolder = new AccountsViewHolder(view);
        accountsViewHolder.nameText = (TextView) view.findViewById(R.id.tvName);
        accountsViewHolder.profileCircleLine =  view.findViewById(R.id.profile_circle_line);
        accountsViewHolder.emailText = (TextView) view.findViewById(R.id.tvEmail);
        accountsViewHolder.closeIcon = (ImageView) view.findViewById(R.id.iv_close);
        accountsViewHolder.userImage = (ImageView) view.findViewById(R.id.ivUserImage);
        accountsViewHolder.currentSignInView = (RelativeLayout) view.findViewById(R.id.current_sign_in_view);
        accountsViewHolder.container =  view.findViewById(R.id.rlContainer);
        FrameLayout frameLayout =  view.findViewById(R.id.fl_user_image_layout);
        accountsViewHolder.ssoIcon = (ImageView) view.findViewById(R.id.iv_sso_icon);
        return accountsViewHolder;

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        AccountsViewHolder holder = (AccountsViewHolder) vh;
        User user = users.get(position);
        holder.emailText.setText(user.email);
        holder.nameText.setText(user.displayName);
        View currentSignInView = holder.currentSignInView;
        ImageView closeIcon = holder.closeIcon;
        // A row gets selected_color only when the SDK reports this user as signed in and
        // IAMClientSDK.currentUser has the same zuid and portalId. A null currentUser, a different
        // user or a signed-out user all get bottom_sheet_scroll_icon.
        if (IAMClientSDK.getInstance(context).isUserSignedIn(user.portalId, user.zuid)) {
            if (IAMClientSDK.currentUser != null) {
                if (IAMClientSDK.currentUser.zuid.equals(user.zuid)&&IAMClientSDK.currentUser.portalId.equals(user.portalId)) {
                    currentSignInView.setBackgroundTintList(ResourceUtils.getColorStateList(R.color.selected_color, context));
                } else {
                    currentSignInView.setBackgroundTintList(ResourceUtils.getColorStateList(R.color.bottom_sheet_scroll_icon, context));
                }
            } else {
                currentSignInView.setBackgroundTintList(ResourceUtils.getColorStateList(R.color.bottom_sheet_scroll_icon, context));
            }
        } else {
            currentSignInView.setBackgroundTintList(ResourceUtils.getColorStateList(R.color.bottom_sheet_scroll_icon, context));
        }

        // Visibility is reset on every bind because holders are reused across positions. The SSO
        // icon, profile ring and close icon are hidden, and the indicator is shown.
        holder.ssoIcon.setVisibility(View.GONE);
        holder.profileCircleLine.setVisibility(View.GONE);
        currentSignInView.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.GONE);
        // A new listener is attached on each bind and tied to this row's user, so a recycled
        // holder never reports the previous user.
        holder.container.setOnClickListener(new AccountRowClickListener(this, user));
    }

    @Override
    public final int getItemCount() {
        return users.size();
    }

    /**
     * Holds the row's child views, filled once in onCreateViewHolder so that binding avoids
     * repeated findViewById calls.
     */
    public class AccountsViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView emailText;
        public RelativeLayout currentSignInView;
        public ImageView userImage;
        public ImageView closeIcon;
        public ImageView ssoIcon;
        public RelativeLayout container;
        public View profileCircleLine;

        public AccountsViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnAccountClickedListener {

    }
}
