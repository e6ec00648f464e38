/*
 * Builds an AlertDialog date picker entirely in code, with a header that shows the chosen year and
 * date, a body that swaps between a paged month calendar and a scrolling year list, and Cancel and
 * OK buttons. Construction runs init, which lays out the views for the current orientation, wires
 * the calendar's day and month-header binders, and attaches the year-list observers. The public
 * setters then restyle or re-range these views and return the dialog for chaining. The selection
 * lives in selectedDate and changes on a day tap, a year pick or a locale change, and the header
 * text, highlighted cell and arrow visibility follow from it. OK reports that date's year,
 * zero-based month index and day to the listener.
 */
package com.zoho.desk.ui.datetimepicker.date

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.icu.text.DateFormat
import android.icu.text.DisplayContext
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.ui.datetimepicker.R
import com.zoho.desk.ui.datetimepicker.ViewUtils
import com.zoho.desk.ui.datetimepicker.date.data.Month
import com.zoho.desk.ui.datetimepicker.date.data.YearMonth

import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

/**
 * Use this class when you need to pick a date from the user.
 *
 * Usage:
 *      val datePickerDialog = ZDDatePickerDialog(context)
 *      datePickerDialog.show()
 *
 * @constructor Creates a datepicker dialog.
 * @param context context
 */

class ZDDatePickerDialog : AlertDialog {
    /**
     * Callback for the OK button; month is the Month.index value, the same 0..11 range the arrow
     * handlers step through.
     */
    interface DatePickerListener {
        fun onDateSelected(datePickerDialog: ZDDatePickerDialog, year: Int, month: Int, day: Int)
    }

    /**
     * Without a listener OK only dismisses, and the picker opens on today's date.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Set only by the constructors and read when OK is clicked, so it can be null for the whole
     * life of the dialog.
     */
    private var listener: DatePickerListener? = null

    /**
     * Creates a datepicker dialog.
     *
     * @param context   A context
     * @param listener  The listener that triggers onDateSelected method after OK is clicked
     */
    constructor(context: Context, listener: DatePickerListener) : super(context) {
        this.listener = listener
        init()
    }

    /**
     * Creates a datepicker dialog.
     *
     * @param context   A context
     * @param listener  The listener that triggers onDateSelected method after OK is clicked
     * @param year      Year to be set as selected date
     * @param month     Month to be set as selected date
     * @param day       Day to be set as selected date
     */
    constructor(context: Context, listener: DatePickerListener, year: Int, month: Int, day: Int) : super(context) {
        this.listener = listener
        // Month follows java.util.Calendar and is zero-based, so (2024, 0, 15) is 15 January 2024;
        // a lenient Calendar rolls out-of-range values forward, e.g. day 31 of month 3 (April)
        // becomes 1 May. This is set before init because init builds the calendar range and scroll
        // position from selectedDate.
        selectedDate = Calendar.getInstance(locale).apply { set(year, month, day) }
        init()
    }

    /**
     * Root view returned by generateView; handed to setView and to ViewUtils.applyLocale.
     */
    private lateinit var datePickerDialogView: View

    /**
     * Used by the day binder to circle the current date; rebuilt for the new locale in setLocale.
     */
    private var today: Calendar = Calendar.getInstance()

    /**
     * Current date selected in the date picker. Today's date by default.
     */
    internal var selectedDate: Calendar = today

