/*
 * Data-binding adapters that map custom XML attributes onto view properties; the generated binding
 * code calls each static function when a bound value changes. Image attributes go to ImageLoader,
 * and visibility, selection, enabling and switch listeners are set directly. The text adapters
 * turn performance times, dates, HTML and event locations into display strings, and a formatting
 * adapter that throws sets the text to null.
 */
package com.syvinor.databinding

import android.text.Html
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.BindingAdapter
import com.syvinor.uwcore.ktx.database.entities.Performance
import com.syvinor.uwcore.images.ImageLoader
import com.syvinor.uwcore.ktx.objects.UWAppEvent
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.InstantValue
import unnamed.LocalDateValue
import unnamed.TimeField
import unnamed.TimeFormatBuilder
import unnamed.ZoneIdValue
import unnamed.ZonedDateTimeValue

object BindingAdapters {
    /**
     * With requireAll false this runs for any subset of the three attributes; an unset placeholder
     * arrives as 0 and an unset fallback as null, so errors then reuse the placeholder resource.
     */
    @JvmStatic
    @BindingAdapter("imageUrl", "imagePlaceholder", "imageFallback", requireAll = false)
    fun setImage(view: ImageView, url: String?, placeholder: Int, fallback: Int?) {
        ImageLoader(view.context).apply {
            this.url = url
            target = view
            placeholderResId = placeholder
            errorResId = fallback ?: placeholder
        }.load(-1)
    }

    /**
     * INVISIBLE hides the view but keeps its layout space, unlike isVisible below, which uses
     * GONE.
     */
    @JvmStatic
    @BindingAdapter("isInvisible")
    fun setIsInvisible(view: View, value: Boolean) {
        view.visibility = if (value) View.INVISIBLE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("isSelected")
    fun setIsSelected(view: View, value: Boolean) {
        view.isSelected = value
    }

    @JvmStatic
    @BindingAdapter("isVisible")
    fun setIsVisible(view: View, value: Boolean) {
        view.visibility = if (value) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("onValueChanged")
    fun setOnValueChanged(view: SwitchCompat, value: CompoundButton.OnCheckedChangeListener) {
        view.setOnCheckedChangeListener(value)
    }

    @JvmStatic
    @BindingAdapter("performance", "event", "inLocalTime", requireAll = false)
    fun setPerformanceTime(view: TextView, value: Performance, event: UWAppEvent?, inLocalTime: Boolean = false) {
        // A performance missing either its start or its end returns early and leaves the view's
        // current text unchanged.
        val startTime = value.startTime ?: return
        val endTime = value.endTime ?: return
        // Local time uses the device zone; otherwise the event date's zone is used, falling back
        // to the device zone when there is no event or date.
        val dateTimeZone = if (inLocalTime) {
            TimeZone.getDefault()
        } else {
            event?.date?.timeZone ?: TimeZone.getDefault()
        }
        view.text = try {
            val startDateTime =
                ZonedDateTimeValue.ofInstant(InstantValue.ofEpochMilli(startTime.time), ZoneIdValue.of(dateTimeZone.id))
            val endDateTime =
                ZonedDateTimeValue.ofInstant(InstantValue.ofEpochMilli(endTime.time), ZoneIdValue.of(dateTimeZone.id))
            // Both ends use a zero-padded 24-hour HH:mm form, so 9:05 and 17:30 produce "09:05 —
            // 17:30".
            val startText = TimeFormatBuilder().apply {
                appendValue(TimeField.HOUR_OF_DAY, 2)
                appendLiteral(":")
                appendValue(TimeField.MINUTE_OF_HOUR, 2)
            }.toFormatter().format(startDateTime)
            val endText = TimeFormatBuilder().apply {
                appendValue(TimeField.HOUR_OF_DAY, 2)
                appendLiteral(":")
                appendValue(TimeField.MINUTE_OF_HOUR, 2)
            }.toFormatter().format(endDateTime)
            "$startText — $endText"
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    @BindingAdapter("stringFromDate")
    fun setStringFromDate(view: TextView, value: Date?) {
        view.text = if (value != null) {
            try {
                // Epoch milliseconds in the default time zone, converted to whole epoch days
                val localMillis = value.time + TimeZone.getDefault().getOffset(value.time)
                // floorDiv rounds down, so local times before 1970 map to negative days. For
                // example, 23:30 UTC in a zone two hours ahead becomes 01:30 local and lands on
                // the following day.
                val date = LocalDateValue.ofEpochDay(Math.floorDiv(localMillis, 86_400_000L))
                val locale = Locale.getDefault()
                TimeFormatBuilder().apply {
                    appendPattern("EEEE, dd MMMM")
                }.toFormatter(locale).format(date)
            } catch (e: Exception) {
                null
            }
        } else {
            ""
        }
    }

    @JvmStatic
    @BindingAdapter("strippedText")
    fun setStrippedText(view: TextView, value: String?) {
        // fromHtml parses the markup and toString drops the spans, leaving plain text; a null
        // value shows as empty.
        view.text = value?.let {
            Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT).toString()
        } ?: ""
    }

    @JvmStatic
    @BindingAdapter("venueString")
    fun setVenueString(view: TextView, value: UWAppEvent) {
        // Each location joins its non-null venue and city with " - ", and locations are separated
        // by ", ", so a venue-only entry shows just the venue.
        view.text = value.locations.map {
            listOfNotNull(it.venue, it.city).joinToString(" - ")
        }.joinToString(", ")
    }

    @BindingAdapter("isEnabled")
    fun setIsEnabled(view: View, value: Boolean) {
        view.isEnabled = value
    }
}
