/*
 * Backs the community's topic editor form. initialize reads which topic, draft or category to
 * start from, and getZPlatformListData picks where the form's values come from. buildForm then
 * fetches categories and topic types before the rows are handed back through onFormReady. The
 * form's state lives in the current fields and tagList: text, check and look-up events change it,
 * and valueOf reads it back when rows are bound. Post and save-draft taps go through doPerform to
 * send, which checks title and content and raises isDataLoading; triggerSendApi builds the request
 * and picks publish, update or add.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.TopicBaseEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.asap.common.utils.ZDPContentData;
import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ObjectHolder;

/**
 * The topic editor: a new topic (or, from the drafts, a draft; from a topic, the topic) with its
 * type, title, content, category, tags and whether to be notified of replies. It is posted, saved
 * as a draft, or (a draft) posted at last; a topic without a title or content is not sent.
 */
public class AddEditTopicBinder extends ZDPortalListBinder implements ZPlatformEditListDataBridge {

    /**
     * Unique ids of the form's rows; row() finds rows by them, and valueOf, onTextChange and
     * pickNext switch on them.
     */
    public final String ID_TYPE_LABEL = "topicType";
    public final String ID_TITLE = "title";
    public final String ID_CONTENT = "content";
    public final String ID_CATEGORY = "category";
    public final String ID_SUB_CATEGORY = "subCategory";
    public final String ID_TAGS = "tags";
    public final String ID_NOTIFY = "notify";

    public final CommunityAPIRepo communityRepository;
    public final Gson gson = new Gson();
    /**
     * Maps category id to name, in the order toHashMap was given; pickNext cycles through its
     * keys.
     */
    public LinkedHashMap<String, String> currentCateList = new LinkedHashMap<>();
    /**
     * Maps topic type key to display name; valueOf shows the name for currentType, so a type key
     * missing here shows as null.
     */
    public final Map<String, String> communityTypes = new LinkedHashMap<>();
    /**
     * Sub-categories of currentCategId, id to name in DAO order, as filled by
     * configureSubCategList.
     */
    private final LinkedHashMap<String, String> subCategories = new LinkedHashMap<>();
    public String currentCategId;
    public String currentCategName;
    public String currentSubCategId;
    public String currentSubCategName;
    public String currentTopicId;
    public String currentTitle;
    public String currentContent;
    public String currentType;
    public boolean currentNotify;
    public boolean isDraft;
    /**
     * Tags without duplicates; they are joined with ", " for display and with "," when sent.
     */
    public ArrayList<String> tagList = new ArrayList<>();
    public TopicBaseEntity topicData;
    public CommunityTopic topicDataAfterSumission;
    public boolean isTopicViewStarted;
    public String requestFromId;
    /**
     * A draft passed in as JSON under draftData. When set and no topicData is held, the form is
     * filled from it instead of from a server load.
     */
    private CommunityTopic draft;
    /**
     * True while a load or send is in flight. doPerform drops post and save taps then, and the top
     * bar swaps those buttons for the progress view.
     */
    private boolean isDataLoading;
    /**
     * Set from the tapped action just before send; triggerSendApi, getToastMessage and
     * checkAndSetResultToPrevBinders all read it.
     */
    private boolean saveAsDraft;
    private boolean errorShowing;
    private String serverErrorMsg;
    private String noDataErrorDesc;
    private int noDataErrorRes;
    private int draftsCount;
    /**
     * Set on each list request and used by buildForm's builder and its category error handler, so
     * buildForm needs a list request to have run first.
     */
    private Function1 onFormReady;
    private Function1 onFormFailed;

