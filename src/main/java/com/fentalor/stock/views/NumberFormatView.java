/*
 * A bordered input row with a title, a ContentWithSpaceEditText, a clear button and a password
 * show/hide toggle. The constructor inflates the child views first and then applies XML
 * attributes, which need those views to exist. Text changes go to an optional listener and decide
 * whether the clear button shows, and focus switches the border drawable.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import i18n.lang.CacheManager;
import com.fentalor.stock.R;
import com.fentalor.stock.utils.PasswordToggleUtils;
import com.brirotix.support.app.widget.SupportTextView;

public class NumberFormatView extends LinearLayout {
    private SupportTextView mTitleTv;
    private ContentWithSpaceEditText mEdit;
    private View mClear;//清除按钮
    private View mHidden;//密码隐藏/显示

    public NumberFormatView(Context context) {
        this(context, null);
    }

    public NumberFormatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberFormatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initViews(context);
        initAttrs(context, attrs);
    }

    /**
     * Reads title, title width, hint and input type from the NumberFormatView styleable. A width
     * of -1 means none was given, so the layout's width stays; the hint is used as a key and
     * resolved through CacheManager. The TypedArray is recycled only after every value is read.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumberFormatView);
        String title = ta.getString(R.styleable.NumberFormatView_pf_title);
        int titleWidth = (int) ta.getDimension(R.styleable.NumberFormatView_pf_title_width, -1);
        String hint = ta.getString(R.styleable.NumberFormatView_pf_hint);


        if (titleWidth != -1) {
            mTitleTv.getLayoutParams().width = titleWidth;
            mTitleTv.requestLayout();
        }
        mTitleTv.setText(title);

        mEdit.setHint(CacheManager.requireInstance().resolveKey(hint));

        int inputType = ta.getInt(R.styleable.NumberFormatView_pf_input_type, -1);
        mEdit.setContentType(inputType);
        ta.recycle();
    }

    private void initViews(Context mContext) {
        LayoutInflater.from(mContext).inflate(R.layout.phone_format_input_view, this, true);
        mTitleTv = findViewById(R.id.title_tv);

        mEdit = findViewById(R.id.edit);
        mClear = findViewById(R.id.clear_iv);
        mHidden = findViewById(R.id.hidden_iv);

        // Setting empty text fires afterTextChanged, which then hides the clear button.
        mClear.setOnClickListener(v->{
            mEdit.setText("");
        });
        mEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The caller's listener runs first, then the clear button and its label are shown
                // or hidden depending on whether the text is empty.
                if (mAfterTextChangeListener != null){
                    mAfterTextChangeListener.afterTextChanged(editable);
                }
                if(TextUtils.isEmpty(editable)){
                    mClear.setVisibility(View.GONE);
                }else {
                    mClear.setVisibility(View.VISIBLE);
                }
                findViewById(R.id.label_clear_iv).setVisibility(mClear.getVisibility());
            }
        });



        // Toggles password visibility on the edit text, passing the tapped view as the icon to
        // update.
        mHidden.setOnClickListener(view -> {
            PasswordToggleUtils.togglePasswordVisibility(mEdit,  (ImageView) view);
        });
        // Starts with the normal border; gaining focus swaps in the focus drawable and losing it
        // restores the normal one. This replaces any focus listener set on mEdit before.
        setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
        mEdit.setOnFocusChangeListener((view, b) -> {
            if(b){
                setBackgroundResource(R.drawable.shape_border_edit_bg_focus);
            }else {
                setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
            }
        });
    }

    public ContentWithSpaceEditText getEditText() {
        return mEdit;
    }
    public String getInputString(){
        return mEdit.getTextWithoutSpace();
    }
    /**
     * Only one listener is kept; a later call replaces it and null removes it.
     */
    public void setAfterTextChangeListener(AfterTextChangeListener l) {
        mAfterTextChangeListener = l;
    }

    private FocusChangeListener mFocusChangeListener;

    private AfterTextChangeListener mAfterTextChangeListener;

    public interface AfterTextChangeListener {
        void afterTextChanged(Editable s);
    }

    public interface FocusChangeListener {
    }

    /**
     * Has the same effect as the pf_input_type attribute, applied after construction.
     */
    public void setContentType(int contentType) {
        mEdit.setContentType(contentType);
    }

    public void setFocusChangeListener(FocusChangeListener l) {
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }
    public void setTitleVisibility(int visibility){
        mTitleTv.setVisibility(visibility);
    }

    public void setTitleVisible(int visibility){
        mTitleTv.setVisibility(visibility);
    }
}
