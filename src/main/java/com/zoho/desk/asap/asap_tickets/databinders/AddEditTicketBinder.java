/*
 * Builds an editable ticket form as a list of rows and submits it. On first load it fetches the
 * layout's sections, fields, templates, layout rules and validation rules in parallel under one
 * dispatcher group. It then fetches the captcha, then the account and product choices, and only
 * then lays out the rows and fills their values. Every field's value lives in a CustomFieldHolder
 * in propertyMap, keyed by API name. Text, check, pre-fill and lookup events all pass through
 * changePropValAndApplyLR, which redraws the list only when the set of rule-hidden sections
 * changes. On submit, the visible rows are checked and their values collected into a map for
 * TicketSaveAction.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.response.ASAPAccount;
import com.zoho.desk.asap.api.response.ASAPImageCaptcha;
import com.zoho.desk.asap.api.response.LayoutRule;
import com.zoho.desk.asap.api.response.Product;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketCaptchaInfo;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.response.TicketSection;
import com.zoho.desk.asap.api.response.TicketTemplate;
import com.zoho.desk.asap.api.response.ValidationRule;
import com.zoho.desk.asap.api.util.PortalCallbackDispatcher;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.asap_tickets.utils.CustomFieldHolder;
import com.zoho.desk.asap.asap_tickets.utils.LabelMappingUtil;
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField;
import com.zoho.desk.asap.asap_tickets.utils.TicketConfigHolder;
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.asap.common.utils.Attachment;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.ObjectHolder;

/**
 * The ticket form: the chosen department and layout's sections give a row per field the user can
 * fill, with the layout's templates, CC and captcha rows; layout rules show sections by the
 * fields' values, and validation rules check the values on submit. Files picked are uploaded and
 * go with the ticket.
 */
public class AddEditTicketBinder extends ZDPortalEditListBinder {

    /**
     * Rows with these unique ids open the lookup screen with the department and layout, not a
     * pick-list sheet. The ids picked there are kept in lookupIds and sent instead of the names
     * shown.
     */
    private static final List<String> LOOKUP_FIELDS = Arrays.asList("departmentId", "productId", "accountId", "template");

    public final TicketsAPIRepo apiRepository;
    public final TicketConfigHolder ticketUtil = TicketConfigHolder.getInstance();
    public final LabelMappingUtil tanslationUtil = new LabelMappingUtil();
    /**
     * deptId and layoutId come from the bundle in initialize. When an existing ticket is passed,
     * that ticket's own department and layout replace them.
     */
    public String deptId;
    public String layoutId;
    public String ticketId;
    /**
     * Set only when initialize gets ticket details. It skips loading templates and makes
     * triggerSendAPI update the ticket rather than create one.
     */
    public boolean isTicketEdit;
    public Ticket ticketDetails;
    public ArrayList<TicketSection> sectionsList;
    public TicketField ccField;
    public TicketField captchaField;
    public TicketField oldCaptchaField;
    public TicketCaptchaInfo oldCaptchaInfo;
    public ASAPImageCaptcha imageCaptcha;
    public ZDPortalException exception;
    /**
     * Rows by field API name, so one row can be redrawn with updateData after its value changes.
     */
    public final Map<String, ZPlatformContentPatternData> patternDataMap = new LinkedHashMap<>();
    /**
     * Holders by field API name. Text and check events for keys not in this map are ignored.
     */
    public final Map<String, CustomFieldHolder> propertyMap = new HashMap<>();
    public final Map<String, String> fieldIdNameMap = new HashMap<>();
    /** The ids of the values picked in lookups, by field. */
    public final HashMap<String, String> lookupIds = new HashMap<>();
    public final ArrayList<ASAPAccount> accountsList = new ArrayList<>();
    public final ArrayList<Product> productsList = new ArrayList<>();
    public final ArrayList<TicketTemplate> currentTemplatesList = new ArrayList<>();
    public final ArrayList<LayoutRule> layoutRulesList = new ArrayList<>();
    public final ArrayList<ValidationRule> currentValidationRules = new ArrayList<>();
    public final ArrayList<TicketField> hiddenFieldsToCheckForPreFill = new ArrayList<>();
    public List<PreFillTicketField> preFillTicketFieldsList;
    /**
     * Set together with lookupIds when an account is picked, so submitTicket uses it only if
     * lookupIds has no accountId.
     */
    public String currentAccountId;
    /**
     * The option chosen for the image captcha. setImageCaptcha clears it, and it is sent as
     * captchaText in place of typed text.
     */
    public String selectedImageCaptchaOption;
    /**
     * Compared with a newly picked template's id, so picking the same template again does not
     * fetch and apply its values again.
     */
    public String prevTempId;
    public boolean isDataLoaded;
    public boolean canNavigateToPreviousBinder;
    public JsonObject extraInfo;
    /** The contacts CC'd on the ticket. */
    public final TicketCreateBinder chipListBinder;
    public final ZPlatformViewData captchaImageView = new ZPlatformViewData("zpCaptchaImage");
    public final ZPlatformViewData captchaProgressBar = new ZPlatformViewData("zpCaptchaProgress");
    public final ZPlatformViewData captchaOptionsView = new ZPlatformViewData("imageCaptcha");
    /** The knowledge base's articles on what the subject says, listed under it as it is typed. */
    public final KbRelatedArticlesBinder relatedArticlesBinder;
    /**
     * While true, the zpSubmitTicket action is ignored, so a second tap cannot send the ticket
     * twice.
     */
    private boolean isDataLoading;
    private final Gson gson = new Gson();

