/*
 * A labelled text field built from the auth_input_view layout, with a title, a clear icon, a
 * show/hide-password icon and a text button around one edit field. The constructor runs initView
 * before initAttrs, because initAttrs configures the child views that initView looks up. initAttrs
 * then reads the auth_* XML attributes and applies them to the title, hint, text size, keyboard
 * type, character filter and maximum length. One text watcher shows the clear icon only while the
 * field holds text, and it forwards each change to an optional listener. Focus switches the border
 * between its normal and focus shapes. showErrorBorder and resetBorder let callers mark an error
 * and later remove that mark.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.PasswordToggleUtils;
import com.yx.basic.utils.UIUtil;
import com.brirotix.support.app.widget.SupportEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuthInputView extends LinearLayout {

    /**
     * Values of the auth_type attribute, matched by the switch in initAttrs. Any other value,
     * including the -1 read when the attribute is absent, takes the default branch.
     */
    public static final int INPUT_TYPE_LETTER_AND_NUMBER = 5;
    public static final int INPUT_TYPE_TEXT = 3;
    public static final int INPUT_TYPE_NUMBER = 2;
    public static final int INPUT_TYPE_PHONE = 1;
    public static final int INPUT_TYPE_PASSWORD = 0;
    // Values of the auth_title_visibility attribute
    public static final int GONE = 1;
    public static final int VISIBLE = 0;
    private TextView mTvTitle;
    private SupportEditText mEdit;
    private View mClear, mHidden, mSearch;
    /**
     * mInputType keeps the auth_type value after construction, and getInputString reads it to
     * decide whether to trim. mTitleVisibility stays VISIBLE unless the attribute overrides it.
     */
    private int mInputType, mTitleVisibility = VISIBLE;
    /**
     * This starts as 16 in sp units. initAttrs replaces it with a pixel size, so after
     * construction it holds pixels.
     */
    private int mTextSize = 16;
    private FocusChangeListener mFocusChangeListener;

    /**
     * Called from the tvBtn click handler that initView installs; while it is null, taps on the
     * button do nothing.
     */
    private View.OnClickListener textBtnClickListener;
    private TextView mTextBtn;
    private ImageView mClearEnd;
    /**
     * Receives every text change before the clear icon's visibility is updated.
     */
    private AfterTextChangeListener mAfterTextChangeListener;

    public AuthInputView(Context context) {
        this(context, null);
    }

    public AuthInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first, because initAttrs dereferences mEdit, mTvTitle and mHidden.
     */
    public AuthInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs);
    }

    /**
     * Reads the styled attributes once and applies them directly to the child views. The length
     * filter is applied last, so it can be added to any filter the type switch installed.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthInputView);
        String title = typedArray.getString(R.styleable.AuthInputView_auth_title);
        String hint = typedArray.getString(R.styleable.AuthInputView_auth_hint);
        mTitleVisibility = typedArray.getInt(R.styleable.AuthInputView_auth_title_visibility, mTitleVisibility);

        // getDimension returns pixels, and the default is 16 sp converted to pixels. For example,
        // at a scaled density of 2 the default becomes 32 px.
        mTextSize = (int) typedArray.getDimension(R.styleable.AuthInputView_auth_text_size, sp2px(mTextSize));
        // The size is already in pixels, so it is applied with COMPLEX_UNIT_PX; applying it in sp
        // would scale it a second time.
        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        // -1 is the sentinel for a missing attribute. Any other value fixes the title to that
        // width in pixels.
        int maxTitleWidth = (int) typedArray.getDimension(R.styleable.AuthInputView_auth_title_width, -1);
        if (maxTitleWidth != -1) {
            ViewGroup.LayoutParams tvParams = mTvTitle.getLayoutParams();
            tvParams.width = maxTitleWidth;
            mTvTitle.requestLayout();
        }
        mTvTitle.setText(title);
        // Only 0 (VISIBLE) shows the title. GONE, or any other integer, removes it from the
        // layout.
        if (mTitleVisibility == VISIBLE)
            mTvTitle.setVisibility(View.VISIBLE);
        else
            mTvTitle.setVisibility(View.GONE);
        mEdit.setHint(hint);
        // Reads -1 when auth_type is absent, and that value falls through to the default branch.
        mInputType = typedArray.getInt(R.styleable.AuthInputView_auth_type, -1);
        switch (mInputType) {
            case INPUT_TYPE_PASSWORD: {
                mHidden.setVisibility(View.VISIBLE);
                mEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // A password type turns the field monospace, which cuts the longer hints.
                mEdit.setTypeface(Typeface.DEFAULT);
                // Long-press and text selection are switched off for the password field only.
                mEdit.setLongClickable(false);
                mEdit.setTextIsSelectable(false);
                break;
            }
            case INPUT_TYPE_PHONE: {
                mHidden.setVisibility(View.GONE);
                mEdit.setInputType(EditorInfo.TYPE_CLASS_PHONE);
                // The phone keyboard class offers symbols, but this key listener accepts only the
                // digits 0 to 9.
                mEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                break;
            }
            case INPUT_TYPE_NUMBER: {
                mHidden.setVisibility(View.GONE);
                mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            }
            case INPUT_TYPE_LETTER_AND_NUMBER: {
                mHidden.setVisibility(View.GONE);
                mEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                // Rejects an insertion as a whole unless every character is a letter or digit.
                // Typing "a" is kept, while pasting "ab-1" inserts nothing. A deletion passes an
                // empty source, so the filter returns "", which leaves the deletion as it was.
                mEdit.setFilters(new InputFilter[]{(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
                    if (!source.toString().matches("[a-zA-Z0-9]+")) {
                        return "";
                    }
                    return null;
                }});
                break;
            }
            case INPUT_TYPE_TEXT:
                mHidden.setVisibility(View.GONE);
                mEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                break;
            // setInputType installs a text key listener. setRawInputType then changes only the
            // content type reported to the keyboard, so the soft keyboard is numeric while the
            // field still accepts text characters.
            default:
                mHidden.setVisibility(View.GONE);
                mEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                mEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
        // label_hidden_iv follows the visibility that the switch chose for the password toggle.
        findViewById(R.id.label_hidden_iv).setVisibility(mHidden.getVisibility());
        int length = typedArray.getInt(R.styleable.AuthInputView_auth_length, -1);
        // The TypedArray is released here, so every attribute must be read before this line.
        typedArray.recycle();
        if (length != -1) {
            // Appending to the existing array keeps the letter-and-number filter. For example,
            // that type with auth_length 6 ends up with both filters, while replacing the array
            // would lose the character check.
            if (mEdit.getFilters() != null && mEdit.getFilters().length > 0) {
                List<InputFilter> filters = new ArrayList<>(Arrays.asList(mEdit.getFilters()));
                filters.add(new InputFilter.LengthFilter(length));
                mEdit.setFilters(filters.toArray(new InputFilter[]{}));
            } else {
                mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            }
        }
    }

    /**
     * Outside the layout editor, the conversion goes through UIUtil with mTextSize. In the editor
     * preview it uses TypedValue.applyDimension on spValue.
     */
    private int sp2px(float spValue) {
        if (!isInEditMode())
            return UIUtil.sp2px(mTextSize);
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }

    /**
     * Inflates the layout into this view and looks up the children. It attaches the listeners for
     * the clear icon, the text watcher, the password toggle, the border focus swap and the text
     * button.
     */
    private void initView(Context context) {
        inflate(context, R.layout.auth_input_view, this);
        mTvTitle = findViewById(R.id.title_tv);
        mEdit = findViewById(R.id.edit);
        mClear = findViewById(R.id.clear_iv);
        mClearEnd = findViewById(R.id.ivClearEnd);
        mHidden = findViewById(R.id.hidden_iv);
        mSearch = findViewById(R.id.search_iv);
        mTextBtn = findViewById(R.id.tvBtn);
        // Setting empty text fires the watcher below, which hides the clear icon again.
        mClear.setOnClickListener((v) -> mEdit.setText(""));
        mEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                if(mAfterTextChangeListener!= null){
                    mAfterTextChangeListener.afterTextChanged(s);
                }
                // Empty text hides the clear icon with GONE and any text shows it. label_clear_iv
                // then mirrors that state.
                if (TextUtils.isEmpty(s)) {
                    mClear.setVisibility(View.GONE);
                } else {
                    mClear.setVisibility(View.VISIBLE);
                }
                findViewById(R.id.label_clear_iv).setVisibility(mClear.getVisibility());
            }
        });
        // The tapped icon is passed along with the field so the helper can update both.
        mHidden.setOnClickListener((v) -> PasswordToggleUtils.togglePasswordVisibility(mEdit, (ImageView) v));

        View border = findViewById(R.id.border);
        // The border starts in the normal shape, because no focus event has fired yet.
        border.setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
        // This is the only focus listener on mEdit. A caller that sets its own listener through
        // getEditText replaces it, and the border then stops following focus.
        mEdit.setOnFocusChangeListener((v, hasFocus) -> {
            border.setBackgroundResource(hasFocus ? R.drawable.shape_border_edit_bg_focus : R.drawable.shape_border_edit_bg_normal);
        });
        mTextBtn.setOnClickListener(v -> {
            if (textBtnClickListener != null) {
                textBtnClickListener.onClick(v);
            }
        });
    }

    public View getSearchView() {
        return mSearch;
    }

    public View getClearIv() {
        return mClear;
    }

    /**
     * Hides the clear icon and its label. The next text change shows them again if the field is
     * not empty.
     */
    public void goneClearIv(){
        mClear.setVisibility(View.GONE);
        findViewById(R.id.label_clear_iv).setVisibility(View.GONE);
    }

    /**
     * Returns the password unchanged, so leading and trailing spaces still count. Every other type
     * is trimmed: " ab " stays " ab " for a password and becomes "ab" otherwise.
     */
    public String getInputString() {
        Editable etContent = mEdit.getEditableText();
        if (etContent != null) {
            if (mInputType == INPUT_TYPE_PASSWORD)
                return etContent.toString();
            else
                return etContent.toString().trim();
        } else {
            // A null editable is reported as an empty string rather than null.
            return "";
        }
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setHintText(String hintText) {
        mEdit.setHint(hintText);
    }

    public void setHintText(int hintText) {
        mEdit.setHint(hintText);
    }


    public void setClearEndView(boolean isVisible) {
        mClearEnd.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setClearEndView(@DrawableRes int drawable) {
        mClearEnd.setImageResource(drawable);
    }

    /**
     * Sets the visibility first, then the image.
     */
    public void setClearEndView(boolean isVisible, @DrawableRes int drawable) {
        setClearEndView(isVisible);
        mClearEnd.setImageResource(drawable);
    }

    public View getClearEndView() {
        return mClearEnd;
    }

    public EditText getEditText() {
        return mEdit;
    }

    /**
     * Restores the border to match the current focus, replacing the error shape that
     * showErrorBorder set.
     */
    public void resetBorder(){
        if (mEdit.hasFocus()) {
            findViewById(R.id.border).setBackgroundResource(R.drawable.shape_border_edit_bg_focus);
        }else {
            findViewById(R.id.border).setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
        }
    }

    public void showErrorBorder() {
        // The error shape stays until the next focus change or a call to resetBorder.
        findViewById(R.id.border).setBackgroundResource(R.drawable.shape_border_edit_bg_error);
    }

    public void setFocusChangeListener(FocusChangeListener focusChangeListener) {
    }

    public interface FocusChangeListener {

    }

    public void setAfterTextChangeListener(AfterTextChangeListener afterTextChangeListener){
        this.mAfterTextChangeListener = afterTextChangeListener;
    }
    public interface AfterTextChangeListener {
        void afterTextChanged(Editable s);
    }


    public void setTextBtnClickListener(View.OnClickListener textBtnClickListener) {
        this.textBtnClickListener = textBtnClickListener;
    }

    public TextView getTextBtn() {
        return mTextBtn;
    }

    /**
     * Makes the field focusable, requests focus, and then asks the input method to show the
     * keyboard with SHOW_IMPLICIT.
     */
    public void forceInputViewGetFocus() {
        if (mEdit != null) {
            mEdit.setFocusable(true);
            mEdit.setFocusableInTouchMode(true);
            mEdit.requestFocus();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}