    /**
     * Inclusive bounds: the calendar runs from January of startYear to December of endYear, and
     * year-list positions are computed as year - startYear, so 2024 with the default start sits at
     * position 124.
     */
    private var startYear: Int = 1900
    private var endYear: Int = 2100
    /**
     * Year shown in the header line; updateYearInYearPicker moves the list's highlight to it.
     */
    private var currentDisplayedYear = 1900
    /**
     * Computed once, on first read, from the night bits of uiMode, so a later theme switch is not
     * picked up; contrastColor and lightBackgroundColor derive from it.
     */
    private val isDarkTheme by lazy {
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        nightMode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Text color of the selected day cell when setSelectedDateTextColor was never called.
     */
    private val alwaysLightColor = Color.WHITE
    /**
     * Color of whichever header line is active; toggleDateYearVisibility swaps it with
     * unSelectedColor between the year and date lines.
     */
    private var selectedColor: Int = -1
    /**
     * Half-transparent white (alpha 127 of 255) for the inactive header line.
     */
    private var unSelectedColor: Int = Color.argb(127, 255, 255, 255)

    /**
     * Null makes initializeVariables fall back to accentColor for the header.
     */
    private var headerBackgroundColor: Int? = null
    /**
     * Replaced in init by the theme's colorAccent; drives the header, year highlight and button
     * colors unless the specific overrides are set.
     */
    private var accentColor: Int = -0
    private var daysOfWeekColor: Int = Color.rgb(142, 142, 142)
    /**
     * Initialized through contrastColor, which reads isDarkTheme, so this starts black on a light
     * theme and white on a dark one.
     */
    private var monthHeaderTextColor: Int = contrastColor
    /**
     * The nullable colors here are optional overrides: null means the day binder, year list or
     * buttons fall back to accentColor, contrastColor or alwaysLightColor where the color is used.
     */
    private var dateTextColor: Int? = null
    private var selectedDateTextColor: Int? = null
    private var selectedDateBackgroundColor: Int? = null
    private var currentDateTextColor: Int? = null
    private var currentDateBackgroundColor: Int? = null
    private var calendarIconBackgroundColor: Int? = null
    private var calenderIconTintColor: Int? = null
    private var yearTextColor: Int? = null
    private var yearSelectedTextColor: Int? = null
    private var yearSeparatorColor: Int? = null
    /**
     * Once non-null, setAccentColor no longer touches the button text.
     */
    private var buttonColor: Int? = null
    private var locale = Locale.getDefault()
    /**
     * Rebuilt on every locale change so day numbers and years use that locale's digits.
     */
    private var numberFormat = NumberFormat.getNumberInstance(locale)

    /**
     * Foreground that contrasts with the theme: white in night mode, black otherwise.
     */
    private val contrastColor: Int
    get() = if(isDarkTheme) Color.WHITE else Color.BLACK

    /**
     * Window background set in init: dark gray (66, 66, 66) in night mode, white otherwise.
     */
    private val lightBackgroundColor: Int
    get() = if(isDarkTheme) Color.argb(255, 66, 66, 66) else Color.WHITE

    /**
     * Captured from the configuration in init before generateView; picks the landscape or portrait
     * layout and the 30dp or 48dp day cell size, and the view tree is built from that value only
     * once.
     */
    internal var orientation: Int = Configuration.ORIENTATION_PORTRAIT

    /**
     * Set the background color of ZDDatePickerDialog.
     * @return Object of ZDDatePickerDialog
     */
    fun setBackgroundColor(color: Int) = apply {
        // Replaces the window background that init set to lightBackgroundColor; nothing happens
        // while window is null.
        window?.let {
            val colorDrawable = ColorDrawable()
            colorDrawable.setColor(color)
            it.setBackgroundDrawable(colorDrawable)
        }
    }

    /**
     * Background color of header.
     * @return Object of ZDDatePickerDialog
     */
    fun setHeaderBackgroundColor(color: Int) = apply {
        // Applied at once and stored, but setAccentColor repaints the header with the accent
        // whenever the accent changes, so whichever of the two runs last decides the header color.
        headerView.setBackgroundColor(color)
        this.headerBackgroundColor = color
    }

    /**
     * Color of header text.
     * @return Object of ZDDatePickerDialog
     */
    fun setHeaderTextColor(@ColorInt selectedTextColor : Int?, @ColorInt unselectedTextColor : Int?) = apply {
        // A null argument leaves that color as it was.
        selectedTextColor?.let { setHeaderSelectedTextColor(it) }
        unselectedTextColor?.let { setHeaderUnselectedTextColor(it) }
    }

    /**
     * Color of header selected text.
     * @return Object of ZDDatePickerDialog
     */
    fun setHeaderSelectedTextColor(@ColorInt selectedTextColor : Int)  = apply {
        // Stored so toggleDateYearVisibility reuses it each time the date and year lines swap
        // roles.
        this.selectedColor = selectedTextColor
        dateTextView.setTextColor(selectedTextColor)
    }

    /**
     * Color of header unselected text.
     * @return Object of ZDDatePickerDialog
     */
    fun setHeaderUnselectedTextColor(@ColorInt unselectedTextColor: Int) = apply {
        this.unSelectedColor = unselectedTextColor
        yearTextView.setTextColor(unselectedTextColor)
    }

    /**
     * Color of OK and CANCEL buttons.
     * @return Object of ZDDatePickerDialog
     */
    fun setButtonColor (@ColorInt color : Int) = apply {
        // Once set, later setAccentColor calls leave the buttons alone.
        this.buttonColor = color
        positiveButton.setTextColor(color)
        cancelButton.setTextColor(color)
    }

    /**
     * Accent color of ZDDatePickerDialog.
     * @return Object of ZDDatePickerDialog
     */
    fun setAccentColor(color: Int) = apply {
        // An unchanged color returns early without repainting.
        if (this.accentColor != color) {
            this.accentColor = color
            headerView.setBackgroundColor(accentColor)
            // Only the adapter's selected-year color follows the accent here; the year-line click
            // handler in setObservers reapplies yearSelectedTextColor over the accent when that
            // override is set.
            yearPickerAdapter.apply {
                setSelectedTextColor(accentColor)
            }
            if (buttonColor == null){
                positiveButton.setTextColor(color)
                cancelButton.setTextColor(color)
            }
        }
    }

    /**
     * Color of week names.
     * @return Object of ZDDatePickerDialog
     */
    fun setWeekDaysColor(@ColorInt color : Int) = apply {
        // Stored first because setWeekDays reads daysOfWeekColor while rebuilding every month
        // header's weekday labels.
        daysOfWeekColor = color
        setWeekDays()
    }

    /**
     * Color of month and year text.
     * @return Object of ZDDatePickerDialog
     */
    fun setMonthHeaderColor(@ColorInt color : Int) = apply {
        // Month headers read the stored color each time they are bound; the arrows are tinted with
        // it too, which overrides an earlier setCalendarIconTintColor.
        this.monthHeaderTextColor = color
        previous.imageTintList = ColorStateList.valueOf(color)
        next.imageTintList = ColorStateList.valueOf(color)
    }

    /**
     * Text color of non-selected date.
     * @return Object of ZDDatePickerDialog
     */
    fun setDateTextColor(@ColorInt color: Int) = apply {
        // These five date setters only store the value; the day binder reads them when a cell is
        // bound, so they show on cells bound after the call.
        this.dateTextColor = color
    }

    /**
     * Text color of selected date.
     * @return Object of ZDDatePickerDialog
     */
    fun setSelectedDateTextColor(@ColorInt color: Int) = apply {
        this.selectedDateTextColor = color
    }

    /**
     * Background color of selected date.
     * @return Object of ZDDatePickerDialog
     */
    fun setSelectedDateBackgroundColor(@ColorInt color: Int) = apply {
        this.selectedDateBackgroundColor = color
    }

    /**
     * Text color of current date.
     * @return Object of ZDDatePickerDialog
     */
    fun setCurrentDateTextColor(@ColorInt color: Int) = apply {
        this.currentDateTextColor = color
    }

    /**
     * Background color of current date.
     * @return Object of ZDDatePickerDialog
     */
    fun setCurrentDateBackgroundColor(@ColorInt color: Int) = apply {
        this.currentDateBackgroundColor = color
    }

    /**
     * Text color of year.
     * @return Object of ZDDatePickerDialog
     */
    fun setYearTextColor(@ColorInt color: Int) = apply {
        // Stored as well because setObservers reapplies yearTextColor to each new adapter it
        // creates.
        yearTextColor = color
        yearPickerAdapter.setTextColor(color)
    }

    /**
     * Text color of selected year.
     * @return Object of ZDDatePickerDialog
     */
    fun setYearSelectedTextColor(@ColorInt color: Int) = apply {
        // Kept so the year-line click handler in setObservers can reapply it over the accent.
        yearSelectedTextColor = color
        yearPickerAdapter.setSelectedTextColor(color)
    }

    /**
     * Color of year separator.
     * @return Object of ZDDatePickerDialog
     */
    fun setYearSeparatorColor(@ColorInt color: Int) = apply {
        yearSeparator.setBackgroundColor(color)
    }

    /**
     * Tint of calendar icons.
     * @return Object of ZDDatePickerDialog
     */
    fun setCalendarIconTintColor(@ColorInt color: Int) = apply {
        // Shares the arrows with setMonthHeaderColor; whichever is called last sets their tint.
        calenderIconTintColor = color
        previous.imageTintList = ColorStateList.valueOf(color)
        next.imageTintList = ColorStateList.valueOf(color)
    }
    /**
     * Background color of calendar icons.
     * @return Object of ZDDatePickerDialog
     */
    fun setCalendarIconBackgroundColor(@ColorInt color: Int) = apply {
        calendarIconBackgroundColor = color
        previous.setBackgroundColor(color)
        next.setBackgroundColor(color)
    }

    /**
     * Year number to be set as the end year. The default end year is 2100.
     * @return Object of ZDDatePickerDialog
     */
    fun setEndYear(year: Int) = apply {
        // Rebuilds the month range, replaces the year adapter and layout manager with ones built
        // on the new bounds, and rechecks whether the next arrow must hide on December of the new
        // end year.
        endYear = year
        initializeCalender()
        setObservers()
        checkVisibilityForIcons()
    }

    /**
     * Year number to be set as the year from where the calendar should start rendering. The default start year is 1900.
     * @return Object of ZDDatePickerDialog
     */
    fun setStartYear(year: Int) = apply {
        // Same rebuild as setEndYear; because a year's list position is year - startYear, every
        // position shifts when this changes.
        startYear = year
        initializeCalender()
        setObservers()
        checkVisibilityForIcons()
    }

    /**
     * Locale to be set.
     * Change in locale would update the selected date and current date if any.
     * @return Object of ZDDatePickerDialog
     */
    fun setLocale(locale: Locale) = apply {
        // Skips all work when the locale is unchanged; init calls this with Locale.getDefault(),
        // which equals the field's starting value, so that call normally changes nothing.
        if (locale != this.locale){
            this.locale = locale
            // The calendar view gets the new locale and is scrolled back to the selected month so
            // its pages are shown again.
            if (calendarView.locale != locale) {
                calendarView.locale = locale
                val currentMonth = YearMonth(selectedDate.yearOf(), selectedDate.monthOf())
                checkVisibilityForIcons()
                calendarView.scrollToMonth(currentMonth)
            }
            // today and selectedDate become Calendars of the new locale holding the same year,
            // month and day, so locale-dependent week settings come from the new locale.
            today = Calendar.getInstance(locale)
            val calendar = Calendar.getInstance(locale)
            calendar.set(selectedDate.yearOf(), selectedDate.monthOf().index, selectedDate.dayOf())
            selectedDate = calendar
            numberFormat = NumberFormat.getNumberInstance(locale)
            ViewUtils.applyLocale(locale, headerView, yearTextView, dateTextView, datePickerDialogView, calendarView)
            setTextFromLocale(locale)
            // For right-to-left locales the arrow icons are turned 180 degrees; any other
            // direction restores them to 0.
            val direction = TextUtils.getLayoutDirectionFromLocale(locale)
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                previous.rotation = 180f
                next.rotation = 180f
            } else {
                previous.rotation = 0f
                next.rotation = 0f
            }
        }
    }

