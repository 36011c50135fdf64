/*
 * Builds a titled input row for dialogs from a layout resource: a title, an edit field, and clear,
 * password-visibility and search icons, inside a border whose background follows the field's
 * focus. Construction first inflates and wires the children, then reads the AuthInputView
 * attributes. These set the title text and width, hint, text size, maximum length and one of four
 * input modes. Text changes update the clear icon and are passed to an optional listener, and
 * getInputString trims every mode except password.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.PasswordToggleUtils;
import com.yx.basic.utils.UIUtil;
import com.brirotix.support.app.widget.SupportEditText;

public class DialogAuthInputView extends LinearLayout {
    /**
     * These are values of the title-visibility attribute, not View flags; GONE here is 1, and
     * initAttrs maps both to the View constants.
     */
    public static final int VISIBLE = 0;
    public static final int GONE = 1;

    /**
     * 密码
     */
    public static final int INPUT_TYPE_PASSWORD = 0;

    /**
     * 手机号码
     */
    public static final int INPUT_TYPE_PHONE = 1;

    /**
     * 纯数字 0-9
     */
    public static final int INPUT_TYPE_NUMBER = 2;
    /**
     * 文字类
     */
    public static final int INPUT_TYPE_TEXT = 3;
    private TextView mTvTitle;
    private int mTitleVisibility = VISIBLE;
    /**
     * Starts as 16 in sp and is replaced in initAttrs by a pixel size, taken from the attribute or
     * from 16 sp converted.
     */
    private int mTextSize = 16;
    private SupportEditText mEdit;
    private View mClear;
    private View mHidden;
    private View mSearch;
    private int mInputType;
    private AfterTextChangeListener mAfterTextChangeListener;
    private FocusChangeListener mFocusChangeListener;

    public DialogAuthInputView(Context context) {
        this(context, null);
    }

    public DialogAuthInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogAuthInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // initView must run first because initAttrs writes into the children it looks up.
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AuthInputView);
        String title = array.getString(R.styleable.AuthInputView_auth_title);
        String hint = array.getString(R.styleable.AuthInputView_auth_hint);
        mTitleVisibility = array.getInt(R.styleable.AuthInputView_auth_title_visibility, mTitleVisibility);
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it twice.
        mTextSize = (int) array.getDimension(R.styleable.AuthInputView_auth_text_size, sp2px(mTextSize));
        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        // -1 means no width attribute; the title then keeps the width from the layout file.
        int titleWidth = (int) array.getDimension(R.styleable.AuthInputView_auth_title_width, -1);
        if(titleWidth != -1) {
            mTvTitle.getLayoutParams().width = titleWidth;
            mTvTitle.requestLayout();
        }
        mTvTitle.setText(title);
        if (mTitleVisibility == VISIBLE) {
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        mEdit.setHint(hint);
        mInputType = array.getInt(R.styleable.AuthInputView_auth_type, -1);
        switch (mInputType) {
            case INPUT_TYPE_PASSWORD:
                mHidden.setVisibility(View.VISIBLE);
                mEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // A password type turns the field monospace; it keeps the dialog's face.
                mEdit.setTypeface(Typeface.DEFAULT);
                // Long press and selection are turned off so no selection menu is offered on the
                // password text.
                mEdit.setLongClickable(false);
                mEdit.setTextIsSelectable(false);
                break;
            case INPUT_TYPE_PHONE:
                mHidden.setVisibility(View.GONE);
                mEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                // The digits listener narrows the phone class to 0-9, so characters such as + that
                // a phone keyboard offers are rejected.
                mEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                break;
            case INPUT_TYPE_NUMBER:
                mHidden.setVisibility(View.GONE);
                mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case INPUT_TYPE_TEXT:
                mHidden.setVisibility(View.GONE);
                mEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            default:
                mHidden.setVisibility(View.GONE);
                mEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                // This case also covers an absent type attribute (-1). setRawInputType changes
                // only what the keyboard is told and keeps the text key listener set just above,
                // so a number keyboard is requested while any character can still be entered.
                mEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
        // The label icon copies the toggle icon's visibility, so both show only in password mode.
        findViewById(R.id.label_hidden_iv).setVisibility(mHidden.getVisibility());
        //文本长度约束
        int maxLengthDefaultVal = -1;
        int maxLength = array.getInt(R.styleable.AuthInputView_auth_length, maxLengthDefaultVal);

        array.recycle();

        // -1 means no limit. setFilters replaces the whole filter list with one length filter, so
        // auth_length 11 stops input at 11 characters.
        if (maxLength != maxLengthDefaultVal) {
            mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.dialog_auth_input_view, this);
        mTvTitle = this.findViewById(R.id.title_tv);
        mEdit = this.findViewById(R.id.edit);
        mClear = this.findViewById(R.id.clear_iv);
        mHidden = this.findViewById(R.id.hidden_iv);
        mSearch = this.findViewById(R.id.search_iv);
        mClear.setOnClickListener(this::onClearClicked);
        // The external listener runs before the clear icon updates. The clear icon and its label
        // show only while the text is non-empty.
        mEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                if(mAfterTextChangeListener != null){
                    mAfterTextChangeListener.afterTextChanged(s);
                }
                if (TextUtils.isEmpty(s)) {
                    mClear.setVisibility(View.GONE);
                } else {
                    mClear.setVisibility(View.VISIBLE);
                }
                findViewById(R.id.label_clear_iv).setVisibility(mClear.getVisibility());
            }
        });
        mHidden.setOnClickListener(this::onHiddenClicked);
        View focusView = findViewById(R.id.border);
        focusView.setBackgroundResource(R.drawable.shape_border_edit_bg_normal_uniform);
        // The border starts in the normal drawable and swaps to the focus drawable while the field
        // holds focus.
        mEdit.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(focusView, v, hasFocus));
    }

    private void onClearClicked(View v) {
        mEdit.setText("");
    }

    private void onHiddenClicked(View v) {
        PasswordToggleUtils.togglePasswordVisibility(mEdit, (ImageView) v);
    }

    private void onFocusChanged(View focusView, View v, boolean hasFocus) {
        if(hasFocus){
            focusView.setBackgroundResource(R.drawable.shape_border_edit_bg_focus_uniform);
        }else{
            focusView.setBackgroundResource(R.drawable.shape_border_edit_bg_normal_uniform);
        }
    }


    private int sp2px(float sp) {
        if (!isInEditMode()) {
            // Outside the layout editor, the conversion goes through UIUtil with the field
            // mTextSize, which equals sp at the only call. In the editor preview, the platform
            // conversion with the display metrics is used.
            return UIUtil.sp2px(mTextSize);
        } else {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                    getResources().getDisplayMetrics());
        }
    }

    /**
     * Makes the field focusable and requests focus before asking the input method to show, because
     * the soft keyboard opens for the focused view. SHOW_IMPLICIT is a request the system may
     * decline.
     */
    public void forceInputViewGetFocus() {
        if (null != mEdit) {
            mEdit.setFocusable(true);
            mEdit.setFocusableInTouchMode(true);
            mEdit.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    public EditText getEditText() {
        return mEdit;
    }

    /**
     * Password text is returned as typed, since leading and trailing spaces belong to it. Other
     * modes are trimmed, so "  138 " becomes "138", and a null editable gives an empty string.
     */
    public String getInputString() {
        Editable text = mEdit.getEditableText();
        if (text != null) {
            if (mInputType == INPUT_TYPE_PASSWORD) {
                return text.toString();
            }
            return text.toString().trim();
        }
        return "";
    }

    public View getSearchView() {
        return mSearch;
    }

    public void setHintText(String text){
        mEdit.setHint(text);
    }

    public void setHintText(int res){
        mEdit.setHint(res);
    }
    public void setAfterTextChangeListener(AfterTextChangeListener afterTextChangeListener) {
        mAfterTextChangeListener = afterTextChangeListener;
    }

    public void setFocusChangeListener(FocusChangeListener focusChangeListener) {
    }

    public interface AfterTextChangeListener {
        void afterTextChanged(Editable editable);
    }

    public interface FocusChangeListener {

    }

}
