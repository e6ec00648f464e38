/*
 * Turns a JSON UI definition read from a stream into the ZPApp model, or into a single ZPItem.
 * Both public entries first read the whole stream into a JSONObject through read, then hand it to
 * converters that build screens, segments, items, actions, states, patterns, navigations and
 * animations from the bottom up. The converters walk nested arrays with list and strings, and they
 * match enum fields by exact constant name through enumOf. When an optional key is missing, a
 * fixed default is used, such as view for an item type or 300 for an animation's duration.
 */
package com.zoho.desk.platform.proto

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAlignment
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimationEntry
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNativeAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPUIPattern
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPUIState
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream

/**
 * Reads the UI definition (a JSON document, see res/raw/zplatform_ui.json) into the ZPlatformUIProto
 * model. A stream that can't be read or parsed gives null.
 */
object ZPlatformProtoUtil {

    /**
     * Null comes only from read, when reading or JSON parsing fails; a missing required key or an
     * unknown enum name inside the converters throws out of this call instead.
     */
    fun parseProtoBufInputStream(stream: InputStream): ZPApp? = read(stream)?.let { toApp(it) }

    /**
     * The root object is taken as one item, so its key is required and its items nest recursively
     * under it.
     */
    fun convertToZPItem(stream: InputStream): ZPItem? = read(stream)?.let { toItem(it) }

    /**
     * The use block closes the stream whether parsing succeeds or throws, and the content is read
     * fully as one string, so the JSON root must be an object.
     */
    private fun read(stream: InputStream): JSONObject? = try {
        stream.use { JSONObject(it.bufferedReader().readText()) }
    } catch (e: Exception) {
        // Every exception, whether I/O or JSON syntax, collapses to null here.
        null
    }

    /**
     * Each top-level array is optional, since list gives an empty list when the key is absent, and
     * a UI state's containerSegment stays null without that key.
     */
    private fun toApp(json: JSONObject) = ZPApp(
        list(json, "screens") { toScreen(it) },
        list(json, "uiStates") { ZPUIState(enumOf(it.getString("uiState")), it.optJSONObject("containerSegment")?.let { s -> toSegment(s) }) },
        list(json, "uiPatterns") { ZPUIPattern(it.getString("patternUid"), list(it, "items") { i -> toItem(i) }) },
        list(json, "navigations") {
            // A missing transitionType defaults to forward.
            ZPNavigation(it.getString("navigationUid"), it.optString("navigationKey"), it.getString("destinationId"),
                enumOf(it.optString("transitionType", "forward")))
        },
        list(json, "animations") {
            // With only {"animationUid":"a","animationType":"fadeIn"} this gives fadeIn with
            // duration 300 and all four translation values 0f, each double narrowed to Float.
            ZPAnimationEntry(it.getString("animationUid"), ZPAnimation(enumOf(it.getString("animationType")), it.optLong("duration", 300L),
                ZPAnimation.ZPAnimationConfiguration(ZPAnimation.ZPTranslationValue(it.optDouble("startX", 0.0).toFloat(),
                    it.optDouble("endX", 0.0).toFloat(), it.optDouble("startY", 0.0).toFloat(), it.optDouble("endY", 0.0).toFloat()))))
        }
    )

    /**
     * The rUid falls back to uid, so {"uid":"s1"} gives rUid s1. Gravity defaults to left and
     * detentState to none, and initialLoaderPattern is null unless its key is present.
     */
    private fun toScreen(json: JSONObject) = ZPScreen(
        json.getString("uid"),
        json.optString("rUid", json.getString("uid")),
        enumOf<ZPScreenType>(json.getString("screenType")),
        list(json, "segments") { toSegment(it) },
        ZPScreen.ZPScreenConfiguration(
            ZPScreen.ZPDrawer(json.optString("drawer")),
            enumOf<ZPAlignment>(json.optString("gravity", "left")),
            enumOf(json.optString("detentState", "none")),
            if (json.has("initialLoaderPattern")) json.getString("initialLoaderPattern") else null
        ),
        list(json, "actions") { toAction(it) }
    )

    /**
     * canUseCoordinatorContainer is false when the key is absent.
     */
    private fun toSegment(json: JSONObject) = ZPSegment(
        enumOf<ZPSegmentType>(json.getString("segmentType")),
        json.optBoolean("canUseCoordinatorContainer"),
        list(json, "items") { toItem(it) }
    )

    /**
     * Items recurse through their own items array with no depth limit; type defaults to view, and
     * actionKey is null without its key.
     */
    private fun toItem(json: JSONObject): ZPItem = ZPItem(
        json.getString("key"),
        enumOf<ZPItemType>(json.optString("type", "view")),
        json.optString("text"),
        if (json.has("actionKey")) json.getString("actionKey") else null,
        list(json, "items") { toItem(it) },
        strings(json, "animationIds")
    )

    /**
     * Without actionKey the action keeps a null key; navigationIds and nativeActions default to
     * empty lists.
     */
    private fun toAction(json: JSONObject) = ZPAction(
        if (json.has("actionKey")) json.getString("actionKey") else null,
        strings(json, "navigationIds"),
        list(json, "nativeActions") { ZPNativeAction(it.getString("nativeActionKey"), enumOf(it.getString("nativeActionType"))) }
    )

    /**
     * Every element is read with getString, in array order, and a missing array gives an empty
     * list.
     */
    private fun strings(json: JSONObject, name: String): List<String> =
        json.optJSONArray(name)?.let { array -> (0 until array.length()).map { array.getString(it) } } ?: emptyList()

    /**
     * Every element must be a JSON object, since getJSONObject throws otherwise, and the results
     * keep the array's order.
     */
    private fun <T> list(json: JSONObject, name: String, convert: (JSONObject) -> T): List<T> {
        val array: JSONArray = json.optJSONArray(name) ?: return emptyList()
        return (0 until array.length()).map { convert(array.getJSONObject(it)) }
    }

    /**
     * The match is case-sensitive on the constant's name, so "Left" against left throws
     * IllegalArgumentException.
     */
    private inline fun <reified E : Enum<E>> enumOf(name: String): E = enumValueOf(name)
}
