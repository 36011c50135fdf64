/*
 * Provides a three-wheel year, month and day picker whose choices are kept between a minimum and a
 * maximum date. Each wheel stores only an item index, so a wheel's value is its
 * NumberWheelAdapter's minimum plus that index. Changing the year re-ranges the month wheel and
 * then the day wheel, and changing the month re-ranges the day wheel, because the allowed months
 * and days depend on the wheels above them. After each change the listener, if set, receives the
 * year, the 1-based month and the day. mMinDate and mMaxDate hold the bounds, and mCalendar is a
 * scratch calendar shared by the date and day-count calculations.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.yx.basic.common.Global;
import com.yx.basic.utils.DateUtil;


import java.util.Calendar;
import java.util.Date;

public class LimitDatePickView extends FrameLayout {
    public WheelVerticalView mWheelYear;
    public WheelVerticalView mWheelMonth;
    public WheelVerticalView mWheelDay;
    
    /**
     * Scratch calendar reused by getCurrentDate and getDayRange; its time-of-day fields are never
     * reset, so dates it produces keep whatever time it last held.
     */
    public Calendar mCalendar;
    /**
     * Lower bound; the constructor sets it to 1 January 2019 and keeps the construction time of
     * day.
     */
    public Calendar mMinDate;
    /**
     * Upper bound; starts as the moment of construction.
     */
    public Calendar mMaxDate;
    /**
     * Each adapter's minimum is the offset used to turn a wheel index into a value, so the adapter
     * must be attached to its wheel before getCurrentValue is called on that wheel.
     */
    public NumberWheelAdapter mYearAdapter;
    public NumberWheelAdapter mMonthAdapter;
    public NumberWheelAdapter mDayAdapter;
    public OnDateChangedListener mOnDateChangedListener;
    
    public LimitDatePickView(@NonNull Context context) {
        this(context, null);
    }
    
    public LimitDatePickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public LimitDatePickView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCalendar = Calendar.getInstance();
        mMinDate = Calendar.getInstance();
        mMaxDate = Calendar.getInstance();
        // The layout must be inflated before the wheels can be looked up, and the wheels must
        // exist before initAdapter attaches adapters to them.
        LayoutInflater.from(context).inflate(R.layout.layout_date_picker, this, true);
        mWheelYear = findViewById(R.id.wheel_date);
        mWheelMonth = findViewById(R.id.wheel_month);
        mWheelDay = findViewById(R.id.wheel_day);
        mWheelYear.setSelectionDivider(new ColorDrawable(Color.parseColor("#129FB0CA")));
        mWheelMonth.setSelectionDivider(new ColorDrawable(Color.parseColor("#129FB0CA")));
        mWheelDay.setSelectionDivider(new ColorDrawable(Color.parseColor("#129FB0CA")));
        // Calendar months are 0-based, so 0 is January.
        mMinDate.set(2019, 0, 1);
        // Adapters are built before the listeners are added, and the listeners read values through
        // the adapters.
        initAdapter();
        setListener();
    }
    
    private void initAdapter() {
        // The year range starts from the minimum year to the current year, for example 2019 to
        // 2024, while months start at 1 to 12 and days at 1 to 31. These are then narrowed by the
        // setMinAndMaxDate call below.
        mYearAdapter = new NumberWheelAdapter(getContext(), mMinDate.get(
                Calendar.YEAR), mMaxDate.get(Calendar.YEAR), value -> getYear(
                value));
        mMonthAdapter = new NumberWheelAdapter(getContext(), 1, 12,
                value -> getMonth(value));
        mDayAdapter = new NumberWheelAdapter(getContext(), 1, 31,
                value -> getDay(value));
        // This call also attaches each adapter to its wheel. It does the year first, so the month
        // and day ranges can read the selected year.
        setMinAndMaxDate(mMinDate.getTime(), mMaxDate.getTime());
    }
    
    private void setListener() {
        // The month is re-ranged before the day, because getDayRange reads the month wheel's value
        // through its newly set adapter.
        mWheelYear.addChangingListener((wheel, oldValue, newValue) -> {
            resetMonthAdapter();
            resetDayAdapter();
            if (mOnDateChangedListener != null) {
                mOnDateChangedListener.onDateChanged(getCurrentValue(
                        mWheelYear), getCurrentValue(mWheelMonth),
                        getCurrentValue(mWheelDay));
            }
        });
        mWheelMonth.addChangingListener((wheel, oldValue, newValue) -> {
            resetDayAdapter();
            if (mOnDateChangedListener != null) {
                mOnDateChangedListener.onDateChanged(getCurrentValue(
                        mWheelYear), getCurrentValue(mWheelMonth),
                        getCurrentValue(mWheelDay));
            }
        });
        mWheelDay.addChangingListener((wheel, oldValue, newValue) -> {
            if (mOnDateChangedListener != null) {
                mOnDateChangedListener.onDateChanged(getCurrentValue(
                        mWheelYear), getCurrentValue(mWheelMonth),
                        getCurrentValue(mWheelDay));
            }
        });
    }
    
    /**
     * Reads the three wheel values and writes them into the shared mCalendar. The month is
     * decreased by one to match Calendar's 0-based months, so a wheel month of 3 sets March. Any
     * other fields, such as the time of day, keep their earlier values.
     */
    public Date getCurrentDate() {
        int currentYear = getCurrentValue(mWheelYear);
        int currentMonth = getCurrentValue(mWheelMonth);
        int currentDay = getCurrentValue(mWheelDay);
        mCalendar.set(Calendar.YEAR, currentYear);
        mCalendar.set(Calendar.MONTH, currentMonth - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, currentDay);
        return mCalendar.getTime();
    }
    
    /**
     * Built from the adapters' current minimums, which follow the current selection. For example,
     * when the selected year is not the minimum year, the month minimum is 1 rather than the month
     * of mMinDate.
     */
    public Date getMinDate() {
        return DateUtil.generateDate(mYearAdapter.getMinValue(),
                mMonthAdapter.getMinValue(), mDayAdapter.getMinValue());
    }
    
    public Date getMaxDate() {
        return DateUtil.generateDate(mYearAdapter.getMaxValue(),
                mMonthAdapter.getMaxValue(), mDayAdapter.getMaxValue());
    }
    
    public String getCurrentDateString() {
        return DateUtil.formatDateToStr(getCurrentDate(), "yyyy-MM-dd");
    }
    
    // The wheel's item index is an offset from the adapter's minimum value
    private int getCurrentValue(AbstractWheel wheel) {
        int min = ((NumberWheelAdapter) wheel.getViewAdapter()).getMinValue();
        return min + wheel.getCurrentItem();
    }
    
    /**
     * Language type 3 shows the plain number; any other type appends the year suffix character.
     */
    private String getYear(int year) {
        if (Global.getAppLangType() == 3) {
            return String.valueOf(year);
        } else {
            return year + "年";
        }
    }
    
    /**
     * With language type 3 the month gets its English name. Otherwise, or for a value outside 1 to
     * 12, the code falls through to the number with the month suffix character.
     */
    private String getMonth(int month) {
        if (Global.getAppLangType() == 3) {
            switch (month) {
                case 1:
                    return "January";
                case 2:
                    return "February";
                case 3:
                    return "March";
                case 4:
                    return "April";
                case 5:
                    return "May";
                case 6:
                    return "June";
                case 7:
                    return "July";
                case 8:
                    return "August";
                case 9:
                    return "September";
                case 10:
                    return "October";
                case 11:
                    return "November";
                case 12:
                    return "December";
            }
        }
        return month + "月";
        
    }
    
    private String getDay(int day) {
        if (Global.getAppLangType() == 3) {
            return String.valueOf(day);
        } else {
            return day + "日";
        }
        
    }
    
    /**
     * Only the upper bound changes; it is ignored if it falls before the current minimum.
     */
    public void setMaxDate(Date maxDate) {
        setMinAndMaxDate(null, maxDate);
    }
    
    public void setMinDate(Date minDate) {
        setMinAndMaxDate(minDate, null);
    }
    
    /**
     * The three numbers are passed on to DateUtil.generateDate unchanged.
     */
    public void setMaxDate(int year, int month, int day) {
        setMaxDate(DateUtil.generateDate(year, month, day));
    }
    
    public void setMinDate(int year, int month, int day) {
        setMinDate(DateUtil.generateDate(year, month, day));
    }
    
    /**
     * Both null does nothing. With both dates given, the bounds are stored only when min is not
     * after max, but the ranges are recomputed either way. With one date given, it is checked
     * against the other stored bound, and if out of order it is ignored with no refresh.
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
            // For example, min 2019-01-01 and max 2024-06-15 give years 2019 to 2024, which is six
            // items. A year index of 7 is then pulled back to 5, which is 2024.
            resetAdapterNumRange(mYearAdapter, new int[]{mMinDate.get(
                    Calendar.YEAR), mMaxDate.get(Calendar.YEAR)});
            mWheelYear.setViewAdapter(mYearAdapter);
            if (mWheelYear.getCurrentItem() >= mYearAdapter.getItemsCount()) {
                mWheelYear.setCurrentItem(mYearAdapter.getItemsCount() - 1);
            }
            // Months are re-ranged before days, since each range depends on the wheel above it.
            resetMonthAdapter();
            resetDayAdapter();
        }
    }
    
    public void setCurrentDate(Date currentDate) {
        if (currentDate != null) {
            Calendar calendar = Calendar.getInstance();
            // The date is first clamped into the bounds, then split into year, 1-based month and
            // day.
            calendar.setTime(getRealDate(currentDate));
            setCurrentDate(calendar.get(
                    Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
    }
    
    public void setNowDate() {
        setCurrentDate(new Date());
    }
    
    /**
     * Order matters: the month and day ranges, and so their index offsets, are derived from the
     * year and month wheels above them.
     */
    public void setCurrentDate(int year, int month, int day) {
        setCurrentYear(year);
        setCurrentMonth(month);
        setCurrentDay(day);
    }
    
    public void setCurrentYear(int year) {
        // The value becomes an index by subtracting the adapter minimum, for example 2021 minus
        // 2019 gives item 2.
        mWheelYear.setCurrentItem(
                year - ((NumberWheelAdapter) mWheelYear.getViewAdapter()).getMinValue());
    }
    
    public void setCurrentMonth(int month) {
        mWheelMonth.setCurrentItem(
                month - ((NumberWheelAdapter) mWheelMonth.getViewAdapter()).getMinValue());
    }
    
    public void setCurrentDay(int day) {
        mWheelDay.setCurrentItem(
                day - ((NumberWheelAdapter) mWheelDay.getViewAdapter()).getMinValue());
    }
    
    // Clamps the date into the [min, max] range
    private Date getRealDate(Date date) {
        // The comparison uses full instants, including the time of day, so a date on the minimum
        // day but earlier in that day is also replaced by mMinDate.
        if (date.before(mMinDate.getTime())) {
            return mMinDate.getTime();
        } else if (date.after(mMaxDate.getTime())) {
            return mMaxDate.getTime();
        }
        return date;
    }
    
    /**
     * The wheel's index, not its value, is kept across the range change. Index 5 is June in a 1 to
     * 12 range but August in a 3 to 12 range. The index is clamped only when it runs past the last
     * item.
     */
    public void resetMonthAdapter() {
        int curItem = mWheelMonth.getCurrentItem();
        int[] monthRange = getMonthRange();
        resetAdapterNumRange(mMonthAdapter, monthRange);
        mWheelMonth.setViewAdapter(mMonthAdapter);
        if (curItem >= mMonthAdapter.getItemsCount()) {
            curItem = mMonthAdapter.getItemsCount() - 1;
            mWheelMonth.setCurrentItem(curItem);
        }
    }
    
    private void resetDayAdapter() {
        int curItem = mWheelDay.getCurrentItem();
        int[] dayRange = getDayRange();
        resetAdapterNumRange(mDayAdapter, dayRange);
        mWheelDay.setViewAdapter(mDayAdapter);
        if (curItem >= mDayAdapter.getItemsCount()) {
            curItem = mDayAdapter.getItemsCount() - 1;
            mWheelDay.setCurrentItem(curItem);
        }
    }
    
    /**
     * With min 2019-03-15 and max 2024-08-10: year 2019 gives months 3 to 12, year 2024 gives 1 to
     * 8, and year 2021 gives 1 to 12. When both bounds share one year, both ends are narrowed.
     */
    private int[] getMonthRange() {
        int[] range = new int[]{1, 12};
        if (isInMinYear() && isInMaxYear()) {
            range[0] = mMinDate.get(Calendar.MONTH) + 1;
            range[1] = mMaxDate.get(Calendar.MONTH) + 1;
        } else if (isInMinYear() && !isInMaxYear()) {
            range[0] = mMinDate.get(Calendar.MONTH) + 1;
        } else if (!isInMinYear() && isInMaxYear()) {
            range[1] = mMaxDate.get(Calendar.MONTH) + 1;
        }
        return range;
    }
    
    /**
     * With min 2019-03-15: in March 2019 the range is 15 to 31, taken from the length of
     * mMinDate's month. In the max year and month the range runs from 1 to mMaxDate's day.
     */
    private int[] getDayRange() {
        int[] range = new int[2];
        if (isInMinYearAndMonth() && isInMaxYearAndMonth()) {
            range[0] = mMinDate.get(Calendar.DAY_OF_MONTH);
            range[1] = mMaxDate.get(Calendar.DAY_OF_MONTH);
        } else if (isInMinYearAndMonth() && !isInMaxYearAndMonth()) {
            range[0] = mMinDate.get(Calendar.DAY_OF_MONTH);
            range[1] = mMinDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else if (!isInMinYearAndMonth() && isInMaxYearAndMonth()) {
            range[0] = 1;
            range[1] = mMaxDate.get(Calendar.DAY_OF_MONTH);
        } else {
            // Setting day 1 together with the selected year and month keeps the calendar inside
            // that month. getActualMaximum then gives its length, for example 29 for February
            // 2020.
            range[0] = 1;
            mCalendar.set(getCurrentValue(mWheelYear),
                    getCurrentValue(mWheelMonth) - 1, 1);
            range[1] = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return range;
    }
    
    private boolean isInMinYear() {
        return getCurrentValue(mWheelYear) == mMinDate.get(Calendar.YEAR);
    }
    
    private boolean isInMaxYear() {
        return getCurrentValue(mWheelYear) == mMaxDate.get(Calendar.YEAR);
    }
    
    private boolean isInMinYearAndMonth() {
        return isInMinYear() && getCurrentValue(mWheelMonth) == mMinDate.get(
                Calendar.MONTH) + 1;
    }
    
    private boolean isInMaxYearAndMonth() {
        return isInMaxYear() && getCurrentValue(mWheelMonth) == mMaxDate.get(
                Calendar.MONTH) + 1;
    }
    
    /**
     * The pair is ordered first, so a reversed range such as {8, 3} still becomes 3 to 8.
     */
    private void resetAdapterNumRange(NumberWheelAdapter adapter, int[] range) {
        int min = Math.min(range[0], range[1]);
        int max = Math.max(range[0], range[1]);
        adapter.setMinValue(min);
        adapter.setMaxValue(max);
    }
    
    public void setOnDateChangedListener(
            OnDateChangedListener onDateChangedListener) {
        mOnDateChangedListener = onDateChangedListener;
    }
    
    public void setCyclic(boolean cyclic) {
        mWheelYear.setCyclic(cyclic);
        mWheelMonth.setCyclic(cyclic);
        mWheelDay.setCyclic(cyclic);
    }
    
    public void setSelectionDivider(Drawable drawable) {
        mWheelYear.setSelectionDivider(drawable);
        mWheelMonth.setSelectionDivider(drawable);
        mWheelDay.setSelectionDivider(drawable);
    }
    
    public void setItemStyle(@NonNull ColorStateList colorStateList, int size,
            @ColorInt int selectedDividerColor) {
        // The colour is looked up for an empty state set, falling back to the default colour.
        int defaultColor = colorStateList.getDefaultColor();
        defaultColor = colorStateList.getColorForState(new int[0], defaultColor);
        // The same colours, size and normal style are applied to all three adapters. Afterwards
        // the dividers are replaced, overriding the constructor's divider colour.
        mYearAdapter.setItemTextColor(defaultColor);
        mYearAdapter.setSelectedTextColor(
                ResourceUtils.getSelectedColor(colorStateList));
        mYearAdapter.setItemTextSize(size);
        mYearAdapter.setItemTextStyle(Typeface.NORMAL);
        mMonthAdapter.setItemTextColor(defaultColor);
        mMonthAdapter.setSelectedTextColor(
                ResourceUtils.getSelectedColor(colorStateList));
        mMonthAdapter.setItemTextSize(size);
        mMonthAdapter.setItemTextStyle(Typeface.NORMAL);
        mDayAdapter.setItemTextColor(defaultColor);
        mDayAdapter.setSelectedTextColor(
                ResourceUtils.getSelectedColor(colorStateList));
        mDayAdapter.setItemTextSize(size);
        mDayAdapter.setItemTextStyle(Typeface.NORMAL);
        mWheelYear.setSelectionDivider(new ColorDrawable(selectedDividerColor));
        mWheelMonth.setSelectionDivider(
                new ColorDrawable(selectedDividerColor));
        mWheelDay.setSelectionDivider(new ColorDrawable(selectedDividerColor));
    }
    
    public interface OnDateChangedListener {
        
        /**
         * Month is 1-based, matching the month wheel's values.
         */
        void onDateChanged(int year, int month, int day);
    }
}
