/*
 * Shows a full-width filter popup in which the user either taps one of a grid of preset range
 * items or opens a wheel date picker to enter a custom start and end day, then reports the choice
 * to a DateFilterListener on confirm. The Builder collects text, colour, drawable and limit
 * settings, and build() hands them to the second constructor, which applies them through the
 * public setters. Quick items and both date fields share one click handler, onRangeClick, which
 * switches between quick-select mode and picker mode through setPickerVisible and binds the wheel
 * to whichever date field is active. onConfirmClick branches on that mode: quick mode reports the
 * selected grid index and text, while picker mode parses both fields, checks their order and
 * maximum span, and reports whole-day bounds. applySelection can preset either a quick item or a
 * custom range before the popup is shown.
 */
package com.fentalor.stock.module.trade.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.LimitDatePickView;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.UIUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 一个带预设指标，可选日期的PopupWindow
 */
public class DateFilterPopup extends PopupWindow {

    /**快速选择 */
    private GridLayout quickSelectGrid;
    /**自定义标题*/
    private TextView diyNameView;
    /**确定按钮*/
    private Button confirmButton;
    /**取消按钮*/
    private Button cancelButton;
    /**提示文字*/
    private TextView tipsView;
    /**所有内容的容器*/
    private  View containerView;
    /**顶部标题*/
    private TextView titleView;
    /**起始日期*/
    private TextView startDateView;
    /**结束日期*/
    private TextView endDateView;
    /**选择器的容器*/
    private  View datePickerLayout;
    /**时间选择器*/
    private LimitDatePickView datePickView;
    /**正常状态的时间选择器样式*/
    private Drawable normalBackground;
    /**正常状态的文字颜色*/
    private int normalTextColor;
    /**当前选择的时间选择器样式*/
    private Drawable activeBackground;
    /**选中状态的时间选择器样式*/
    private Drawable selectedBackground;
    /**选中状态的文字颜色*/
    protected int selectedTextColor;
    /**分隔线（上）*/
    private View dividerTop;
    /**分隔线（下）*/
    private View dividerBottom;

    /**时间单位的字符串*/
    private String unitText;
    /**当前是否处于选择快速指标*/
    private boolean quickSelectMode = true;
    /**当前选中的起始日期或结束日期，0=起始，1=结束*/
    private int activeSide = 0;
    /**上下文*/
    private Context context;
    /**是否空的时候跳转*/
    private boolean jumpOnEmpty;
    /**时间范围的最大天数，负数不限制*/
    private long maxRangeDays;
    /**是否根据当前选中的日期区分提示*/
    private boolean useSideTips;
    /**默认的起始、结束日期*/
    private Date startDate;
    private Date endDate;
    /**结束日期是否固定*/
    private boolean keepEndDate;
    /**快速选择时间指标项的点击事件*/
    private View.OnClickListener itemClickListener = this::onRangeClick;
    /**
     * Inflated layout root, which also becomes the popup's content view.
     */
    private View rootView;