    public AddEditTopicBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
    }

    @Override
    public ZPlatformOnEditListUIHandler getUiHandler() {
        // The cast assumes an edit-list handler was passed to initialize; any other handler type
        // throws ClassCastException here.
        return (ZPlatformOnEditListUIHandler) super.getUiHandler();
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        // Each key falls back to the field's current value, so a bundle lacking a key keeps what
        // was set before.
        if (bundle != null) {
            requestFromId = bundle.getString("requestFrom", requestFromId);
            currentCategId = bundle.getString("categoryId", currentCategId);
            currentTopicId = bundle.getString("topicId", currentTopicId);
            isDraft = bundle.getBoolean("isDraft", isDraft);
            // Parsed with Gson into a CommunityTopic; a malformed string throws out of initialize.
            if (bundle.getString("draftData") != null) {
                draft = gson.fromJson(bundle.getString("draftData"), CommunityTopic.class);
            }
        }
        // Success is reported without any network work; the form's data is fetched later by
        // getZPlatformListData.
        onSuccess.invoke();
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnEditListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        // Forwards to the list overload; the cast only widens the handler type.
        initialize(bundle, onSuccess, onFail, (ZPlatformOnListUIHandler) uiHandler, navigationHandler);
    }

    @Override
    public void getZPlatformEditListData(Function1 onSuccess, Function1 onFail) {
        // The form uses no search string and no paging.
        getZPlatformListData(onSuccess, onFail, null, false);
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // Replaces the held rows before passing them on, so row() and enableDisableError find the
        // rows just built.
        onFormReady = rows -> {
            getCurrentListData().clear();
            getCurrentListData().addAll((List<ZPlatformContentPatternData>) rows);
            return onListSuccess.invoke(rows);
        };
        onFormFailed = onFail;
        // Sources are tried in order: a topic already held, then a draft from the bundle, then a
        // topic id to fetch, else an empty new topic.
        if (topicData != null) {
            buildForm();
        } else if (draft != null) {
            // The draft becomes a TopicEntity through a Gson JSON round-trip, so fields with
            // matching names carry over; the true flag goes to TopicLoadedHandler with it.
            new TopicLoadedHandler(this).invoke(gson.fromJson(gson.toJson(draft), TopicEntity.class), true);
        } else if (currentTopicId != null) {
            // Marks loading so a post or save tapped before the topic arrives is dropped.
            setIsdataloading(true);
            communityRepository.getTopicDetails(currentTopicId, new TopicLoadedHandler(this), new LoadErrorHandler(this));
        } else {
            buildForm();
        }
    }

    /** Reads the categories and topic types, then lists the form's fields. */
    private void buildForm() {
        // Runs two requests together. Each enters the group before it starts and is handed the
        // group, and TopicFormBuilder is registered through notify to build the rows for
        // onFormReady.
        ASAPDispatcherGroup group = new ASAPDispatcherGroup();
        group.enter();
        // A failed category fetch is reported to onFormFailed through LockedCategoryErrorHandler.
        communityRepository.getCreateTopicCategories(new CategoriesLoadHandler(this, group), new LockedCategoryErrorHandler(this, error -> onFormFailed.invoke(error)));
        group.enter();
        // A failed type fetch is handed to DispatcherLeaveHandler with the group, not to
        // onFormFailed.
        communityRepository.getTopicTypes(new CommunityTypesLambda(this, group), new DispatcherLeaveHandler(group));
        group.notify(new TopicFormBuilder(this, onFormReady::invoke));
    }

    /** Fills the form from the topic (or draft) being edited. */
    public void loadExistingTopic(TopicEntity topic) {
        currentTopicId = topic.getId();
        currentTitle = topic.getSubject();
        // HTML content is flattened to plain text in compact mode and trimmed; for example
        // "<p>Hi</p>" ends up as "Hi". Null content stays null.
        currentContent = topic.getContent() != null ? Html.fromHtml(topic.getContent(), Html.FROM_HTML_MODE_COMPACT).toString().trim() : null;
        currentType = topic.getType();
        currentCategId = topic.getCategoryId();
        currentNotify = topic.getNotifyMe();
        // Copied so later edits to tagList leave the entity's list alone; no tags gives an empty
        // list.
        tagList = topic.getTag() != null ? new ArrayList<>(topic.getTag()) : new ArrayList<>();
        buildForm();
    }

    /**
     * Keeps the given order; a repeated id keeps its first position but takes the later name.
     */
    public LinkedHashMap<String, String> toHashMap(ArrayList<CommunityCategoryEntity> categories) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (CommunityCategoryEntity category : categories) {
            map.put(category.getId(), category.getName());
        }
        return map;
    }

    /** The sub-categories of the chosen category; the first is taken when none is chosen. */
    public void configureSubCategList() {
        subCategories.clear();
        if (currentCategId != null) {
            // Reads the rows the category DAO returns for the chosen category from the local
            // community database, on the calling thread.
            for (CommunityCategoryEntity category : communityRepository.getCommunityDatabase().deskCommunityCategoryDAO().getCategories(currentCategId)) {
                subCategories.put(category.getId(), category.getName());
            }
        }
        // A chosen sub-category stays if it is still listed. Otherwise the first listed one is
        // taken, or null when the category has none.
        if (currentSubCategId == null || !subCategories.containsKey(currentSubCategId)) {
            currentSubCategId = subCategories.isEmpty() ? null : subCategories.keySet().iterator().next();
        }
        currentSubCategName = currentSubCategId != null ? subCategories.get(currentSubCategId) : null;
    }

    /**
     * Text shown for a field: the type's display name, the chosen names, the none label for a
     * missing sub-category, or the tags joined with ", ". Any other id, such as notify, gives
     * null.
     */
    private String valueOf(String fieldId) {
        if (fieldId.equals(ID_TYPE_LABEL)) {
            return currentType != null ? communityTypes.get(currentType) : null;
        } else if (fieldId.equals(ID_TITLE)) {
            return currentTitle;
        } else if (fieldId.equals(ID_CONTENT)) {
            return currentContent;
        } else if (fieldId.equals(ID_CATEGORY)) {
            return currentCategName;
        } else if (fieldId.equals(ID_SUB_CATEGORY)) {
            return currentSubCategName != null ? currentSubCategName : getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Label_none);
        } else if (fieldId.equals(ID_TAGS)) {
            return String.join(", ", tagList);
        }
        return null;
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        // The cast assumes each row carries a ZDPContentData.
        ZDPContentData field = (ZDPContentData) data.getData();
        for (ZPlatformViewData item : items) {
            switch (item.getKey()) {
                case "zpFieldLabel":
                    item.setData(field.getDisplayLabel(), null);
                    break;
                case "zpFieldValue":
                case "zpLookupValue":
                case "zpTagInput":
                    // All three value views read from valueOf, so the form shows the binder's
                    // state rather than what a view last held.
                    item.setData(valueOf(field.getId()), null);
                    break;
                case "zpNotifyCheck":
                    // The check gets the label as its text and currentNotify as its second value.
                    item.setData(field.getDisplayLabel(), currentNotify);
                    break;
                case "zpFieldError":
                    // The error line hides whenever the field holds no message.
                    item.setData(field.getErrorMessage(), null).setHide(field.getErrorMessage() == null);
                    break;
                default:
                    break;
            }
        }
        return items;
    }

    private ZPlatformContentPatternData row(String fieldId) {
        // Linear search by unique id over the held rows; returns null before the form is built or
        // for an id with no row.
        for (ZPlatformContentPatternData row : getCurrentListData()) {
            if (row.getUniqueId().equals(fieldId)) {
                return row;
            }
        }
        return null;
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        if (optionId.equals(ID_TITLE)) {
            currentTitle = text;
            // Typing clears the title error once the text is not blank; blanking it again brings
            // the error back only on the next send.
            if (!text.trim().isEmpty()) {
                enableDisableError(ID_TITLE, null, false);
            }
        } else if (optionId.equals(ID_CONTENT)) {
            // Content changes go to ContentChangeLambda, while tags are parsed in this binder.
            new ContentChangeLambda(this).invoke(text);
        } else if (optionId.equals(ID_TAGS)) {
            onTagsChanged(text);
        }
    }

    /** The tags typed (comma separated): new ones are added, ones no longer typed removed. */
    private void onTagsChanged(String text) {
        // Pieces are trimmed, blanks are dropped and repeats are kept once; for example "a, b,,a "
        // gives [a, b].
        ArrayList<String> typed = new ArrayList<>();
        for (String tag : text.split(",")) {
            if (!tag.trim().isEmpty() && !typed.contains(tag.trim())) {
                typed.add(tag.trim());
            }
        }
        // A copy is walked so tagList may change during the loop; each tag no longer typed is
        // handed to TagRemovalAction.
        for (String tag : new ArrayList<>(tagList)) {
            if (!typed.contains(tag)) {
                ObjectHolder tagRef = new ObjectHolder();
                tagRef.element = tag;
                new TagRemovalAction(this, tagRef, new ObjectHolder(), new ObjectHolder()).invoke();
            }
        }
        String tooLong = null;
        for (String tag : typed) {
            // A tag over 50 characters is not added and sets the error message; the other typed
            // tags are still added.
            if (tag.length() > 50) {
                tooLong = getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_errormsg_tag_too_long);
            } else if (!tagList.contains(tag)) {
                tagList.add(tag);
            }
        }
        // Passes TagsErrorToggleHandler the message and a flag that is true only when a tag was
        // too long.
        new TagsErrorToggleHandler(this).invoke(tooLong, tooLong != null);
    }

    /** Drops the tag; removeCallback (if any) is told, addCallback is for a tag added back. */
    public void checkForTagRemoval(String tag, Function1 addCallback, Function1 removeCallback) {
        // Nothing is removed for a null tag, and removeCallback runs only when the tag was
        // actually present.
        if (tag != null && tagList.remove(tag) && removeCallback != null) {
            removeCallback.invoke(tag);
        }
    }

    @Override
    public void onCheckedChange(String optionId, String viewKey, boolean isChecked) {
        if (optionId.equals(ID_NOTIFY)) {
            currentNotify = isChecked;
        }
    }

    /** Keeps the content typed; true when there is any. */
    public boolean isValidContent(String content) {
        // Stores the content even when it is blank, so send checks and sends what was last set.
        currentContent = content;
        boolean valid = content != null && !content.trim().isEmpty();
        if (valid) {
            enableDisableError(ID_CONTENT, null, false);
        }
        return valid;
    }

    /** Shows (or hides) the error under the field. */
    public void enableDisableError(String fieldId, String message, boolean show) {
        ZPlatformContentPatternData row = row(fieldId);
        if (row == null) {
            return;
        }
        ZDPContentData field = (ZDPContentData) row.getData();
        // Returns early only when asked to hide an error that is not showing; showing an error
        // rewrites the message and refreshes the row each time.
        if ((field.getErrorMessage() != null) == show && !show) {
            return;
        }
        field.setErrorMessage(show ? message : null);
        if (show) {
            setErrorShowing(true);
        }
        // Without a UI handler the message is still stored and appears at the next bind.
        if (getUiHandler() != null) {
            getUiHandler().updateData(row);
        }
    }

    /** Takes the next value of a look-up field (type, category, sub-category). */
    private void pickNext(String fieldId) {
        if (fieldId.equals(ID_TYPE_LABEL)) {
            // Look-ups cycle: each tap takes the next value, wrapping back to the first.
            currentType = next(new ArrayList<>(communityTypes.keySet()), currentType);
        } else if (fieldId.equals(ID_CATEGORY)) {
            currentCategId = next(new ArrayList<>(currentCateList.keySet()), currentCategId);
            currentCategName = currentCateList.get(currentCategId);
            // Changing the category rebuilds the sub-category list and redraws its row, so the
            // previous sub-category is replaced when the new category does not list it.
            configureSubCategList();
            ZPlatformContentPatternData subRow = row(ID_SUB_CATEGORY);
            if (subRow != null && getUiHandler() != null) {
                getUiHandler().updateData(subRow);
            }
        } else if (fieldId.equals(ID_SUB_CATEGORY)) {
            currentSubCategId = next(new ArrayList<>(subCategories.keySet()), currentSubCategId);
            currentSubCategName = currentSubCategId != null ? subCategories.get(currentSubCategId) : null;
        }
        ZPlatformContentPatternData row = row(fieldId);
        if (row != null && getUiHandler() != null) {
            getUiHandler().updateData(row);
        }
    }

    /**
     * Returns the value after current, wrapping around; a current not in the list, such as null,
     * gives the first, since indexOf is -1. For example [a, b, c] with c gives (2+1)%3 = 0, so a.
     * An empty list keeps current.
     */
    private static String next(List<String> values, String current) {
        if (values.isEmpty()) {
            return current;
        }
        int index = values.indexOf(current);
        return values.get((index + 1) % values.size());
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        // super.doPerform runs first for every action; a look-up click without data is ignored.
        if (action.equals("zpLookupClick") && data != null) {
            pickNext(data.getUniqueId());
        } else if (action.equals("zpPostTopic") || action.equals("zpSaveDraft")) {
            // A second tap while a send or load is running is dropped.
            if (isDataLoading) {
                return;
            }
            // The mode must be set before send, which reads it for the request; the toast message
            // and the result passed back read it as well.
            setSaveAsDraft(action.equals("zpSaveDraft"));
            send();
        }
    }

    /** Sends the topic when its title and content are given; else their errors show. */
    private void send() {
        // The title is checked before the content, so one error shows per tap.
        if (currentTitle == null || currentTitle.trim().isEmpty()) {
            enableDisableError(ID_TITLE, getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_errormsg_title_empty), true);
            return;
        }
        if (!isValidContent(currentContent)) {
            enableDisableError(ID_CONTENT, getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_errormsg_content_empty), true);
            return;
        }
        // Raises loading and redraws the top bar, so bindTopNavigation hides the post and save
        // buttons and shows the progress view.
        setIsdataloading(true);
        if (getUiHandler() != null) {
            getUiHandler().renderSegmentUI(com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
        }
        // The shared success path hides the progress, clears loading, then hands the saved topic
        // to TopicSaveSuccessHandler.
        Function1 onSuccess = topic -> {
            hideLoader();
            setIsdataloading(false);
            new TopicSaveSuccessHandler(this).invoke((CommunityTopic) topic);
            return Unit.INSTANCE;
        };
        // A draft opened and now being posted goes through TopicSendTask; saving as draft, and
        // every other send, goes through SetContentAndSendAction.
        if (isDraft && !isSaveAsDraft()) {
            new TopicSendTask(this, currentContent, onSuccess, new TopicSendFailureHandler(new TopicSendResultHandler(this), this, new ResetFormAction(this))).invoke();
        } else {
            new SetContentAndSendAction(this, currentContent, onSuccess, new SaveDraftFailureLambda(this)).invoke(currentContent);
        }
    }

    /**
     * Sends the topic with the content: a draft being posted is published, an edited topic or
     * draft is changed, else the topic (or draft) is added.
     */
    public void triggerSendApi(String content, Function1 onSuccess, Function1 onFailure) {
        HashMap<String, String> topic = new HashMap<>();
        // The sub-category, when one is chosen, is sent as the topic's category; otherwise the top
        // category is.
        topic.put("categoryId", currentSubCategId != null ? currentSubCategId : currentCategId);
        // Needs currentTitle and content to be non-null; send checks both first.
        topic.put("subject", currentTitle.trim());
        topic.put("content", content.trim());
        // Without a chosen type, the repository's default type is sent.
        topic.put("type", currentType != null ? currentType : communityRepository.getDefaultTopicType());
        // Values go as strings: tags are comma-joined without spaces, and booleans as "true" or
        // "false".
        topic.put("tag", String.join(",", tagList));
        topic.put("notifyMe", String.valueOf(currentNotify));
        topic.put("isDraft", String.valueOf(isSaveAsDraft()));
        // An existing draft being posted is published; any other existing topic or draft is
        // updated. With no topicData a new one is added, and its isDraft value comes from the save
        // mode.
        if (topicData != null && isDraft && !isSaveAsDraft()) {
            communityRepository.publishDraft(topicData.getId(), topic, onSuccess, onFailure);
        } else if (topicData != null) {
            communityRepository.updateTopic(topicData.getId(), topic, onSuccess, onFailure);
        } else {
            communityRepository.addTopic(topic, onSuccess, onFailure);
        }
    }

    /** Of the four messages, the one for what was saved: a draft or a topic, added or changed. */
    public String getToastMessage(int draftAdded, int topicAdded, int draftUpdated, int topicUpdated) {
        int res;
        // Saving as draft gives draftUpdated for an existing draft, else draftAdded, which covers
        // an existing topic saved as draft. Posting gives topicUpdated for an existing topic, else
        // topicAdded, which covers a draft being published.
        if (isSaveAsDraft()) {
            res = topicData != null && isDraft ? draftUpdated : draftAdded;
        } else {
            res = topicData != null && !isDraft ? topicUpdated : topicAdded;
        }
        return getDeskCommonUtil().getString(getContext(), res);
    }

    public void handleErrorToast(ZDPortalException exception) {
        // A network error's message is preferred; otherwise the message set through
        // setServerErrorMsg is shown, which may be null.
        String message = getZdpCommonUtil().checkForNetworkErrorMessage(exception);
        if (getUiHandler() != null) {
            getUiHandler().showToast(message != null ? message : serverErrorMsg);
        }
    }

    /** Hands the saved topic to the screens it was opened from and closes the editor. */
    public void checkAndSetResultToPrevBinders(CommunityTopic topic) {
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        // Without a navigation handler nothing is passed back and the editor stays open.
        if (navHandler != null) {
            Bundle result = new Bundle();
            result.putString("topicData", gson.toJson(topic));
            result.putBoolean("isDraft", isSaveAsDraft());
            // The result key tells the caller what happened, draftSaved or topicEdit, and carries
            // the topic as JSON plus the draft flag.
            navHandler.setResult(isSaveAsDraft() ? "draftSaved" : "topicEdit", result);
            navHandler.onBackPressed();
        }
    }

    /** Reads how many drafts the user has, and shows the count on the drafts button. */
    public void updateDraftsCount() {
        // Signed-out users have no drafts to count, so no request is made.
        if (!getPrefUtil().isUserSignedIn()) {
            return;
        }
        // The count returned is stored and the top bar redrawn; failures go to
        // IgnoreExceptionAction.
        communityRepository.getDrafts(1, new DraftTopicCheckAction(count -> {
            draftsCount = (Integer) count;
            if (getUiHandler() != null) {
                getUiHandler().renderSegmentUI(com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
            }
            return Unit.INSTANCE;
        }, this, NoOpAction2.INSTANCE), IgnoreExceptionAction.INSTANCE);
    }

    @Override
    public ArrayList<ZPlatformViewData> bindTopNavigation(ArrayList<ZPlatformViewData> items) {
        super.bindTopNavigation(items);
        for (ZPlatformViewData item : items) {
            switch (item.getKey()) {
                case "zpToolbarProgress":
                    item.setHide(!isDataLoading);
                    break;
                case "zpPostTopic":
                case "zpSaveDraft":
                    item.setHide(isDataLoading);
                    break;
                case "zpDraftsCount":
                    // The badge shows the count and hides at zero.
                    item.setData(String.valueOf(draftsCount), null).setHide(draftsCount == 0);
                    break;
                default:
                    break;
            }
        }
        return items;
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // The next screen's title is the submitted topic's subject, or null before any submission.
        bundle.putString("screenTitle", topicDataAfterSumission != null ? topicDataAfterSumission.getSubject() : null);
        return bundle;
    }

    public void clearAttachments() {
        // The editor takes no attachments: nothing is kept to clear.
    }

    public final void setIsdataloading(boolean isDataLoading) {
        this.isDataLoading = isDataLoading;
    }

    public final void hideLoader() {
        showHideToolbarProgress(false);
    }

    public final boolean isSaveAsDraft() {
        return saveAsDraft;
    }

    public final void setSaveAsDraft(boolean saveAsDraft) {
        this.saveAsDraft = saveAsDraft;
    }

    public final boolean isErrorShowing() {
        return errorShowing;
    }

    public final void setErrorShowing(boolean errorShowing) {
        this.errorShowing = errorShowing;
    }

    /**
     * Fallback text for handleErrorToast when the exception has no network message.
     */
    public final void setServerErrorMsg(String serverErrorMsg) {
        this.serverErrorMsg = serverErrorMsg;
    }

    public final void setNoDataErrorDesc(String noDataErrorDesc) {
        this.noDataErrorDesc = noDataErrorDesc;
    }

    public final void setNoDataErrorRes(int noDataErrorRes) {
        this.noDataErrorRes = noDataErrorRes;
    }
}