    public AddEditTicketBinder(Context context) {
        super(context, "Tickets");
        this.apiRepository = new TicketsAPIRepo(context);
        this.chipListBinder = new TicketCreateBinder(context);
        // Whenever the related-articles list changes, this callback checks again whether the
        // subject row's article view should show.
        this.relatedArticlesBinder = new KbRelatedArticlesBinder(context, null, () -> {
            showRelatedArticles();
            return kotlin.Unit.INSTANCE;
        }, 2, null);
    }

    /** The subject's related articles show while there are any. */
    public void showRelatedArticles() {
        if (getUiHandler() != null) {
            // The view is hidden exactly when the related-articles list is empty.
            getUiHandler().updateListItemUI("subject", new ZPlatformViewData("zpRelatedArticleView").setHide(relatedArticlesBinder.getCurrentListData().isEmpty()));
        }
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            deptId = bundle.getString("departmentId", deptId);
            layoutId = bundle.getString("layoutId", layoutId);
            String details = bundle.getString("ticketDetails");
            // A ticket passed as JSON switches the form to edit mode. Its id, department and
            // layout override the ones read just above.
            if (details != null) {
                ticketDetails = gson.fromJson(details, Ticket.class);
                isTicketEdit = true;
                ticketId = ticketDetails.getId();
                deptId = ticketDetails.getDepartmentId();
                layoutId = ticketDetails.getLayoutId();
            }
            if (bundle.getString("extraInfo") != null) {
                extraInfo = gson.fromJson(bundle.getString("extraInfo"), JsonObject.class);
            }
        }
        // onSuccess runs even when the bundle is null, so the form still loads with whatever ids
        // it already holds.
        onSuccess.invoke();
    }

    /**
     * The layout's sections and fields load with its templates, layout rules and validation
     * rules; then the captcha (for a form that has one), the user's accounts and the department's
     * products; then the form is laid out. Once laid out it is shown again as it stands.
     */
    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // After the first load, visibility is worked out again from the current values instead of
        // fetching anything.
        if (isDataLoaded) {
            onListSuccess.invoke(getVisibleRows());
            return;
        }
        ASAPDispatcherGroup group = new ASAPDispatcherGroup();
        // Cleared before the loads so that a failure recorded by SetExceptionAndLeave belongs to
        // this load only.
        exception = null;
        // Each enter is matched by one leave in the callback passed with it. Sections and fields
        // also leave through SetExceptionAndLeave when they fail.
        group.enter();
        apiRepository.getTicketSections(deptId, layoutId, new SectionsListCallback(this, group), new SetExceptionAndLeave(this, group));
        group.enter();
        apiRepository.getTicketFields(deptId, layoutId, new TicketFieldsLoadHandler(this, group), new SetExceptionAndLeave(this, group));
        if (!isTicketEdit) {
            group.enter();
            // Templates are loaded only for a new ticket, first page, up to 50.
            apiRepository.getTemplates(deptId, layoutId, 1, 50, new CurrentTemplatesUpdater(this, group));
        }
        group.enter();
        apiRepository.getLayoutRules(deptId, layoutId, new LayoutRulesLoadedHandler(this, group));
        group.enter();
        apiRepository.getValidationRules(deptId, layoutId, new ValidationRulesHandler(this, group));
        // Runs once every enter above has been matched by a leave: first the captcha, then
        // loadChoices.
        group.notify(() -> {
            new CaptchaFetchAction(this, () -> loadChoices(onListSuccess, onFail)).invoke();
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The account and product fields pick from the user's accounts and the department's products. */
    private Object loadChoices(Function1 onListSuccess, Function1 onFail) {
        ASAPDispatcherGroup choicesGroup = new ASAPDispatcherGroup();
        // Accounts are fetched only for a signed-in user whose layout has an accountId field, and
        // only once. A list already loaded stays empty-checked out of a second fetch. When the
        // sections failed to load, neither choice list is fetched.
        if (sectionsList != null && accountsList.isEmpty() && hasField("accountId") && getPrefUtil().isUserSignedIn()) {
            choicesGroup.enter();
            apiRepository.getAccounts(1, 50, null, new AccountsListCallback(this, choicesGroup));
        }
        if (sectionsList != null && productsList.isEmpty() && hasField("productId")) {
            choicesGroup.enter();
            // On failure GroupLeaveOnError leaves the group, so the form is still laid out, just
            // without product choices.
            apiRepository.getProducts(deptId, null, 1, 50, new ProductsListHandler(this, choicesGroup), new GroupLeaveOnError(choicesGroup));
        }
        choicesGroup.notify(() -> {
            new AddEditTicketSetup(this, rows -> {
                // The laid-out rows replace the whole list. fillValues runs after this because it
                // writes into the holders these rows carry.
                getCurrentListData().clear();
                getCurrentListData().addAll((ArrayList<ZPlatformContentPatternData>) rows);
                fillValues();
                onListSuccess.invoke(getVisibleRows());
                // The captcha image is decoded only after the rows are shown, so its row exists to
                // receive it.
                if (imageCaptcha != null) {
                    decodeBase64andSetToImageView();
                }
                return kotlin.Unit.INSTANCE;
            }, onFail::invoke).invoke();
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Scans every field of every section. The caller must make sure sectionsList is not null.
     */
    private boolean hasField(String apiName) {
        for (TicketSection section : sectionsList) {
            for (TicketField field : section.getFields()) {
                if (apiName.equals(field.getApiName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** An edited ticket's values, then the pre-filled values the form accepted. */
    private void fillValues() {
        if (ticketDetails != null) {
            // Gson turns the ticket into JSON so each holder's key can be looked up as a ticket
            // property. With "subject":"Printer", the subject holder gets "Printer" as both its
            // value and its default. Objects and arrays are skipped.
            JsonObject ticket = gson.toJsonTree(ticketDetails).getAsJsonObject();
            for (Map.Entry<String, CustomFieldHolder> entry : propertyMap.entrySet()) {
                JsonElement value = ticket.get(entry.getKey());
                if (value != null && value.isJsonPrimitive()) {
                    entry.getValue().value = value.getAsString();
                    entry.getValue().defaultValue = value.getAsString();
                }
            }
        }
        // Pre-fill config is kept per department, then per layout. It is applied after the edited
        // ticket's values, so pre-filled values win, and applyRules is false because the rows are
        // shown right after.
        HashMap<String, List<PreFillTicketField>> layouts = ticketUtil.preFillFieldsMap.get(deptId);
        if (layouts != null && layouts.get(layoutId) != null) {
            preFillValues(new ArrayList<>(layouts.get(layoutId)), false);
        }
    }

    /**
     * The values given ahead go into their rows; a template's values (fromTemplate) replace what
     * the form shows.
     */
    public void preFillValues(ArrayList<PreFillTicketField> preFillList, boolean fromTemplate) {
        for (PreFillTicketField preFill : preFillList) {
            // A pre-fill given as contactName goes into the contactId row.
            String apiName = "contactName".equals(preFill.getFieldApiName()) ? "contactId" : preFill.getFieldApiName();
            CustomFieldHolder holder = propertyMap.get(apiName);
            // Fields this layout does not have, and null values, are skipped.
            if (holder == null || preFill.getFieldValue() == null) {
                continue;
            }
            Object value = preFill.getFieldValue();
            // List values are joined with commas and applied with applyRules true. Single values
            // are turned into a string and applied without redrawing.
            if (value instanceof List) {
                changeValueOfTicketProp(apiName, (List) value, true, false);
            } else {
                changePropValAndApplyLR(apiName, String.valueOf(value), false);
            }
        }
        // Only a template's values need a redraw; the initial fill is followed by onListSuccess
        // anyway.
        if (fromTemplate && getUiHandler() != null) {
            getUiHandler().refresh();
        }
    }

    /** A template's field values, by the API names of the fields they fill. */
    public ArrayList<PreFillTicketField> getPreFillTicketFiledsListForTemplate(JsonObject template, ArrayList<PreFillTicketField> list) {
        // Accepts either a template wrapping its values in templateValues or the flat value
        // object. {"templateValues":{"subject":"Refund","priority":"High"}} gives two entries.
        // Objects, arrays and JSON nulls are skipped.
        JsonObject values = template != null && template.has("templateValues") ? template.getAsJsonObject("templateValues") : template;
        if (values != null) {
            for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    list.add(new PreFillTicketField(entry.getKey(), entry.getValue().getAsString(), true));
                }
            }
        }
        return list;
    }

    /** The rows shown: those of the sections the layout rules show, then the attachments. */
    public ArrayList<ZPlatformContentPatternData> getVisibleRows() {
        // Worked out once per call from the current values.
        HashSet<String> hiddenSections = getHiddenSections();
        ArrayList<ZPlatformContentPatternData> rows = new ArrayList<>();
        for (ZPlatformContentPatternData row : getCurrentListData()) {
            CustomFieldHolder holder = (CustomFieldHolder) row.getData();
            // A section header row is matched by its own section name, and a field row by the
            // section it belongs to. Rows with no section are always shown.
            String section = holder.isSection ? holder.sectionName : row.getSectionName();
            if (section == null || !hiddenSections.contains(section)) {
                rows.add(row);
            }
        }
        // Uploaded attachments are always appended after the field rows, keyed by attachment id.
        for (Attachment attachment : getUploadedAttachment().values()) {
            rows.add(new ZPlatformContentPatternData(attachment.getId(), attachment, ATTACHMENT_PATTERN, null));
        }
        return rows;
    }

    /**
     * A section a layout rule shows is hidden until its condition holds: the rule's field has the
     * rule's value.
     */
    public HashSet<String> getHiddenSections() {
        // Sections no rule names are never hidden, and a section shown by any matching condition
        // stays visible. Take a condition on "category" with value "Hardware" that shows
        // ["Device"]. If category holds "Hardware", Device is removed from the ruled set and
        // shown; otherwise it stays hidden. Values are compared exactly, case included.
        HashSet<String> shown = new HashSet<>();
        HashSet<String> ruled = new HashSet<>();
        for (LayoutRule rule : layoutRulesList) {
            for (LayoutRule.FieldCondition condition : rule.getFieldConditions()) {
                ruled.addAll(condition.getActions().getShowSections());
                CustomFieldHolder holder = propertyMap.get(condition.getFieldName());
                if (holder != null && holder.value != null && holder.value.equals(condition.getValue())) {
                    shown.addAll(condition.getActions().getShowSections());
                }
            }
        }
        ruled.removeAll(shown);
        return ruled;
    }

    /** A field with an API name that the user may fill. */
    public boolean isAllowedField(TicketField field) {
        // captchaText is never filled as a plain field. contactId is refused only for a signed-in
        // user.
        return !"captchaText".equals(field.getApiName()) && !("contactId".equals(field.getApiName()) && getPrefUtil().isUserSignedIn());
    }

    /** A field filled for the user: the contact and email of a signed-in user. */
    public boolean isHiddenField(TicketField field) {
        return getPrefUtil().isUserSignedIn() && ("email".equals(field.getApiName()) || "contactId".equals(field.getApiName()));
    }

    /** A pick list depending on another field: nothing in this portal's fields names one. */
    public void checkAndFillDependencyFieldIds(CustomFieldHolder holder) {
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        // Attachment rows are bound by the shared attachment binder, not as fields.
        if (data.getData() instanceof Attachment) {
            return bindAttachmentItem((Attachment) data.getData(), items);
        }
        CustomFieldHolder holder = (CustomFieldHolder) data.getData();
        TicketField field = holder.ticketField;
        for (ZPlatformViewData item : items) {
            switch (item.getKey()) {
                case "zpSectionTitle":
                    item.setData(holder.sectionName, null);
                    break;
                case "zpFieldLabel":
                    // Mandatory fields get " *" after their label.
                    item.setData(field.isMandatory() ? field.getDisplayLabel() + " *" : field.getDisplayLabel(), null);
                    break;
                case "zpFieldValue":
                    // Boolean fields pass Boolean.valueOf of the stored text, so a null or unknown
                    // value shows as unchecked.
                    item.setData(holder.value, "Boolean".equalsIgnoreCase(field.getType()) ? Boolean.valueOf(holder.value) : holder.value);
                    break;
                case "zpFieldError":
                    // Errors are keyed by the row's unique id, and the error view is hidden when
                    // there is none.
                    String error = getFieldErrors().get(data.getUniqueId());
                    item.setData(error, null).setHide(TextUtils.isEmpty(error));
                    break;
                case "zpCaptchaImage":
                    item.setHide(imageCaptcha == null);
                    break;
                case "zpRelatedArticleView":
                    // The related-articles view belongs only to the subject row.
                    item.setHide(!"subject".equals(data.getUniqueId()) || relatedArticlesBinder.getCurrentListData().isEmpty());
                    break;
                case "zpRelatedArticleList":
                    if ("subject".equals(data.getUniqueId())) {
                        item.setListDataBridge(relatedArticlesBinder);
                    }
                    break;
                case "imageCaptcha":
                    // A new bridge is made on each bind, holding the current captcha and a handler
                    // tied to this row's holder.
                    item.setHide(imageCaptcha == null).setListDataBridge(new ImageCaptchaDataBridge(imageCaptcha, new CaptchaOptionHandler(this, holder)));
                    break;
                default:
                    break;
            }
        }
        return items;
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        if ("description".equals(optionId)) {
            // The description goes to DescriptionChangeHandler, not straight into its holder.
            new DescriptionChangeHandler(this).invoke(text);
        } else if (propertyMap.containsKey(optionId)) {
            if ("subject".equals(optionId)) {
                // The subject's text also drives the related-articles search.
                relatedArticlesBinder.onTextChange(optionId, viewKey, text);
                showRelatedArticles();
            }
            changePropValAndApplyLR(optionId, text, true);
        }
    }

    @Override
    public void onCheckedChange(String optionId, String viewKey, boolean isChecked) {
        if (propertyMap.containsKey(optionId)) {
            // Stored as "true" or "false", which matches the Boolean parse in bindListItem and the
            // string compare in layout rules.
            changePropValAndApplyLR(optionId, String.valueOf(isChecked), true);
        }
    }

    /**
     * Sets the field's value and clears its error; applyRules shows again the sections the layout
     * rules show for the new value.
     */
    public void changePropValAndApplyLR(String fieldKey, String value, boolean applyRules) {
        CustomFieldHolder holder = propertyMap.get(fieldKey);
        if (holder == null) {
            return;
        }
        // The hidden set is taken before and after the change. The list is redrawn only when it
        // differs, so ordinary typing does not redraw every row.
        HashSet<String> hiddenBefore = getHiddenSections();
        holder.value = value;
        // An error is cleared only by a non-empty value, and the description's error is not
        // cleared here.
        if (getFieldErrors().containsKey(fieldKey) && !TextUtils.isEmpty(value) && !"description".equals(fieldKey)) {
            enableDisableError(fieldKey, "", true);
        }
        if (applyRules && !hiddenBefore.equals(getHiddenSections()) && getUiHandler() != null) {
            getUiHandler().refresh();
        }
    }

    /** A field of several values (a multi-select, the CC) takes them joined. */
    public void changeValueOfTicketProp(String fieldKey, List values, boolean applyRules, boolean refresh) {
        // ["a","b"] becomes "a,b", and an empty list becomes "".
        changePropValAndApplyLR(fieldKey, TextUtils.join(",", values), applyRules);
        ZPlatformContentPatternData row = patternDataMap.get(fieldKey);
        // With refresh, only this field's row is redrawn.
        if (refresh && row != null && getUiHandler() != null) {
            getUiHandler().updateData(row);
        }
    }

    /**
     * The value picked in a lookup sheet becomes the field's value; a picked template fills the
     * form with its values.
     */
    @Override
    public void onResultData(String requestKey, Bundle data) {
        super.onResultData(requestKey, data);
        if ("lookupResult".equals(requestKey) && data != null && data.getString("fieldName") != null) {
            String fieldName = data.getString("fieldName");
            // The picked id is kept apart from the name. The name becomes the holder's value and
            // is shown, while submitTicket sends the id.
            lookupIds.put(fieldName, data.getString("id"));
            if ("accountId".equals(fieldName)) {
                currentAccountId = data.getString("id");
            }
            changePropValAndApplyLR(fieldName, data.getString("name"), true);
            ZPlatformContentPatternData row = patternDataMap.get(fieldName);
            if (row != null && getUiHandler() != null) {
                getUiHandler().updateData(row);
            }
            // A different template is fetched with the loader showing. TemplatePrefillCallback
            // takes the result; on failure the loader is hidden and the error shown as a toast.
            if ("template".equals(fieldName) && !data.getString("id").equals(prevTempId)) {
                showLoader();
                String templateId = data.getString("id");
                ZDPortalTicketsAPI.getTemplateDetails(new ZDPortalCallback.TemplateDetailsCallback() {
                    @Override
                    public void onTemplateDetailsDownloaded(JsonObject template) {
                        new TemplatePrefillCallback(AddEditTicketBinder.this, templateId).invoke(template);
                    }

                    @Override
                    public void onException(ZDPortalException e) {
                        hideLoader();
                        handleErrorToast(e);
                    }
                }, templateId, null);
            }
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        // Ignored while a send is in progress.
        if (action.equals("zpSubmitTicket") && !isDataLoading) {
            submitTicket();
        } else if (action.equals("zpAttach") && getNavHandler() != null) {
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("attachmentPickerScreen").build());
        } else if (action.equals("zpRemoveAttachment") && data != null) {
            removeAttachment(data.getUniqueId());
        } else if (action.equals("onListItemClick") && data != null && isPickList(data) && getNavHandler() != null) {
            // A pick list's value is picked in a sheet of its values, level by level for a nested
            // one ("Stage:Main"); the sheet hands it back as the "lookupResult".
            TicketField field = ((CustomFieldHolder) data.getData()).ticketField;
            ArrayList<String> values = new ArrayList<>(field.getAllowedValues());
            Bundle bundle = new Bundle();
            bundle.putString("fieldName", data.getUniqueId());
            bundle.putString("fieldLabel", field.getDisplayLabel());
            bundle.putStringArrayList("allowedValues", values);
            // The sheet is told the value the row holds now, so it can mark the current choice.
            bundle.putString("selectedId", propertyMap.get(data.getUniqueId()).value);
            // The list counts as nested if any allowed value contains ":". For
            // ["Open","Stage:Main"] the nested screen opens.
            boolean nested = false;
            for (String value : values) {
                nested |= value.contains(":");
            }
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke()
                    .setNavigationKey(nested ? "ticketNestedPickListScreen" : "ticketLookupScreen").passData(bundle).build());
        } else if (action.equals("onListItemClick") && data != null && LOOKUP_FIELDS.contains(data.getUniqueId()) && getNavHandler() != null) {
            // A lookup field's value is picked in the lookup sheet, which hands it back as the
            // "lookupResult".
            Bundle bundle = new Bundle();
            bundle.putString("fieldName", data.getUniqueId());
            bundle.putString("departmentId", deptId);
            bundle.putString("layoutId", layoutId);
            // The stored id, or null if nothing has been picked for this field yet.
            bundle.putString("selectedId", lookupIds.get(data.getUniqueId()));
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("ticketLookupScreen").passData(bundle).build());
        }
    }

    private boolean isPickList(ZPlatformPatternData data) {
        // The template row is left out, so a click on it falls to the lookup branch. Type matching
        // ignores case, and the field must have allowed values.
        return data.getData() instanceof CustomFieldHolder && ((CustomFieldHolder) data.getData()).ticketField != null
                && !"template".equals(data.getUniqueId()) && "Picklist".equalsIgnoreCase(((CustomFieldHolder) data.getData()).ticketField.getType())
                && ((CustomFieldHolder) data.getData()).ticketField.getAllowedValues() != null;
    }

    /**
     * Checks the rows shown: a mandatory field left empty, an invalid email or a value a
     * validation rule refuses shows its message under the row; the first such row is scrolled to
     * and nothing is sent. Otherwise the values are sent.
     */
    public void submitTicket() {
        // The props map and extra info go to TicketSaveAction inside ObjectHolder wrappers.
        ObjectHolder<HashMap<String, Object>> ticketProps = new ObjectHolder<>();
        ticketProps.element = new HashMap<>();
        ObjectHolder<JsonObject> extraInfoRef = new ObjectHolder<>();
        extraInfoRef.element = extraInfo;
        CustomFieldHolder firstInvalid = null;
        // Only visible rows are checked and sent, so a field in a rule-hidden section is neither
        // checked nor sent. Section headers and attachments are skipped.
        for (ZPlatformContentPatternData row : getVisibleRows()) {
            if (!(row.getData() instanceof CustomFieldHolder) || ((CustomFieldHolder) row.getData()).isSection) {
                continue;
            }
            CustomFieldHolder holder = (CustomFieldHolder) row.getData();
            String apiName = row.getUniqueId();
            String error = getFieldError(holder);
            // Every failing row gets its message, but only the first is kept for the save action.
            if (error != null) {
                enableDisableError(apiName, error, false);
                if (firstInvalid == null) {
                    firstInvalid = holder;
                }
            } else if ("captchaText".equals(apiName) && imageCaptcha != null) {
                // With an image captcha, its id and the chosen option are sent in place of typed
                // text.
                ticketProps.element.put("captchaId", imageCaptcha.getData().getId());
                ticketProps.element.put(apiName, selectedImageCaptchaOption);
            } else if (!TextUtils.isEmpty(holder.value) && !"template".equals(apiName)) {
                String value = holder.value.trim();
                // Lookup fields send the stored id, not the name shown. An account shown as "Acme"
                // is sent as the id picked with it.
                if (lookupIds.containsKey(apiName)) {
                    value = lookupIds.get(apiName);
                } else if ("accountId".equals(apiName) && currentAccountId != null) {
                    value = currentAccountId;
                }
                // The older captcha's text is sent under the captchaText key.
                ticketProps.element.put("oldCaptchaText".equals(apiName) ? "captchaText" : apiName, value);
            }
        }
        // Added after the loop, so it replaces any image captcha id put above.
        if (oldCaptchaInfo != null) {
            ticketProps.element.put("captchaId", oldCaptchaInfo.getCaptchaId());
        }
        // The department is always sent; the layout only when known.
        ticketProps.element.put("departmentId", deptId);
        if (layoutId != null) {
            ticketProps.element.put("layoutId", layoutId);
        }
        // TicketSaveAction gets, twice, whether any row failed, plus the first row that did.
        new TicketSaveAction(this, ticketProps, extraInfoRef, new HashMap()).invoke(firstInvalid != null, firstInvalid != null, firstInvalid);
    }

    /** The message a field's value is refused with, or null when it is accepted. */
    public String getFieldError(CustomFieldHolder holder) {
        TicketField field = holder.ticketField;
        // Values are trimmed, so a value of only spaces counts as empty.
        String value = holder.value == null ? "" : holder.value.trim();
        if ("captchaText".equals(field.getApiName()) && imageCaptcha != null) {
            value = selectedImageCaptchaOption == null ? "" : selectedImageCaptchaOption;
        }
        if (value.isEmpty()) {
            // An empty optional field is accepted with no further checks.
            return field.isMandatory() ? getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Errormsg_custom_filed_empty, field.getDisplayLabel()) : null;
        }
        // Email fields must match Android's email pattern.
        if ("Email".equalsIgnoreCase(field.getType()) && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            return getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Errormsg_invalid_email);
        }
        // The first rule for this field that refuses the value decides, using its own message or a
        // generic one.
        for (ValidationRule rule : currentValidationRules) {
            if (field.getApiName() != null && field.getApiName().equals(rule.getFieldName()) && !rule.accepts(value)) {
                return rule.getErrorMessage() != null ? rule.getErrorMessage()
                        : getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Errormsg_field_invalid, field.getDisplayLabel());
            }
        }
        return null;
    }

    /** The extra details the app gives for the ticket go with it, as its custom fields. */
    public void checkAndPopulateExtraInfoForTNAppTickets(JsonObject extra, HashMap props) {
        if (extra == null) {
            return;
        }
        HashMap<String, Object> cf = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : extra.entrySet()) {
            // Primitives are kept as strings, and other values as JSON text.
            // {"plan":"pro","tags":["a"]} gives plan "pro" and tags "[\"a\"]".
            cf.put(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString());
        }
        // Replaces any "cf" entry props already had.
        props.put("cf", cf);
    }

    /**
     * The description is sent as the portal keeps it: as HTML, each line a paragraph.
     */
    public void checkForDescriptionExtraClass(HashMap props, Function1 onSuccess, Function1 onFailure, HashMap extras) {
        Object description = props.get("description");
        if (description == null) {
            triggerSendAPI(props, onSuccess, onFailure, extras);
            return;
        }
        StringBuilder html = new StringBuilder();
        // Each line is HTML-escaped in its own div: "Hi\n<b>" becomes
        // "<div>Hi</div><div>&lt;b&gt;</div>". split drops trailing empty lines.
        for (String line : String.valueOf(description).split("\n")) {
            html.append("<div>").append(TextUtils.htmlEncode(line)).append("</div>");
        }
        new DescriptionSendHandler(this, props, (Function1) onSuccess::invoke, (Function1) onFailure::invoke, extras).invoke(html.toString());
    }

    /**
     * Adds the ticket (as a guest's when nobody is signed in), or saves the edited one.
     */
    public void triggerSendAPI(HashMap params, Function1 onSuccess, Function1 onFailure, HashMap extras) {
        // Edit mode wins over the sign-in state.
        if (isTicketEdit) {
            apiRepository.updateTicket(ticketId, params, onSuccess, onFailure);
        } else if (getPrefUtil().isUserSignedIn()) {
            apiRepository.createTicket(params, onSuccess, onFailure);
        } else {
            apiRepository.createGuestTicket(params, onSuccess, onFailure);
        }
    }

    /**
     * Tells the screens below that a ticket was added; a guest's form closes, as there is no
     * ticket screen to go on to.
     */
    public void setResultToBinders(boolean finishForm) {
        // Loading is cleared and the loader hidden before the result is set.
        setIsdataloading(false);
        hideLoader();
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (navHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ticketAdded", true);
            navHandler.setResult("ticketAdded", bundle);
            if (finishForm) {
                // back once the word that the ticket was sent has been seen
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> DelayedBackNavigationKt.delayedBackNavigation(this, continuation));
            }
        }
    }

    /**
     * Opens the new ticket's details with its id and number and closes this form, so Back does not
     * come back to it.
     */
    public void navigateToTicketDetails(Ticket ticket) {
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (navHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ticketId", ticket.getId());
            bundle.putString("ticketNumber", ticket.getTicketNumber());
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("ticketDetailsScreen")
                    .passData(bundle).finishCurrentScreen().build());
        }
    }

    public void setResultAndFinishForm(Bundle bundle) {
        setIsdataloading(false);
        hideLoader();
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (navHandler != null) {
            // The bundle goes back under "ticketDetails" before the form is closed.
            navHandler.setResult("ticketDetails", bundle);
            navHandler.onBackPressed();
        }
    }

    /** Loads a new image captcha; onDone runs either way. */
    public void fetchImageCaptcha(Function0 onDone) {
        ZDPortalTicketsAPI.getImageCaptcha(new PortalCallbackDispatcher(this, 1, onDone), null);
    }

    public void setImageCaptcha(ASAPImageCaptcha captcha) {
        imageCaptcha = captcha;
        // A new captcha clears the old choice, so a stale option cannot be sent with it.
        selectedImageCaptchaOption = null;
    }

    /** A refused captcha is replaced by a new one. */
    public void refreshCaptcha() {
        if (getUiHandler() != null) {
            // The progress view shows on the captcha row until CaptchaRefreshAction runs after the
            // fetch.
            getUiHandler().updateListItemUI("captchaText", captchaProgressBar.setData(null, 0).setHide(false));
        }
        fetchImageCaptcha(new CaptchaRefreshAction(this));
    }

    /** The portal's own new captcha for the older captcha row. */
    public void refreshOldCaptcha(TicketCaptchaInfo info) {
        // Kept so submitTicket sends this captcha's id. The row's old text is cleared and redrawn,
        // so the new text must be typed in.
        oldCaptchaInfo = info;
        CustomFieldHolder holder = propertyMap.get("oldCaptchaText");
        if (holder != null) {
            holder.value = null;
            ZPlatformContentPatternData row = patternDataMap.get("oldCaptchaText");
            if (row != null && getUiHandler() != null) {
                getUiHandler().updateData(row);
            }
        }
    }

    public void showHideCaptchaViews() {
        if (getUiHandler() != null) {
            // The progress view is hidden, and the image shows only when there is a captcha.
            getUiHandler().updateListItemUI("captchaText", captchaProgressBar.setHide(true));
            getUiHandler().updateListItemUI("captchaText", captchaImageView.setHide(imageCaptcha == null));
        }
    }

    /** The captcha's image is decoded off the main thread and then shown. */
    public void decodeBase64andSetToImageView() {
        // Decoding runs on the default dispatcher, off the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new CaptchaDecodeCoroutine(this).run(continuation));
    }

    public void showLoader() {
        showHideToolbarProgress(true);
    }

    public void hideLoader() {
        showHideToolbarProgress(false);
    }

    public void setIsdataloading(boolean isDataLoading) {
        this.isDataLoading = isDataLoading;
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            // The top navigation bar is drawn again to match the new loading state.
            uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
        }
    }

    public final boolean isDataLoading() {
        return isDataLoading;
    }

    public final Gson getGson() {
        return gson;
    }
}
