/*
 * Builds a phone-number input from an inflated layout: an area-code picker next to an EditText,
 * inside a border that changes with focus. The constructor reads the hint and text-size
 * attributes, then inflates the layout and wires it. A text watcher forwards each edit to the
 * optional listener and shows the clear icons only while there is text. Tapping the area code
 * opens a bottom dialog of common countries plus a "more" entry that starts AreaCodeActivity for a
 * result. Every pick goes through updateAreaCode with user=true, while setAreaCode reports
 * user=false. The listener always gets the code without "+".
 */
package com.fentalor.stock.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.bean.StringPair;
import com.fentalor.stock.module.user.AreaCodeActivity;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.model.http.api.user.response.CountryAreaResponse;
import com.yx.basic.utils.CountryAreaUtil;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class PhoneInputView extends LinearLayout implements View.OnClickListener {

    /**
     * The user flag tells picks from the dialog apart from setAreaCode calls.
     */
    private AreaCodeChangedListener mAreaCodeChangedListener;
    private LinearLayout mAreaCodeLayout;
    private TextView mAreaCodeTv;
    private EditText mEdit;
    private  AfterTextChangedListener mAfterTextChangeListener;
    private View mClear;
    private ImageView mClearEnd;
    private FocusChangeListener mFocusChangeListener;

    private String mHint;
    /**
     * Holds sp only until the constructor; after it, the field holds pixels, which are applied
     * with COMPLEX_UNIT_PX.
     */
    private float mTextSize = 16;

    public PhoneInputView(Context context) {
        this(context, null);
    }

    public PhoneInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ty = context.obtainStyledAttributes(attrs, R.styleable.PhoneInputView);
        mHint = ty.getString(R.styleable.PhoneInputView_hint);
        // getDimension returns pixels, and the fallback turns the 16 sp default into pixels to
        // match.
        mTextSize = ty.getDimension(R.styleable.PhoneInputView_text_size, sp2px(mTextSize));

        ty.recycle();

        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.phone_input_view, this,true);
        mAreaCodeLayout = (LinearLayout) findViewById(R.id.area_code_layout);
        mAreaCodeTv = findViewById(R.id.area_code_tv);
        mEdit = (EditText) findViewById(R.id.edit);
        mClear = findViewById(R.id.clear_iv);
        mClearEnd  = findViewById(R.id.ivClearEnd);
        // Setting empty text fires the watcher below, which hides both clear icons.
        mClear.setOnClickListener(v -> mEdit.setText(""));

        mAreaCodeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        mEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                if(mAfterTextChangeListener!=null){
                    mAfterTextChangeListener.afterTextChanged(s);
                }
                if (TextUtils.isEmpty(s)){
                    mClear.setVisibility(GONE);
                }else {
                    mClear.setVisibility(VISIBLE);
                }
                // label_clear_iv copies mClear's visibility, so the two icons always show or hide
                // together.
                findViewById(R.id.label_clear_iv).setVisibility(mClear.getVisibility());
            }
        });

        if (!TextUtils.isEmpty(mHint)) {
            mEdit.setHint(mHint);
        }
        mAreaCodeLayout.setOnClickListener(this);

        // The border starts in its normal state and afterwards follows the EditText's focus.
        setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
        mEdit.setOnFocusChangeListener((v,hasFocus)->{
            if (hasFocus){
                setBackgroundResource(R.drawable.shape_border_edit_bg_focus);
            }else {
                setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
            }
        });
    }

    /**
     * Removes every "+", so "+852" reaches the listener as "852"; a null code is passed on as
     * null.
     */
    private void onAreaCodeChanged(boolean user,CharSequence areaCode) {
        if (mAreaCodeChangedListener != null) {
            String s = null;
            if (areaCode != null) {
                s = areaCode.toString().replace("+", "");
            }
            mAreaCodeChangedListener.onAreaCodeChanged2(user,s);
        }
    }

    private void requestFoucs() {
        // After 200 ms the field takes focus, the caret moves to the end of the text, and then the
        // keyboard is requested for the focused field.
        mEdit.postDelayed(()->{
            mEdit.requestFocus();
            mEdit.setSelection(mEdit.getText().length());
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mEdit,0);
            }
        },200);
    }

    /**
     * Outside the layout editor the conversion goes through UIUtil; inside the editor it uses
     * TypedValue with the display metrics.
     */
    private int sp2px(float sp) {
        if (!isInEditMode()) {
            return UIUtil.sp2px(mTextSize); //根据屏幕DPI转像素
        } else {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        }
    }

    /**
     * Reached from a dialog pick or from an AreaCodeActivity result. The text is shown exactly as
     * given, the input is focused, and the change is reported as made by the user.
     */
    private void updateAreaCode(CharSequence areaCode) {
        mAreaCodeTv.setText(areaCode);
        requestFoucs();
        onAreaCodeChanged(true,areaCode);
    }

    /**
     * The displayed code without "+", for example "+86" becomes "86".
     */
    public String getAreaCode(){
        return mAreaCodeTv.getText().toString().replace("+","");
    }

    public ViewGroup getAreaCodeContainer() {
        return mAreaCodeLayout;
    }

    public TextView getAreaCodeView() {
        return mAreaCodeTv;
    }

    public View getClearEndView() {
        return mClearEnd;
    }

    public View getClearView() {
        return mClear;
    }

    public EditText getEditText(){
        return mEdit;
    }

    /**
     * A null Editable gives ""; otherwise the text is trimmed at both ends.
     */
    public String getInputString(){
        Editable phoneNumber = mEdit.getText();
        if(phoneNumber==null){
            return "";
        }
        return phoneNumber.toString().trim();
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        // The dialog opens only when the context is an Activity; otherwise a tap on the area code
        // does nothing.
        if(context instanceof Activity){
            List<StringPair> data = new ArrayList<>();
            List<CountryAreaResponse.CountryArea> commonCountry = CountryAreaUtil.getCountryArea().getCommonCountry();
            for(CountryAreaResponse.CountryArea item:commonCountry){
                data.add(new StringPair(item.getCountryName(),item.getArea()));
            }

            // an empty area code marks the "more countries or regions" entry
            data.add(new StringPair(context.getString(R.string.common_more_countries_or_regions),""));
            Tip.showBottomTelDialog((Activity) context, data, mAreaCodeTv.getText().toString(),
                    (MaterialDialog dialog, View itemView, int position, CharSequence text) -> {

                        // The callback text is compared with "", the value given to the "more"
                        // entry above, to decide whether to open the full area-code list.
                        if("".contentEquals(text)){
                            ((BaseActivity)context).startActivityForResult(new Intent(context,AreaCodeActivity.class),(activity, requestCode, resultCode, data1) -> {
                                if(resultCode==Activity.RESULT_OK){
                                    // The code comes back in the result's key_area_code extra and
                                    // is displayed exactly as returned.
                                    String areaCode =data1.getStringExtra("key_area_code");
                                    updateAreaCode(areaCode);
                                }
                            });
                        }else {
                            updateAreaCode(text);
                        }
                    });

        }

    }

    public void setAfterTextChangeListener(AfterTextChangedListener afterTextChangeListener) {
        this.mAfterTextChangeListener = afterTextChangeListener;
    }

    public void setAreaCode(String areaCode){
        // Adds "+" for display, for example "852" becomes "+852", and reports the raw value with
        // user=false.
        mAreaCodeTv.setText(String.format("+%s",areaCode));
        onAreaCodeChanged(false,areaCode);
    }

    public void setAreaCodeChangedListener(AreaCodeChangedListener areaCodeChangedListener) {
        this.mAreaCodeChangedListener = areaCodeChangedListener;
    }

    /**
     * Shows or hides the end icon; the overloads below set its image or do both.
     */
    public void setClearEndView(boolean show) {
        mClearEnd.setVisibility(show?VISIBLE:GONE);
    }

    public void setClearEndView(@DrawableRes int res) {
        mClearEnd.setImageResource(res);
    }

    public void setClearEndView(boolean show, @DrawableRes int res) {
        setClearEndView(show);
        mClearEnd.setImageResource(res);
    }

    public void setFocusChangeListener(FocusChangeListener focusChangeListener) {
    }

    public interface AreaCodeChangedListener {
        void onAreaCodeChanged2(boolean user,CharSequence areaCode);
    }

    public interface AfterTextChangedListener{
        void afterTextChanged(Editable s);
    }

    public interface FocusChangeListener{

    }

}
