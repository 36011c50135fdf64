/*
 * A compound input widget for a trade price or share quantity, made of a title, a unit label, an
 * edit field and add and subtract buttons. The tivIsPrice attribute picks one of two modes. Price
 * mode checks every edit against the regex built in setRegex. Quantity mode accepts only digits
 * and commas and re-inserts grouping commas after each edit. Pressing and holding a button steps
 * the value once, then again through an RxJava interval; every step works in fixed-point units of
 * 1/10000 and snaps off-grid values to the step grid. Text events are forwarded to an optional
 * caller TextWatcher, and setUnit swaps the step sizes and then calls fixPrice.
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

public class TradeInputView extends LinearLayout {
    private static final String TAG = "TradeInputView";

    /**
     * Repeat interval in milliseconds while a step button is held, so about ten steps per second
     * after the initial delay.
     */
    public static final int PERIOD = 100;

    /**
     * Wait in milliseconds between the first step on press and the start of auto-repeat.
     */
    public static final int DELAY = 1000;

    /**
     * Upper clamp for price results from add and fixPrice; it matches the regex limit of seven
     * integer digits.
     */
    public static final double MAX_PRICE = 9999999.999;

    /**
     * Upper clamp for quantity results from add.
     */
    public static final long MAX_COUNT = 99999999999L;

    private String mTitle;
    private String mUnit;
    private String mHint;
    private String mAddUnit;
    private String mSubUnit;
    private String mOldText;
    /**
     * Optional caller watcher; the internal watchers forward before, on and after events to it
     * when it is set.
     */
    private TextWatcher mTextChangedListener;
    /**
     * Re-entry guard: set just before the quantity watcher rewrites the text, and cleared by the
     * nested onTextChanged that the rewrite triggers.
     */
    private boolean mSkip;
    private boolean mIsPrice;
    /**
     * One shared repeater for both buttons, so pressing either one cancels any repeat that is
     * still running.
     */
    private Disposable mIntervalDisposable;
    /**
     * 是否可以用
     */
    private boolean mIsEnable = true;
    /**
     * Stays true after the press is released; only an event other than down, up or cancel, or
     * setClickedAdd, clears it. clickedSub behaves the same way.
     */
    private boolean clickedAdd = false;
    private boolean clickedSub = false;

    /**
     * Scale factor that turns decimals into longs with four fractional places, e.g. 1.2345 becomes
     * 12345, so step arithmetic uses exact integer remainders.
     */
    private BigDecimal mOneK = new BigDecimal("10000");

    private TextView mTitleTv;
    private TextView mEntrustPriceTv;
    private TextView mUnitTv;
    private EditText mEditText;
    private TextView mAddUnitTv;
    private TextView mSubUnitTv;
    private DecimalFormat mDecimalFormat;

    /**
     * 是否按了加号键
     */
    private boolean mIsPressedAddBtn;

    /**
     * Rebuilt by setRegex and read by the price filter on every edit, so it must be set before the
     * first edit.
     */
    public String mRegex;
    private int mDecimalCount = 3;

    public TradeInputView(Context context) {
        this(context, null);
    }

    public TradeInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeInputView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        // initAttrs must run first because initViews reads the mode flag and the label strings.
        // setRegex then sets the default three-decimal pattern before any text can reach the price
        // filter.
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initViews(context);
        setRegex(mDecimalCount);
    }

    /**
     * Does something only when the last step came from add() and the view is in price mode. The
     * flag is cleared on every call, so a second call in a row does nothing.
     */
    public void fixPrice() {
        if (!mIsPressedAddBtn || !mIsPrice) {
            mIsPressedAddBtn = false;
            return;
        }
        mIsPressedAddBtn = false;

        // The exact text "1.0000" is cut back to "1", and the regex returns to three decimals
        // first so the input filter accepts the new text.
        if ("1.0000".equals(getText())) {
            setRegex(3);
            setText("1");
        } else {
            String money = mEditText.getText().toString();
            if (!TextUtils.isEmpty(money)) {
                try {
                    BigDecimal bigDecimal = new BigDecimal(money);
                    // longValue drops digits past the fourth decimal place, so a value such as
                    // 1.23456 is compared as 12345.
                    long l = bigDecimal.multiply(mOneK).longValue();
                    BigDecimal bigAddUnit = new BigDecimal(mAddUnit);
                    long bigAddUnitL = bigAddUnit.multiply(mOneK).longValue();
                    double m;
                    // Rounds up to the next multiple of the add step. For example, text 1.2345
                    // with step 0.01 gives l=12345 and unit=100; the remainder 45 is not zero, so
                    // (123+1)*100/10000.0 = 1.24. A zero step (a step under 0.0001) throws
                    // ArithmeticException, which is caught and logged.
                    if (l % bigAddUnitL != 0) {
                        m = (l / bigAddUnitL + 1) * bigAddUnitL / 10000.0;
                    } else {
                        m = bigDecimal.doubleValue();
                    }
                    m = Math.min(m, MAX_PRICE);
                    mEditText.setText(NumberFormatter.formatPlainInteger(m));
                    mEditText.setSelection(mEditText.getText().length());
                } catch (Exception e) {
                    YXLog.e(TAG, e);
                }
            }
        }
    }

    /**
     * Reads the labels, the step strings and the price-mode flag from XML. Step strings that are
     * missing stay null until setUnit, so a step before that ends in the caught exception.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TradeInputView);
        mTitle = typedArray.getString(R.styleable.TradeInputView_tivTitle);
        mUnit = typedArray.getString(R.styleable.TradeInputView_tivUnit);
        mHint = typedArray.getString(R.styleable.TradeInputView_tivHint);
        mAddUnit = typedArray.getString(R.styleable.TradeInputView_tivAddUnit);
        mSubUnit = typedArray.getString(R.styleable.TradeInputView_tivSubUnit);
        mIsPrice = typedArray.getBoolean(R.styleable.TradeInputView_tivIsPrice, false);
        if (mIsPrice) {
            mDecimalFormat = new DecimalFormat("0.000");
        } else {
            mDecimalFormat = new DecimalFormat("0");
        }
        typedArray.recycle();
    }

    private void initViews(Context context) {
        // Inflates the layout into this view, so every findViewById below searches the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.trade_input_view, this, true);
        mTitleTv = findViewById(R.id.title_tv);
        mUnitTv = findViewById(R.id.unit_tv);
        mEditText = findViewById(R.id.edit);
        mAddUnitTv = findViewById(R.id.add_unit_tv);
        mSubUnitTv = findViewById(R.id.sub_unit_tv);
        mEntrustPriceTv = findViewById(R.id.price_type_tv);
        View subLayout = findViewById(R.id.sub_layout);
        View addLayout = findViewById(R.id.add_layout);

        // Swaps the edit border drawable to show focus.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> mEditText.setBackgroundResource(hasFocus ?
                R.drawable.shape_border_edit_bg_focus : R.drawable.shape_border_edit_bg_normal));
        mTitleTv.setText(mTitle);
        mUnitTv.setText(mUnit);
        mEditText.setHint(mHint);
        mAddUnitTv.setText(mAddUnit);
        mSubUnitTv.setText(mSubUnit);
        if (mIsPrice) {
            // Builds the text as it would be after the edit by splicing source into dest over the
            // range dstart to dend, and accepts the edit only if the result is empty or matches
            // mRegex. Filters also run on setText, so the values that add, sub and fixPrice write
            // must fit the current regex.
            mEditText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                String s = dest.subSequence(0, dstart) + source.toString()
                        + dest.subSequence(dend, dest.length());
                if (s.isEmpty() || s.matches(mRegex)) {
                    return null;
                }
                // A deletion that would leave text that does not match is undone by returning the
                // removed character. For example, deleting the 1 from "105" would give "05", so
                // the 1 is put back; any other edit that fails is dropped.
                if (TextUtils.isEmpty(source) && dest.length() > 1) {
                    return dest.subSequence(dstart, dstart + 1);
                }
                return "";
            }});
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
                    // Keeps the text from before the change in mOldText.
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
            // Quantity mode chains a range filter with a filter that blocks deletions; the filters
            // apply in array order.
            mEditText.setFilters(new InputFilter[]{new RangeInputFilter(1.0, 9.9999999999E10),
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            String s = dest.subSequence(0, dstart) + source.toString()
                                    + dest.subSequence(dend, dest.length());

                            // 验证出来的字符串
                            String ss = s.replaceAll(",", "");
                            // Deletions are checked with commas removed. If the rest is not a
                            // positive integer without a leading zero, the removed character is
                            // put back. For example, deleting the 1 from "1,000" leaves "000", so
                            // the 1 returns.
                            if (TextUtils.isEmpty(source) && !ss.matches("^[1-9]\\d*$") && dest.length() > 1) {
                                return dest.subSequence(dstart, dstart + 1);
                            }
                            return null;
                        }
                    }});
            // Limits key input to digits and the comma.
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
                    // The listener does not get the nested onTextChanged caused by the rewrite
                    // below. Its before and after events are not guarded, so each rewrite delivers
                    // those two an extra time.
                    if (!mSkip && mTextChangedListener != null) {
                        mTextChangedListener.onTextChanged(s, start, before, count);
                    }

                    // Texts shorter than three characters are not regrouped. The nested call also
                    // exits here and clears mSkip for the next user edit.
                    if (mSkip || TextUtils.isEmpty(s) || s.length() < 3) {
                        mSkip = false;
                        return;
                    }

                    // 实际文本中的逗号个数
                    int counts = appearStr(s.toString(), ",");

                    // Strips all commas and regroups the digits with Utils.addCommaForNumStr. The
                    // comma count taken beforehand lets the cursor account for commas that were
                    // added or removed.
                    String str = s.toString().trim().replaceAll(",", "");
                    // Must be set before setText, because setText calls this watcher again at
                    // once.
                    mSkip = true;
                    mEditText.setText(Utils.addCommaForNumStr(str));

                    // The cursor goes after the inserted text, shifted by the change in comma
                    // count. For example, typing 0 after "100" gives start=3 and count=1; if the
                    // result is "1,000", then sub=1 and pos=5, the end. The cursor is then clamped
                    // between 0 and the length.
                    int sub = appearStr(mEditText.getText().toString(), ",") - counts;
                    int pos = start + count + sub;
                    if (pos > mEditText.getText().length()) {
                        mEditText.setSelection(mEditText.getText().length());
                    } else {
                        if (pos < 0) {
                            mEditText.setSelection(0);
                        } else {
                            mEditText.setSelection(pos);
                        }
                    }
                }
            });
        }

        // On press, the view steps once right away, then every PERIOD ms after DELAY ms until
        // release or cancel. The subscription delivers on the main thread because add() touches
        // views.
        addLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    clickedAdd = true;
                    v.setPressed(true);
                    // Disposes any earlier repeater, so one can never be left running.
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
                // Returning false here hands events such as moves back to the framework.
                default:
                    clickedAdd = false;
                    return false;
            }
        });
        // Mirrors the add handler and uses the same shared disposable.
        subLayout.setOnTouchListener((v, event) -> {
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
                    return false;
            }
        });
    }

    /**
     * Adding 30 ms of vibration uses the system vibrator service. The mIsPressedAddBtn flag set
     * here lets a later setUnit or fixPrice round the price up.
     */
    private void add() {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(30L);
        mIsPressedAddBtn = true;

        // Commas are stripped so quantity text parses, and empty text counts as zero.
        String text = mEditText.getText().toString().replace(",", "");
        if (TextUtils.isEmpty(text)) {
            text = "0";
        }
        try {
            BigDecimal bigDecimal = new BigDecimal(text);
            long l = bigDecimal.multiply(mOneK).longValue();
            BigDecimal bigAddUnit = new BigDecimal(mAddUnit);
            long bigAddUnitL = bigAddUnit.multiply(mOneK).longValue();
            double m;
            // An off-grid value rounds up to the next multiple, and an on-grid value adds one
            // step. For example, quantity "1,250" with step 100 gives 12,500,000 % 1,000,000 ≠ 0,
            // so the result is 13*1,000,000/10000.0 = 1300; "1,200" also becomes 1300.
            if (l % bigAddUnitL != 0) {
                m = (l / bigAddUnitL + 1) * bigAddUnitL / 10000.0;
            } else {
                m = bigDecimal.add(bigAddUnit).doubleValue();
            }
            // Prices are capped at MAX_PRICE and quantities at MAX_COUNT. Parse errors and zero
            // steps are caught and logged, and the text is left as it was.
            if (mIsPrice) {
                m = Math.min(m, MAX_PRICE);
            } else {
                if (m > MAX_COUNT) {
                    m = MAX_COUNT;
                }
            }
            mEditText.setText(NumberFormatter.formatPlainInteger(m));
            mEditText.setSelection(mEditText.getText().length());
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }

    private void sub() {
        // A 0.0001 step needs four decimals, so the regex is widened before setText; otherwise the
        // filter would reject the four-place result.
        if (mIsPrice) {
            if ("0.0001".equals(mSubUnit)) {
                setRegex(4);
            }
        }

        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(30L);
        String text = mEditText.getText().toString().replace(",", "");
        if (TextUtils.isEmpty(text)) {
            text = "0";
        }
        try {
            BigDecimal bigDecimal = new BigDecimal(text);
            long l = bigDecimal.multiply(mOneK).longValue();
            BigDecimal bigSubUnit = new BigDecimal(mSubUnit);
            long bigSubUnitL = bigSubUnit.multiply(mOneK).longValue();
            // A value below one step is left as it is, though the vibration has already run.
            if (l < bigSubUnitL) {
                return;
            }
            double m;
            // An off-grid value rounds down to the grid, and an on-grid value takes off one step.
            // For example, 1.234 with step 0.01 gives 12340, which becomes 123*100/10000.0 = 1.23.
            if (l % bigSubUnitL != 0) {
                m = l / bigSubUnitL * bigSubUnitL / 10000.0;
            } else {
                m = bigDecimal.subtract(bigSubUnit).doubleValue();
            }
            // The result never falls below one step: 0.01 minus 0.01 is raised back to 0.01.
            if (m < Double.valueOf(mSubUnit)) {
                m = Double.valueOf(mSubUnit);
            }
            mEditText.setText(NumberFormatter.formatPlainInteger(m));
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
     * Returns the text with grouping commas removed, ready for numeric parsing.
     */
    public String getText() {
        return mEditText.getText().toString().replaceAll(",", "");
    }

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

    public void setAddSubEnable(boolean enable) {
        findViewById(R.id.add_layout).setEnabled(enable);
        findViewById(R.id.sub_layout).setEnabled(enable);
    }

    public void setAddSubVisibility(int visibility) {
        findViewById(R.id.trade_add_layout).setVisibility(visibility);
        findViewById(R.id.trade_sub_layout).setVisibility(visibility);

        // When the buttons are gone, an 18 dp right padding takes their place; any other
        // visibility removes it.
        findViewById(R.id.content_layout).setPadding(0, 0
                , visibility == View.GONE ? UIUtil.dip2px(18F) : 0, 0);
    }

    /**
     * Colours the inner root container rather than this layout itself.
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

    /**
     * %S upper-cases the argument, so "usd" shows as "(USD)".
     */
    public void setCurrencyUnit(String unit) {
        mUnitTv.setText(String.format("(%S)", unit));
    }

    public void setCurrencyUnitTvVisibility(int visibility) {
        mUnitTv.setVisibility(visibility);
    }

    public void setEnable(boolean enable) {
        mIsEnable = enable;
        if (!enable) {
            mAddUnitTv.setVisibility(View.GONE);
            mSubUnitTv.setVisibility(View.GONE);
            // Disabling hides the step labels and resets both steps to the smallest unit, 0.001
            // for price or 1 for quantity. Enabling does not bring back the old steps; setUnit
            // sets new ones.
            mAddUnit = mIsPrice ? "0.001" : "1";
            mSubUnit = mAddUnit;
            mAddUnitTv.setText(mAddUnit);
            mSubUnitTv.setText(mSubUnit);
        } else {
            mAddUnitTv.setVisibility(View.VISIBLE);
            mSubUnitTv.setVisibility(View.VISIBLE);
        }
    }

    public void setHint(String hint) {
        mHint = hint;
        mEditText.setHint(mHint);
    }

    public void setRegex(int count) {
        mDecimalCount = count;
        // Accepts 0 or up to seven digits with no leading zero, plus an optional point and up to
        // count decimals. With count 3, "12.345" passes, while "12.3456" and "012" fail.
        mRegex = String.format(Locale.CHINA, "^([1-9]\\d{0,6}|0)(\\.\\d{0,%d})?$", count);
        // In price mode, 4, 2 and 1 map to matching patterns, and every other count uses three
        // decimals.
        if (mIsPrice) {
            if (count == 4) {
                mDecimalFormat = new DecimalFormat("0.0000");
            } else if (count == 2) {
                mDecimalFormat = new DecimalFormat("0.00");
            } else if (count == 1) {
                mDecimalFormat = new DecimalFormat("0.0");
            } else {
                mDecimalFormat = new DecimalFormat("0.000");
            }
        }
    }

    /**
     * Passes through the input filters and watchers, then puts the cursor at the end.
     */
    public void setText(CharSequence text) {
        mEditText.setText(text);
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setTextChangedListener(TextWatcher textChangedListener) {
        mTextChangedListener = textChangedListener;
    }

    public void setTitle(String title) {
        mTitle = title;
        mTitleTv.setText(title);
    }

    public void setUnit(String subUnit, String addUnit) {
        // An empty add step falls back to the subtract step.
        if (TextUtils.isEmpty(addUnit)) {
            addUnit = subUnit;
        }

        // setEnable(true) shows the labels first; a zero step below may hide them again.
        setEnable(true);

        // A step of "0" is shown as no labels and acts as a step of 1.
        if ("0".equals(subUnit)) {
            mAddUnitTv.setVisibility(View.GONE);
            mSubUnitTv.setVisibility(View.GONE);
            subUnit = "1";
            addUnit = "1";
        } else {
            mAddUnitTv.setVisibility(View.VISIBLE);
            mSubUnitTv.setVisibility(View.VISIBLE);
        }
        mAddUnit = addUnit;
        mSubUnit = subUnit;

        mAddUnitTv.setText(mAddUnit);
        mSubUnitTv.setText(mSubUnit);
        // Rounds the current price up to the new add step if the last button step was an add.
        fixPrice();
    }

    private int appearStr(String str, String tag) {
        // The tag is compiled as a regex, so a plain comma counts literally, but special regex
        // characters would not.
        Pattern p = Pattern.compile(tag);
        Matcher m = p.matcher(str);
        int a = 0;
        // 统计模式串出现的次数
        while (m.find()) {
            a++;
        }
        return a;
    }
}
