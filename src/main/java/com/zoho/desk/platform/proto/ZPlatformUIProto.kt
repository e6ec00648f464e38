package com.zoho.desk.platform.proto

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * The UI definition the platform renders, as ZPlatformProtoUtil reads it: screens made of
 * segments of items, item patterns, UI states, navigations between screens and animations.
 */
object ZPlatformUIProto {

    enum class ZPAlignment { left, right, center }

    class ZPApp(
        val screensList: List<ZPScreen>,
        val uiStatesList: List<ZPUIState>,
        val uiPatternsList: List<ZPUIPattern>,
        val navigationsList: List<ZPNavigation>,
        val animationsList: List<ZPAnimationEntry>
    )

    class ZPScreen(
        val uid: String,
        val rUid: String,
        val screenType: ZPScreenType,
        val segmentsList: List<ZPSegment>,
        val configuration: ZPScreenConfiguration,
        val actionsList: List<ZPAction>
    ) {
        /** initialLoaderPattern: the uid of the pattern drawn while the screen's first data loads (null: none). */
        class ZPScreenConfiguration(val drawer: ZPDrawer, val gravity: ZPAlignment, val detentState: ZPDetentState,
                                    val initialLoaderPattern: String? = null) {
            enum class ZPDetentState { none, autoExpandable }
        }

        class ZPDrawer(val destinationId: String)
    }

    /** A part of a screen; for list screens the listItem segment's items are the default row. */
    class ZPSegment(
        val segmentType: ZPSegmentType,
        val canUseCoordinatorContainer: Boolean,
        val itemsList: List<ZPItem>
    )

    class ZPItem(
        val key: String,
        val itemType: ZPItemType,
        val text: String,
        val actionKey: String?,
        val itemsList: List<ZPItem>,
        val animationIDsList: List<String> = emptyList()
    )

    class ZPUIPattern(val patternUid: String, val itemsList: List<ZPItem>)

    class ZPUIState(val uiState: ZPUIStateType, val containerSegment: ZPSegment?)

    class ZPAction(
        val actionKey: String?,
        val navigationIDsList: List<String>,
        val nativeActionsList: List<ZPNativeAction>
    )

    class ZPNativeAction(val nativeActionKey: String, val nativeActionType: ZPNativeActionType) {
        enum class ZPNativeActionType {
            filePicker, imagePicker, cameraPicker, videoRecorderPicker, shareTextAndLink,
            documentPreview, documentWriter, appPermission, enableGPS, voiceDictation
        }
    }

    class ZPNavigation(
        val navigationUid: String,
        val navigationKey: String,
        val destinationId: String,
        val transitionType: ZPTransitionType
    ) {
        enum class ZPTransitionType { forward, backward }
    }

    class ZPAnimationEntry(val animationUid: String, val animation: ZPAnimation)

    class ZPAnimation(val animationType: ZPAnimationType, val duration: Long, val configuration: ZPAnimationConfiguration) {
        enum class ZPAnimationType { fadeIn, fadeOut, translate }

        class ZPAnimationConfiguration(val translationValue: ZPTranslationValue)

        /** Translation start and end, as fractions of the view's width (x) and height (y). */
        class ZPTranslationValue(val startX: Float, val endX: Float, val startY: Float, val endY: Float)
    }
}
