/*
 * beforeTextChanged saves the text before each edit, and afterTextChanged checks the new text with
 * isValid. When the check fails, the whole text is put back to the saved version, or emptied if
 * that version is itself invalid. mReverting stops the watcher from checking its own write, and
 * the cursor then moves to the end of mEditText. Subclasses can override isValid.
 */
package com.fentalor.stock.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * Keeps a number field to a value between minValue and maxValue with at most valueType decimal
 * places: an edit that breaks a limit, or adds a leading zero, is undone.
 */
public class DecimalTextWatcher implements TextWatcher {

    protected long mMinValue;
    protected long mMaxValue;
    protected int mValueType;
    protected EditText mEditText;

    private String mBeforeText = "";
    private boolean mReverting;

    public DecimalTextWatcher(long minValue, long maxValue, EditText editText) {
        // The short form allows two decimal places.
        this(minValue, maxValue, 2, editText);
    }

    public DecimalTextWatcher(long minValue, long maxValue, int valueType, EditText editText) {
        mMinValue = minValue;
        mMaxValue = maxValue;
        mValueType = valueType;
        mEditText = editText;
    }

    public void setMaxValue(long maxValue) {
        mMaxValue = maxValue;
    }

    public void setValueType(int valueType) {
        mValueType = valueType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mBeforeText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mReverting) {
            return;
        }
        String text = s.toString();
        // An empty field is always accepted, even when minValue is above 0, so clearing it is
        // never undone.
        if (text.isEmpty() || isValid(text)) {
            return;
        }
        mReverting = true;
        s.replace(0, s.length(), isValid(mBeforeText) ? mBeforeText : "");
        mReverting = false;
        if (mEditText != null) {
            mEditText.setSelection(mEditText.length());
        }
    }

    protected boolean isValid(String text) {
        if (text.isEmpty()) {
            return true;
        }
        int dot = text.indexOf('.');
        // Rejects any dot when valueType is 0 or less, a second dot, or too many decimals. With
        // valueType 2, "1.234" has 3 digits after the dot and fails, while "1." has 0 and goes on
        // to the range check.
        if (dot >= 0 && (mValueType <= 0 || text.indexOf('.', dot + 1) >= 0 || text.length() - dot - 1 > mValueType)) {
            return false;
        }
        // "05" or "00" is refused, "0.5" is kept
        if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
            return false;
        }
        try {
            // BigDecimal compares exactly, so with a max of 100, "100.00" passes and "100.01"
            // fails. A lone "." or "-" throws and is refused, and "-5" fails the range check when
            // min is 0.
            BigDecimal value = new BigDecimal(text);
            return value.compareTo(BigDecimal.valueOf(mMinValue)) >= 0
                    && value.compareTo(BigDecimal.valueOf(mMaxValue)) <= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
