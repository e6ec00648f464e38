/*
 * A bottom sheet that picks attachments for a form. Its rows are three fixed sources (camera,
 * gallery, files) followed by recently attached images. Tapping a source starts navigation keyed
 * by the source name. onResultData turns the returned file or uris into attachments, records
 * camera and gallery images as recent, and sends the list back. Tapping a recent image sends it at
 * once. Sending sets the result on the navigation handler and closes the sheet, so getNavHandler
 * must be set by then.
 */
package com.zoho.desk.asap.common.databinders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zoho.desk.asap.common.R;
import com.zoho.desk.asap.common.utils.AssetActionData;
import com.zoho.desk.asap.common.utils.Attachment;
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformIntentData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The sheet that attaches files to a form: a photo taken with the camera, images or files picked
 * from the device, or one of the images attached lately. What is picked goes back to the form as
 * the "ResultAttachments".
 */
public class AttachmentPickerBinder extends ZDPBottomSheetPickListBinder {

    /**
     * Each action's name becomes its row id and then its navigation and request key, so
     * "pickCamera", "pickImage" and "pickFile" must match the keys checked in onResultData.
     */
    private static final List<AssetActionData> ACTIONS = Arrays.asList(
            new AssetActionData(R.drawable.zdp_ic_camera, R.string.DeskPortal_Label_camera, "pickCamera"),
            new AssetActionData(R.drawable.zdp_ic_gallery, R.string.DeskPortal_Label_gallery, "pickImage"),
            new AssetActionData(R.drawable.zdp_ic_file, R.string.DeskPortal_Label_files, "pickFile"));

    public boolean hasCameraPermission = true;
    /**
     * Read only for a "pickCamera" result; when it is null a camera result adds no attachment.
     */
    public File tempImageFile;
    /** The images attached lately, by their id. */
    public final LinkedHashMap<String, ZPlatformContentPatternData> recentImages = new LinkedHashMap<>();
    private final ZDPAttachmentUtil attachmentUtil;

    public AttachmentPickerBinder(Context context) {
        super(context);
        attachmentUtil = new ZDPAttachmentUtil(context);
    }

    @Override
    public void initialize(Bundle arguments, kotlin.jvm.functions.Function0 onSuccess, Function1 onFail, com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler uiHandler,
                           com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(arguments, onSuccess, onFail, uiHandler, navigationHandler);
        // onSuccess is called at once, because the rows need no loading.
        onSuccess.invoke();
    }

    public static ZPlatformContentPatternData toContentPatternData(Attachment attachment) {
        // The row id is the attachment id, the same key recentImages uses, and the
        // "zpRecentImagePattern" pattern tells these rows apart from the action rows.
        return new ZPlatformContentPatternData(attachment.getId(), attachment, "zpRecentImagePattern", null);
    }