    /**
     * Refreshes the locale-dependent texts that are not rebound by the calendar: button labels and
     * weekday labels.
     */
    private fun setTextFromLocale(locale: Locale) {
        setButtonText(locale)
        setWeekDays()
    }

    /**
     * Used for the header year, every day number and every month header year.
     */
    private fun getFormattedNumber(number: Int):String {
        // Turns off grouping and drops the comma and U+066C, the Arabic thousands separator, so a
        // year prints as "2024" rather than "2,024". Digits keep the locale's own numeral shapes.
        numberFormat.isGroupingUsed = false
        return numberFormat.format(number).replace(",","").replace("\u066c","")
    }

    private lateinit var positiveButton: Button
    private lateinit var cancelButton: Button
    private lateinit var dateTextView: TextView
    private lateinit var yearTextView: TextView
    private lateinit var next: ImageView
    private lateinit var previous: ImageView
    private lateinit var calendarView: CalendarView
    /**
     * Last cell drawn or tapped as the selection; kept so that cell can be re-bound when the
     * selection moves.
     */
    private var currentSelectedDay: CalendarDay? = null
    /**
     * Month the calendar is showing; set by the scroll listener and year picks, read by the arrow
     * handlers and checkVisibilityForIcons.
     */
    private lateinit var currentMonth: YearMonth
    private lateinit var yearPickerView: RecyclerView
    private lateinit var yearPickerAdapter: YearPickerAdapter
    private lateinit var yearSeparator: View
    private lateinit var headerView: ViewGroup