    /**
     * Looks up every child view and wires the two date fields to the shared click handler.
     * Styling, quick items and the confirm listener are left to the setters.
     */
    public DateFilterPopup(Context context) {
        super(context);
        this.context = context;
        // The parent is null because the root is handed to setContentView rather than added to an
        // existing hierarchy.
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_date_filter,null);
        ViewGroup group = rootView.findViewById(R.id.frame_layout);
        // A full-size dimmed view is inserted at index 0 of the frame, so it draws beneath the
        // other children and receives taps that land outside the content container; each tap
        // dismisses the popup.
        View bg = new View(context);
        bg.setBackgroundResource(R.color.half_transparent_dark);
        bg.setOnClickListener(this::onOutsideClick);
        group.addView(bg, 0,new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.MATCH_PARENT));
        containerView = rootView.findViewById(R.id.container);
        titleView = rootView.findViewById(R.id.quick_name);
        quickSelectGrid = rootView.findViewById(R.id.quick_select);
        diyNameView = rootView.findViewById(R.id.diy_name);
        tipsView = rootView.findViewById(R.id.tips_name);
        datePickerLayout = rootView.findViewById(R.id.layout_date_picker);
        dividerTop = rootView.findViewById(R.id.view_divider_t);
        dividerBottom = rootView.findViewById(R.id.view_divider_b);
        datePickView = rootView.findViewById(R.id.wheelview);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        startDateView = rootView.findViewById(R.id.range_from);
        // itemClickListener is already non-null here because Java runs field initializers right
        // after super(context) and before the rest of the constructor body.
        startDateView.setOnClickListener(itemClickListener);
        endDateView = rootView.findViewById(R.id.range_to);
        endDateView.setOnClickListener(itemClickListener);
        setContentView(rootView);
        // setupPopup must follow setContentView, because it configures the window that will host
        // this root.
        setupPopup();
    }

    /**
     * Applies every Builder value through the public setters. None of them selects an item or
     * opens the picker, so the date fields keep their layout text until applySelection or a click
     * changes it.
     */
    public DateFilterPopup(Context context, Builder builder) {
        this(context);
        containerView.setBackground(builder.containerBackground);
        setTitle(builder.title, builder.titleColor, builder.titleTextSize, builder.titleBold);
        setQuickItems(builder.quickColumns, builder.quickItems, builder.quickTextColor, builder.quickTextSize, builder.quickBackgroundRes);
        setDiyTitle(builder.diyTitle, builder.diyColor, builder.diyTextSize, builder.diyBold);
        setTips(builder.tipsText, builder.tipsColor, builder.tipsTextSize);
        setDefaultDates(builder.defaultStartDate, builder.defaultEndDate, builder.keepEndDate);
        setDatePickerLimits(builder.minDate, builder.maxDate, builder.cyclic);
        setMaxRangeDays(builder.maxRangeDays);
        setJumpOnEmpty(builder.jumpOnEmpty);
        setCustomTips(builder.customTips);
        setDateStyle(builder.dateTextColor, builder.dateTextSize, builder.dateBackground, builder.dateUnit);
        setDividerStyle(builder.pickItemTextColor, builder.pickItemTextSize, builder.dividerMode, builder.dividerColor);
        setCancelButton(builder.cancelText, builder.cancelTextSize, builder.cancelColor, builder.cancelBackground);
        setConfirmButton(builder.confirmText, builder.confirmTextSize, builder.confirmColor, builder.confirmBackground, builder.onFilterListener);
    }

    /**
     * @param useSideTips 起始日期晚于结束日期时，是否根据当前选中的日期显示对应的提示，默认false
     */
    public void setCustomTips(boolean useSideTips) {
        this.useSideTips = useSideTips;
    }

    /**
     * @param days 时间范围的最大天数，不大于0时不限制
     */
    public void setMaxRangeDays(long days) {
        this.maxRangeDays = days;
    }


    /**
     * Bound to the dimmed background view, so a tap on the area around the content closes the
     * popup.
     */
    private void onOutsideClick(View view) {
        dismiss();
    }

    /**
     * 日期变化，起始日期
     */
    private void onStartDateChanged(int year, int month, int day) {
        // The wheel's year, month and day arguments are ignored; the picker's own formatted
        // current date is copied into the start field, and that text is what onConfirmClick parses
        // later.
        startDateView.setText(datePickView.getCurrentDateString());
    }


    /**
     * 设置选择器状态
     * @param open true打开(自定义),false关闭（应用快速选择一项）
     */
    private void setPickerVisible(boolean open) {
        // Opening gives both fields the active style; onRangeClick then overrides the clicked side
        // with the selected style. Closing restores the normal style and text colour on both
        // fields, which also clears any error styling from markDateError.
        if (open) {
            quickSelectMode = false;
            startDateView.setBackground(getStateBackground(1));
            endDateView.setBackground(getStateBackground(1));
            datePickerLayout.setVisibility(View.VISIBLE);
        } else {
            quickSelectMode = true;
            startDateView.setBackground(getStateBackground(0));
            startDateView.setTextColor(normalTextColor);
            endDateView.setBackground(getStateBackground(0));
            endDateView.setTextColor(normalTextColor);
            datePickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 取消（关闭窗口）
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Side 0 is the start field and any other value is the end field. The error look lasts until
     * onRangeClick or setPickerVisible restyles that field.
     */
    private void markDateError(int dateSide) {
        if (dateSide == 0) {
            startDateView.setBackground(ResourceUtils.getDrawable(context, R.drawable.shape_border_date_error));
            startDateView.setTextColor(ResourceUtils.getColorInt(context, R.color.textColorWarring));
        } else {
            endDateView.setBackground(ResourceUtils.getDrawable(context, R.drawable.shape_border_date_error));
            endDateView.setTextColor(ResourceUtils.getColorInt(context, R.color.textColorWarring));
        }
    }

    /**
     * Returns null for a null view or empty text. Otherwise the result of DateUtil.generateDate
     * with the yyyy-MM-dd pattern is returned unchanged, so placeholder text gives whatever that
     * call yields.
     */
    private Date parseDate(TextView dateView) {
        if (dateView == null) {
            return null;
        }
        String dateText = dateView.getText().toString();
        if (!TextUtils.isEmpty(dateText)) {
            return DateUtil.generateDate(dateText, "yyyy-MM-dd");
        }
        return null;
    }

    /**
     * States 0, 1 and 2 mean normal, active and selected, matching the three drawables that
     * setDateStyle extracts. A null field falls back to a bundled border resource, and any other
     * state returns null, which removes the background.
     */
    private Drawable getStateBackground(int state) {
        if (state == 0) {
            return (normalBackground == null)? ResourceUtils.getDrawable(getContentView().getContext(),R.drawable.shape_border_date_filter_un) : normalBackground;
        } else if (state == 1) {
            return (activeBackground == null)? ResourceUtils.getDrawable(getContentView().getContext(),R.drawable.shape_border_date_filter_on) : activeBackground;
        } else if (state == 2) {
            return (selectedBackground == null)? ResourceUtils.getDrawable(getContentView().getContext(),R.drawable.shape_border_date_filter_selected) : selectedBackground;
        }
        return null;
    }

    /**
     * 确定
     */
    private void onConfirmClick(DateFilterListener dateFilterListener,View view) {
        // quickSelectMode is true until a date field is clicked, and it is reset whenever a quick
        // item is clicked or setPickerVisible(false) runs.
        if (quickSelectMode) {
            String selectedItemText = getSelectedQuickItem();
            // Remains -1, and the text remains null, when no grid item is selected. The listener
            // then receives (-1, null, null, null).
            int selectSide = -1;
            if (!TextUtils.isEmpty(selectedItemText)) {
                // getSelectedQuickItem returns "index|text". For example, "2|text" gives side 2
                // and value "text"; a value that itself contains '|' is cut at its first '|'.
                selectSide = Integer.parseInt(selectedItemText.split("\\|")[0]);
                selectedItemText = selectedItemText.split("\\|")[1];
            }
            if (dateFilterListener != null) {
                dateFilterListener.onFilterSelected(selectSide, selectedItemText, null, null);
            }
            dismiss();
        } else {
            // These locals shadow the default-date fields, so the hour changes below touch only
            // the freshly parsed objects.
            Date startDate = parseDate(startDateView);
            Date endDate = parseDate(endDateView);

            // Checks run in a fixed order (missing start, missing end, start after end, span too
            // long) and only the first failure is reported. The popup stays open on any failure.
            if (startDate == null) {
                if (jumpOnEmpty) {
                    // The simulated click runs onRangeClick at once, which opens the picker on
                    // that side and fills the field from the wheel. markDateError then replaces
                    // the selected style with the error style, and a second confirm finds the
                    // field no longer empty.
                    clickDateView(0);
                    markDateError(0);
                } else {
                    Tip.showShortToastRes(R.string.choose_start_date);
                }
            } else if (endDate == null) {
                if (jumpOnEmpty) {
                    clickDateView(1);
                    markDateError(1);
                } else {
                    Tip.showShortToastRes(R.string.choose_end_date);
                }
            } else if ((startDate.getTime() - endDate.getTime()) > 0) {
                if (useSideTips) {
                    // With side-aware tips, the message depends on which field was last opened, so
                    // it points at the field the user has just edited.
                    Tip.showShortToastRes(activeSide == 0 ? R.string.tip_start_gt_end : R.string.tip_end_lt_start);
                } else {
                    Tip.showShortToastRes(R.string.tip_start_gt_end);
                }
            } else if (maxRangeDays > 0 && ((endDate.getTime() - startDate.getTime()) / 24 / 3600 / 1000) > maxRangeDays) {
                StringBuilder builder = new StringBuilder();
                // For the message, a limit of 400 days gives 400 / 365 = 1 and is phrased in
                // years, while 200 days gives 0 and is phrased as 200 days.
                long year = maxRangeDays / 365;
                if (year > 0) {
                    builder.append(String.format(this.context.getString(R.string.prefix_year), year));
                } else if (maxRangeDays > 0) {
                    builder.append(String.format(this.context.getString(R.string.prefix_day), maxRangeDays));
                }
                Tip.showShortMessage(String.format(context.getString(R.string.tip_date_range_over_pl), builder.toString()));
            } else {
                // Widens the range to cover whole days: the start runs from 00:00:00 and the end
                // to 23:59:59, so records on the end day are included.
                startDate.setHours(0);
                startDate.setMinutes(0);
                startDate.setSeconds(0);
                endDate.setHours(23);
                endDate.setMinutes(59);
                endDate.setSeconds(59);
                if (dateFilterListener != null) {
                    // A custom range always reports index -1 and a null value, which lets
                    // listeners tell it apart from a quick item.
                    dateFilterListener.onFilterSelected(-1, null, startDate, endDate);
                }
                dismiss();
            }
        }
    }

    /**
     * ACTION_OUTSIDE reaches this interceptor because setupPopup makes the window
     * outside-touchable. The event is consumed and the popup dismissed; returning false for every
     * other event lets normal touch handling continue.
     */
    private boolean onTouchIntercept(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * 日期范围选项点击事件
     */
    private void onRangeClick(View target) {
        // Each grid child other than the target is deselected, and the target is selected only if
        // it is itself a grid child.
        for (int i=0;i< quickSelectGrid.getChildCount();i++) {
            View item = quickSelectGrid.getChildAt(i);
            if (item != target) {
                item.setSelected(false);
            } else {
                item.setSelected(true);
            }
        }
        // Start side: the start field becomes selected and the end field active, and later wheel
        // changes are routed to the start field only.
        if (target.getId() == R.id.range_from) {
            activeSide = 0;
            setPickerVisible(true);
            startDateView.setTextColor(selectedTextColor);
            startDateView.setBackground(getStateBackground(2));
            endDateView.setBackground(getStateBackground(1));
            endDateView.setTextColor(normalTextColor);
            datePickView.setOnDateChangedListener(this::onStartDateChanged);
            datePickerLayout.setVisibility(View.VISIBLE);
            // If the field holds a parseable date, the wheel starts there. Otherwise the default
            // start date is used when it is not before the picker's minimum, or today is used, and
            // the chosen wheel date is written back into the field.
            Date parsedDate = DateUtil.generateDate(startDateView.getText().toString(), "yyyy-MM-dd");
            if (parsedDate != null) {
                datePickView.setCurrentDate(parsedDate);
            } else {
                if (startDate != null && startDate.getTime() >= datePickView.getMinDate().getTime()) {
                    datePickView.setCurrentDate(this.startDate);
                } else {
                    datePickView.setNowDate();
                }
                startDateView.setText(datePickView.getCurrentDateString());
            }
        } else if (target.getId() == R.id.range_to) {
            activeSide = 1;
            setPickerVisible(true);
            endDateView.setBackground(getStateBackground(2));
            endDateView.setTextColor(selectedTextColor);
            startDateView.setBackground(getStateBackground(1));
            startDateView.setTextColor(normalTextColor);
            // Swapping the wheel listener ensures that scrolling updates only the side that was
            // clicked last.
            datePickView.setOnDateChangedListener(this::onEndDateChanged);
            Date parsedDate = DateUtil.generateDate(endDateView.getText().toString(), "yyyy-MM-dd");
            if (parsedDate != null) {
                datePickView.setCurrentDate(parsedDate);
            } else {
                // Mirrors the start branch, except that the default end date is accepted only when
                // it is not after the picker's maximum.
                if (endDate != null && endDate.getTime() <= datePickView.getMaxDate().getTime()) {
                    datePickView.setCurrentDate(this.endDate);
                } else {
                    datePickView.setNowDate();
                }
                endDateView.setText(datePickView.getCurrentDateString());
            }
        } else {
            // Any other view is a quick item, so the picker closes and confirm will report the
            // grid selection.
            setPickerVisible(false);
        }
    }

    /**
     * Selects only the child at selectIndex; an index outside the grid, such as -1, deselects
     * every item.
     */
    private void selectQuickItem(int selectIndex) {
        for (int i = 0; i< quickSelectGrid.getChildCount(); i++) {
            View item = quickSelectGrid.getChildAt(i);
            if (i != selectIndex) {
                item.setSelected(false);
            } else {
                item.setSelected(true);
            }
        }
    }


    /**
     * Full width with content height, outside-touchable and focusable. Focus lets the popup take
     * key events such as back, and the touch interceptor turns outside taps into dismissal.
     */
    private void setupPopup() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.context, R.color.half_transparent_dark)));
        setFocusable(true);
        setTouchInterceptor(this::onTouchIntercept);
    }

    /**
     * 日期变化，结束日期
     */
    private void onEndDateChanged(int year, int month, int day) {
        endDateView.setText(datePickView.getCurrentDateString());
    }

    /**
     * performClick runs the field's click listener synchronously, so the picker is open and bound
     * to that side by the time this returns.
     */
    private void clickDateView(int dateSide) {
        if (dateSide == 0) {
            startDateView.performClick();
        } else {
            endDateView.performClick();
        }
    }

    public void setJumpOnEmpty(boolean jumpOnEmpty) {
        this.jumpOnEmpty = jumpOnEmpty;
    }

    /**
     * 获取快速选择中选中的项目
     * @return index|value 格式的字符串
     */
    public String getSelectedQuickItem() {
        // Returns the first selected child as "index|text", for example "1|" followed by the item
        // text, or null if none is selected. Each grid child must be a TextView or the cast
        // throws.
        for (int i=0;i< quickSelectGrid.getChildCount();i++) {
            TextView item = (TextView) quickSelectGrid.getChildAt(i);
            if (item.isSelected()) {
                return i+"|"+item.getText();
            }
        }
        return null;
    }


    /**
     * 设置选中的快速选择项，或起始、结束日期
     *
     * @param quickItemIndex 快速选择项的下标，超出范围时使用起始、结束日期
     * @param startDate 起始日期
     * @param endDate   结束日期
     */
    public DateFilterPopup applySelection(int quickItemIndex, Date startDate, Date endDate) {
        // A valid quick index wins over any dates passed in. Both date fields then show
        // placeholder text built from unitText, so setDateStyle must have run first.
        if (quickItemIndex >=0 && quickItemIndex < quickSelectGrid.getChildCount()) {
            selectQuickItem(quickItemIndex);
            setPickerVisible(false);
            if (keepEndDate) {
                // When keepEndDate is set, the end field shows the default end date, but only if
                // it does not exceed the picker's maximum; otherwise it falls back to the
                // placeholder.
                if (this.endDate != null && this.endDate.getTime() <= datePickView.getMaxDate().getTime()) {
                    endDateView.setText(DateUtil.formatDateToStr(this.endDate,"yyyy-MM-dd"));
                } else {
                    endDateView.setText(String.format(context.getString(R.string.end_time_pl),unitText));
                }
            } else {
                endDateView.setText(String.format(context.getString(R.string.end_time_pl),unitText));
            }
            startDateView.setText(String.format(context.getString(R.string.start_time_pl),unitText));
        } else if (startDate != null && endDate != null) {
            startDateView.setText(DateUtil.formatDateToStr(startDate,"yyyy-MM-dd"));
            endDateView.setText(DateUtil.formatDateToStr(endDate,"yyyy-MM-dd"));
            // Fills both fields and then simulates a click on the last active side, which is 0
            // unless a date field was clicked earlier. This opens the picker in custom mode on the
            // restored date.
            clickDateView(activeSide);
        } else {
            // With no valid index and no complete pair of dates, every selection is cleared and
            // both fields show placeholders.
            selectQuickItem(-1);
            setPickerVisible(false);
            startDateView.setText(String.format(context.getString(R.string.start_time_pl),unitText));
            endDateView.setText(String.format(context.getString(R.string.end_time_pl),unitText));
        }
        return this;
    }

    /**
     * 设置日期选择器的最小日期、最大日期
     * @param minDate yyyyMMdd 格式
     * @param maxDate yyyyMMdd 格式
     * @param cyclic 是否循环
     */
    public void setDatePickerRange(String minDate,String maxDate,boolean cyclic) {
        // Both bounds are parsed with the compact yyyyMMdd pattern, unlike the yyyy-MM-dd text
        // shown in the date fields.
        datePickView.setMinAndMaxDate(
                DateUtil.generateDate(minDate,"yyyyMMdd"),
                DateUtil.generateDate(maxDate,"yyyyMMdd"));
        datePickView.setCyclic(cyclic);
    }

    /**
     * 设置标题
     * */
    public void setTitle(String title,int textColor,float textSize,boolean textBold) {
        titleView.setText(title);
        titleView.setTextColor(textColor);
        titleView.setTextSize(textSize);
        titleView.setTypeface(textBold ? Typeface.defaultFromStyle(Typeface.BOLD):Typeface.defaultFromStyle(Typeface.NORMAL));
    }


    /**
     * 设置按钮
     * */
    public void setConfirmButton(String text, float textSize, int textColor, Drawable bgDrawable, DateFilterListener listener) {
        confirmButton.setText(text);
        confirmButton.setTextSize(textSize);
        confirmButton.setTextColor(textColor);
        confirmButton.setBackground(bgDrawable);
        // The listener is captured in the lambda at this point, so a later call to this setter
        // replaces both the styling and the listener.
        confirmButton.setOnClickListener((v)->onConfirmClick(listener,v));
    }

    /**
     * 设置分隔线样式
     * dividerFlag：0=不显示，1=仅上方，2=仅下方，其他=上下都显示
     * */
    public void setDividerStyle(ColorStateList textColor, float selectedSize, int dividerFlag,int color) {
        // Flag 0 hides both lines and forces the colour to transparent; that colour is also passed
        // to the wheel item style below.
        if (dividerFlag == 0x0000) {
            dividerTop.setVisibility(View.GONE);
            dividerBottom.setVisibility(View.GONE);
            color = Color.TRANSPARENT;
        } else if (dividerFlag == 0x0001) {
            dividerTop.setVisibility(View.VISIBLE);
            dividerBottom.setVisibility(View.GONE);
        } else if (dividerFlag == 0x0002) {
            dividerTop.setVisibility(View.GONE);
            dividerBottom.setVisibility(View.VISIBLE);
        } else {
            dividerTop.setVisibility(View.VISIBLE);
            dividerBottom.setVisibility(View.VISIBLE);
        }
        dividerTop.setBackgroundColor(color);
        dividerBottom.setBackgroundColor(color);
        // The float size is truncated to an int, so 14.5 becomes 14.
        datePickView.setItemStyle(textColor,(int)selectedSize,color);
    }

    /**
     * 设置日期选择器的样式
     */
    public void setDateStyle(ColorStateList color, float textSize, StateListDrawable bgDrawable, String unit) {
        // The default colour of the list is kept as the plain text colour, and its selected-state
        // colour is kept for the active field. These ints later replace the list when onRangeClick
        // restyles a field.
        normalTextColor = color.getDefaultColor();
        selectedTextColor = ResourceUtils.getSelectedColor(color);
        startDateView.setTextSize(textSize);
        startDateView.setTextColor(color);
        endDateView.setTextSize(textSize);
        endDateView.setTextColor(color);
        // Indexes 0, 1 and 2 are stored as normal, active and selected, the same numbering that
        // getStateBackground uses.
        Drawable[] bgDrawables = ResourceUtils.extractStateDrawables(bgDrawable);
        normalBackground = bgDrawables[0];
        activeBackground = bgDrawables[1];
        selectedBackground = bgDrawables[2];
        unitText = unit;
    }

    /**
     * 设置日期选择器的最小日期、最大日期
     * @param cyclic 是否循环
     */
    public void setDatePickerLimits(Date minDate,Date maxDate,boolean cyclic) {
        // Unlike setDatePickerRange, this takes Date objects directly.
        datePickView.setMinAndMaxDate(minDate,maxDate);
        datePickView.setCyclic(cyclic);
    }


    /**
     * 设置选择的指标项目和样式
     */
    public void setQuickItems(int columnCount, List<String> values, ColorStateList textColor, float textSize, int bgDrawable) {
        // Items are appended to the grid, so calling this again adds a second set after the first.
        // columnCount must be positive, because zero makes i / columnCount throw
        // ArithmeticException.
        quickSelectGrid.requestLayout();
        quickSelectGrid.setColumnCount(columnCount);
        AppCompatTextView item;
        for (int i=0;i<values.size();i++) {
            String value = values.get(i);
            item = new AppCompatTextView(context);
            // The row is i / columnCount and the column is i % columnCount. With 4 columns, item 5
            // sits in row 1, column 1. The weight of 1 on both specs shares the space evenly.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(i/columnCount,1f), GridLayout.spec(i%columnCount,1f));
            params.height = UIUtil.dip2px(32);
            // A width of 0 combined with FILL_HORIZONTAL and the column weight gives every column
            // the same width regardless of text length.
            params.width = 0;
            params.setGravity(Gravity.FILL_HORIZONTAL);
            // A 16dp left margin goes on every item except the first in its row, and a 16dp top
            // margin on every item below the first row.
            if (i%columnCount != 0) params.leftMargin = UIUtil.dip2px(16);
            if (i>=columnCount) params.topMargin = UIUtil.dip2px(16);
            item.setText(value);
            item.setTextColor(textColor);
            item.setLines(1);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(item, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Text shrinks in 1sp steps from textSize down to 8sp so that long labels still fit on
            // a single line.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(item, 8, (int) (textSize), 1, TypedValue.COMPLEX_UNIT_SP);
            item.setGravity(Gravity.CENTER);
            item.setBackground(ResourceUtils.getDrawable(context, bgDrawable));
            quickSelectGrid.addView(item,params);
        }
        // Re-attaches the shared handler to every child, including any added by earlier calls.
        for (int i=0;i< quickSelectGrid.getChildCount();i++) {
            quickSelectGrid.getChildAt(i).setOnClickListener(itemClickListener);
        }
    }


    /**
     * 设置自定义TextView
     */
    public void setDiyTitle(String title, int textColor, float textSize, boolean textBold) {
        diyNameView.setText(title);
        diyNameView.setTextColor(textColor);
        diyNameView.setTextSize(textSize);
        diyNameView.setTypeface(textBold ? Typeface.defaultFromStyle(Typeface.BOLD):Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * @param start 默认的起始时间
     * @param end 默认的结束时间
     * @param keepEndDate 选中快速选择项时是否显示默认的结束日期
     *             */
    public void setDefaultDates(Date start, Date end,boolean keepEndDate) {
        // Only stored here. onRangeClick reads them when a field has no parseable date, and
        // applySelection reads the end date when keepEndDate is set.
        this.startDate = start;
        this.endDate = end;
        this.keepEndDate = keepEndDate;
    }



    /**
     * 取消按钮设置
     */
    public void setCancelButton(String text, float textSize, int textColor, Drawable bgDrawable) {
        cancelButton.setText(text);
        cancelButton.setTextSize(textSize);
        cancelButton.setTextColor(textColor);
        cancelButton.setBackground(bgDrawable);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    /**
     * 设置提示文字
     * */
    public void setTips(String text, int textColor, float textSize) {
        tipsView.setText(text);
        tipsView.setTextColor(textColor);
        tipsView.setTextSize(textSize);
    }

    /**
     * Receives either a quick item (its index and text, null dates) or a custom range (-1, null,
     * whole-day start and end).
     */
    public interface DateFilterListener {
        /**
         * @param selectedFlag 当前选中的快速选择项下标，-1代表未选中
         * @param selectedValue 当前选中的值（null代表使用了自定义时间范围）
         * @param from 自定义起始时间
         * @param to 自定义结束时间
         */
        void onFilterSelected(int selectedFlag, String selectedValue, Date from, Date to);
    }


    /**
     * Holds every setting with defaults from app resources. Most setters take resource ids and
     * resolve them immediately with the stored Context.
     */
    public static class Builder {
        private Context context;
        private Drawable containerBackground;
        private String title;
        private int titleColor;
        private float titleTextSize;
        private boolean titleBold;
        private int quickColumns;
        private List<String> quickItems;
        private ColorStateList quickTextColor;
        private float quickTextSize;
        private int quickBackgroundRes;
        private String diyTitle;
        private int diyColor;
        private float diyTextSize;
        private boolean diyBold;
        private Date defaultStartDate;
        private Date defaultEndDate;
        private boolean keepEndDate;
        private Date maxDate;
        private Date minDate;
        private boolean cyclic;
        private long maxRangeDays;
        private boolean jumpOnEmpty;
        private boolean customTips;

        private StateListDrawable dateBackground;
        private float dateTextSize;
        private ColorStateList dateTextColor;
        private String dateUnit;
        private ColorStateList pickItemTextColor;
        private float pickItemTextSize;
        private int dividerMode;
        private int dividerColor;

        private String cancelText;
        private float cancelTextSize;
        private int cancelColor;
        private Drawable cancelBackground;

        private String confirmText;
        private float confirmTextSize;
        private int confirmColor;
        private Drawable confirmBackground;
        private DateFilterListener onFilterListener;

        private String tipsText;
        private int tipsColor;
        private float tipsTextSize;

        public Builder(Context context) {
            this.context = context;
            this.containerBackground = ResourceUtils.getDrawable(context, R.color.white);
            this.title = context.getString(R.string.filter);
            this.titleTextSize = 16;
            this.titleColor = ResourceUtils.getColorInt(context, R.color.informationTextColor);
            this.quickColumns = 4;
            // Arrays.asList returns a fixed-size list, so the default items cannot be added to or
            // removed from in place.
            this.quickItems = Arrays.asList(context.getResources().getStringArray(R.array.type_filter));
            this.quickTextColor = ResourceUtils.getColorStateList(context, R.color.selector_textcolor_inverse_feedback);
            this.quickBackgroundRes = R.drawable.selector_bg_range_filter;
            this.quickTextSize = 14;
            this.diyTitle = context.getString(R.string.diy);
            this.diyTextSize = 16;
            this.diyColor = ResourceUtils.getColorInt(context, R.color.informationTextColor);
            this.tipsText = "";
            // The drawable must be a StateListDrawable, or this cast throws ClassCastException.
            this.dateBackground = (StateListDrawable) ResourceUtils.getDrawable(context, R.drawable.selector_bg_pick_filter);
            this.pickItemTextSize = 14;
            this.pickItemTextColor = ContextCompat.getColorStateList(context, R.color.selector_textcolor_pickview);
            this.dateTextColor = ContextCompat.getColorStateList(context, R.color.selector_textcolor_date_filter);
            this.dateTextSize = 14;
            this.dividerMode = 3;
            this.dividerColor = Color.parseColor("#109FB0CA");

            this.cancelText = context.getString(R.string.cancel);
            this.cancelTextSize =16;
            this.cancelColor = ResourceUtils.getColorInt(context, R.color.informationTextColor);
            this.cancelBackground = ResourceUtils.getDrawable(context, R.drawable.shape_border_btn_un);

            this.confirmText = context.getString(R.string.confirm);
            this.confirmTextSize = 16;
            this.confirmColor = ResourceUtils.getColorInt(context, R.color.white);
            this.confirmBackground = ResourceUtils.getDrawable(context, R.drawable.shape_bg_order_confirm);

            this.dateUnit = context.getString(R.string.date);

            // -1 disables the span check, since onConfirmClick applies it only when the value is
            // greater than 0.
            this.maxRangeDays = -1;
            this.jumpOnEmpty = false;
            this.keepEndDate = false;
            this.customTips = false;

        }

        /**
         * @param days 允许的最大时间范围（天数），负数不限制
         */
        public Builder setMaxRangeDays(long days, TimeUnit timeUnit) {
            // TimeUnit.toDays truncates toward zero, so 36 hours becomes 1 day and 12 hours
            // becomes 0, which disables the limit.
            this.maxRangeDays = timeUnit.toDays(days);
            return this;
        }

        public DateFilterPopup build() {
            // Each call creates a new popup from the current settings, so one Builder can produce
            // several popups.
            return new DateFilterPopup(context,this);
        }

        /**
         * 快速选择栏的指标设置
         */
        public Builder setQuickItems(int quickColumns, List<String> quickItems) {
            // quickColumns must be positive; see setQuickItems for how items are placed in the
            // grid.
            this.quickColumns = quickColumns;
            this.quickItems = quickItems;
            return this;
        }

        /**
         * 时间选择器样式设置
         */
        public Builder setPickItemStyle(float textSize, int textColor, int dividerMode, int dividerColor) {
            // textColor is a colour resource id that is resolved to a ColorStateList, so its
            // selected state can style the wheel items.
            this.pickItemTextColor = ResourceUtils.getColorStateList(context, textColor);
            this.pickItemTextSize = textSize;
            this.dividerMode = dividerMode;
            this.dividerColor = dividerColor;
            return this;
        }

        /**
         * 设置顶部标题
         */
        public Builder setTitle(String text, float textSize, int textColor, boolean textBold) {
            this.title = text;
            this.titleTextSize = textSize;
            this.titleColor = ResourceUtils.getColorInt(context, textColor);
            this.titleBold = textBold;
            return this;
        }

        /**
         * 设置确认按钮
         */
        public Builder setConfirmButton(String text, float textSize, int textColor, int bgDrawable, DateFilterListener listener) {
            this.confirmText = text;
            this.confirmTextSize = textSize;
            this.confirmColor = ResourceUtils.getColorInt(context, textColor);
            this.confirmBackground = ResourceUtils.getDrawable(context, bgDrawable);
            this.onFilterListener = listener;
            return this;
        }

        /**
         * 设置时间选择器的时间单位
         */
        public Builder setDateUnit(String text) {
            this.dateUnit = text;
            return this;
        }

        /**
         * 设置提示文字
         */
        public Builder setTips(String text, float textSize, int textColor) {
            this.tipsText = text;
            this.tipsTextSize = textSize;
            this.tipsColor = ResourceUtils.getColorInt(context, textColor);
            return this;
        }

        /**
         * 设置取消按钮
         */
        public Builder setCancelButton(String text, float textSize, int textColor, int bgDrawable) {
            this.cancelText = text;
            this.cancelTextSize = textSize;
            this.cancelColor = ResourceUtils.getColorInt(context, textColor);
            this.cancelBackground = ResourceUtils.getDrawable(context, bgDrawable);
            return this;
        }

        /**
         * 设置快速选择项的颜色
         */
        public Builder setQuickItemStyle(int textColor, float textSize, int bgDrawable) {
            this.quickTextColor = ResourceUtils.getColorStateList(context, textColor);
            this.quickTextSize = textSize;
            this.quickBackgroundRes = bgDrawable;
            return this;
        }

        /**
         * 设置容器背景drawable
         */
        public Builder setContainerBackground(int containerBackground) {
            this.containerBackground = ResourceUtils.getDrawable(context, containerBackground);
            return this;
        }

        /**
         * 设置DIY文字
         */
        public Builder setDiyTitle(String diyTitle, float textSize, int textColor, boolean textBold) {
            this.diyTitle = diyTitle;
            this.diyTextSize = textSize;
            this.diyColor = ResourceUtils.getColorInt(context, textColor);
            this.diyBold = textBold;
            return this;
        }

        /**
         * @param jumpOnEmpty 日期为空时，是否显示错误样式并跳转到对应的日期选择，而不是提示
         */
        public Builder setJumpOnEmpty(boolean jumpOnEmpty) {
            this.jumpOnEmpty = jumpOnEmpty;
            return this;
        }

        /**
         * 设置起始、结束日期选择框样式
         */
        public Builder setDateStyle(float textSize,int textColor,int background) {
            this.dateTextSize = textSize;
            this.dateTextColor = ResourceUtils.getColorStateList(context, textColor);
            // background must name a StateListDrawable resource, both for this cast and so that
            // the popup can extract the three states it expects.
            this.dateBackground = (StateListDrawable) ResourceUtils.getDrawable(context, background);
            return this;
        }

        /**
         * @param customTips 起始日期晚于结束日期时，是否根据当前选中的日期显示对应的提示，默认false
         */
        public Builder setCustomTips(boolean customTips) {
            this.customTips = customTips;
            return this;
        }
    }


}
