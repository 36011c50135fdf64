/*
 * A trade-form input row inflates a layout with a title, an edit field, a unit label and
 * plus/minus buttons that step the value. XML attributes fix the mode: price mode limits decimals
 * with a regex from setRegex, and count mode accepts digits and commas and regroups them with
 * separators while typing. A button press runs add() or sub() once, then repeats it on a timer
 * until release, with both buttons sharing one timer. The steps come from mAddUnit and mSubUnit,
 * which setUnit and setEnable can replace, and setUnit then calls fixPrice to realign a price that
 * add() last changed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Values are stepped on a grid by scaling them by 10000 to longs, so any precision beyond four
 * decimals is truncated before the grid test.
 */
public class TradeInputViewV2 extends LinearLayout {

    private static final String TAG = "TradeInputView";

    private TextView mTitleTv;
    private TextView mUnitTv;
    /**
     * Upper bound for count mode. add() caps with an equal literal, and RangeInputFilter receives
     * the same value.
     */
    public static final long MAX_COUNT = 99_999_999_999L;
    /**
     * Cap applied to price results in add() and fixPrice.
     */
    public static final double MAX_PRICE = 9999999.999;

    private String mTitle;
    private String mUnit;
    private String mHint;
    private String mAddUnit;
    private String mSubUnit;
    private boolean mIsEnable = true;
    /**
     * Set true on press and on release and false on other touch actions; callers read it through
     * isClickedAdd and can reset it with setClickedAdd.
     */
    private boolean clickedAdd = false;
    private boolean clickedSub = false;

    /**
     * Repeat interval in milliseconds while a button is held, after DELAY has passed; a 2000 ms
     * hold gives one immediate step plus ticks at 1000, 1100 … 2000 ms, 12 steps in total.
     */
    public static final int PERIOD = 100;
    public static final int DELAY = 1000;
    private EditText mEditText;

    private boolean mIsPrice;

    /**
     * Single repeat timer shared by the plus and minus buttons, so pressing either one disposes
     * any timer the other started.
     */
    private Disposable mIntervalDisposable;

    /**
     * Outside watcher that receives forwarded text events. In count mode, onTextChanged is not
     * forwarded for the nested call caused by comma reformatting.
     */
    private TextWatcher mTextChangedListener;

    private String mOldText;

    /**
     * Guards the count-mode watcher against its own setText: it is set before reformatting, and
     * the re-entrant onTextChanged then skips the work and clears it.
     */
    private boolean mSkip;

    /**
     * Full-match pattern for price text, rebuilt by setRegex and read by the price InputFilter on
     * every edit.
     */
    public String mRegex;

    /**
     * Scale factor that turns decimal values into longs with four implied decimals, e.g. 12.3
     * becomes 123000.
     */
    private BigDecimal mOneK = new BigDecimal("10000");

    private int mDecimalCount = 3;
    private DecimalFormat mDecimalFormat;
    private TextView mEntrustPriceTv;

    /**
     * Records that add() changed the value, so a later fixPrice call knows whether to realign it
     * to a new step.
     */
    private boolean mIsPressedAddBtn;

    private View layoutInput;

    public TradeInputViewV2(Context context) {
        this(context, null);
    }

