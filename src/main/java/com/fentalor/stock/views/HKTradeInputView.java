/*
 * A labelled single-line input for trade orders, with a title on the left, an edit field and a
 * unit label on the right. Layout attributes are read first, then the layout is inflated and set
 * up from them, and the default price pattern is built last. The price filter reads mRegex each
 * time it runs, so setRegex may be called at any time. In price mode, edits must match a decimal
 * pattern. Otherwise the field takes only positive whole numbers, which a text watcher regroups
 * with commas on each change; getText strips the commas out again.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.yx.basic.utils.Utils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HKTradeInputView extends LinearLayout {
    /**
     * Values for the tvTitleVisibility attribute. VISIBLE equals View.VISIBLE (0), but GONE (1) is
     * not View.GONE, so initViews maps it before use.
     */
    public static final int VISIBLE = 0;
    public static final int GONE = 1;

    private TextView mTitleTv;

    /**
     * Default title width in dp; it becomes the px fallback when the attribute is absent.
     */
    private int mTitleWidth = 102;
    private String mTitle;

    private EditText mEditText;

    private String mUnit;
    /**
     * Price pattern checked against the whole text the price filter would produce; rebuilt by
     * setRegex.
     */
    public String mRegex;
    private String mHint;
    private int mTitleVisibility = VISIBLE;
    private boolean mIsPrice ;
    private TextView mUnitTv;

    /**
     * Set before the watcher's own setText so that the nested onTextChanged call returns at once
     * and clears it.
     */
    private boolean mSkip;

    public HKTradeInputView(Context context) {
        this(context, null);
    }

    public HKTradeInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HKTradeInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
        initViews(context);
        setRegex(3);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HKTradeInputView);
        mTitle = typedArray.getString(R.styleable.HKTradeInputView_tvTitle);
        mTitleWidth = (int) typedArray.getDimension(R.styleable.HKTradeInputView_tvTitleWidth, DensityUtils.dpToPx(mTitleWidth));
        mIsPrice = typedArray.getBoolean(R.styleable.HKTradeInputView_tvIsPrice, false);
        mUnit = typedArray.getString(R.styleable.HKTradeInputView_tvUnit);
        mHint = typedArray.getString(R.styleable.HKTradeInputView_tvHint);
        mTitleVisibility = typedArray.getInt(R.styleable.HKTradeInputView_tvTitleVisibility, mTitleVisibility);
        typedArray.recycle();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hk_trade_input_view, this, true);
        mTitleTv = findViewById(R.id.title_tv);
        mEditText = findViewById(R.id.edit);
        mUnitTv = findViewById(R.id.unit_tv);

        mTitleTv.setText(mTitle);
        setTitleWidth(mTitleWidth);
        mUnitTv.setText(mUnit);
        mEditText.setHint(mHint);

        // Any value other than VISIBLE, including GONE, hides the title with View.GONE.
        if (mTitleVisibility == VISIBLE) {
            setTitleTvVisibility(VISIBLE);
        } else {
            setTitleTvVisibility(View.GONE);
        }

        // 价格：只允许输入符合 mRegex 的数字
        if (mIsPrice)
            mEditText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                String destNew = dest.subSequence(0, dstart)
                        + source.toString()
                        + dest.subSequence(dend, dest.length());
                // An empty result is always allowed so the field can be cleared completely.
                if (destNew.isEmpty() || destNew.matches(mRegex)) {
                    return null;// keep original
                } else {
                    // On a deletion, returning the character at dstart puts the first removed
                    // character back, so the deletion is undone; e.g. deleting "." from "0.5"
                    // would leave "05", which fails, so "." stays. A rejected insertion returns ""
                    // and is dropped.
                    return TextUtils.isEmpty(source) && dest.length() > 1 ? dest.subSequence(dstart, dstart + 1) : "";
                }
            }});
        else {

            // 只允许输入 “正整数” ,另加','号 1=<x<=99999999999
            mEditText.setFilters(new InputFilter[]{
                    new RangeInputFilter(1, 99999999999D),
                    (source, start, end, dest, dstart, dend) -> {
                        //删除字符后若不再是正整数，则撤销删除
                        String destNew = dest.subSequence(0, dstart)
                                + source.toString()
                                + dest.subSequence(dend, dest.length());

                        // Insertions always pass this filter; a deletion passes only if the text
                        // without commas is still a whole number with no leading zero.
                        if (!TextUtils.isEmpty(source) || destNew.replaceAll(",", "").matches("^[1-9]\\d*$")) {
                            return null;
                        } else {
                            // E.g. deleting "1" from "1,000" leaves "000", so "1" is restored. A
                            // one-character text returns null, so its last digit can still be
                            // deleted and the field left empty.
                            return dest.length() > 1 ? dest.subSequence(dstart, dstart + 1) : null;
                        }
                    },
            });

            // 只允许输入数字和','号
            mEditText.setKeyListener(DigitsKeyListener.getInstance("1234567890,"));

            mEditText.addTextChangedListener(new SimpleTextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Texts under three characters are left as typed and no regrouping is done.
                    if (mSkip || TextUtils.isEmpty(s) || s.length() < 3) {
                        mSkip = false;
                        return;
                    }
                    String input = s.toString();
                    int appearNumber = appearStr(input, ",");
                    String txt = s.toString().trim().replaceAll(",", "");
                    mSkip = true;
                    // setText fires this method again and runs the input filters on the regrouped
                    // text.
                    mEditText.setText(Utils.addCommaForNumStr(txt));
                    int newInputAppearNumber = appearStr(mEditText.getText().toString(), ",");
                    // start + count is where the cursor sat after the edit in the old text; it is
                    // shifted by the change in comma count. E.g. typing the fourth digit at the
                    // end (start 3, count 1) with one comma added gives 3 + 1 + 1 = 5, the end of
                    // a five-character text.
                    int offset = start + count + (newInputAppearNumber - appearNumber);
                    // The offset is clamped to the range 0 to the text length, because
                    // setSelection outside that range would throw.
                    if (offset > mEditText.getText().length()) {
                        mEditText.setSelection(mEditText.getText().length());
                    } else if (offset < 0) {
                        mEditText.setSelection(0);
                    } else {
                        mEditText.setSelection(offset);
                    }
                }
            });
        }
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    /**
     * Returns the plain digits with grouping commas removed, so callers can parse it.
     */
    public String getText() {
        return mEditText.getText().toString().replaceAll(",", "");
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        mEditText.setBackgroundResource(resid);
        mUnitTv.setBackgroundResource(resid);
    }


    /**
     * Counts matches of the second argument taken as a regex; a plain "," counts commas.
     */
    private int appearStr(String str, String string) {
        int count = 0;
        Pattern p = Pattern.compile(string);
        Matcher m = p.matcher(str);
        while (m.find()) {
            count++;
        }
        return count;
    }

    public void setCurrencyUnit(String unit) {
        mUnitTv.setText(unit);
    }

    public void setRegex(int digital) {
        // With digital = 3 this gives "^([1-9]\d{0,6}|0)(\.\d{0,3})?$": up to seven integer digits
        // and no leading zero, or a lone 0, then up to three decimals. "12.345" passes; "012" and
        // "12.3456" fail.
        mRegex = String.format(Locale.CHINA, "^([1-9]\\d{0,6}|0)(\\.\\d{0,%d})?$", digital);
    }

    public void setText(CharSequence  s) {
        mEditText.setText(s);
        // Moves the cursor to the end of the new text.
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setTitle(String title) {
        mTitle = title;
        mTitleTv.setText(title);
    }

    public void setTitleTvVisibility(int visibility) {
        mTitleTv.setVisibility(visibility);
    }

    public void setTitleWidth(int width) {
        // The title's existing layout params are changed in place.
        ViewGroup.LayoutParams layoutParams = mTitleTv.getLayoutParams();
        layoutParams.width = width;
        mTitleTv.requestLayout();;//必须调用这行代码重新布局才生效
    }
}
