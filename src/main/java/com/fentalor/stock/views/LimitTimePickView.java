/*
 * Provides a two-wheel hour and minute picker whose choices are limited by a minimum and a maximum
 * time. As in the date picker, each wheel stores an item index that is added to its
 * NumberWheelAdapter's minimum to give the value. The hour range comes from the hour-of-day fields
 * of mMinDate and mMaxDate. The minute range depends on the selected hour, so the minute wheel is
 * re-ranged whenever the hour wheel changes. mCalendar is a shared scratch calendar whose date
 * part is left as it was when building the current time.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.WheelVerticalView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.adapter.NumberWheelAdapter;


import java.util.Calendar;
import java.util.Date;

import app.trade.DateFormatUtil;

public class LimitTimePickView extends FrameLayout {
    
    public WheelVerticalView mWheelHour;
    public WheelVerticalView mWheelMinute;
    
    /**
     * Scratch calendar for getCurrentDate; only its hour and minute are ever written, so the date
     * and seconds stay those of construction.
     */
    public Calendar mCalendar;
    /**
     * Starts at 1 January 2019, 00:00, while mMaxDate starts at the construction moment, so the
     * first hour range is 0 up to the current hour.
     */
    public Calendar mMinDate;
    public Calendar mMaxDate;
    public NumberWheelAdapter mHourAdapter;
    public NumberWheelAdapter mMinuteAdapter;
    public OnTimeChangedListener mOnTimeChangedListener;
    
    public LimitTimePickView(@NonNull Context context) {
        this(context, null);
    }
    
    public LimitTimePickView(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public LimitTimePickView(@NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCalendar = Calendar.getInstance();
        mMinDate = Calendar.getInstance();
        mMaxDate = Calendar.getInstance();
        LayoutInflater.from(context).inflate(R.layout.layout_time_picker, this,
                true);
        mWheelHour = (WheelVerticalView) findViewById(R.id.wheel_hour);
        mWheelMinute = (WheelVerticalView) findViewById(R.id.wheel_minute);
        mWheelHour.setSelectionDivider(
                new ColorDrawable(Color.parseColor("#129FB0CA")));
        mWheelMinute.setSelectionDivider(
                new ColorDrawable(Color.parseColor("#129FB0CA")));
        mMinDate.set(2019, 0, 1, 0, 0);
        initAdapter();
        setListener();
    }
    
    private void initAdapter() {
        // These initial ranges are replaced by the setMinAndMaxDate call below, which also
        // attaches both adapters to their wheels, hour first.
        mHourAdapter = new NumberWheelAdapter(getContext(), mMinDate.get(
                Calendar.HOUR_OF_DAY), mMaxDate.get(Calendar.HOUR_OF_DAY),
                value -> getHour(value));
        mMinuteAdapter = new NumberWheelAdapter(getContext(),
                mMinDate.get(Calendar.MINUTE), mMaxDate.get(Calendar.MINUTE),
                value -> getMinute(value));
        setMinAndMaxDate(mMinDate.getTime(), mMaxDate.getTime());
    }
    
    private void setListener() {
        mWheelHour.addChangingListener((wheel, oldValue, newValue) -> {
            // Only the minute range is recomputed; no time listener is notified here.
            resetMinuteAdapter();
        });
        mWheelMinute.addChangingListener((wheel, oldValue, newValue) -> {
        
        });
    }
    
    /**
     * Writes the selected hour and minute into mCalendar and leaves its date, seconds and
     * milliseconds as they were.
     */
    public Date getCurrentDate() {
        int currentHour = getCurrentValue(mWheelHour);
        int currentMinute = getCurrentValue(mWheelMinute);
        mCalendar.set(Calendar.HOUR_OF_DAY, currentHour);
        mCalendar.set(Calendar.MINUTE, currentMinute);
        return mCalendar.getTime();
    }
    
    /**
     * Today's date with the hour and minute adapters' minimums. Because the minute minimum follows
     * the selected hour, it may not equal mMinDate's minute.
     */
    public Date getMinDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, mHourAdapter.getMinValue());
        calendar.set(Calendar.MINUTE, mMinuteAdapter.getMinValue());
        return calendar.getTime();
    }
    
    public Date getMaxDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, mHourAdapter.getMaxValue());
        calendar.set(Calendar.MINUTE, mMinuteAdapter.getMaxValue());
        return calendar.getTime();
    }
    
    public String getCurrentTimeString() {
        return DateFormatUtil.formatDate(getCurrentDate(), "HH:mm");
    }
    
    // The wheel's item index is an offset from the adapter's minimum value
    private int getCurrentValue(AbstractWheel wheel) {
        int min = ((NumberWheelAdapter) wheel.getViewAdapter()).getMinValue();
        return min + wheel.getCurrentItem();
    }
    
    /**
     * Single digits get a leading zero, for example 7 becomes "07".
     */
    private String getHour(int hour) {
        if (hour < 10) {
            return String.format("0%s", hour);
        } else {
            return String.valueOf(hour);
        }
    }
    
    private String getMinute(int minute) {
        if (minute < 10) {
            return String.format("0%s", minute);
        } else {
            return String.valueOf(minute);
        }
    }
    
    /**
     * The same acceptance rules apply as in the date picker. Only the hour-of-day of each bound is
     * used for the hour range, so the dates themselves play no part, and a reversed pair is
     * swapped by resetAdapterNumRange.
     */
    public void setMinAndMaxDate(Date minDate, Date maxDate) {
        boolean needUpdate = false;
        if (minDate == null && maxDate == null) {
            return;
        }
        if (minDate != null && maxDate != null) {
            if (minDate.compareTo(maxDate) <= 0) {
                mMinDate.setTime(minDate);
                mMaxDate.setTime(maxDate);
            }
            needUpdate = true;
        } else if (minDate != null) {
            if (minDate.compareTo(mMaxDate.getTime()) <= 0) {
                mMinDate.setTime(minDate);
                needUpdate = true;
            }
        } else if (maxDate != null) {
            if (mMinDate.getTime().compareTo(maxDate) <= 0) {
                mMaxDate.setTime(maxDate);
                needUpdate = true;
            }
        }
        if (needUpdate) {
            resetAdapterNumRange(mHourAdapter, new int[]{mMinDate.get(
                    Calendar.HOUR_OF_DAY), mMaxDate.get(Calendar.HOUR_OF_DAY)});
            mWheelHour.setViewAdapter(mHourAdapter);
            // The hour adapter must be attached first, because the minute range reads the selected
            // hour through it.
            resetMinuteAdapter();
        }
    }
    
    /**
     * The hour is set first because the minute range, and so the minute index offset, depends on
     * the selected hour.
     */
    public void setCurrentDate(int hour, int minute) {
        setCurrentHour(hour);
        setCurrentMinute(minute);
    }
    
    public void setNowDate() {
        setCurrentDate(new Date());
    }
    
    public void setCurrentDate(Date currentDate) {
        if (currentDate != null) {
            Calendar calendar = Calendar.getInstance();
            // The clamp compares full instants including the date; afterwards only the hour and
            // minute are kept.
            calendar.setTime(getRealDate(currentDate));
            setCurrentDate(calendar.get(
                    Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        }
    }
    
    public void setCurrentHour(int hour) {
        mWheelHour.setCurrentItem(
                hour - ((NumberWheelAdapter) mWheelHour.getViewAdapter()).getMinValue());
    }
    
    public void setCurrentMinute(int minute) {
        mWheelMinute.setCurrentItem(
                minute - ((NumberWheelAdapter) mWheelMinute.getViewAdapter()).getMinValue());
    }
    
    // Clamps the date into the [min, max] range
    private Date getRealDate(Date date) {
        if (date.before(mMinDate.getTime())) {
            return mMinDate.getTime();
        } else if (date.after(mMaxDate.getTime())) {
            return mMaxDate.getTime();
        }
        return date;
    }
    
    /**
     * The index is kept across the range change and clamped only if it passes the last item. For
     * example, index 40 in a new 0 to 15 range becomes 15.
     */
    public void resetMinuteAdapter() {
        int curItem = mWheelMinute.getCurrentItem();
        int[] minuteRange = getMinuteRange();
        resetAdapterNumRange(mMinuteAdapter, minuteRange);
        mWheelMinute.setViewAdapter(mMinuteAdapter);
        if (curItem >= mMinuteAdapter.getItemsCount()) {
            curItem = mMinuteAdapter.getItemsCount() - 1;
            mWheelMinute.setCurrentItem(curItem);
        }
    }
    
    /**
     * With min 09:30 and max 15:10: hour 9 gives minutes 30 to 59, hour 15 gives 0 to 10, and hour
     * 12 gives 0 to 59. When both bounds share an hour, both ends are narrowed.
     */
    private int[] getMinuteRange() {
        int[] range = new int[]{0, 59};
        if (isStartEndTimeHourSame()) {
            range[0] = mMinDate.get(Calendar.MINUTE);
            range[1] = mMaxDate.get(Calendar.MINUTE);
        } else if (isStartTimeHour()) {
            range[0] = mMinDate.get(Calendar.MINUTE);
        } else if (isEndTimeHour()) {
            range[1] = mMaxDate.get(Calendar.MINUTE);
        }
        return range;
    }
    
    private boolean isStartEndTimeHourSame() {
        return isStartTimeHour() && isEndTimeHour();
    }
    
    private boolean isStartTimeHour() {
        return getCurrentValue(mWheelHour) == mMinDate.get(Calendar.HOUR_OF_DAY);
    }
    
    private boolean isEndTimeHour() {
        return getCurrentValue(mWheelHour) == mMaxDate.get(Calendar.HOUR_OF_DAY);
    }
    
    private void resetAdapterNumRange(NumberWheelAdapter adapter, int[] range) {
        int min = Math.min(range[0], range[1]);
        int max = Math.max(range[0], range[1]);
        adapter.setMinValue(min);
        adapter.setMaxValue(max);
    }
    
    public void setOnTimeChangedListener(
            OnTimeChangedListener onTimeChangedListener) {
        mOnTimeChangedListener = onTimeChangedListener;
    }
    
    public void setCyclic(boolean cyclic) {
        mWheelHour.setCyclic(cyclic);
        mWheelMinute.setCyclic(cyclic);
    }
    
    public void setItemStyle(@NonNull ColorStateList colorStateList, int size,
            @ColorInt int selectedDividerColor) {
        int defaultColor = colorStateList.getDefaultColor();
        // The same colours, size and normal style go to both adapters, and the dividers are then
        // replaced with the given colour.
        defaultColor = colorStateList.getColorForState(new int[0], defaultColor);
        mHourAdapter.setItemTextColor(defaultColor);
        mHourAdapter.setSelectedTextColor(
                ResourceUtils.getSelectedColor(colorStateList));
        mHourAdapter.setItemTextSize(size);
        mHourAdapter.setItemTextStyle(Typeface.NORMAL);
        mMinuteAdapter.setItemTextColor(defaultColor);
        mMinuteAdapter.setSelectedTextColor(
                ResourceUtils.getSelectedColor(colorStateList));
        mMinuteAdapter.setItemTextSize(size);
        mMinuteAdapter.setItemTextStyle(Typeface.NORMAL);
        mWheelHour.setSelectionDivider(new ColorDrawable(selectedDividerColor));
        mWheelMinute.setSelectionDivider(
                new ColorDrawable(selectedDividerColor));
    }
    
    public interface OnTimeChangedListener {}
}