    /**
     * Steps the value up by mAddUnit. An off-grid value first snaps up to the next multiple: 12.3
     * with step 0.5 gives 123000 % 5000 = 3000, n = 25, so 12.5; the on-grid 12.5 then becomes
     * 13.0. Bad text, a null step or a step below 0.0001 (scaled to zero, so the modulo throws) is
     * caught and logged, and the field stays unchanged.
     */
    private void add() {

        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Runs on the initial press and again on every timer tick while held.
        vibrator.vibrate(30);

        mIsPressedAddBtn = true;

        // Commas from count-mode formatting must be removed before BigDecimal can parse the text.
        String inputValue = mEditText.getText().toString().replace(",", "");

        if (TextUtils.isEmpty(inputValue)) {
            inputValue = "0";
        }

        try {
            BigDecimal bigDecimal = new BigDecimal(inputValue);

            long inputIntValue = bigDecimal.multiply(mOneK).longValue();

            BigDecimal baseDecimal = new BigDecimal(mAddUnit);

            long baseIntValue = baseDecimal.multiply(mOneK).longValue();

            double result;

            // Round up to the next multiple of the step when the value is off-grid
            if (inputIntValue % baseIntValue != 0) {

                long n = inputIntValue / baseIntValue + 1;

                result = n * baseIntValue / 10000.0;

            } else {
                result = bigDecimal.add(baseDecimal).doubleValue();
            }

            // Price results are capped at MAX_PRICE, and counts at 99_999_999_999.
            if (mIsPrice) {
                result = Math.min(result, MAX_PRICE);
            } else {
                if (result > 99_999_999_999.0) {
                    result = 99_999_999_999.0;
                }
            }

            mEditText.setText(NumberFormatter.formatPlainInteger(result));
            // Keeps the cursor at the end after the programmatic replacement.
            mEditText.setSelection(mEditText.getText().length());

        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }


    /**
     * Counts regex matches in str. The count-mode watcher uses it with "," to measure how many
     * separators reformatting added or removed.
     */
    private int appearStr(String str, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        int num = 0;
        while (matcher.find()) {
            num++;
        }
        return num;
    }

    public TradeInputViewV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setRegex runs after initAttrs because it needs mIsPrice to pick the price DecimalFormat. It
     * starts with mDecimalCount, which is 3.
     */
    public TradeInputViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
        initViews(context);
        setRegex(mDecimalCount);
    }

