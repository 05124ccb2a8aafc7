/*
 * Shows a list of strings in a NumberPicker and keeps the list, so getCurrentValue can turn the
 * picker's index back into its text. Until setValues runs, mValues is null and getCurrentValue
 * returns null.
 */
package consumer.velrerex.com.consumer_app_android.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A NumberPicker over a list of texts: the value is the index into the list.
 */
public class StringPicker extends NumberPicker {

    private List<String> mValues;

    public StringPicker(Context context) {
        super(context);
    }

    public StringPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the texts; the selection goes back to the first one.
     */
    public void setValues(List<String> values) {
        mValues = values;
        // The old labels are cleared before the range changes, so they are never read against the
        // new range, e.g. when going from 5 labels to a range of 0..9.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still gives the range 0..0 with no labels, so the value is 0 and
        // getCurrentValue returns null.
        setMaxValue(Math.max(0, values.size() - 1));
        setDisplayedValues(values.isEmpty() ? null : values.toArray(new String[values.size()]));
        setValue(0);
    }

    public int getCurrent() {
        return getValue();
    }

    public void setCurrent(int index) {
        setValue(index);
    }

    public String getCurrentValue() {
        return mValues == null || mValues.isEmpty() ? null : mValues.get(getValue());
    }

    /**
     * Moves one step down (increment) or up, wrapping around when the picker wraps.
     */
    public void changeValueByOne(boolean increment) {
        // E.g. with max 4 and wrapping on, incrementing from 4 gives 5, which wraps to the minimum
        // 0; with wrapping off it stays at 4.
        int value = getValue() + (increment ? 1 : -1);
        if (value > getMaxValue()) {
            value = getWrapSelectorWheel() ? getMinValue() : getMaxValue();
        } else if (value < getMinValue()) {
            value = getWrapSelectorWheel() ? getMaxValue() : getMinValue();
        }
        setValue(value);
    }

    /**
     * Colours the two lines around the selected text with the given colour resource.
     */
    public void setDividerColor(int colorRes) {
        try {
            // Reaches NumberPicker's private divider field by name; if the field is missing or
            // can't be set, the stack trace is printed and the divider keeps its look.
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(this, new ColorDrawable(ContextCompat.getColor(getContext(), colorRes)));
            invalidate();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
