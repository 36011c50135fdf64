/*
 * Builds and shows a modal dialog configured by a Builder that collects texts, listeners, an
 * optional list adapter, a logo or a custom layout. create() passes the Builder to the
 * constructor, which picks and inflates a layout; initView then binds views and appends a button
 * row, and initConfig sizes and places the window. initView must run before initConfig, because
 * the height cap reads the list and content views that initView finds. In input mode, each text
 * change goes through a watcher to onTextChanged, which trims, enforces the width limit and
 * updates the counter. Button clicks go through onClick to the Builder's listeners and then
 * dismiss.
 */
package com.fentalor.stock.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;

import java.util.Locale;

import i18n.lang.CacheManager;
import app.stock.StringUtil;

/**
 * View fields stay null when the chosen layout has no matching id, and stay unset for a custom
 * layout, so most helpers below check for null before use.
 */
public class YXDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "YXDialog";
    /**
     * onClick and onTextChanged read the Builder on every call. Changing the Builder after
     * create() therefore alters listeners, limits and space rules, but not the views already
     * bound.
     */
    public Builder mBuilder;
    /**
     * Root of the inflated layout. initView appends the chosen button row to it as a child.
     */
    private ViewGroup mContentView;
    private TextView mTitle;
    private TextView mCounter;
    private EditText mEditText;
    private TextView mCancel;
    private TextView mNeutral;
    private TextView mConfirm;
    private TextView mContent;
    private RecyclerView mList;
    private ImageView mLogo;
    private LayoutInflater mInflater;
    private OnBeforeDismissListener mBeforeDismissListener;

    /**
     * The decor view is passed as parent only so the root's layout params can be resolved. With
     * attachToRoot set to false, the root is attached later by setContentView in initView.
     */
    public YXDialog(Builder builder) {
        super(builder.getActivity(), R.style.dialog);
        this.mBuilder = builder;
        mInflater = LayoutInflater.from(builder.getActivity());
        mContentView =
                (ViewGroup)
                        mInflater.inflate(
                                getInflateLayout(),
                                (ViewGroup) getWindow().getDecorView(),
                                false);
        // The order matters: initConfig measures mList or mContent, and initView is what assigns
        // them.
        initView();
        initConfig();
    }

    /**
     * Forwards watcher callbacks to the private onTextChanged of the given dialog.
     */
    static void dispatchTextChanged(YXDialog dialog, CharSequence content) {
        dialog.onTextChanged(content);
    }

    /**
     * Choice by precedence: custom layout, then logo, then input mode, then title, then list. For
     * example, a Builder with a logo and input mode gets the logo layout. A Builder with a title
     * and an adapter, but no logo or input mode, gets dialog_common_list_title.
     */
    private int getInflateLayout() {
        if (mBuilder.getLayoutRes() > 0) {
            return mBuilder.getLayoutRes();
        } else if (mBuilder.getLogoResId() != 0) {
            return R.layout.dialog_commen_logo;
        } else if (mBuilder.isInputMode()) {
            return R.layout.dialog_commen_input;
        } else if (!TextUtils.isEmpty(mBuilder.getTitle())) {
            if (mBuilder.getAdapter() != null) {
                return R.layout.dialog_common_list_title;
            } else {
                return R.layout.dialog_commen_with_title;
            }
        } else {
            if (mBuilder.getAdapter() != null) {
                return R.layout.dialog_commen_list;
            } else {
                return R.layout.dialog_commen_without_title;
            }
        }
    }

    /**
     * Each call builds a new watcher. initView attaches exactly one.
     */
    private TextWatcher getTextWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dispatchTextChanged(YXDialog.this, s);
            }
        };
    }

    /**
     * Applies Builder settings to the window. Unless a custom layout sets a fixed height, the
     * window height follows the content up to the cap.
     */
    private void initConfig() {
        // One flag controls both back-key cancelling and touch-outside cancelling.
        setCancelable(mBuilder.isCancelable());
        setCanceledOnTouchOutside(mBuilder.isCancelable());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width minus dip2px(20) on each side. If dip2px(20.0F) returns
        // 60, a 1080px screen gives 960px.
        lp.width = UIUtil.getWindowScreenWidth(getContext()) - UIUtil.dip2px(20.0F) * 2;
        int displayHeight = UIUtil.getWindowScreenHeight(getContext());
        // Caps the height at three quarters of the screen, e.g. 2400px gives 1800px. A negative
        // WRAP_CONTENT or MATCH_PARENT height is capped only when the measured content exceeds
        // the cap and its text or list can take the height left by the other rows, so the button
        // row stays on screen.
        int maxHeight = (int) (displayHeight * 3.0 / 4);
        if (lp.height < 0) {
            // A list, when present, takes the spare height in preference to the text view.
            View body = mList != null ? mList : mContent;
            if (body != null && body.getVisibility() == View.VISIBLE
                    && body.getParent() == mContentView
                    && body.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                // An exact width with an unspecified height yields the content's full natural
                // height, which is then compared with the cap.
                mContentView.measure(
                        View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                if (mContentView.getMeasuredHeight() > maxHeight) {
                    lp.height = maxHeight;
                    LinearLayout.LayoutParams bodyParams =
                            (LinearLayout.LayoutParams) body.getLayoutParams();
                    // Zero height with weight 1 makes the body fill whatever the capped window
                    // leaves after the other rows, so the body scrolls instead of pushing the
                    // buttons off screen.
                    bodyParams.height = 0;
                    bodyParams.weight = 1;
                }
            }
        } else {
            // A fixed height is clamped. With a cap of 1800, a requested 2000 becomes 1800.
            lp.height = Math.min(maxHeight, lp.height);
        }
        // verticalMargin defaults to 0. WindowManager treats it as a fraction of the container
        // height, which shifts the gravity-placed window.
        lp.verticalMargin = mBuilder.getVerticalMargin();
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(mBuilder.getGravity());
        // The Builder's activity becomes the owner activity.
        setOwnerActivity(mBuilder.getActivity());
    }

    /**
     * Binds Builder values to the inflated views and appends the button row.
     */
    private void initView() {
        setContentView(mContentView);
        // With a custom layout, no fields or buttons are bound, and mList and mContent stay null,
        // so initConfig skips the height cap. Callers reach views through getView and the id-based
        // setters.
        if (mBuilder.getLayoutRes() > 0) {
            return;
        }
        mLogo = mContentView.findViewById(R.id.iv_logo);
        mTitle = mContentView.findViewById(R.id.tv_title);
        mContent = mContentView.findViewById(R.id.tv_content);
        mEditText = mContentView.findViewById(R.id.et_input);
        mCounter = mContentView.findViewById(R.id.tv_counter);
        if (mLogo != null && mBuilder.getLogoResId() > 0) {
            mLogo.setImageResource(mBuilder.getLogoResId());
        }
        if (mTitle != null) {
            mTitle.setText(
                    CacheManager.requireInstance().resolveKey(mBuilder.getTitle().toString()));
        }
        if (mEditText != null) {
            if (mBuilder.getHint() != null) {
                mEditText.setHint(
                        CacheManager.requireInstance()
                                .resolveKey(mBuilder.getHint().toString()));
            }
            // The watcher is attached only after this block. onTextChanged is therefore called
            // directly, so trimming, the limit and the counter apply to the initial text.
            if (!TextUtils.isEmpty(mBuilder.getInputText())) {
                mEditText.setText(
                        CacheManager.requireInstance()
                                .resolveKey(mBuilder.getInputText().toString()));
                // The caret goes to the end of the shown text.
                mEditText.setSelection(mEditText.getText().length());
                mEditText.requestFocus();
                onTextChanged(mBuilder.getInputText());
            } else {
                // Empty initial text starts the counter at zero, for example "0/20". With no
                // maximum set it reads "0/0".
                mCounter.setText(
                        String.format(Locale.getDefault(), "%d/%d", 0, mBuilder.getMaxLength()));
            }
            // Attached after the initial text is set. Later edits, including setInputText, pass
            // through onTextChanged.
            mEditText.addTextChangedListener(getTextWatcher());
            if (mBuilder.getTips() != null) {
                // tv_tips is looked up only when tips were given.
                TextView tv_tips = mContentView.findViewById(R.id.tv_tips);
                tv_tips.setText(mBuilder.getTips());
            }
        }
        if (mContent != null) {
            mContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            // setContent stores "" for null. A Builder that never calls it leaves content null,
            // which is shown as empty text.
            mContent.setText(
                    mBuilder.getContent() == null
                            ? ""
                            : CacheManager.requireInstance()
                                    .resolveKey(mBuilder.getContent().toString()));
            mContent.setGravity(mBuilder.getContentGravity());
            // The view is hidden when Check.isNotEmpty rejects the content, so a null or "" body
            // takes no space.
            mContent.setVisibility(
                    Check.isNotEmpty(mBuilder.getContent())
                            ? View.VISIBLE : View.GONE);
        }
        // cancelText defaults to the cancel string, so the two-button row is the default. Setting
        // cancelText to null or "" gives the single row. A non-empty neutral text together with a
        // cancel text gives three buttons.
        if (!mBuilder.isHideDivider()) {
            if (TextUtils.isEmpty(mBuilder.getCancelText())) {
                mContentView.addView(
                        mInflater.inflate(
                                R.layout.layout_dialog_bottom_single, mContentView, false));
                mConfirm = mContentView.findViewById(R.id.tv_confirm);
            } else {
                if (!TextUtils.isEmpty(mBuilder.getNeutralText())) {
                    mContentView.addView(
                            mInflater.inflate(
                                    R.layout.layout_dialog_bottom_three, mContentView, false));
                    // The neutral button shares onClick with cancel. Both run the cancel listener.
                    mCancel = mContentView.findViewById(R.id.tv_cancel);
                    mCancel.setText(
                            CacheManager.requireInstance()
                                    .resolveKey(mBuilder.getCancelText().toString()));
                    mCancel.setOnClickListener(this);
                    mNeutral = mContentView.findViewById(R.id.tv_neutral);
                    mNeutral.setText(
                            CacheManager.requireInstance()
                                    .resolveKey(mBuilder.getNeutralText().toString()));
                    mNeutral.setOnClickListener(this);
                    mConfirm = mContentView.findViewById(R.id.tv_confirm);
                } else {
                    mContentView.addView(
                            mInflater.inflate(
                                    R.layout.layout_dialog_bottom_double, mContentView, false));
                    mCancel = mContentView.findViewById(R.id.tv_cancel);
                    mConfirm = mContentView.findViewById(R.id.tv_confirm);
                    mCancel.setText(
                            CacheManager.requireInstance()
                                    .resolveKey(mBuilder.getCancelText().toString()));
                    mCancel.setOnClickListener(this);
                }
            }
        } else {
            // No button row is appended here, so mConfirm and mCancel stay null. Only the layout's
            // own divider is hidden.
            View divider = mContentView.findViewById(R.id.view_divider);
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
        }

        // confirmText defaults to the i_know string. An empty value keeps whatever text the layout
        // declares.
        if (mConfirm != null) {
            if (!TextUtils.isEmpty(mBuilder.getConfirmText())) {
                mConfirm.setText(
                        CacheManager.requireInstance()
                                .resolveKey(mBuilder.getConfirmText().toString()));
            }
            mConfirm.setOnClickListener(this);
        }
        if (mBuilder.getAdapter() != null) {
            // The title view is hidden only when the chosen layout has one and no title text was
            // set.
            if (mTitle != null && TextUtils.isEmpty(mBuilder.getTitle())) {
                mTitle.setVisibility(View.GONE);
            }
            mList = mContentView.findViewById(R.id.list);
            // A span count of 1 gives a vertical linear list, and any other count gives a grid.
            // setSpanCount maps 0 to 1.
            RecyclerView.LayoutManager layoutManager =
                    mBuilder.getSpanCount() == 1
                            ? new LinearLayoutManager(getContext())
                            : new GridLayoutManager(getContext(), mBuilder.getSpanCount());
            mList.setLayoutManager(layoutManager);
            mList.setAdapter(mBuilder.getAdapter());
        }
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Runs for the initial text and for every later edit.
     */
    private void onTextChanged(CharSequence contentText) {
        String content = contentText.toString();
        // Leading spaces are stripped only when spaces are disallowed. setText may re-enter this
        // method through the watcher, and this call then goes on with the trimmed text so the
        // counter is set even before the watcher is attached.
        if (!mBuilder.isAllowSpaces() && content.startsWith(" ")) {
            String trimmedContent = StringUtil.trimLeadingSpaces(content);
            if (!TextUtils.equals(content, trimmedContent)) {
                mEditText.setText(trimmedContent);
                content = trimmedContent;
            }
        }
        // Length is measured with StringUtil.getTextWidth, not String.length. The limit and the
        // counter both use that measure.
        int sequences = StringUtil.getTextWidth(content);
        // maxLength defaults to 0, which sets no limit, so text is cut only after setMaxLength. The
        // nested setText call also passes through here, but by then it is within the limit.
        if (mBuilder.getMaxLength() > 0 && sequences > mBuilder.getMaxLength()) {
            // For example, with maxLength 10 and a width of 12, the text is cut to width 10, the
            // caret moves to its end, and the counter shows "10/10" in dialogTextColor.
            content = StringUtil.truncateByWidthNoEllipsis(content, mBuilder.getMaxLength());
            mEditText.setText(content);
            mEditText.setSelection(content.length());
            mCounter.setText(
                    String.format(
                            Locale.getDefault(),
                            "%d/%d",
                            StringUtil.getTextWidth(content),
                            mBuilder.getMaxLength()));
            mCounter.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.dialogTextColor));
        } else {
            // Within the limit, only the counter changes. A width of 7 with a limit of 20 shows
            // "7/20".
            mCounter.setText(
                    String.format(
                            Locale.getDefault(), "%d/%d", sequences, mBuilder.getMaxLength()));
        }
    }

    /**
     * Any exception from super.dismiss is logged under TAG and not rethrown, so callers need no
     * try block.
     */
    @Override
    public synchronized void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }

    /**
     * Returns null for layouts without tv_content and for custom layouts.
     */
    public TextView getContent() {
        return mContent;
    }

    public void setOnBeforeDismissListener(OnBeforeDismissListener beforeDismissListener) {}

    /**
     * Looks up any id in the inflated root, custom layouts included. The result is cast to
     * whatever T the caller expects, so asking for the wrong type fails at the caller.
     */
    public <T extends View> T getView(int id) {
        return mContentView.findViewById(id);
    }

    /**
     * The cancel and neutral buttons both notify the cancel listener and always dismiss. Confirm
     * notifies the confirm listener first, then hands the input to the input listener, and
     * dismisses only when dismissOnConfirm is set.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (mBuilder.getCancelListener() != null) {
                mBuilder.getCancelListener().onCancel();
            }
            mBuilder.getDismissCallback();
            dismiss();
        } else if (id == R.id.tv_neutral) {
            if (mBuilder.getCancelListener() != null) {
                mBuilder.getCancelListener().onCancel();
            }
            mBuilder.getDismissCallback();
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (mBuilder.getConfirmListener() != null) {
                mBuilder.getConfirmListener().onConfirm();
            }
            mBuilder.getDismissCallback();
            // Input is delivered only in layouts with et_input and only when an input listener is
            // set.
            if (mEditText != null && mBuilder.getInputListener() != null) {
                String input = mEditText.getText().toString();
                // With spaces allowed, the raw text is delivered as is, even when empty.
                if (mBuilder.isAllowSpaces()) {
                    mBuilder.getInputListener().onInput(input);
                } else {
                    // When Check.isNotEmpty rejects the text, the tip message is shown and the
                    // method returns early. The dialog then stays open even with dismissOnConfirm,
                    // although the confirm listener has already run.
                    if (!Check.isNotEmpty(input)) {
                        Tip.showShortMessage(mBuilder.getTipMessage());
                        return;
                    }
                    mBuilder.getInputListener().onInput(input.trim());
                }
            }
            // dismissOnConfirm defaults to true. Turning it off keeps the dialog open after
            // confirm, so the caller must dismiss it.
            if (mBuilder.isDismissOnConfirm()) {
                dismiss();
            }
        }
    }

    /**
     * Sets the text directly, without resolveKey, and leaves visibility alone. Content that was
     * hidden as empty at build time stays hidden.
     */
    public void setContent(CharSequence content) {
        if (mContent != null) {
            mContent.setText(content);
        }
    }

    /**
     * Does nothing when the layout has no input field.
     */
    public void setHint(CharSequence hint) {
        if (mEditText != null) {
            mEditText.setHint(hint);
        }
    }

    /**
     * Silently ignores ids that are missing or are not an ImageView.
     */
    public void setImageResource(int viewId, @DrawableRes int res) {
        View view = mContentView.findViewById(viewId);
        if (view != null && view instanceof ImageView) {
            ((ImageView) view).setImageResource(res);
        }
    }

    /**
     * The watcher is attached, so this text is also trimmed, limited and counted by onTextChanged.
     */
    public void setInputText(CharSequence inputText) {
        if (mEditText != null) {
            mEditText.setText(inputText);
        }
    }

    /**
     * colorRes is a color resource id, resolved through ContextCompat against the dialog's
     * context, not a raw ARGB value.
     */
    public void setTextColor(int viewId, int colorRes) {
        View view = mContentView.findViewById(viewId);
        if (view != null && view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    /**
     * TextView.setTextSize(float) takes scaled pixels (sp).
     */
    public void setTextSize(int viewId, float size) {
        View view = mContentView.findViewById(viewId);
        if (view != null && view instanceof TextView) {
            ((TextView) view).setTextSize(size);
        }
    }

    public void setTitleText(CharSequence text) {
        if (mTitle != null) {
            mTitle.setText(text);
        }
    }

    /**
     * Any exception from super.show is logged instead of thrown. Builder.show still returns the
     * dialog.
     */
    @Override
    public synchronized void show() {
        try {
            super.show();
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }

    public interface OnBeforeDismissListener {

    }

    /**
     * Called by both the cancel button and the neutral button, just before dismissal.
     */
    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Called on confirm before any input checks.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Receives the input text, trimmed when spaces are disallowed.
     */
    public interface OnInputListener {
        void onInput(String input);
    }

    public interface OnActionCallback {

    }

    /**
     * Collects settings for YXDialog. The dialog reads from it at build time and again on clicks
     * and text changes.
     */
    public static class Builder {
        private int maxLength;
        private CharSequence title;
        private CharSequence content;
        private CharSequence confirmText;
        private CharSequence cancelText;
        private CharSequence neutralText;
        private CharSequence inputText;
        private CharSequence hint;
        private CharSequence tips;
        private OnConfirmListener confirmListener;
        private OnCancelListener cancelListener;
        private RecyclerView.Adapter adapter;
        private String tipMessage;
        private OnInputListener inputListener;
        private int logoResId;
        private int spanCount;
        private boolean cancelable;
        private float verticalMargin;
        private int gravity;
        private int layoutRes;
        private boolean inputMode;
        private boolean hideDivider;
        private boolean allowSpaces;
        private boolean dismissOnConfirm;
        private Activity activity;
        private int contentGravity;

        /**
         * The activity must be non-null, because its cancel and i_know strings are read here as
         * default button texts. Other defaults are: cancelable, dismiss on confirm, spaces
         * allowed, span count 1, centered window and centered content.
         */
        public Builder(Activity activity) {
            this.cancelable = true;
            this.dismissOnConfirm = true;
            this.spanCount = 1;
            this.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            this.allowSpaces = true;
            this.activity = activity;
            this.cancelText = this.activity.getText(R.string.cancel);
            this.confirmText = this.activity.getText(R.string.i_know);
            this.contentGravity = Gravity.CENTER;
        }

        OnActionCallback getDismissCallback() {
            return null;
        }

        Activity getActivity() {
            return activity;
        }

        int getLayoutRes() {
            return layoutRes;
        }

        int getLogoResId() {
            return logoResId;
        }

        boolean isInputMode() {
            return inputMode;
        }

        CharSequence getTitle() {
            return title;
        }

        boolean isCancelable() {
            return cancelable;
        }

        CharSequence getHint() {
            return hint;
        }

        CharSequence getInputText() {
            return inputText;
        }

        int getMaxLength() {
            return maxLength;
        }

        CharSequence getTips() {
            return tips;
        }

        CharSequence getContent() {
            return content;
        }

        int getContentGravity() {
            return contentGravity;
        }

        boolean isHideDivider() {
            return hideDivider;
        }

        CharSequence getCancelText() {
            return cancelText;
        }

        CharSequence getNeutralText() {
            return neutralText;
        }

        CharSequence getConfirmText() {
            return confirmText;
        }

        OnCancelListener getCancelListener() {
            return cancelListener;
        }

        OnConfirmListener getConfirmListener() {
            return confirmListener;
        }

        OnInputListener getInputListener() {
            return inputListener;
        }

        boolean isAllowSpaces() {
            return allowSpaces;
        }

        String getTipMessage() {
            return tipMessage;
        }

        boolean isDismissOnConfirm() {
            return dismissOnConfirm;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        /**
         * 0, the default, means no limit. The limit is measured by StringUtil.getTextWidth, not by
         * character count.
         */
        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public RecyclerView.Adapter getAdapter() {
            return adapter;
        }

        /**
         * Null is stored as "", so a Builder that calls this with null still hides the content
         * view.
         */
        public Builder setContent(CharSequence content) {
            if (null == content) {
                this.content = "";
            } else {
                this.content = content;
            }
            return this;
        }

        /**
         * Builds the dialog, shows it and returns it, so the caller can dismiss it or reach its
         * views.
         */
        public YXDialog show() {
            YXDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public Builder setTips(CharSequence tips) {
            this.tips = tips;
            return this;
        }

        public Builder setCancelListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * A non-null adapter selects a list layout unless a custom layout, a logo or input mode
         * takes precedence.
         */
        public Builder setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setDismissOnConfirm(boolean dismissOnConfirm) {
            this.dismissOnConfirm = dismissOnConfirm;
            return this;
        }

        /**
         * Input mode is ignored when a custom layout or a logo is set.
         */
        public Builder setInputMode(boolean inputMode) {
            this.inputMode = inputMode;
            return this;
        }

        public int getGravity() {
            return gravity;
        }

        /**
         * Only 0 is mapped to 1. Values below 1 otherwise reach GridLayoutManager, which rejects
         * them.
         */
        public Builder setSpanCount(int spanCount) {
            if (spanCount == 0) {
                this.spanCount = 1;
            } else {
                this.spanCount = spanCount;
            }
            return this;
        }

        /**
         * Applies to both back-key cancelling and touch-outside cancelling.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Any non-zero id selects the logo layout, but the image is set only for positive ids.
         */
        public Builder setLogoResId(int logoResId) {
            this.logoResId = logoResId;
            return this;
        }

        public Builder setInputListener(OnInputListener inputListener) {
            this.inputListener = inputListener;
            return this;
        }

        /**
         * Views are built and bound immediately. Builder changes made afterwards do not reach the
         * layout.
         */
        public YXDialog create() {
            return new YXDialog(this);
        }

        public Builder setTipMessage(String tipMessage) {
            this.tipMessage = tipMessage;
            return this;
        }

        public Builder setConfirmListener(OnConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * A positive id overrides every other layout choice and skips all view binding and the
         * button row.
         */
        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public int getSpanCount() {
            return spanCount;
        }

        /**
         * When true, the dialog gets no button row from this class and the layout's divider is
         * hidden.
         */
        public Builder setHideDivider(boolean hideDivider) {
            this.hideDivider = hideDivider;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setInputText(CharSequence inputText) {
            this.inputText = inputText;
            return this;
        }

        /**
         * Null or "" gives the single confirm button row.
         */
        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * When false, leading spaces are stripped while typing, and confirm rejects empty input
         * with the tip message and passes the trimmed text otherwise.
         */
        public Builder setAllowSpaces(boolean allowSpaces) {
            this.allowSpaces = allowSpaces;
            return this;
        }

        public float getVerticalMargin() {
            return verticalMargin;
        }

        /**
         * Stored as given and copied into the window's LayoutParams in initConfig.
         */
        public Builder setVerticalMargin(float verticalMargin) {
            this.verticalMargin = verticalMargin;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }
    }
}