    /**
     * Reads title, unit, hint, the two step sizes and the price flag from XML. The TypedArray must
     * be recycled after reading.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TradeInputView);
        mTitle = array.getString(R.styleable.TradeInputView_tivTitle);
        mUnit = array.getString(R.styleable.TradeInputView_tivUnit);
        mHint = array.getString(R.styleable.TradeInputView_tivHint);
        mAddUnit = array.getString(R.styleable.TradeInputView_tivAddUnit);
        mSubUnit = array.getString(R.styleable.TradeInputView_tivSubUnit);

        mIsPrice = array.getBoolean(R.styleable.TradeInputView_tivIsPrice, false);
        if (mIsPrice) {
            mDecimalFormat = new DecimalFormat("0.000");
        } else {
            mDecimalFormat = new DecimalFormat("0");
        }

        array.recycle();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.trade_input_view_v2, this, true);

        mTitleTv = findViewById(R.id.title_tv);
        mUnitTv = findViewById(R.id.unit_tv);
        mEditText = findViewById(R.id.edit);
        mEntrustPriceTv = findViewById(R.id.price_type_tv);
        layoutInput = findViewById(R.id.layout_input);

        View subView = findViewById(R.id.sub_layout);
        View addView = findViewById(R.id.add_layout);

        mEditText.setOnFocusChangeListener((view, hasFocus) -> {

            // Swaps the bottom divider drawable so the focused field shows a different underline.
            layoutInput.setBackgroundResource(hasFocus
                    ? R.drawable.shape_bottom_divider_line_focus_1dp
                    : R.drawable.shape_bottom_divider_line_1dp);
        });

        mTitleTv.setText(mTitle);
        mUnitTv.setText(mUnit);
        mEditText.setHint(mHint);

        // Price mode: the edit is checked against mRegex as it would look after the change, and
        // the DecimalFormat precision follows setRegex.
        if (mIsPrice) {
            mEditText.setFilters(new InputFilter[]{
                    (source, start, end, dest, dstart, dend) -> {
                        // Builds the text as it would be after the edit: the part before the
                        // replaced range, the new input, then the part after it.
                        StringBuilder sb = new StringBuilder();
                        sb.append(dest.subSequence(0, dstart)).append(source.toString()).append(
                                dest.subSequence(dend, dest.length()));
                        String text = sb.toString();
                        // With 3 decimals, "12.345" and "0.5" pass, while "12.3456", "012" and an
                        // eight-digit integer part fail.
                        if (text.isEmpty() || text.matches(mRegex)) {
                            return null;
                        } else if (!TextUtils.isEmpty(source) || dest.length() <= 1) {
                            return "";
                        } else {
                            // Deletion would produce an invalid value: keep the removed character
                            return dest.subSequence(dstart, dstart + 1);
                        }
                    }
            });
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
                    // Saves the text as it was before each change.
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
            mEditText.setFilters(new InputFilter[]{
                    new RangeInputFilter(1, 99_999_999_999.0),
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end,
                                                   Spanned dest, int dstart, int dend) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(dest.subSequence(0, dstart)).append(source.toString()).append(
                                    dest.subSequence(dend, dest.length()));
                            String text = sb.toString();
                            String num = text.replaceAll(",", "");
                            // A deletion passes if the comma-free result is a positive integer
                            // without leading zeros. Deleting "1" from "1,005" leaves "005", so
                            // "1" is put back.
                            if (!TextUtils.isEmpty(source) || num.matches("^[1-9]\\d*$")
                                    || dest.length() <= 1) {
                                return null;
                            } else {
                                return dest.subSequence(dstart, dstart + 1);
                            }
                        }
                    }
            });
            // Restricts key input to digits and commas, so no decimal point or sign can be typed
            // in count mode.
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

                    if (!mSkip && mTextChangedListener != null) {
                        mTextChangedListener.onTextChanged(s, start, before, count);
                    }

                    // Re-insert thousands separators and keep the cursor next to the edited digit
                    if (!mSkip && !TextUtils.isEmpty(s) && s.length() >= 3) {
                        int old = appearStr(s.toString(), ",");

                        String editable = s.toString().trim().replaceAll(",", "");
                        mSkip = true;
                        // This setText re-enters onTextChanged with mSkip set, so that nested call
                        // does not forward or reformat again.
                        mEditText.setText(Utils.addCommaForNumStr(editable));

                        int nowAppearNum = appearStr(mEditText.getText().toString(), ",");
                        // The cursor goes to the end of the inserted text, shifted by the change
                        // in comma count. Typing "9" at the end of "999" gives start 3 and count
                        // 1, so if one comma is added the cursor lands at 5, the end of the new
                        // five-character text.
                        int value = start + count + (nowAppearNum - old);
                        // Clamped to the text bounds because the computed position can fall
                        // outside it after separators are removed.
                        if (value > mEditText.getText().length()) {
                            mEditText.setSelection(mEditText.getText().length());
                        } else if (value < 0) {
                            mEditText.setSelection(0);
                        } else {
                            mEditText.setSelection(value);
                        }
                    } else {
                        mSkip = false;
                    }
                }
            });
        }

        // On press, any running timer is disposed, one step is taken at once, then ticks start
        // after DELAY and repeat every PERIOD on the main thread. Release or cancel stops them,
        // and returning true keeps the button receiving the rest of the gesture.
        addView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    clickedAdd = true;
                    v.setPressed(true);
                    if (mIntervalDisposable != null && !mIntervalDisposable.isDisposed()) {
                        mIntervalDisposable.dispose();
                    }

                    add();

                    mIntervalDisposable = Observable.interval(DELAY, PERIOD,
                            TimeUnit.MILLISECONDS)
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
                    // Other actions such as a move return false and clear the press flag.
                    clickedAdd = false;
                    return false;
            }
        });

        // Mirrors the plus-button handling but calls sub(), reusing the same timer field.
        subView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    clickedSub = true;
                    v.setPressed(true);
                    if (mIntervalDisposable != null && !mIntervalDisposable.isDisposed()) {
                        mIntervalDisposable.dispose();
                    }

                    sub();

                    mIntervalDisposable = Observable.interval(DELAY, PERIOD,
                            TimeUnit.MILLISECONDS)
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
                    return false;
            }
        });
    }

    /**
     * Steps the value down by mSubUnit. An off-grid value snaps down instead: 12.3 with step 0.5
     * gives n = 24, so 12.0. A value below one step is left unchanged, and the result never drops
     * below one step, so 0.5 minus 0.5 stays 0.5. Failures are caught and logged as in add().
     */
    private void sub() {

        if (mIsPrice) {

            // A price step of 0.0001 switches the field to four decimals before the value changes,
            // so the price filter accepts the result.
            if ("0.0001".equals(mSubUnit)) {
                setRegex(4);
            }
        }

        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(30);

        String inputValue = mEditText.getText().toString().replace(",", "");

        if (TextUtils.isEmpty(inputValue)) {
            inputValue = "0";
        }

        try {
            BigDecimal bigDecimal = new BigDecimal(inputValue);

            long inputIntValue = bigDecimal.multiply(mOneK).longValue();

            BigDecimal baseDecimal = new BigDecimal(mSubUnit);

            long baseIntValue = baseDecimal.multiply(mOneK).longValue();

            if (inputIntValue < baseIntValue) {
                return;
            }

            double result;

            // Round down to the previous multiple of the step when the value is off-grid
            if (inputIntValue % baseIntValue != 0) {

                long n = inputIntValue / baseIntValue;

                result = n * baseIntValue / 10000.0;

            } else {
                result = bigDecimal.subtract(baseDecimal).doubleValue();
            }

            if (result < Double.valueOf(mSubUnit)) {
                result = Double.valueOf(mSubUnit);
            }

            mEditText.setText(NumberFormatter.formatPlainInteger(result));
            mEditText.setSelection(mEditText.getText().length());

        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public TextView getEntrustPriceTv() {
        return mEntrustPriceTv;
    }

    /**
     * Returns the value without separators, e.g. "1,234" becomes "1234".
     */
    public String getText() {
        return mEditText.getText().toString().replaceAll(",", "");
    }

    public TextView getTitleTv() {
        return mTitleTv;
    }

    /**
     * Returns the up step, which can differ from the down step after setUnit.
     */
    public String getUnit() {
        return mAddUnit;
    }

    public TextView getUnitTv() {
        return mUnitTv;
    }

    public boolean isClickedAdd() {
        return clickedAdd;
    }

    public boolean isClickedSub() {
        return clickedSub;
    }

    public boolean isEnable() {
        return mIsEnable;
    }

    /**
     * Acts on the touch targets, not on mIsEnable.
     */
    public void setAddSubEnable(boolean enable) {
        findViewById(R.id.add_layout).setEnabled(enable);
        findViewById(R.id.sub_layout).setEnabled(enable);
    }

    public void setAddSubVisibility(int visibility) {
        findViewById(R.id.trade_add_layout).setVisibility(visibility);
        findViewById(R.id.trade_sub_layout).setVisibility(visibility);
        // When the buttons are gone, 18 dp of right padding is added to the content.
        findViewById(R.id.content_layout).setPadding(0, 0,
                visibility == GONE ? UIUtil.dip2px(18) : 0, 0);
    }

    /**
     * Colours the inner root container rather than this LinearLayout itself.
     */
    @Override
    public void setBackgroundColor(int color) {
        findViewById(R.id.root_container).setBackgroundColor(color);
    }

    public void setClickedAdd(boolean clickedAdd) {
        this.clickedAdd = clickedAdd;
    }

    public void setClickedSub(boolean clickedSub) {
        this.clickedSub = clickedSub;
    }

    public void setCurrencyUnit(String currency) {
        // "%S" upper-cases the argument, so "usd" is shown as "(USD)".
        mUnitTv.setText(String.format("(%S)", currency));
    }

    public void setCurrencyUnitTvVisibility(int visibility) {
        mUnitTv.setVisibility(visibility);
    }

    /**
     * Only a flag and step sizes change, and no view is disabled. Disabling resets both steps to
     * the smallest default: 0.001 for prices, 1 for counts.
     */
    public void setEnable(boolean enable) {
        mIsEnable = enable;
        if (!mIsEnable) {
            String unit = mIsPrice ? "0.001" : "1";
            mAddUnit = mSubUnit = unit;
        }
    }

    public void setHint(String hint) {
        this.mHint = hint;
        mEditText.setHint(hint);
    }

    /**
     * Builds the price pattern: an integer part of "0" or up to seven digits without a leading
     * zero, then an optional point with up to decimalCount digits. In price mode it also sets a
     * matching DecimalFormat (1, 2 or 4 decimals, 3 otherwise).
     */
    public void setRegex(int decimalCount) {
        mDecimalCount = decimalCount;
        String regex = "^([1-9]\\d{0,6}|0)(\\.\\d{0,%d})?$";
        // Locale.CHINA only affects how the integer is formatted into the pattern, and it writes
        // ASCII digits.
        mRegex = String.format(Locale.CHINA, regex, decimalCount);

        if (mIsPrice) {
            if (decimalCount == 4) {
                mDecimalFormat = new DecimalFormat("0.0000");
            } else if (decimalCount == 2) {
                mDecimalFormat = new DecimalFormat("0.00");
            } else if (decimalCount == 1) {
                mDecimalFormat = new DecimalFormat("0.0");
            } else {
                mDecimalFormat = new DecimalFormat("0.000");
            }
        }
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setTextChangedListener(TextWatcher textChangedListener) {
        mTextChangedListener = textChangedListener;
    }

    /**
     * The same title also goes to the price-type label.
     */
    public void setTitle(String title) {

        mTitle = title;
        mTitleTv.setText(title);
        mEntrustPriceTv.setText(title);
    }

    /**
     * unit1 becomes the down step and unit2 the up step, and an empty unit2 reuses unit1.
     * setEnable(true) only sets the flag, so the units assigned next are kept. A "0" down step is
     * replaced by 1 for both directions, which keeps the scaled step above zero.
     */
    public void setUnit(String unit1, String unit2) {

        if (TextUtils.isEmpty(unit2)) {
            unit2 = unit1;
        }
        setEnable(true);
        if ("0".equals(unit1)) {
            unit1 = unit2 = "1";
        }
        mAddUnit = unit2;
        mSubUnit = unit1;
        fixPrice();
    }

    /**
     * Only runs its work when the last change came from add() in price mode, and clears that
     * marker either way. The value is rounded up to the current mAddUnit grid without adding a
     * step: 10.02 with step 0.05 gives 100200 % 500 = 200, n = 201, so 10.05.
     */
    public void fixPrice() {

        if (mIsPressedAddBtn && mIsPrice) {

            mIsPressedAddBtn = false;

            // "1.0000" is a special case: the field returns to three decimals and shows "1".
            if ("1.0000".equals(getText())) {
                setRegex(3);
                setText("1");
                return;
            }

            String inputValue = mEditText.getText().toString();

            if (TextUtils.isEmpty(inputValue)) {
                return;
            }

            try {
                BigDecimal bigDecimal = new BigDecimal(inputValue);

                long inputIntValue = bigDecimal.multiply(mOneK).longValue();

                BigDecimal baseDecimal = new BigDecimal(mAddUnit);

                long baseIntValue = baseDecimal.multiply(mOneK).longValue();

                double result;

                if (inputIntValue % baseIntValue != 0) {

                    long n = inputIntValue / baseIntValue + 1;

                    result = n * baseIntValue / 10000.0;

                } else {
                    result = bigDecimal.doubleValue();
                }

                // The realigned price is also capped at MAX_PRICE.
                result = Math.min(result, MAX_PRICE);

                mEditText.setText(NumberFormatter.formatPlainInteger(result));
                mEditText.setSelection(mEditText.getText().length());

            } catch (Exception e) {
                YXLog.e(TAG, e);
            }
        } else {
            mIsPressedAddBtn = false;
        }
    }


}
