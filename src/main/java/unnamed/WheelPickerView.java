/*
 * Picker container that inflates one NumberPicker, DatePicker or TimePicker, chosen by mode, and
 * adds it as a child. Callers set mode and its inputs (displayed values, a numeric range, year
 * offsets, XML parser settings or a data source) and then call configure, which builds the
 * matching picker. getValue reads the selection back in a form that depends on mode. Listeners
 * built with this view report changes, and a reflective field write recolors the NumberPicker's
 * divider.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.syvinor.uwcore.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public final class WheelPickerView extends LinearLayout {

    /**
     * XML-mode inputs passed to XmlValueReader. All four must be non-null, or configure builds
     * nothing in XML mode.
     */
    public String xmlElementName;
    public String xmlAttributeName;
    /**
     * The first name is the attribute whose value each item shows on the wheel.
     */
    public String[] xmlAttributeNames;
    public XmlResourceParser xmlParser;

    public View accessoryView;
    public NumberPicker numberPicker;
    public DatePicker datePicker;
    public TimePicker timePicker;
    public PickerDataSource dataSource;
    public PickerDelegate delegate;
    public int dividerColor;
    /**
     * NUMBER-mode range, passed straight to the picker.
     */
    public int maxValue;
    public int minValue;
    /**
     * Years subtracted from today for the DATE bounds: offsets 100 and 18 give a range from 100
     * years ago to 18 years ago.
     */
    public int minYearOffset;
    public int maxYearOffset;
    public String[] displayedValues;
    /**
     * XML-mode items, each a Map from attribute name to value; getValue returns the selected Map.
     */
    public ArrayList items;
    public boolean hasDivider;
    public boolean invokerMode;
    public PickerMode mode;

    // Replaces the picker's private selection divider through reflection
    private void setDividerColorForPicker(NumberPicker picker) {

        // Stops at the first field named mSelectionDivider. If no field has that name, the divider
        // is left unchanged.
        for (Field field : NumberPicker.class.getDeclaredFields() ) {
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(this.dividerColor);
                    field.set(picker, colorDrawable);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    e.printStackTrace();
                }

                break;
            }
        }

    }

    /**
     * Each call inflates a fresh NumberPicker, replaces the field and adds it as a child, so each
     * configure path calls this once.
     */
    public final void setupNumberPicker()  {
        numberPicker = (NumberPicker) LayoutInflater.from(getContext()).inflate(R.layout.uw_picker_view_default, this, false);

        // STRING and XML both show displayedValues over indices 0..length−1, so three values give
        // the range 0 to 2. NUMBER uses the raw minValue..maxValue range.
        if (mode != null) {
            switch (mode) {
                case STRING:
                    this.numberPicker.setDisplayedValues(this.displayedValues);
                    this.numberPicker.setMinValue(0);
                    this.numberPicker.setMaxValue(this.displayedValues.length - 1);
                    break;
                case XML:
                    this.numberPicker.setDisplayedValues(this.displayedValues);
                    this.numberPicker.setMinValue(0);
                    this.numberPicker.setMaxValue(this.displayedValues.length - 1);
                    break;

                case NUMBER:
                    this.numberPicker.setMinValue(minValue);
                    this.numberPicker.setMaxValue(maxValue);
                    break;
                default:
                    break;
            }
        }
        // Wrapping is off, so scrolling stops at the first and last values.
        this.numberPicker.setWrapSelectorWheel(false);
        this.numberPicker.setOnValueChangedListener(new ValueChangedListener(this, 0));

        // Skipped in the layout editor, where isInEditMode is true.
        if (!isInEditMode()) {
            this.setDividerColorForPicker(this.numberPicker);
        }
        this.addView(this.numberPicker);
    }

    public View getAccessoryView() {
        return this.accessoryView;
    }

    // Public Methods

    public String[] getStringValues() {
        // Reads from the NumberPicker, which exists only after configure has built one in a
        // number-based mode.
        return this.numberPicker.getDisplayedValues();
    }


    /**
     * Result depends on mode: STRING gives the selected String, XML the selected item Map, DATE a
     * Map with dob and name keys, and INVOKER the selected String. TIME, NUMBER, an unset mode, or
     * an out-of-range INVOKER index all give null.
     */
    @SuppressLint("unchecked")
    public <T> T getValue() {

        if (this.mode == PickerMode.STRING) {
            int selected = this.numberPicker.getValue();
            return (T) this.displayedValues[selected];
        }

        if (this.mode == PickerMode.XML) {
            int selected = this.numberPicker.getValue();
            return (T) this.items.get(selected);
        }

        if (this.mode == PickerMode.DATE) {
            int year = this.datePicker.getYear();
            // DatePicker months are zero-based, like Calendar.set, so no adjustment is needed.
            int month = this.datePicker.getMonth();
            int day = this.datePicker.getDayOfMonth();

            // Example: the fifth of March in year 1990 gives dob 1990-03-05 and name March 5, 1990
            // in an English locale.
            Map<String, String> map = new HashMap<>();
            String format = "MMMM d, yyyy";
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            Date date = calendar.getTime();

            // 1. Name
            SimpleDateFormat sdfName = new SimpleDateFormat(format, Locale.getDefault());
            String name = sdfName.format(date);

            // 2. DOB
            String dateFormat = "yyyy-MM-dd";
            SimpleDateFormat sdfDOB = new SimpleDateFormat(dateFormat, Locale.getDefault());
            String dob = sdfDOB.format(date);

            map.put("dob", dob);
            map.put("name", name);

            return (T) map;
        }

        if (this.mode == PickerMode.INVOKER) {
            if (this.numberPicker != null && this.displayedValues != null) {
                int value = this.numberPicker.getValue();
                // The bounds check covers an empty or shorter array returned by the data source.
                if (value >= 0 && value < this.displayedValues.length) {
                    String selected = this.displayedValues[value];
                    return (T) selected;
                }
            }
        }

        return null;
    }

    public void setDataSource(PickerDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public final void buildDisplayedValues() {
        // Takes the value under the first attribute name of each item Map as its label; items must
        // be loaded first.
        int size = items.size();
        displayedValues = new String[items.size()];

        for (int i = 0; i < size; i++) {
            displayedValues[i] = (String) ((Map) items.get(i)).get(xmlAttributeNames[0]);
        }
    }

    public void setDelegate(PickerDelegate delegate) {
        this.delegate = delegate;
    }



    /**
     * Builds the child picker for the current mode, so mode and its inputs must be set beforehand.
     * Each call adds another child.
     */
    public final void configure() {

        // XML mode reads the items from the parser, derives their labels, then builds the wheel. A
        // parse error is printed and leaves no picker.
        if (mode == PickerMode.XML) {
            if (xmlParser != null && xmlElementName != null && xmlAttributeName != null && xmlAttributeNames != null) {
                try {
                    items = XmlValueReader.readValues(xmlParser, xmlElementName, xmlAttributeName, xmlAttributeNames);
                    buildDisplayedValues();
                    setupNumberPicker();
                } catch (XmlPullParserException | IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Both bounds are today minus a year offset, keeping the month and day.
        if (mode == PickerMode.DATE) {
            Date maxDate = new Date();
            Date minDate = null;

            try {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(year - this.minYearOffset, month, day);
                minDate = calendar.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(year - this.maxYearOffset, month, day);
                maxDate = calendar.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // minDate is null only when computing it threw, and then no date picker is added.
            if (minDate == null) {
                UWCoreLogger.warn(StringUtil.concat("[", "om8", "] There's no minDate, please verify that the supplied date is in yyyy-MM-dd format."));
                return;
            }

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // The picker starts at today; min and max are applied after init, and the selection
            // then moves to 1 January, 27 years before the current year.
            this.datePicker = (DatePicker) LayoutInflater.from(this.getContext()).inflate(R.layout.uw_picker_view_date, this, false);
            this.datePicker.init(year, month, day, new DateChangedListener(this));
            this.datePicker.setMinDate(minDate.getTime());
            this.datePicker.setMaxDate(maxDate.getTime());
            this.datePicker.updateDate(year - 27, 0, 1);

            this.addView(this.datePicker);
        }

        else if (mode == PickerMode.TIME) {
            // TIME mode starts at the current hour and minute; setHour and setMinute need API 23.
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            this.timePicker = (TimePicker) LayoutInflater.from(this.getContext()).inflate(R.layout.uw_picker_view_time, this, false);
            this.timePicker.setMinute(minute);
            this.timePicker.setHour(hour);
            this.timePicker.setOnTimeChangedListener(new TimeChangedListener(this));
            this.addView(this.timePicker);
        }

        else if (mode == PickerMode.INVOKER) {
            // Values come from dataSource at configure time, and no data source means no picker.
            // The max is set only for a non-empty array, so an empty or null array keeps the
            // picker's default range.
            if (this.dataSource != null) {
                String[] values = this.dataSource.getValues();
                this.displayedValues = values;

                this.numberPicker = (NumberPicker) LayoutInflater.from(this.getContext()).inflate(R.layout.uw_picker_view_default, this, false);
                this.numberPicker.setDisplayedValues(this.displayedValues);
                this.numberPicker.setMinValue(0);

                if (this.displayedValues != null && this.displayedValues.length > 0) {
                    this.numberPicker.setMaxValue(values.length - 1);
                }

                this.numberPicker.setWrapSelectorWheel(false);
                this.numberPicker.setOnValueChangedListener(new ValueChangedListener(this, 1));

                if (!this.isInEditMode()) {
                    this.setDividerColorForPicker(this.numberPicker);
                }

                this.addView(this.numberPicker);
            }
        }

        else if (mode == PickerMode.STRING || mode == PickerMode.NUMBER) {
            // STRING is built only when displayedValues is non-empty. NUMBER takes its range from
            // minValue and maxValue.
            if (mode == PickerMode.NUMBER || (displayedValues != null && displayedValues.length != 0)) {
                setupNumberPicker();
            }

        }
    }

    /**
     * Only the code constructor exists; content appears only after the fields are set and
     * configure is called.
     */
    public WheelPickerView(Context context) {
        super(context);
    }
}
