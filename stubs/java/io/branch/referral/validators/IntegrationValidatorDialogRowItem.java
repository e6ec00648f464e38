// Stand-in for io.branch's IntegrationValidatorDialogRowItem, which Maven Central does not serve
// (io.branch 5.9.0 is not served; the served 5.0.0 has no such class): a row of the SDK's
// integration validator dialog. Only what the app names: the class and its static field a.
package io.branch.referral.validators;

import android.content.Context;
import android.widget.LinearLayout;

public class IntegrationValidatorDialogRowItem extends LinearLayout {
    public static int a;

    public IntegrationValidatorDialogRowItem(Context context) {
        super(context);
    }
}