    @Override
    public void getZPlatformListData(Function1 onSuccess, Function1 onFail, boolean isLoadMore) {
        ArrayList<ZPlatformContentPatternData> rows = new ArrayList<>();
        // The action rows always come first, then the recent images in the LinkedHashMap's
        // insertion order.
        for (AssetActionData action : ACTIONS) {
            rows.add(new ZPlatformContentPatternData(action.name, action, null, null));
        }
        rows.addAll(recentImages.values());
        onSuccess.invoke(rows);
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                // Any row whose data is not an AssetActionData is cast to Attachment, so only the
                // two kinds of row may be listed.
                item.setData(data.getData() instanceof AssetActionData ? getDeskCommonUtil().getString(getContext(), ((AssetActionData) data.getData()).stringRes)
                        : ((Attachment) data.getData()).getName(), null);
            } else if (item.getKey().equals("zpListItemIcon") && data.getData() instanceof AssetActionData) {
                item.setImageData(null, getDeskCommonUtil().getDrawable(getContext(), ((AssetActionData) data.getData()).drawableRes), null);
            }
        }
        return items;
    }

    /** A source opens the camera or the device's picker; a recent image is attached at once. */
    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        // Anything other than a row click, or a click with no data or no navigation handler, is
        // ignored.
        if (!"onListItemClick".equals(action) || data == null || getNavHandler() == null) {
            return;
        }
        if (data.getData() instanceof Attachment) {
            // A recent image is wrapped in an ArrayList because sendAttachments takes one for
            // putParcelableArrayList.
            sendAttachments(new ArrayList<>(Arrays.asList((Attachment) data.getData())));
            return;
        }
        String source = data.getUniqueId();
        ZPlatformNavigationData.Builder navigation = ZPlatformNavigationData.Companion.invoke().setNavigationKey(source).setRequestKey(source);
        if (source.equals("pickCamera")) {
            // Only the camera gets intent data, a uri from CameraImageUriProvider; the other
            // sources navigate with the key alone.
            navigation.setIntentData(new ZPlatformIntentData(new CameraImageUriProvider(this).invoke()));
        }
        getNavHandler().startNavigation(navigation.build());
    }

    /** The photo taken, or the files picked, are attached. */
    @Override
    public void onResultData(String requestKey, Bundle data) {
        // A "recentImage" result is handled by RecentImageResultLambda alone and bypasses the rest
        // of the method.
        if ("recentImage".equals(requestKey) && data != null) {
            new RecentImageResultLambda(this).invoke(data);
            return;
        }
        Intent intent = data != null ? (Intent) data.getParcelable("ZPlatformResultIntent") : null;
        ArrayList<Attachment> picked = new ArrayList<>();
        // The camera file is checked first, then ClipData for several picks, then a single data
        // uri. For example, picking three images gives a ClipData with three items and so three
        // attachments.
        if ("pickCamera".equals(requestKey) && tempImageFile != null) {
            picked.add(toAttachment(Uri.fromFile(tempImageFile)));
        } else if (intent != null && intent.getClipData() != null) {
            for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                picked.add(toAttachment(intent.getClipData().getItemAt(i).getUri()));
            }
        } else if (intent != null && intent.getData() != null) {
            picked.add(toAttachment(intent.getData()));
        }
        if (!picked.isEmpty()) {
            // Only camera and gallery picks are kept as recent images; picked files are sent but
            // not remembered.
            if ("pickCamera".equals(requestKey) || "pickImage".equals(requestKey)) {
                ArrayList<ZPlatformContentPatternData> images = new ArrayList<>();
                for (Attachment attachment : picked) {
                    images.add(toContentPatternData(attachment));
                }
                // clear is false, so the new images are added to the existing recent ones.
                updateRecentImages(images, false);
            }
            // An empty pick, such as a cancelled picker, sends nothing and leaves the sheet open.
            sendAttachments(picked);
        }
    }

    private Attachment toAttachment(Uri uri) {
        // ZDPortalEditListBinder.MAX_FILE_SIZE is passed along with the uri.
        return attachmentUtil.toAttachment(uri, ZDPortalEditListBinder.MAX_FILE_SIZE);
    }

    private void sendAttachments(ArrayList<Attachment> attachments) {
        Bundle result = new Bundle();
        result.putParcelableArrayList("AddAttachments", attachments);
        // The result is set before onBackPressed so that the form receives it as the sheet closes.
        getNavHandler().setResult("ResultAttachments", result);
        getNavHandler().onBackPressed();
    }

    public boolean isFileSizeExceeded(long size) {
        // The limit is strict: a size equal to MAX_FILE_SIZE is not exceeded.
        return size > ZDPortalEditListBinder.MAX_FILE_SIZE;
    }

    /** Adds the images to the recent ones (clear: in their place). */
    public void updateRecentImages(ArrayList<ZPlatformContentPatternData> images, boolean clear) {
        if (clear) {
            recentImages.clear();
        }
        for (ZPlatformContentPatternData image : images) {
            // Keys are unique ids, so a repeated image replaces its value but keeps its first
            // place in the order.
            recentImages.put(image.getUniqueId(), image);
        }
        if (getUiHandler() != null) {
            getUiHandler().refresh();
        }
    }

    /** A recent image that is no longer attached leaves the recent ones. */
    public void updateRecentImage(ZPlatformContentPatternData image) {
        recentImages.remove(image.getUniqueId());
        if (getUiHandler() != null) {
            // Only the removed row is taken out of the UI instead of the whole sheet being
            // refreshed.
            getUiHandler().removeData(image);
        }
    }

    public final ZDPAttachmentUtil getAttachmentUtil() {
        return attachmentUtil;
    }
}
