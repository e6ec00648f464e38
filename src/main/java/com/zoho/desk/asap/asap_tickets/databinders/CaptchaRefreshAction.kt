/*
 * Refresh callback for the image captcha. It first updates which captcha views are shown and
 * starts redecoding the background image. It then rebinds the options view with a data bridge over
 * the binder's current captcha, so picked options go to SelectedCaptchaOptionSetter.
 */
package com.zoho.desk.asap.asap_tickets.databinders

internal class CaptchaRefreshAction(
    private val binder: AddEditTicketBinder
) : () -> Unit {
    override fun invoke() {
        binder.showHideCaptchaViews()
        binder.decodeBase64andSetToImageView()
        binder.uiHandler?.let { handler ->
            binder.captchaOptionsView.let {
                handler.updateListItemUI(
                    "captchaText",
                    it.setListDataBridge(
                        ImageCaptchaDataBridge(
                            binder.imageCaptcha,
                            SelectedCaptchaOptionSetter(binder) as (String) -> Unit
                        )
                    )
                )
            }
        }
    }
}
