/*
 * Files, refuses and answers help desk tickets through the platform UI, starting from the home
 * shown for a signed-in user. The test server starts with one ticket: a refused form leaves the
 * count at 1, and a new ticket is found at index 1. Helpers find views by their bound key. row
 * finds the item whose label or name matches, and answer plays the result of a system picker back
 * into the activity. Attachments are written to the cache directory and picked through the
 * attachment sheet, and the form waits until the upload shows "Uploaded" before it is submitted.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import static com.zoho.desk.asap.ZDPortalHomeTest.open;
import static com.zoho.desk.asap.ZDPortalHomeTest.screen;
import static com.zoho.desk.asap.ZDPortalHomeTest.screenUid;
import static com.zoho.desk.asap.ZDPortalHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.HelpDeskServerUp;
import com.zoho.desk.asap.ZDPortalHomeTest;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.platform.sdk.ZPlatformMainActivity;
import com.zoho.desk.platform.sdk.navigation.data.BoundViewTag;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The help desk's ticket jobs as a signed-in user does them from ZDPortalHome.show: a ticket filed
 * with its department's layout (refused while a required field is empty or a validation rule
 * fails), with a file attached; its properties, a reply with a file, and an attachment saved to
 * the device.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTicketJobsTest extends HelpDeskServerUp {
    /**
     * Set in setUp; every helper reads the screen this activity currently shows.
     */
    private ZPlatformMainActivity activity;

    @Before
    public void setUp() {
        ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication()).setAccessToken("token-anna");
        activity = ZDPortalHomeTest.showHome();
    }

    @Test
    public void ticketAddedWithTheDepartmentsLayoutIsConfirmedAndListed() {
        openForm("On site");
        assertTrue(labels().contains("Phone *"));
        fill("Subject", "Lost my jacket at stage 2");
        fill("Phone", "+47 912 34 567");
        submit();
        waitFor(() -> screenUid(activity).equals("ticketDetails"));
        assertEquals("Your ticket is submitted", ShadowToast.getTextOfLatestToast());
        // Index 1 is the new ticket, after the one the server starts with.
        JsonObject ticket = server.tickets().get(1);
        assertEquals("l-2", ticket.get("layoutId").getAsString());
        assertEquals("+47 912 34 567", ticket.get("phone").getAsString());

        // Each back press is followed by an idle of the main looper so that the navigation
        // completes before the uid is checked again.
        while (!screenUid(activity).equals("asapHome")) {
            activity.onBackPressed();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        tap("zpMyTickets");
        // Two rows: the existing ticket and the one just filed.
        waitFor(() -> screenUid(activity).equals("ticketsList") && ZDPortalHomeTest.rowTitles(activity).size() == 2);
        assertTrue(ZDPortalHomeTest.rowTitles(activity).contains("Lost my jacket at stage 2"));
    }

    @Test
    public void requiredFieldLeftEmptyIsRefusedWithItsMessage() {
        openForm("On site");
        fill("Subject", "Lost my jacket");
        submit();
        // No wait is needed: submit idles the main looper, so the validation message is already
        // shown.
        assertEquals("Phone can't be empty", error("Phone"));
        // The count stays at 1: the refused form sent nothing.
        assertEquals(1, server.tickets().size());
    }

    @Test
    public void validationRuleRefusesABadValue() {
        openForm("On site");
        fill("Subject", "Lost my jacket");
        fill("Phone", "call me");
        submit();
        // The phone is not empty, but the validation rule rejects "call me" because it is not
        // digits only.
        assertEquals("Enter a phone number of digits only", error("Phone"));
        assertEquals(1, server.tickets().size());
    }

    @Test
    public void attachedFileIsUploadedWithTheTicket() throws Exception {
        openForm("Tickets");
        fill("Subject", "Receipt of my order");
        attach("receipt.txt", "order 4711");
        submit();
        // Waits for the server count instead of the screen, because it is the upload sent with the
        // ticket that matters here.
        waitFor(() -> server.tickets().size() == 2);
        assertEquals("receipt.txt", server.tickets().get(1).getAsJsonArray("attachments").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void propertiesOpenAndAnAttachmentIsDownloadedToTheDevice() throws Exception {
        openForm("Tickets");
        fill("Subject", "Receipt of my order");
        attach("receipt.txt", "order 4711");
        submit();
        waitFor(() -> screenUid(activity).equals("ticketDetails"));
        tap("zpViewProperties");
        waitFor(() -> screenUid(activity).equals("ticketProperties") && labels().contains("Ticket ID"));
        // The property value shows the server's ticket number with a leading "#".
        assertEquals("#" + server.tickets().get(1).get("ticketNumber").getAsString(), value("Ticket ID"));

        View attachmentRow = row("zpAttachmentName", "receipt.txt");
        // Downloading starts a save picker; answer gives it the cache file as the chosen target.
        ViewFinder.findViewWithKey(attachmentRow, "zpDownloadAttachment").performClick();
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.txt");
        answer(new Intent().setData(Uri.fromFile(saved)));
        // Waits until bytes have been written, because the copy finishes after the picker's
        // result.
        waitFor(() -> saved.length() > 0);
        assertEquals("order 4711", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        // The downloaded copy is also kept in the attachments folder, named with a prefix followed
        // by "_receipt.txt".
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "zoho_desk_asap_attachments").list()[0].endsWith("_receipt.txt"));
    }

    @Test
    public void replyWithAnAttachmentIsSent() throws Exception {
        // Waits for the home's rows first, because zpMyTickets is tapped on the home screen.
        waitFor(() -> !ZDPortalHomeTest.rowTitles(activity).isEmpty());
        tap("zpMyTickets");
        waitFor(() -> screenUid(activity).equals("ticketsList") && !ZDPortalHomeTest.rowTitles(activity).isEmpty());
        open(activity, "Wristband not activating");
        waitFor(() -> screenUid(activity).equals("ticketDetails"));
        tap("zpViewConversation");
        waitFor(() -> screenUid(activity).equals("ticketConversation"));
        tap("zpReply");
        waitFor(() -> screenUid(activity).equals("ticketReply"));
        // The attachment is uploaded while on the reply screen; attach waits until that screen
        // shows again.
        attach("photo.txt", "a photo");
        ((EditText) ViewFinder.findViewWithKey(screen(activity).requireView(), "zpReplyContent")).setText("Here is the code");
        tap("zpSendReply");
        waitFor(() -> screenUid(activity).equals("ticketConversation"));
        assertEquals("Your reply is sent", ShadowToast.getTextOfLatestToast());
        // The server holds only this reply's thread, with the attached file.
        assertEquals(1, server.threads().size());
        assertEquals("photo.txt", server.threads().get(0).getAsJsonArray("attachments").get(0).getAsJsonObject().get("name").getAsString());
        // the reply's row lists its file
        waitFor(() -> !views(screen(activity).requireView(), "zpAttachmentName", new ArrayList<>()).isEmpty()
                && "photo.txt".equals(text(screen(activity).requireView(), "zpAttachmentName")));
    }

    @Test
    public void guestTicketIsSentWithTheCaptchasAnswer() {
        // Clearing the token makes the form a guest form, which asks for an Email and a Captcha.
        ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication()).setAccessToken(null);
        openForm("Tickets");
        fill("Subject", "Where is the lost and found");
        fill("Email", "guest@example.org");
        // The captcha's options are ready once all four are drawn.
        waitFor(() -> ((ViewGroup) ViewFinder.findViewWithKey(row("zpFieldLabel", "Captcha"), "imageCaptcha")).getChildCount() == 4);
        // The screen's data bridge is the form binder, which holds the current captcha.
        AddEditTicketBinder form = (AddEditTicketBinder) screen(activity).getDataBridge();
        // A wrong option is refused: the field says so and a new captcha shows.
        String first = form.imageCaptcha.getData().getId();
        // A wrong option sent with the form makes the server refuse it and issue a new captcha.
        pickCaptcha(form, false);
        submit();
        // The captcha id changes, which shows that a new one was fetched.
        waitFor(() -> !first.equals(form.imageCaptcha.getData().getId()));
        assertEquals("Enter a valid captcha", error("Captcha"));
        // The new captcha's four options must be drawn before the right one can be picked.
        waitFor(() -> ((ViewGroup) ViewFinder.findViewWithKey(row("zpFieldLabel", "Captcha"), "imageCaptcha")).getChildCount() == 4);
        pickCaptcha(form, true);
        submit();
        waitFor(() -> server.tickets().size() == 2);
        assertEquals("guest@example.org", server.tickets().get(1).get("email").getAsString());
    }

    /** Picks the captcha's right option, or a wrong one. */
    private void pickCaptcha(AddEditTicketBinder form, boolean right) {
        // The server gives the expected answer for the current captcha id.
        String answer = server.captchaAnswer(form.imageCaptcha.getData().getId());
        ViewGroup options = (ViewGroup) ViewFinder.findViewWithKey(row("zpFieldLabel", "Captcha"), "imageCaptcha");
        for (int i = 0; i < options.getChildCount(); i++) {
            String option = text(options.getChildAt(i), "imageCaptchaOptionValue");
            // Each option's shown value is mapped through the captcha's options and compared with
            // the answer. With right false, the first option that does not match is clicked. If no
            // option fits, nothing is clicked.
            if (answer.equals(form.imageCaptcha.getData().getOptions().get(option)) == right) {
                ViewFinder.findViewWithKey(options.getChildAt(i), "imageCaptchaOptionRadioButton").performClick();
                return;
            }
        }
    }

    /** From the home's "Submit a ticket" to the department's form. */
    private void openForm(String department) {
        // The home's rows must be loaded before "Submit a ticket" can be opened.
        waitFor(() -> !ZDPortalHomeTest.rowTitles(activity).isEmpty());
        open(activity, "Submit a ticket");
        waitFor(() -> screenUid(activity).equals("departmentList") && !ZDPortalHomeTest.rowTitles(activity).isEmpty());
        open(activity, department);
        // The form is ready once the required Subject label is drawn.
        waitFor(() -> screenUid(activity).equals("ticketPropertyEditor") && labels().contains("Subject *"));
    }

    /** Picks the file in the attachment sheet's file picker, and waits for its upload. */
    private void attach(String name, String content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file is written to the cache directory so that the picker's result can point at it
        // as a file URI.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // Remembers the form's uid so that the test can wait for the return to it after the
        // picker.
        String form = screenUid(activity);
        tap("zpAttach");
        waitFor(() -> screenUid(activity).equals("attachmentPicker") && ZDPortalHomeTest.rowTitles(activity).contains("Files"));
        open(activity, "Files");
        answer(new Intent().setData(Uri.fromFile(file)));
        // Waits until the form is back and the attachment's row reads "Uploaded", so a submit
        // right after sends the upload.
        waitFor(() -> screenUid(activity).equals(form) && "Uploaded".equals(text(row("zpAttachmentName", name), "zpAttachmentStatus")));
    }

    /** The system picker the screen started answers with the data. */
    private void answer(Intent data) {
        // Takes the last activity started for a result and delivers RESULT_OK with the data, as if
        // the user had picked it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    private void tap(String key) {
        ViewFinder.findViewWithKey(screen(activity).requireView(), key).performClick();
    }

    private void submit() {
        tap("zpSubmitTicket");
        // Idling the main looper runs the submit's posted work, so the refusal tests can read
        // errors right away.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts of the screen's views drawn for the key, in drawing order. */
    private List<String> labels() {
        // Labels come back in view-tree order, with required fields shown as "Name *".
        List<String> labels = new ArrayList<>();
        for (View label : views(screen(activity).requireView(), "zpFieldLabel", new ArrayList<>())) {
            labels.add(((TextView) label).getText().toString());
        }
        return labels;
    }

    private static List<View> views(View root, String key, List<View> found) {
        // A RecyclerView binds only the rows that fit. Measuring it at 1080 by 20000 px and laying
        // it out draws its rows before they are searched.
        if (root instanceof RecyclerView) {
            // all of a list's rows are drawn
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 20000);
        }
        // Matches on the BoundViewTag key, not on the view's id or its text.
        if (root.getTag() instanceof BoundViewTag && key.equals(((BoundViewTag) root.getTag()).key)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), key, found);
            }
        }
        // found collects the matches across the recursion; the caller passes an empty list.
        return found;
    }

    /** The row (a list's or a form's item) whose view of the key shows the text. */
    private View row(String key, String text) {
        for (View view : views(screen(activity).requireView(), key, new ArrayList<>())) {
            String shown = ((TextView) view).getText().toString();
            // A required field's label has " *" after it, so row("zpFieldLabel", "Phone") also
            // finds "Phone *".
            if (shown.equals(text) || shown.equals(text + " *")) {
                return (View) view.getParent();
            }
        }
        // Fails the test when no view with the key shows the text.
        throw new AssertionError("no row " + text);
    }

    private static String text(View row, String key) {
        TextView view = (TextView) ViewFinder.findViewWithKey(row, key);
        // Returns null rather than failing when the row has no view for the key.
        return view == null ? null : view.getText().toString();
    }

    /**
     * Sets the value directly on the EditText in the labelled row; the form reads it on submit.
     */
    private void fill(String label, String value) {
        ((EditText) ViewFinder.findViewWithKey(row("zpFieldLabel", label), "zpFieldValue")).setText(value);
    }

    private String value(String label) {
        return text(row("zpFieldLabel", label), "zpFieldValue");
    }

    private String error(String label) {
        // INVISIBLE passes this check; only GONE fails it. The text is returned for the caller to
        // compare.
        View error = ViewFinder.findViewWithKey(row("zpFieldLabel", label), "zpFieldError");
        assertFalse(error.getVisibility() == View.GONE);
        return ((TextView) error).getText().toString();
    }
}
