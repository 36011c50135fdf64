/*
 * Shows a numeric string as formatted money, with the integer part and the fractional part styled
 * separately. setText strips commas and builds a DecimalFormat pattern from the grouping size,
 * decimal count and rounding mode read from XML. It formats the value, optionally adds "+", and
 * then adJustSpanText splits the result at the decimal point and applies color and size spans.
 * adjustIntAndFloatSize scales both sizes down in 5% steps until the text fits the measured width.
 * onSizeChanged and setTextColor re-run setText on the current text so the styling is rebuilt.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.yx.basic.utils.log.YXLog;
import com.brirotix.support.skin.widget.SkinCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MoneyTextView extends SkinCompatTextView {

    private int mIntColor = 0;
    private int mFloatColor = 0;
    private float mIntSize = 0;
    private float mFloatSize = 0;
    private int mFloatLength = 2;
    private int mFloatType = 0;
    private int mSeparatorLength = 0;
    private String mSeparatorCharacter = ",";
    private boolean mShowPlusCharacter;

    public MoneyTextView(@NonNull Context context) {
        this(context, null);
    }

    public MoneyTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyTextView(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL |
                EditorInfo.TYPE_CLASS_NUMBER);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MoneyTextView,
                defStyleAttr, 0);

        // The attribute defaults are the color and size the base TextView has already resolved, so
        // an unset part looks like plain text.
        int defaultTextColor = getCurrentTextColor();
        float defaultTextSize = getTextSize();

        try {
            mIntColor = ta.getColor(R.styleable.MoneyTextView_textColorInt, defaultTextColor);
            mFloatColor = ta.getColor(R.styleable.MoneyTextView_textColorFloat, defaultTextColor);
            mIntSize = ta.getDimension(R.styleable.MoneyTextView_textSizeInt, defaultTextSize);
            mFloatSize = ta.getDimension(R.styleable.MoneyTextView_textSizeFloat, defaultTextSize);
            mFloatLength = ta.getInt(R.styleable.MoneyTextView_floatLength, 2);
            mFloatType = ta.getInt(R.styleable.MoneyTextView_floatType, 0);
            mSeparatorLength = ta.getInt(R.styleable.MoneyTextView_separatorLength, 0);
            // getString returns null when the attribute is absent; setText then falls back to ",".
            mSeparatorCharacter = ta.getString(R.styleable.MoneyTextView_separatorCharacter);
            mShowPlusCharacter = ta.getBoolean(R.styleable.MoneyTextView_showPlusCharacter, false);
        } finally {
            ta.recycle();
        }


    }

    /**
     * These paints only measure text widths and never draw. mScalesize keeps the scale factor that
     * adjustIntAndFloatSize last found, and adJustSpanText reads it.
     */
    Paint mIntPoint = new Paint();
    Paint mFloatPoint = new Paint();
    float mScalesize = 1;

    private void adjustIntAndFloatSize(String valueInt, String valueFloat) {
        // The loop tries the scales 20/20, 19/20 and so on down to 2/20, and stops at the first
        // that fits inside the padded width. For example, if full size overflows but 18/20 fits,
        // mScalesize becomes 0.9.
        int count = 20;
        mScalesize = 1;
        while (count > 1) {
            mIntPoint.setTextSize(mIntSize * count / 20f);
            mFloatPoint.setTextSize(mFloatSize * count / 20f);
            if (mIntPoint.measureText(valueInt) + mFloatPoint.measureText(valueFloat) <=
                    getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) {
                mScalesize = (float) count / 20f;
                return;
            }
            count--;
        }

    }

    private SpannableString adJustSpanText(String value) {
        SpannableString spanString = new SpannableString(value);

        // The measured integer text includes the point. For "1,234.50", dianindex is 5, the
        // integer text is "1,234." and the fractional text is "50". The color and size spans for
        // the integer part stop before the point.
        int dianindex = value.indexOf(".");
        if (dianindex != -1) {
            String mIntTxt = value.substring(0, dianindex + 1);
            String mFloatTxt = value.substring(mIntTxt.length(), value.length());
            adjustIntAndFloatSize(mIntTxt, mFloatTxt);

            ForegroundColorSpan intcontent = new ForegroundColorSpan(mIntColor);
            spanString.setSpan(intcontent, 0, dianindex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan content = new ForegroundColorSpan(mFloatColor);
            spanString.setSpan(content, (dianindex + 1), spanString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The int constructor of AbsoluteSizeSpan takes pixels, which matches the pixel values
            // getDimension returned.
            AbsoluteSizeSpan intsize = new AbsoluteSizeSpan((int) (mIntSize * mScalesize));
            spanString.setSpan(intsize, 0, dianindex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan floatsize = new AbsoluteSizeSpan((int) (mFloatSize * mScalesize));
            spanString.setSpan(floatsize, (dianindex + 1), spanString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // With no point, which happens when mFloatLength is 0, the whole string takes the
            // integer color and size.
            adjustIntAndFloatSize(value, "");

            ForegroundColorSpan intcontent = new ForegroundColorSpan(mIntColor);
            spanString.setSpan(intcontent, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan intsize = new AbsoluteSizeSpan((int) (mIntSize * mScalesize));
            spanString.setSpan(intsize, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setText(getText().toString());
    }

    public void setText(String value) {
        // Commas are removed so that grouped text, including this view's own output with the
        // default separator, parses again.
        if (value != null)
            value = value.replace(",", "");
        // Null or empty input returns early and leaves the previous text in place.
        if (TextUtils.isEmpty(value))
            return;
        // The literal "--" is shown verbatim, with no formatting or spans.
        if (TextUtils.equals("--", value)) {
            super.setText(value);
            return;
        }
        try {
            // floatValue is only used to test the sign for the "+" prefix. A parse failure jumps
            // to the catch, which shows the raw string.
            float floatValue = Float.parseFloat(value);

            //分割长度
            StringBuilder separatorBuilder = new StringBuilder("#");
            // Pattern trace: with a separator length of 3, the character "," and 2 decimals, the
            // builder produces "#" + "," + "##" + "0" + ".00", which is "#,##0.00". With a
            // separator length of 0 the pattern is "#0.00".
            if (mSeparatorLength > 0) {
                separatorBuilder.append(!TextUtils.isEmpty(mSeparatorCharacter) ? mSeparatorCharacter : ",");
                for (int i = 1; i < mSeparatorLength; i++) {
                    separatorBuilder.append("#");
                }
            }
            separatorBuilder.append(0);

            //小数位格式化
            DecimalFormat df;
            if (mFloatLength > 0) {
                separatorBuilder.append(".");
                for (int i = 0; i < mFloatLength; i++) {
                    separatorBuilder.append("0");
                }
                df = new DecimalFormat(separatorBuilder.toString());
            } else {
                df = new DecimalFormat(separatorBuilder.toString());
            }

            //模式
            switch (mFloatType) {
                case 1://四舍五入
                    // For 1.235 with 2 decimals, HALF_UP and UP both give 1.24, while DOWN gives
                    // 1.23. For -1.235, DOWN gives -1.23.
                    df.setRoundingMode(RoundingMode.HALF_UP);
                    break;
                case 2://远离零方向舍入
                    df.setRoundingMode(RoundingMode.UP);
                    break;
                default://向零方向舍入
                    df.setRoundingMode(RoundingMode.DOWN);
                    break;

            }
            // Building the BigDecimal from the string keeps the exact decimal digits, so the
            // rounding mode acts on "0.1" itself rather than on its float approximation.
            BigDecimal decimalValue = new BigDecimal(value);

            String valueText = df.format(decimalValue);
            // Only strictly positive values get "+". Zero is left as is, and negatives already
            // carry "-" from the formatter.
            if (floatValue > 0 && mShowPlusCharacter) {
                valueText = "+" + valueText;
            }
            super.setText(adJustSpanText(valueText));
        } catch (Exception ex) {
            // Any failure in parsing or formatting is logged, and the comma-stripped input is
            // shown unstyled.
            YXLog.e("MoneyTextView", ex);
            super.setText(value);
        }
    }


    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // A single color overrides both part colors. The text is then re-set so the spans are
        // rebuilt with that color.
        mIntColor = color;
        mFloatColor = color;
        setText(getText().toString());
    }
}
