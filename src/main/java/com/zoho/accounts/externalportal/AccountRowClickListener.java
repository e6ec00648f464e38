package com.zoho.accounts.externalportal;

import android.view.View;

import com.zoho.accounts.externalportal.database.User;

/**
 * A tap on an account row hands that row's user to the chooser.
 */
class AccountRowClickListener implements View.OnClickListener {
    private final AccountsDialogListAdapter adapter;
    private final User user;

    AccountRowClickListener(AccountsDialogListAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        if (adapter.chooserListener != null) {
            adapter.chooserListener.onAccountClicked(user);
        }
    }
}
