/*
 * A numeric input row with minus and plus buttons, for either a price or a share quantity as
 * chosen by an XML attribute. The attributes read in the constructor decide which branch of
 * initViews installs the input filters and the text watcher. Price mode checks each edit against
 * mRegex. Quantity mode accepts only digits and commas and regroups the number with commas as the
 * user types. The buttons step the value by mSubUnit or mAddUnit, snapping to multiples of the
 * step and repeating while held, and setUnit updates the steps and re-snaps a price raised by the
 * plus button through fixPrice.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.trade.NumberFormatter;

public class TradeInputViewV3 extends LinearLayout {

    private static final String TAG = "TradeInputView";
    private EditText mEditText;
    private ImageView mSetting;
    private String mAddUnit;
    private String mSubUnit;
    private String mHint;
    private boolean showSetting;
    private int settingIcon;
    /**
     * Pattern that every price edit must match. It is built by setRegex and must be non-null
     * before the first keystroke, because the price filter calls matches on it.
     */
    public String mRegex;
    private boolean showBut;


    private OnAddOrSubClickListener onAddOrSubClickListener;

    private boolean mIsEnable = true;
    private View layoutInput;
    private boolean mIsPrice;
    /**
     * Set by the touch listeners on press and release and cleared on other touch actions; callers
     * read and reset them through the accessors below.
     */
    private boolean clickedAdd = false;
    private boolean clickedSub = false;
    private DecimalFormat mDecimalFormat;
    private TextWatcher mTextChangedListener;
    /**
     * Scale factor that turns decimals into whole units of 0.0001 so remainders can be taken on
     * longs. longValue drops digits past the fourth decimal, so 1.23456 becomes 12345.
     */
    private BigDecimal mOneK = new BigDecimal("10000");
    /**
     * Set by add() and consumed by fixPrice, which re-snaps only when the last step came from the
     * plus button.
     */
    private boolean mIsPressedAddBtn;
    /**
     * Decimal places for price input. The constructor passes this default of 3 to setRegex, which
     * then overwrites it.
     */
    private int mDecimalCount = 3;
    /**
     * Shared by both buttons, so pressing one cancels any repeat still running from the other.
     */
    private Disposable mIntervalDisposable;
    private View subView;
    private View addView;

    public TradeInputViewV3(Context context) {
        this(context, null);
    }

    public TradeInputViewV3(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeInputViewV3(Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        // Attributes are read first because initViews depends on mHint, showSetting, showBut and
        // mIsPrice. setRegex then fills mRegex before any input reaches the price filter.
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initViews(context);
        setRegex(mDecimalCount);
    }

    /**
     * 获取传递的属性值
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Unset boolean attributes default to showing the setting icon and the buttons, and to
        // quantity mode. Unset unit attributes leave mAddUnit and mSubUnit null, so add() and
        // sub() fail inside their try blocks and only log until setUnit supplies steps.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TradeInputView);
        mHint = array.getString(R.styleable.TradeInputView_tivHint);
        mAddUnit = array.getString(R.styleable.TradeInputView_tivAddUnit);
        mSubUnit = array.getString(R.styleable.TradeInputView_tivSubUnit);
        showSetting = array.getBoolean(R.styleable.TradeInputView_tivShowSetting, true);
        settingIcon = array.getResourceId(R.styleable.TradeInputView_tivSettingIcon,
                R.drawable.ic_arrow_drop_down_price_v2);
        showBut = array.getBoolean(R.styleable.TradeInputView_tivShowBut, true);
        mIsPrice = array.getBoolean(R.styleable.TradeInputView_tivIsPrice, false);
        if (mIsPrice) {
            mDecimalFormat = new DecimalFormat("0.000");
        } else {
            mDecimalFormat = new DecimalFormat("0");
        }
        array.recycle();
    }

    /**
     * Hold-to-repeat timing in milliseconds: the first repeat comes DELAY after the press, then
     * one every PERIOD.
     */
    public static final int DELAY = 1000;
    public static final int PERIOD = 100;
    /**
     * Upper bounds; add() and fixPrice cap their results at these values.
     */
    public static final long MAX_COUNT = 99999999999L;
    public static final double MAX_PRICE = 9999999.999;
    /**
     * 初始化View
     */
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.trade_input_view_v3, this, true);
        mEditText = view.findViewById(R.id.edit);
        layoutInput = view.findViewById(R.id.layout_input);
        mSetting = view.findViewById(R.id.iv_setting);
        subView = view.findViewById(R.id.sub_layout);
        addView = view.findViewById(R.id.add_layout);
        // Swaps the bottom divider drawable so the focused field shows the highlighted underline.
        mEditText.setOnFocusChangeListener(((v, hasFocus) -> layoutInput.setBackgroundResource(hasFocus ? R.drawable.shape_bottom_divider_line_focus_1dp : R.drawable.shape_bottom_divider_line_1dp)));
        mEditText.setHint(mHint);
        mSetting.setVisibility(showSetting ? VISIBLE : INVISIBLE);
        subView.setVisibility(showBut ? VISIBLE : INVISIBLE);
        addView.setVisibility(showBut ? VISIBLE : INVISIBLE);
        mSetting.setImageResource(settingIcon);
        if (mIsPrice) {
            InputFilter maxFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                           int dstart, int dend) {
                    // Rebuilds the text as it would read after this edit, so the whole result is
                    // checked against mRegex, not just the typed characters. With setRegex(6, 3),
                    // "1234567.123" passes while "01" and "1.2345" are rejected.
                    StringBuilder builder = new StringBuilder()
                            .append(dest.subSequence(0, dstart))
                            .append(source.toString())
                            .append(dest.subSequence(dend, dest.length()));

                    if (builder.length() == 0 || builder.toString().matches(mRegex)) {
                        return null;
                    }
                    // if deleted, return the content that deleted
                    if (TextUtils.isEmpty(source) && dest.length() > 1) {
                        // Replacing the removed range with its first character undoes a
                        // one-character deletion that would leave an invalid value.
                        return dest.subSequence(dstart, dstart + 1);
                    }
                    // Any other edit that breaks the pattern is dropped by inserting nothing.
                    return "";
                }
            };
            mEditText.setFilters(new InputFilter[]{maxFilter});
            // Forwards every callback to the watcher set through setTextChangedListener, after
            // first storing the pre-edit text in mOldText.
            mEditText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    if (mTextChangedListener != null) {
                        mTextChangedListener.afterTextChanged(s);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    super.beforeTextChanged(s, start, count, after);
                    mOldText = s.toString();

                    if (mTextChangedListener != null) {
                        mTextChangedListener.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    if (mTextChangedListener != null) {
                        mTextChangedListener.onTextChanged(s, start, before, count);
                    }

                }
            });

        } else {
            // Guards only deletions; typed input always passes. With commas removed, if the rest
            // is not a positive integer without a leading zero, the first deleted character is put
            // back, unless the field holds a single character. Deleting the "1" from "1,000" would
            // leave "000", so that deletion is undone.
            InputFilter blankFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    StringBuilder builder = new StringBuilder()
                            .append(dest.subSequence(0, dstart))
                            .append(source.toString())
                            .append(dest.subSequence(dend, dest.length()));
                    String text = builder.toString().replaceAll(",", "");
                    String regex = "^[1-9]\\d*$";
                    if (TextUtils.isEmpty(source) && !text.matches(regex)) {
                        // if deleted, return the content that deleted
                        if (dest.length() > 1) {
                            return dest.subSequence(dstart, dstart + 1);
                        }
                    }
                    return null;
                }
            };
            // Installed ahead of blankFilter, with the bounds 1 and the same value as MAX_COUNT.
            InputFilter maxFilter = new RangeInputFilter(1.0, 99999999999.0D);
            mEditText.setFilters(new InputFilter[]{maxFilter, blankFilter});
            // The key listener accepts only digits and commas, so quantity text never holds a
            // decimal point.
            mEditText.setKeyListener(DigitsKeyListener.getInstance("1234567890,"));
            mEditText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    if (mTextChangedListener != null) {
                        mTextChangedListener.afterTextChanged(s);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    super.beforeTextChanged(s, start, count, after);
                    if (mTextChangedListener != null) {
                        mTextChangedListener.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // mSkip is true only during the nested call caused by the setText below. That
                    // call is neither forwarded nor regrouped, and it clears the flag, though the
                    // external watcher still receives beforeTextChanged and afterTextChanged for
                    // it. Texts shorter than three characters are not regrouped.
                    if (!mSkip && mTextChangedListener != null) {
                        mTextChangedListener.onTextChanged(s, start, before, count);
                    }
                    if (mSkip || TextUtils.isEmpty(s) || s.length() < 3) {
                        mSkip = false;
                        return;
                    }

                    // Commas are counted before and after regrouping so the cursor can shift by
                    // the number of commas added or removed.
                    int old = appearStr(s.toString(), ",");
                    String inputText = s.toString().trim().replaceAll(",", "");
                    mSkip = true;
                    // mSkip is set first because setText re-enters onTextChanged at once.
                    mEditText.setText(Utils.addCommaForNumStr(inputText));
                    int now = appearStr(mEditText.getText().toString(), ",");
                    // the new cursor position
                    int newPos = start + count + (now - old);
                    // Clamped to 0 through the text length, since setSelection throws
                    // IndexOutOfBoundsException for a position outside the text.
                    if (newPos > mEditText.getText().length()) {
                        mEditText.setSelection(mEditText.getText().length());
                    } else if (newPos < 0) {
                        mEditText.setSelection(0);
                    } else {
                        mEditText.setSelection(newPos);
                    }
                }
            });
        }

        // On press it steps once at once, then starts an interval on the main thread that steps
        // after DELAY and every PERIOD ms until release or cancel disposes it. Returning true for
        // the press keeps the rest of the gesture coming to this listener. Other actions, such as
        // moves, clear clickedAdd and return false.
        addView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    clickedAdd = true;
                    v.setPressed(true);
                    if (mIntervalDisposable != null && !mIntervalDisposable.isDisposed()) {
                        mIntervalDisposable.dispose();
                    }
                    add();
                    mIntervalDisposable = Observable.interval(DELAY, PERIOD, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> add());
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mIntervalDisposable != null && !mIntervalDisposable.isDisposed()) {
                        mIntervalDisposable.dispose();
                    }
                    clickedAdd = true;
                    v.setPressed(false);
                    return true;
                default:
                    clickedAdd = false;
                    break;
            }
            return false;
        });

        // Mirrors the plus listener, stepping down with sub().
        subView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    clickedSub = true;
                    v.setPressed(true);
                    if (mIntervalDisposable != null && !mIntervalDisposable.isDisposed()) {
                        mIntervalDisposable.dispose();
                    }
                    sub();
                    mIntervalDisposable = Observable.interval(DELAY, PERIOD, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> sub());
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mIntervalDisposable != null && !mIntervalDisposable.isDisposed()) {
                        mIntervalDisposable.dispose();
                    }
                    clickedSub = true;
                    v.setPressed(false);
                    return true;

                default:
                    clickedSub = false;
                    break;
            }
            return false;
        });
    }

    /**
     * Notifies the listener and vibrates for 30 ms on every step, auto-repeats included, before
     * changing the value. Empty text counts as 0. A value off the step grid is rounded up to the
     * next multiple, and one already on the grid gets a full step.
     */
    private void add() {
        if (onAddOrSubClickListener != null) {
            onAddOrSubClickListener.onAddOrSubClick(true);
        }
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(30);
        mIsPressedAddBtn = true;
        String s = mEditText.getText().toString().replace(",", "");
        if (TextUtils.isEmpty(s)) {
            s = "0";
        }
        try {
            BigDecimal value = new BigDecimal(s);
            long valueBd = value.multiply(mOneK).longValue();
            BigDecimal times = new BigDecimal(mAddUnit);
            long timesBd = times.multiply(mOneK).longValue();
            final double fix;
            // With step 0.05, 1.23 scales to 12300 and the step to 500. Since 12300 % 500 = 300,
            // the result is (24 + 1) × 500 / 10000 = 1.25, while 1.25 itself becomes 1.30.
            if (valueBd % timesBd != 0) {
                fix = ((valueBd / timesBd + 1) * timesBd) / 10000d;
            } else {
                fix = value.add(times).doubleValue();
            }

            double r = fix;
            // Prices are capped at MAX_PRICE and quantities at 99999999999.
            if (mIsPrice) {
                r = Math.min(fix, MAX_PRICE);
            } else {
                r = fix > 99999999999d ? 99999999999d : fix;
            }
            mEditText.setText(NumberFormatter.formatPlainInteger(r));
            mEditText.setSelection(mEditText.getText().length());
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }

    /**
     * Counts non-overlapping matches of item, which is compiled as a regular expression. For ","
     * that is a plain comma count, for example 2 in "1,234,567".
     */
    private int appearStr(String text, String item) {
        int k = 0;
        String regString = item;
        Pattern pattern = Pattern.compile(regString);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            k++;
        }

        return k;// 子字符串的个数
    }

    /**
     * Keeps the quantity watcher from regrouping the text it has just written itself.
     */
    private boolean mSkip;
    private String mOldText;

    /**
     * Steps down by mSubUnit. A price field is first switched to four decimals when the step is
     * 0.0001, so the smaller value fits the pattern. When the value is below one step, nothing
     * changes.
     */
    private void sub() {
        if (onAddOrSubClickListener != null) {
            onAddOrSubClickListener.onAddOrSubClick(false);
        }
        if (mIsPrice && "0.0001".equals(mSubUnit)) {
            setRegex(4);
        }
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(30);
        String s = mEditText.getText().toString().replace(",", "");
        if (TextUtils.isEmpty(s)) {
            s = "0";
        }
        try {
            BigDecimal value = new BigDecimal(s);
            long valueBd = value.multiply(mOneK).longValue();
            BigDecimal times = new BigDecimal(mSubUnit);
            long timesBd = times.multiply(mOneK).longValue();

            if (valueBd < timesBd) {
                return;
            }

            double fix;
            // Off-grid values round down to the previous multiple instead of subtracting a step.
            // With step 0.05, 1.23 gives 24 × 500 / 10000 = 1.2, while 1.25 gives 1.20.
            if (valueBd % timesBd != 0) {
                fix = (valueBd / timesBd * timesBd) / 10000d;
            } else {
                fix = value.subtract(times).doubleValue();
            }
            // Never goes below one step: at 0.05 with step 0.05 the subtraction yields 0, which is
            // raised back to 0.05.
            fix = fix < Double.valueOf(mSubUnit) ? Double.valueOf(mSubUnit) : fix;
            mEditText.setText(NumberFormatter.formatPlainInteger(fix));
            mEditText.setSelection(mEditText.getText().length());
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }

    /**
     * Rounds a price up to a multiple of mAddUnit, but only when the last step came from the plus
     * button. The flag is cleared on every call, so later calls do nothing until add() runs again.
     * With a new step of 0.05, 1.23 becomes 1.25; a value already on the grid is kept, capped at
     * MAX_PRICE.
     */
    public void fixPrice() {
        if (!mIsPressedAddBtn || !mIsPrice) {
            mIsPressedAddBtn = false;
            return;
        }
        mIsPressedAddBtn = false;
        // Exactly "1.0000" is reset to "1" and three-decimal input is restored, with no grid
        // rounding.
        if ("1.0000".equals(getText())) {
            setRegex(3);
            setText("1");
            return;
        }
        // Commas are not stripped here; price text has none, since the price pattern does not
        // allow them.
        String text = mEditText.getText().toString();

        if (TextUtils.isEmpty(text)) {
            return;
        }

        try {
            BigDecimal value = new BigDecimal(text);
            long valueBd = value.multiply(mOneK).longValue();
            BigDecimal times = new BigDecimal(mAddUnit);
            long timesBd = times.multiply(mOneK).longValue();
            final double fix;
            if (valueBd % timesBd != 0) {
                fix = ((valueBd / timesBd + 1) * timesBd) / 10000d;
            } else {
                fix = value.doubleValue();
            }

            double r = fix;
            r = Math.min(fix, MAX_PRICE);
            mEditText.setText(NumberFormatter.formatPlainInteger(r));
            mEditText.setSelection(mEditText.getText().length());
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }

    public boolean isClickedAdd() {
        return clickedAdd;
    }

    public boolean isClickedSub() {
        return clickedSub;
    }

    public void setClickedAdd(boolean clicked) {
        this.clickedAdd = clicked;
    }

    public void setClickedSub(boolean clicked) {
        this.clickedSub = clicked;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public ImageView getSetting() {
        return mSetting;
    }

    /**
     * Returns the text without grouping commas, so "1,000" yields "1000".
     */
    public String getText() {
        String res = "";
        res = mEditText.getText().toString();
        res = res.replaceAll(",", "");
        return res;
    }

    public void setOnAddOrSubClickListener(OnAddOrSubClickListener onAddOrSubClickListener) {
        this.onAddOrSubClickListener = onAddOrSubClickListener;
    }

    /**
     * An empty add step falls back to the sub step, and a sub step of "0" sets both steps to "1".
     * setEnable(true) resets nothing. The units are stored before fixPrice runs, so the re-snap
     * uses the new add step.
     */
    public void setUnit(String subUnit, String addUnit) {
        if (TextUtils.isEmpty(addUnit)) {
            addUnit = subUnit;
        }
        setEnable(true);
        if ("0".equals(subUnit)) {
            subUnit = "1";
            addUnit = "1";
        }
        mAddUnit = addUnit;
        mSubUnit = subUnit;
        fixPrice();
    }

    public void setHint(String hint) {
        mHint = hint;
        mEditText.setHint(hint);
    }

    /**
     * Disabling resets both steps to 0.001 for prices or 1 for quantities; enabling leaves them as
     * they are. The flag is read only by isEnable.
     */
    public void setEnable(boolean enable) {
        this.mIsEnable = enable;
        if (!enable) {
            String unit = mIsPrice ? "0.001" : "1";
            mAddUnit = unit;
            mSubUnit = unit;
        }
    }

    /**
     * Enables or disables the button containers by id without changing their visibility.
     */
    public void setAddSubEnable(boolean enable) {
        findViewById(R.id.add_layout).setEnabled(enable);
        findViewById(R.id.sub_layout).setEnabled(enable);
    }

    /**
     * Targets trade_add_layout and trade_sub_layout rather than subView and addView. When they are
     * GONE, content_layout gets 18 dp of right padding, converted by UIUtil.dip2px, and zero
     * otherwise.
     */
    public void setAddSubVisibility(int visibility) {
        findViewById(R.id.trade_add_layout).setVisibility(visibility);
        findViewById(R.id.trade_sub_layout).setVisibility(visibility);
        findViewById(R.id.content_layout).setPadding(0, 0, visibility == View.GONE ? UIUtil.dip2px(18.0F) : 0, 0);
    }

    /**
     * The pattern allows a whole part of 0, or a nonzero digit followed by up to
     * decimalWholeDigits more digits, then an optional point with up to dighitalLength decimals;
     * (6, 3) allows seven whole digits and three decimals. Price fields also get a matching
     * DecimalFormat, and lengths other than 1, 2 and 4 fall back to three decimals.
     */
    public void setRegex(int decimalWholeDigits, int dighitalLength) {
        mDecimalCount = dighitalLength;
        mRegex = String.format(Locale.CHINA,
                "^([1-9]\\d{0,%d}|0)(\\.\\d{0,%d})?$", decimalWholeDigits,
                dighitalLength);
        if (mIsPrice) {
            if (dighitalLength == 4) {
                mDecimalFormat = new DecimalFormat("0.0000");
            } else if (dighitalLength == 2) {
                mDecimalFormat = new DecimalFormat("0.00");
            } else if (dighitalLength == 1) {
                mDecimalFormat = new DecimalFormat("0.0");
            } else {
                mDecimalFormat = new DecimalFormat("0.000");
            }
        }
    }

    /**
     * Fixes the whole part at up to seven digits.
     */
    public void setRegex(int dighitalLength) {
        setRegex(6, dighitalLength);
    }

    public boolean isEnable() {
        return mIsEnable;
    }

    public String getUnit() {
        return mAddUnit;
    }

    public void setTextChangedListener(TextWatcher watcher) {
        mTextChangedListener = watcher;
    }

    /**
     * Puts the cursor at the end so further typing appends.
     */
    public void setText(CharSequence s) {
        mEditText.setText(s);
        mEditText.setSelection(mEditText.getText().length());
    }

    @Override
    public void setBackgroundColor(int color) {
        findViewById(R.id.root_container).setBackgroundColor(color);
    }

    /**
     * Uses GONE, unlike the INVISIBLE set from tivShowBut, so hidden buttons give up their space.
     */
    public void showAddAndSubBt(boolean isShow) {
        subView.setVisibility(isShow ? VISIBLE : GONE);
        addView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Called on each step, auto-repeats included, before the value changes; isAdd is true for the
     * plus button.
     */
    public interface OnAddOrSubClickListener {
        void onAddOrSubClick(boolean isAdd);
    }
}
