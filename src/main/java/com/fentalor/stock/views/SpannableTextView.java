/*
 * A TextView that shows its text followed by a suffix given to setExchangeCoins, drawn with an
 * 11dp size span. On each draw, if the last line is ellipsized and nothing is cached for the
 * current text, it first inserts "..." near the middle of the body. On later passes it trims one
 * character beside the "..." for each ellipsized character. Otherwise it keeps the text and caches
 * it under the original text. The result is re-spanned and set, which triggers further draws.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

public class SpannableTextView extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * Null or empty turns off all onDraw rewriting.
     */
    private String mExchangeCoins = null;
    private SpannableStringBuilder mSpannableStringBuilder;
    private AbsoluteSizeSpan mAbsoluteSizeSpan;
    private String mOriginalText;
    private final String mEllipsizedString = "...";
    /**
     * Tells onDraw whether "..." is already in the text, so it trims rather than inserting a
     * second one.
     */
    private boolean isEllipsized = false;
    private HashMap<String, String> mEllipsizedMap = new HashMap<>();

    public SpannableTextView(Context context) {
        super(context);
        initView();
    }


    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mSpannableStringBuilder = new SpannableStringBuilder();
        // Converts 11dp to pixels with rounding: a density of 3.0 gives (int) 33.5, which is 33
        // px, and the one-argument constructor takes pixels.
        mAbsoluteSizeSpan = new AbsoluteSizeSpan((int) (getContext().getResources().getDisplayMetrics().density * 11 + 0.5F));

    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (!TextUtils.isEmpty(mExchangeCoins)) {
            CharSequence curText = getText();
            // The builder is reused, so it is cleared first to stop appends from piling up across
            // draws.
            mSpannableStringBuilder.clear();
            int length = mExchangeCoins.length();

            Layout layout = getLayout();
            int lineNum = getLineCount();
            String curFinalText;
            // Only the last line's ellipsis count is read; a value of 4 means four characters were
            // cut there.
            int ellipsizeCount = layout.getEllipsisCount(lineNum - 1);

            if (ellipsizeCount > 0 && mEllipsizedMap.get(mOriginalText) == null) {
                //文本被省略且未缓存：首次插入省略号，或在已有省略号处继续删减
                if (isEllipsized) {
                    curFinalText = deleteEllipsizeText(curText, ellipsizeCount, length);
                } else {
                    curFinalText = setEllipsizedString(curText, length);
                }
            } else {
                // Rebuilds the text as body plus suffix, taking the body as the current text minus
                // the suffix's length from the end, which relies on the text ending with the
                // suffix.
                curFinalText = curText.subSequence(0, curText.length() - length) + mExchangeCoins;
                mEllipsizedMap.put(mOriginalText, curFinalText.toString());
            }
            setSpannable(curFinalText, length);
        }

        super.onDraw(canvas);
    }

    /**
     * 根据原先字符串已经被省略的次数，继续省略的
     */
    private String deleteEllipsizeText(CharSequence text, int ellipsizeCount, int kLength) {
        // Strips the suffix, then for each ellipsized character removes the character before "..."
        // when the left side is at least as long as the right, otherwise the character after it.
        // For example, "abcd...ef" has 4 characters on the left and 2 on the right, so 'd' goes,
        // giving "abc...ef".
        CharSequence latestText = text.subSequence(0, text.length() - kLength);
        for (int index = ellipsizeCount; index > 0; index--) {
            int posEllipsized = latestText.toString().indexOf(mEllipsizedString);
            int s1Length = latestText.subSequence(0, posEllipsized).length();
            int s2Length = latestText.subSequence(posEllipsized + 3, latestText.length()).length();
            if (s1Length >= s2Length) {
                latestText = latestText.subSequence(0, posEllipsized - 1).toString() + latestText.subSequence(posEllipsized, latestText.length()).toString();
            } else {
                latestText = latestText.subSequence(0, posEllipsized + 3).toString() + latestText.subSequence(posEllipsized + 4, latestText.length()).toString();
            }
        }
        return (latestText + mExchangeCoins);
    }

    private String setEllipsizedString(CharSequence text, int kLength) {
        isEllipsized = true;
        // Replaces characters around the body's midpoint with "...", one fewer than it removes.
        // For "abcdefghijKK" with a 2-character suffix, splitPos is 5, which keeps "abc" and
        // "hijKK" and gives "abc...hijKK".
        int splitPos = (text.length() - kLength) / 2;
        return text.subSequence(0, splitPos - mEllipsizedString.length() + 1) + mEllipsizedString + text.subSequence(splitPos + mEllipsizedString.length() - 1, text.length());

    }

    private void setSpannable(CharSequence text, int kLength) {
        mSpannableStringBuilder.append(text);
        // The span ends at the trimmed length, so leading or trailing whitespace moves it left by
        // that many characters; without whitespace it covers exactly the last kLength characters.
        int count = mSpannableStringBuilder.toString().trim().length();
        mSpannableStringBuilder.setSpan(mAbsoluteSizeSpan, count - kLength, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(mSpannableStringBuilder);

    }

    /**
     * 外部调用
     */
    public void setExchangeCoins(String exchanges) {
        // Resetting means the next ellipsized draw inserts a fresh "..." instead of trimming.
        isEllipsized = false;
        // Empty input changes nothing, and any earlier suffix stays in force.
        if (!TextUtils.isEmpty(exchanges)) {
            mExchangeCoins = exchanges;
            // getText() includes any suffix from an earlier call, so repeated calls stack suffixes
            // in both the cache key and the text.
            mOriginalText = getText() + mExchangeCoins;
            // A cached fitted string skips the ellipsis passes.
            if (mEllipsizedMap.get(mOriginalText) != null) {
                setText(mEllipsizedMap.get(mOriginalText));
            } else {
                setText(mOriginalText);
            }
            invalidate();

        }
    }

}
