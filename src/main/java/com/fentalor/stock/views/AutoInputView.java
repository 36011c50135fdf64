/*
 * A titled email input built from the email_input_view layout around an AutoCompleteEmailView. The
 * constructor reads the auto_* attributes into fields before initViews, because initViews applies
 * those fields. A text watcher shows the clear icon only while the trimmed text is non-empty.
 * Focus switches the input_layout border between its normal and focus shapes.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import i18n.lang.CacheManager;
import com.brirotix.support.app.widget.SupportTextView;

public class AutoInputView extends LinearLayout {
    private SupportTextView mTitleTv;
    private ImageView mClearIv;
    private AutoCompleteEmailView mEmailEt;

    /**
     * -1 means no auto_title_width attribute; any other value is a width in pixels.
     */
    private int mTitleWidth;
    private String mTitle;
    private String mHint;
    private LinearLayout mInputLayout;

    private AfterTextChangeListener mAfterTextChangeListener;

    public AutoInputView(Context context) {
        this(context, null);
    }

    public AutoInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // These reads must come before initViews, which uses mTitleWidth, mTitle and mHint.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoInputView);
        mTitleWidth = (int) typedArray.getDimension(R.styleable.AutoInputView_auto_title_width, -1);
        mTitle = typedArray.getString(R.styleable.AutoInputView_auto_title);
        mHint = typedArray.getString(R.styleable.AutoInputView_auto_hint);
        typedArray.recycle();

        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.email_input_view, this, true);
        // Stacks the inflated children vertically inside this layout.
        setOrientation(VERTICAL);

        mTitleTv = findViewById(R.id.title_tv);
        mEmailEt = findViewById(R.id.auto_email_view);
        mClearIv = findViewById(R.id.clear_iv);
        mInputLayout = findViewById(R.id.input_layout);

        if (mTitleWidth != -1) {
            ViewGroup.LayoutParams tvParams = mTitleTv.getLayoutParams();
            tvParams.width = mTitleWidth;
            mTitleTv.requestLayout();
        }
        mTitleTv.setText(mTitle);
        // The hint is passed through CacheManager before it is shown, so the attribute may hold a key
        // rather than display text.
        mEmailEt.setHint(CacheManager.requireInstance().resolveKey(mHint));
        mEmailEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Uses the trimmed text, so whitespace such as "  " keeps the icon hidden.
                // INVISIBLE keeps the icon's space in the layout, and label_clear_iv copies the
                // same state.
                if (TextUtils.isEmpty(getInputString())) {
                    mClearIv.setVisibility(INVISIBLE);
                } else {
                    mClearIv.setVisibility(VISIBLE);
                }
                findViewById(R.id.label_clear_iv).setVisibility(mClearIv.getVisibility());
            }
        });

        mEmailEt.setOnFocusChangeListener((v, hasFocus) -> {
            mInputLayout.setBackgroundResource(hasFocus ? R.drawable.shape_border_edit_bg_focus : R.drawable.shape_border_edit_bg_normal);
        });

        // Clearing the text fires the watcher, which hides the icon again.
        mClearIv.setOnClickListener(v -> mEmailEt.setText(""));
    }

    /**
     * Always trimmed, and a null editable becomes "".
     */
    public String getInputString() {
        Editable editable = mEmailEt.getText();
        if (editable != null) {
            return editable.toString().trim();
        } else {
            return "";
        }
    }

    public AutoCompleteEmailView getEmailEt() {
        return mEmailEt;
    }

    public void setAfterTextChangeListener(AfterTextChangeListener listener) {

    }

    public interface AfterTextChangeListener {

    }
}