    /**
     * The steps run in a fixed order: generateView must create every lateinit view before
     * initializeVariables, the binders and setLocale touch them, and currentMonth must be set
     * before checkVisibilityForIcons reads it.
     */
    private fun init() {
        orientation = context.resources.configuration.orientation
        val typedValue = TypedValue()
        val typedArray = context.obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.colorAccent))
        // getColor(0, 0) yields 0 when the theme has no colorAccent.
        accentColor = typedArray.getColor(0, 0)
        // Also creates the buttons and arranges the portrait or landscape layout for the
        // orientation read above.
        datePickerDialogView = generateView()
        window?.let {
            val colorDrawable = ColorDrawable()
            colorDrawable.setColor(lightBackgroundColor)
            it.setBackgroundDrawable(colorDrawable)
        }
        initializeVariables()
        setDayBinder()
        setMonthHeader()
        setView(datePickerDialogView)
        setLocale(Locale.getDefault())
        // Taken from selectedDate so the arrows already hide when the dialog opens on January of
        // startYear or December of endYear.
        currentMonth = YearMonth(selectedDate.yearOf(), selectedDate.monthOf().index)
        checkVisibilityForIcons()
        // Released once its single value has been read.
        typedArray.recycle()
    }

    /**
     * Hides the year picker and shows the month calendar.
     */
    private fun hideYearPicker(){
        toggleDateYearVisibility(false)
    }

    /**
     * Steps one month back, wrapping the year: from January 2024 (index 0) the index becomes 11
     * and the year 2023, so the calendar scrolls to December 2023.
     */
    private fun onPreviousMonthClick(){
        currentMonth.run {
            val prevMonth = (month.index - 1).takeIf { it >= 0 } ?: 11
            val prevYear = if (month == Month.JAN) {
                year - 1
            } else year
            val toMonth = YearMonth(prevYear, prevMonth)
            calendarView.smoothScrollToMonth(toMonth)
        }
    }

    /**
     * From December 2024 (index 11) the index wraps to 0 and the year to 2025.
     */
    private fun onNextMonthClick(){
        currentMonth.run {
            val nextMonth = (month.index + 1).takeIf { it < 12 } ?: 0
            val nextYear = if (month == Month.DEC) year + 1 else year
            val toMonth = YearMonth(nextYear, nextMonth)
            calendarView.smoothScrollToMonth(toMonth)
        }
    }
    /**
     * Wires the header lines, arrows, calendar scroll callback and a fresh year adapter. Each call
     * builds one new LinearLayoutManager that both the year-line click handler and the
     * year-selected handler capture, so both scroll the manager actually attached to the list.
     */
    private fun setObservers() {
        val centerLayoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        yearTextView.setOnClickListener {
            yearPickerAdapter.setSelectedTextColor(yearSelectedTextColor ?: accentColor)
            // With startYear 1900 and a selected 2024 the position is 124; putting row 122 at the
            // top with offset 0 leaves 2024 on the third row. For positions 0 and 1 the
            // subtraction is negative and the list scrolls straight to the row.
            val position = selectedDate.yearOf() - startYear
            // Keep the selected year a couple of rows below the top when possible.
            (position - 2).takeIf { it >= 0 }?.let {
                centerLayoutManager.scrollToPositionWithOffset(it, 0)
            } ?: yearPickerView.scrollToPosition(position)
            toggleDateYearVisibility(true)
        }

        // Tapping the date line returns from the year list to the calendar.
        dateTextView.setOnClickListener { hideYearPicker() }
        previous.setOnClickListener { onPreviousMonthClick() }
        next.setOnClickListener { onNextMonthClick() }
        // Called with the month the calendar scrolled to, so currentMonth stays in step and the
        // arrows step from, and hide at, the month on screen.
        calendarView.monthScrollListener = {
            currentMonth = YearMonth(it.year, it.month)
            checkVisibilityForIcons()
        }
        // setStartYear and setEndYear run this again, so the adapter takes the new year bounds.
        val startYear = startYear
        val endYear = endYear
        // Seeds the adapter's highlighted row.
        val currentYear = selectedDate.yearOf()

        yearPickerAdapter = YearPickerAdapter(startYear, endYear, currentYear)
        // Changes the year while keeping the selected month and day.
        yearPickerAdapter.setOnYearSelectedListener{position, year ->
            yearTextView.text = getFormattedNumber(year)
            currentDisplayedYear = year
            // A lenient Calendar turns 29 February of a non-leap year into 1 March, which is why
            // the month below is read back from calendar rather than from the old selection.
            val calendar = Calendar.getInstance(locale)
            calendar.set(year, selectedDate.monthOf().index, selectedDate.dayOf())
            selectedDate = calendar
            val yearMonth = YearMonth(year, calendar.monthOf().index)
            currentMonth = yearMonth
            checkVisibilityForIcons()
            // Only once a selected cell has been bound: that cell is re-bound and the calendar
            // jumps to the new year's month; before that only the state changes.
            currentSelectedDay?.let{
                calendarView.notifyDayChanged(it)
                calendarView.scrollToMonth(currentMonth)
            }
            // The list then scrolls to the chosen row and the view switches back to the calendar.
            centerLayoutManager.scrollToPosition(position)
            toggleDateYearVisibility(false)
        }

        // Falls back to contrastColor so unselected years stay readable on either theme.
        yearPickerAdapter.setTextColor(yearTextColor ?: contrastColor)
        yearPickerView.adapter = yearPickerAdapter
        yearPickerView.layoutManager = centerLayoutManager
    }

    /**
     * Reads OK and Cancel in the requested locale by setting that locale on
     * context.resources.configuration, creating a configuration context from it, and reading the
     * two strings there. The original locale list is captured first and written back at the end,
     * so the configuration read through context.resources ends up with its starting locales.
     */
    private fun setButtonText(locale: Locale){
        val defaultConfiguration = context.resources.configuration
        val defaultLocaleList = defaultConfiguration.locales
        val defaultLocale = defaultConfiguration.locales.get(0)
        defaultConfiguration.setLocale(locale)
        val newContext= context.createConfigurationContext(defaultConfiguration)
        val okText = newContext.resources.getString(android.R.string.ok)
        val cancelText = newContext.resources.getString(android.R.string.cancel)
        positiveButton.text = okText
        cancelButton.text = cancelText
        defaultLocaleList?.let { context.resources.configuration.setLocales(it) }
            ?: context.resources.configuration.setLocale(defaultLocale)
    }

    /**
     * Applies the stored header colors to the views generateView just made, then builds the
     * calendar range and the year-list wiring; runs once, from init.
     */
    private fun initializeVariables() {
        val background = headerBackgroundColor ?: accentColor
        headerView.setBackgroundColor(background)
        yearTextView.setTextColor(unSelectedColor)
        dateTextView.setTextColor(selectedColor)
        dateTextView.setTypeface(null, Typeface.BOLD)
        initializeCalender()
        setObservers()
    }

    /**
     * Writes the header from a day: the year through the shared number formatter, and the date
     * from an ICU skeleton of weekday, abbreviated month and day that ICU orders for the locale
     * (for US English, text like "Wed, Jan 3"). Also records that year as currentDisplayedYear for
     * the year list.
     */
    private fun setValues(day: CalendarDay){
        yearTextView.text = getFormattedNumber(day.calendar.yearOf())
        currentDisplayedYear = day.calendar.yearOf()
        val formatter = DateFormat.getInstanceForSkeleton("EMMMd", locale)
        // Capitalizes for standalone display, so locales whose weekday and month names are
        // lowercase start with a capital.
        formatter.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)
        dateTextView.text = formatter.format(day.calendar.time)
    }

    /**
     * true shows the year list and highlights the year line; false shows the calendar and
     * highlights the date line. The year list and separator always share one visibility and the
     * calendar takes the opposite one.
     */
    private fun toggleDateYearVisibility(yearVisibility: Boolean) {
        val yearViewVisibility = if(yearVisibility) View.VISIBLE else View.GONE
        val calendarViewVisibility = if(yearVisibility) View.GONE else View.VISIBLE
        yearTextView.setTextColor(if(yearVisibility) selectedColor else unSelectedColor)
        dateTextView.setTextColor(if(yearVisibility) unSelectedColor else selectedColor)
        // Moves the highlight to currentDisplayedYear before the list becomes visible.
        if(yearVisibility) updateYearInYearPicker()
        yearPickerView.visibility = yearViewVisibility
        yearSeparator.visibility = yearViewVisibility
        calendarView.visibility = calendarViewVisibility
        // The arrows take GONE while the year list shows; at a range end the boundary rule still
        // yields INVISIBLE.
        checkVisibilityForIcons(calendarViewVisibility)
    }

    /**
     * Rebinds only the two affected rows: with startYear 1900, moving the highlight from 2024 to
     * 2030 notifies positions 124 and 130.
     */
    private fun updateYearInYearPicker() {
        val previousPosition = yearPickerAdapter.getSelectedYear() - startYear
        val currentPosition = currentDisplayedYear - startYear
        yearPickerAdapter.setSelectedYear(currentDisplayedYear)
        yearPickerAdapter.notifyItemChanged(previousPosition)
        yearPickerAdapter.notifyItemChanged(currentPosition)
    }

    /**
     * Paints each day cell with its localized number. The selected date gets a circle tinted with
     * selectedDateBackgroundColor or the accent and text in selectedDateTextColor or white; today
     * gets a circle tinted only when currentDateBackgroundColor is set, with text from
     * currentDateTextColor, then dateTextColor, then contrastColor; any other day uses
     * dateTextColor or contrastColor with no background.
     */
    private fun setDayBinder() {
        calendarView.dayBinder = object : DayBinder<DayViewHolder> {
            override fun create(view: View) = DayViewHolder(view)
            override fun bind(container: DayViewHolder, data: CalendarDay) {
                container.day = data
                val textView = container.dayTextView
                textView.text = getFormattedNumber(data.calendar.dayOf())

                // Binding the selected day of the shown month is how the header learns the
                // selection when the calendar first renders, and how currentSelectedDay is found
                // for later re-binds.
                if(data.calendar.isSameDay(selectedDate) && data.owner == DayOwner.THIS_MONTH) {
                    currentSelectedDay = data
                    setValues(data)
                }


                if(data.owner == DayOwner.THIS_MONTH){
                    val color : Int
                    var background: Drawable? = null
                    if (selectedDate.isSameDay(data.calendar)){
                        background = ViewUtils.createCircleDrawable()
                        background.setTint(selectedDateBackgroundColor ?: accentColor)
                        color = selectedDateTextColor ?: alwaysLightColor
                    } else if (today.isSameDay(data.calendar)){
                        background = ViewUtils.createCircleDrawable()
                        currentDateBackgroundColor?.let { background.setTint(it) }
                        color = currentDateTextColor ?: dateTextColor ?: contrastColor
                    } else {
                        color = dateTextColor ?: contrastColor
                    }
                    textView.setTextColor(color)
                    // Assigned on every branch, including null, so a reused cell drops a circle
                    // left from an earlier binding.
                    textView.background = background
                } else {
                    // Days from neighboring months keep their place in the grid but are drawn with
                    // transparent text and no background; the tap handler ignores them as well.
                    textView.background = null
                    textView.setTextColor(Color.TRANSPARENT)
                }
            }
        }
    }

    /**
     * Hides the next arrow on December of endYear and the previous arrow on January of startYear,
     * using INVISIBLE so the view keeps its space; otherwise both take the passed visibility. With
     * endYear 2100 and December 2100 shown, next becomes INVISIBLE while previous stays visible.
     */
    private fun checkVisibilityForIcons(forceIconsVisibility: Int = View.VISIBLE) {
        val currentMonth = currentMonth
        val nextVisibility = when{
            currentMonth.month == Month.DEC && currentMonth.year == endYear -> View.INVISIBLE
            else -> forceIconsVisibility }
        next.visibility = nextVisibility

        val previousVisibility = when {
            currentMonth.month == Month.JAN && currentMonth.year == startYear -> View.INVISIBLE
            else -> forceIconsVisibility }
        previous.visibility = previousVisibility
    }
    /**
     * Latest weekday row created; weekDaysHolders keeps every row so setWeekDays can refill them
     * all.
     */
    private var weekDaysHolder: LinearLayout? = null
    private val weekDaysHolders = mutableListOf<LinearLayout>()

    /**
     * Factory handed to the calendar as monthHeaderView. It builds a vertical header with a title
     * row, whose text view is found later by its id, and a weekday row split into seven equal
     * columns.
     */
    internal fun getMonthHeaderView(): LinearLayout {
        // 16dp of padding above and below the header and above the weekday row.
        val padding = ViewUtils.dpToPx(16, context).toInt()
        return LinearLayout(context).also {
            it.setPadding(0, padding, 0, padding)
            it.orientation = LinearLayout.VERTICAL

            val weekdaysLayout = LinearLayout(context).also { holder ->
                holder.orientation = LinearLayout.HORIZONTAL
                holder.weightSum = 7f
                holder.setPadding(0, padding, 0, 0)
                // Each month header built by the calendar view replaces this reference and is
                // also kept in weekDaysHolders, so setWeekDays rebuilds the labels of every header.
                weekDaysHolder = holder
                weekDaysHolders.add(holder)
            }

            val titleLayout = LinearLayout(context).also { holder -> holder.orientation = LinearLayout.HORIZONTAL }
            it.addView(titleLayout)
            it.addView(weekDaysHolder)

            weekDaysHolder?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
            // Fills the new row at once; this also refills every row created earlier.
            setWeekDays()
            val selectedTextView = TextView(context).also { tv ->
                tv.id = R.id.z_desk_sdk_dt_picker_month_text_view
                tv.textAlignment = View.TEXT_ALIGNMENT_CENTER
                tv.setTypeface(null, Typeface.BOLD)
                tv.gravity = Gravity.CENTER
                tv.setTextColor(monthHeaderTextColor)
            }
            titleLayout.addView(selectedTextView)
            // Title row has a fixed height of 24dp.
            selectedTextView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ViewUtils.dpToPx(24, context).toInt()).apply{
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Weekday order for the locale; initializeCalender makes its first entry the first day of each
     * week row.
     */
    private fun getDaysOfWeek() = ViewUtils.getDaysOfWeek(locale)

    /**
     * Clears and refills every weekday row with one label per day, each of weight 1 so the labels
     * share the row's weightSum of 7 equally. Runs when a header is created, when the locale
     * changes and when the weekday color changes.
     */
    private fun setWeekDays(){
        weekDaysHolders.forEach { holder ->
            holder.removeAllViews()
            getDaysOfWeek()
                    .forEach { dayOfWeek ->
                        val textView = TextView(context).also { it.text = getDayOfWeekName(dayOfWeek, locale)
                            it.setTextColor(daysOfWeekColor)
                            it.textAlignment = View.TEXT_ALIGNMENT_CENTER
                        }
                            holder.addView(textView)
                        textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    }
        }

    }

    private fun setMonthHeader() {
        // The calendar calls this factory for each header view it needs.
        calendarView.monthHeaderView = this::getMonthHeaderView

        calendarView.monthHeaderBinder = object : MonthHeaderBinder<MonthHeaderContainer> {
            // Finds the title by the id that getMonthHeaderView gives it.
            override fun create(view: View) = MonthHeaderContainer(view, view.findViewById<TextView>(R.id.z_desk_sdk_dt_picker_month_text_view) as TextView)

            @SuppressLint("DefaultLocale")
            override fun bind(container: MonthHeaderContainer, month: CalendarMonth) {
                var item = getMonthName(month.yearMonth, locale).lowercase(locale)
                if (item.isNotEmpty()) {
                    item = StringBuilder().append(
                            if (item[0].isLowerCase()) item[0].titlecase(locale) else item[0].toString()
                    ).append(item.substring(1)).toString()
                }
                // Reapplied on every bind, so setMonthHeaderColor reaches headers bound after it.
                container.monthName.setTextColor(monthHeaderTextColor)
                item = "$item ${getFormattedNumber(month.year)}"
                container.monthName.text =  item
            }
        }
    }

    /**
     * Builds the whole view tree on a ConstraintLayout root: the button bar first, then a layout
     * config for the orientation, then attachViews adds the header and body and applies the
     * config's constraints.
     */
    private fun generateView() : View{
        val newFrameLayout = ConstraintLayout(context)

        newFrameLayout.apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val buttonHolderView = renderButtonHolderView(newFrameLayout)

        // dayWidth is 48dp in pixels, the unit for the calendar and year-list heights.
        val dateScreenLayoutData = ViewUtils.dpToPx(48,newFrameLayout.context).toInt().let { dayWidth ->
            if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape: a 168dp header down the start side, the body filling the rest above
                // the buttons, and a calendar 6 cells tall (288dp) with a year list of the same
                // height.
                val headerWidth = ViewUtils.dpToPx(168, newFrameLayout.context).toInt()
                val headerLayoutParams = ConstraintLayout.LayoutParams(headerWidth, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
                val calendarContainerLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.MATCH_PARENT)
                val calendarHeight = dayWidth*6
                // The constraints lambda reads headerView, which exists only after attachViews
                // creates it; attachViews invokes the lambda after that point.
                DatePickerConfig(
                        headerLayoutParams,
                        calendarContainerLayoutParams,
                        headerGravity = Gravity.START,

                        calendarMarginTop = 0,
                        calendarMarginBottom = 0,
                        calendarMarginLeft = 0,
                        calendarMarginRight = 0,
                        calendarHeight = calendarHeight,
                        yearPickerHeight = calendarHeight,
                        yearPickerBottomMargin = 0,
                        centerCalendar = false,
                        constraints = { constraintSet, datePickerBody ->
                            constraintSet.let{ constraint ->
                                constraint.connect(headerView.id,  ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM  )
                                constraint.connect(headerView.id,  ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP  )
                                constraint.connect(headerView.id,  ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START  )
                                constraint.connect(datePickerBody.id, ConstraintSet.START, headerView.id, ConstraintSet.END)
                                constraint.connect(datePickerBody.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                                constraint.connect(datePickerBody.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                                constraint.connect(datePickerBody.id, ConstraintSet.BOTTOM ,buttonHolderView.id, ConstraintSet.TOP)
                                constraint.connect(buttonHolderView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                                constraint.connect(buttonHolderView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                            }
                        }
                )
            } else {
                // Portrait: a full-width header on top, the body below it with a 32dp bottom
                // margin, 14dp gaps above and below the calendar, a calendar 7 cells tall (336dp)
                // and a year list 8 cells tall (384dp) with a 32dp bottom margin.
                val gap = ViewUtils.dpToPx(14,newFrameLayout.context).toInt()
                val headerLayoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val calendarContainerLayoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply{
                    setMargins(0, 0, 0, ViewUtils.dpToPx(32,newFrameLayout.context).toInt())
                }

                val yearHeightExtra = ViewUtils.dpToPx(32,newFrameLayout.context).toInt()
                DatePickerConfig(
                        headerLayoutParams,
                        calendarContainerLayoutParams,
                        calendarMarginTop = gap,
                        calendarMarginBottom = gap,
                        calendarMarginLeft = 0,
                        calendarMarginRight = 0,
                        calendarHeight = dayWidth*7,
                        yearPickerHeight = dayWidth*8,
                        yearPickerBottomMargin = yearHeightExtra,
                        centerCalendar = true,
                        constraints = { constraintSet, datePickerBody ->
                            constraintSet.let{ constraint ->
                                constraint.connect(datePickerBody.id,  ConstraintSet.TOP, headerView.id,  ConstraintSet.BOTTOM )
                                // The button bar sits under the body at the end edge.
                                constraint.connect(buttonHolderView.id,  ConstraintSet.TOP, datePickerBody.id,  ConstraintSet.BOTTOM )
                                constraint.connect(buttonHolderView.id,  ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END )
                            }
                        }

                )
            }
        }

        attachViews(newFrameLayout, dateScreenLayoutData)
        return newFrameLayout
    }

    /**
     * Creates the header with its year and date lines, and a RelativeLayout body stacking the
     * hidden year list, the calendar, a 1dp separator on the year list's bottom edge and the two
     * arrows in its top corners. The ConstraintSet is cloned only after every child has been added
     * to the root, then the config's constraints are applied on top.
     */
    private fun attachViews(rootView: ConstraintLayout, config: DatePickerConfig) {
        val calendarContainerId = View.generateViewId()
        val yearPickerViewId = View.generateViewId()
        // Same 48dp cell size that generateView uses.
        val dayWidth = ViewUtils.dpToPx(48, rootView.context).toInt()
        val calendarParentLayout = ConstraintSet()

        headerView = LinearLayout(rootView.context).apply{
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            ViewUtils.dpToPx(16,context).toInt().let { padding ->
                setPadding(padding, padding, padding, padding)
            }
            layoutParams = config.headerLayoutParams
            headerView = this
        }
        rootView.addView(headerView)

        yearTextView = TextView(rootView.context).apply{
            setTextColor(unSelectedColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP , 16f)
            isClickable = true
            isFocusable = true
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = config.headerGravity
            }
            headerView.addView(this)
        }

        dateTextView = TextView(rootView.context).apply{
            setTextColor(selectedColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP , 32f)
            isClickable = true
            isFocusable = true
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
            textAlignment = config.dateTextAlignment
            headerView.addView(this)
        }
        val calendarContainer = RelativeLayout(rootView.context).apply {
            id = calendarContainerId
            layoutParams = config.calendarContainerLayoutParams
            rootView.addView(this)
        }
        yearPickerView = RecyclerView(rootView.context).apply{
            id = yearPickerViewId
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, config.yearPickerHeight).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                setMargins(0, 0, 0, config.yearPickerBottomMargin)
            }
            // No item animator, so the two rows notified by updateYearInYearPicker rebind without
            // a change animation.
            itemAnimator = null
            visibility = View.GONE
            calendarContainer.addView(this)
        }
        // Created with the current locale, which setLocale updates later; cells are 48dp square.
        calendarView = CalendarView(rootView.context, locale).apply {
            daySize = DaySize(dayWidth, dayWidth)
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, config.calendarHeight).apply {
                setMargins(config.calendarMarginLeft, config.calendarMarginTop, config.calendarMarginRight, config.calendarMarginBottom)
                if (config.centerCalendar)
                addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            }
            calendarContainer.addView(this)
        }
        yearSeparator = View(rootView.context).apply {
            yearSeparatorColor?.let { setBackgroundColor(it) }
            visibility = View.GONE
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(1, context).toInt()).apply {
                addRule(RelativeLayout.ALIGN_BOTTOM, yearPickerViewId)
            }
            calendarContainer.addView(this)
        }

        // Each arrow is a 48dp touch target with 12dp padding, inset 32dp from its side and 4dp
        // from the top, tinted with monthHeaderTextColor until a tint setter runs.
        previous = ImageView(rootView.context).apply {
            layoutParams = RelativeLayout.LayoutParams(dayWidth, dayWidth).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                setMargins(0, ViewUtils.dpToPx(4, context).toInt(), 0, 0)
                marginStart = ViewUtils.dpToPx(32, context).toInt()
            }
            isClickable = true
            isFocusable = true
            val padding = ViewUtils.dpToPx(12, context).toInt()
            setPadding(padding, padding, padding, padding)
            ViewUtils.applyRipple(this)
            setImageResource(R.drawable.zd_dt_ic_previous)
            imageTintList = ColorStateList.valueOf(monthHeaderTextColor)
            calendarContainer.addView(this)
        }


        next = ImageView(rootView.context).apply {
            layoutParams = RelativeLayout.LayoutParams(dayWidth, dayWidth).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                setMargins(0, ViewUtils.dpToPx(4, context).toInt(), 0, 0)
                marginEnd = ViewUtils.dpToPx(32, context).toInt()
            }
            isClickable = true
            isFocusable = true
            val padding = ViewUtils.dpToPx(12, context).toInt()
            setPadding(padding, padding, padding, padding)
            ViewUtils.applyRipple(this)
            setImageResource(R.drawable.zd_dt_ic_next)
            imageTintList = ColorStateList.valueOf(monthHeaderTextColor)
            calendarContainer.addView(this)
        }

        calendarParentLayout.clone(rootView)
        config.constraints.invoke(calendarParentLayout, calendarContainer)
        calendarParentLayout.applyTo(rootView)
    }

    /**
     * Sets the calendar's display options and its range from January of startYear to December of
     * endYear, then scrolls to the selected month. Called from init and from both year-bound
     * setters.
     */
    private fun initializeCalender() {
        val currentMonth = YearMonth(selectedDate.yearOf() , selectedDate.monthOf())
        val minMonth  = YearMonth(startYear, 0)
        val maxMonth  = YearMonth(endYear, 11)
        // The locale's first weekday starts each week row.
        val firstDayOfWeek = getDaysOfWeek().first()
        calendarView.inDateStyle = InDateStyle.ALL_MONTHS
        calendarView.outDateStyle = OutDateStyle.END_OF_ROW
        calendarView.scrollMode = ScrollMode.PAGED
        calendarView.maxRowCount = 6
        calendarView.orientation = RecyclerView.HORIZONTAL
        // Each cell's view comes from generateDateTextView.
        calendarView.dayView = { generateDateTextView(calendarView.context) }

        calendarView.updateMonthRange(minMonth, maxMonth, firstDayOfWeek)
        calendarView.scrollToMonth(currentMonth)

    }

    /**
     * Builds one day cell: a FrameLayout of weight 1 in its row holding a centered 12sp TextView,
     * both 30dp square in landscape and 48dp in portrait. The text view's id is what DayViewHolder
     * looks up.
     */
    private fun generateDateTextView(context: Context) : FrameLayout{
        val dateRoot = FrameLayout(context).apply {
            layoutParams = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val size = ViewUtils.dpToPx(30, context).toInt()
                LinearLayout.LayoutParams(size, size, 1f)
            } else {
                val size = ViewUtils.dpToPx(48, context).toInt()
                LinearLayout.LayoutParams(size, size, 1f)
            }
        }
        val dateTextView = TextView(context).apply {
            id = R.id.z_desk_sdk_dt_picker_day_view
            val padding = ViewUtils.dpToPx(6, context).toInt()
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP , 12f)
            gravity = Gravity.CENTER
            val size = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ViewUtils.dpToPx(30, context).toInt()
            } else {
                ViewUtils.dpToPx(48, context).toInt()
            }
            layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.CENTER
            }
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }

        dateRoot.addView(dateTextView)
        return dateRoot
    }

    /**
     * Builds the end-aligned button bar with Cancel added before OK, so OK sits at the end. Both
     * start in the accent color with labels from the context's own resources; setButtonText
     * replaces the labels on a locale change.
     */
    private fun renderButtonHolderView(constraintLayout: ConstraintLayout) : View{
        val buttonRoot = LinearLayout(constraintLayout.context).apply {
            id = View.generateViewId()
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
            gravity = Gravity.END
            this.layoutParams = layoutParams
            this.orientation = LinearLayout.HORIZONTAL
            constraintLayout.addView(this)
        }

        cancelButton = Button(constraintLayout.context).apply {
            val resources = constraintLayout.context.resources
            background = null
            text = resources.getString(android.R.string.cancel)
            setTextColor(accentColor)
            setOnClickListener {
                dismiss()
            }
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.END
            }
            buttonRoot.addView(this)
        }

        positiveButton = Button(constraintLayout.context).apply{
            val resources = constraintLayout.context.resources
            background = null
            text = resources.getString(android.R.string.ok)
            setTextColor(accentColor)
            setOnClickListener {
                // With a listener the date is reported and the dialog dismissed; apply returns the
                // non-null listener, so the elvis branch, which only dismisses, runs just when
                // listener is null.
                listener?.apply {
                    onDateSelected(this@ZDDatePickerDialog, selectedDate.yearOf(), selectedDate.monthOf().index, selectedDate.dayOf())
                    dismiss()
                }?:dismiss()
            }

            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.END
            }
            buttonRoot.addView(this)
        }

        return buttonRoot
    }

    /**
     * Holds the month title text view found in create so bind can fill it.
     */
    data class MonthHeaderContainer(private val parentView: View, val monthName: TextView) : ViewContainer(parentView)

    /**
     * Holds one day cell; its click handler moves the selection.
     */
    inner class DayViewHolder(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay // Will be set when this container is bound. See the dayBinder.
        val dayTextView: TextView = view.findViewById<TextView>(R.id.z_desk_sdk_dt_picker_day_view) as TextView

        init {
            view.setOnClickListener {
                // Taps on cells from neighboring months do nothing.
                if (day.owner == DayOwner.THIS_MONTH) {
                    setValues(day)
                    if (!selectedDate.isSameDay(day.calendar))
                        // selectedDate now refers to the tapped day's own Calendar object.
                        selectedDate = day.calendar
                    // The previously selected cell is re-bound so its circle goes away, unless it
                    // has the same day and month as the new selection; the tapped cell is then
                    // re-bound to draw its circle. Moving from the 5th to the 12th repaints both
                    // cells.
                    currentSelectedDay?.let { lastRender ->
                        if (!(lastRender.calendar.dayOf() == selectedDate.dayOf()
                                        && lastRender.calendar.monthOf() == selectedDate.monthOf()))
                            calendarView.notifyDayChanged(lastRender)
                    }
                    currentSelectedDay = day
                    calendarView.notifyDayChanged(day)
                }
            }
        }
    }
}
