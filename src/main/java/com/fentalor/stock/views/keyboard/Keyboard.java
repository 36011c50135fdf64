/*
 * Shows a custom keyboard as a bottom dialog for EditText fields in place of the system soft
 * input. install puts click and focus listeners on fields, so gaining focus calls show. Losing
 * focus posts a delayed check that dismisses the dialog if the attached field no longer has focus.
 * One static instance, mCurrentKeyboard, is shared by all fields: show reuses it while it is
 * showing and only retargets its KeyboardManager; otherwise show builds a new dialog and posts a
 * main-thread message that displays it. dismiss, close, back press and window detach all clear
 * that instance and drop pending show messages.
 */
package com.fentalor.stock.views.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fentalor.stock.R;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.YXLog;

public class Keyboard extends Dialog {

    private KeyboardView mKeyboardView;

    /**
     * Message code posted 200 ms after an installed field loses focus.
     */
    private static final int WHAT_TRY_TO_DISMISS_KEYBOARD = 2;

    /**
     * System input method service, fetched once from the application context when the class loads;
     * used to hide the platform soft keyboard whenever this one opens.
     */
    private static InputMethodManager sInputMethodManager =
            (InputMethodManager) BaseApplication.get().getSystemService(Context.INPUT_METHOD_SERVICE);

    /**
     * The only keyboard treated as live; show sets it and dismiss and close reset it to null, so
     * every static path checks it for null first.
     */
    private static Keyboard mCurrentKeyboard;
    /**
     * One shared observer, added to the field's activity on each show; at ON_STOP it closes the
     * current keyboard.
     */
    private static LifecycleObserver mLifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void dismiss() {
            close();
        }
    };
    private static final String TAG = "Keyboard";

    static Keyboard getCurrentKeyboard() {
        return mCurrentKeyboard;
    }

    static LifecycleObserver getLifecycleObserver() {
        return mLifecycleObserver;
    }

    static InputMethodManager getInputMethodManager() {
        return sInputMethodManager;
    }

    /**
     * Static accessor so the static handler can reach a keyboard's view and, through it, the
     * manager and the attached field.
     */
    static KeyboardView getKeyboardView(Keyboard keyboard) {
        return keyboard.mKeyboardView;
    }

    private static final int WHAT_SHOW_KEYBOARD = 1;
    /**
     * Bound to the main looper, so showing and dismissing the dialog run on the UI thread whatever
     * thread posted the message.
     */
    private static Handler mEventHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SHOW_KEYBOARD:
                    if (getCurrentKeyboard() != null) {
                        try {
                            getCurrentKeyboard().show();
                            // obj is the field's Context. Only when it is a BaseActivity is the
                            // system IME hidden on its window and the lifecycle observer
                            // registered.
                            if (msg.obj instanceof BaseActivity) {
                                BaseActivity baseActivity = (BaseActivity) msg.obj;
                                getInputMethodManager().hideSoftInputFromWindow(baseActivity
                                        .getWindow().getDecorView().getWindowToken(), 0);
                                // Removing before adding leaves a single registration of the
                                // shared observer even after repeated shows on the same activity.
                                baseActivity.getLifecycle().removeObserver(getLifecycleObserver());
                                baseActivity.getLifecycle().addObserver(getLifecycleObserver());
                            }

                        } catch (Exception exception) {
                            // If showing throws, the new dialog is dismissed, which also clears
                            // mCurrentKeyboard.
                            getCurrentKeyboard().dismiss();
                        }
                    }
                    break;
                case WHAT_TRY_TO_DISMISS_KEYBOARD:
                    try {
                        // Dismisses only if focus did not move to another installed field in the
                        // meantime. A field that gained focus has already called show and attached
                        // itself, so hasFocus is true and the keyboard stays open.
                        if (getCurrentKeyboard() != null && getCurrentKeyboard().isShowing()
                                && !getKeyboardView(getCurrentKeyboard()).getKeyboardManager()
                                .getEditText().hasFocus()) {
                            getCurrentKeyboard().dismiss();
                        }
                    } catch (NullPointerException e) {
                        // A null anywhere in the chain (view, manager or field) falls back to the
                        // static close.
                        close();
                    }
                    break;
                default:
                    super.dispatchMessage(msg);
                    break;
            }
        }
    };

    /**
     * Private, so instances come only from show. Builds a full-width, wrap-height dialog at the
     * bottom. FLAG_NOT_FOCUSABLE keeps the window from taking focus away from the EditText it
     * types into.
     */
    private Keyboard(Context context) {
        super(context, R.style.input_dialog);
        Window window = getWindow();
        // Without a window the dialog gets no content and mKeyboardView stays null.
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        mKeyboardView = new KeyboardView(context);
        setContentView(mKeyboardView);
        window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // Show and dismiss events go to the manager, which relays them to the callback stored on
        // the attached field.
        setOnDismissListener(dialog -> mKeyboardView.getKeyboardManager().onDismiss());
        setOnShowListener(dialog -> mKeyboardView.getKeyboardManager().onShow());

    }

    /**
     * Static teardown used by the lifecycle observer, the handler and KeyboardManager.close; does
     * nothing when no keyboard exists.
     */
    public static void close() {
        if (mCurrentKeyboard != null) {
            mCurrentKeyboard.dismiss();
            mCurrentKeyboard = null;
        }
    }

    /**
     * Returns -1 when no keyboard exists. Before the first layout the view's height is 0, so the
     * view is measured unconstrained and the measured height is returned instead.
     */
    public static int getKeyBordHeight() {
        int height = -1;
        if (mCurrentKeyboard != null) {
            height = mCurrentKeyboard.mKeyboardView.getHeight();
            if (height == 0) {
                int keyboardHeight = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // The literal 0 width spec equals makeMeasureSpec(0, UNSPECIFIED), so both
                // dimensions are measured unconstrained.
                mCurrentKeyboard.mKeyboardView.measure(0, keyboardHeight);
                height = mCurrentKeyboard.mKeyboardView.getMeasuredHeight();
            }
        }
        return height;
    }

    /**
     * Turns off the system IME on focus and opens this keyboard on click and on focus. Any focus
     * listener already set is wrapped and still runs first. On focus loss only a dismiss check is
     * scheduled after 200 ms, which gives a neighbouring field time to take focus and retarget the
     * keyboard instead of closing and reopening it.
     */
    private static void install(EditText editText) {
        hideSoftInput(editText);
        editText.setOnClickListener(v -> Keyboard.show(editText));
        View.OnFocusChangeListener childListener = editText.getOnFocusChangeListener();
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (childListener != null) {
                childListener.onFocusChange(v, hasFocus);
            }
            if (hasFocus) {
                Keyboard.show(editText);
            } else {
                mEventHandler.sendEmptyMessageDelayed(WHAT_TRY_TO_DISMISS_KEYBOARD, 200);
            }
        });
    }

    /**
     * Installs each field and chains it to the next with setNextFocusForwardId, skipping the link
     * when the next field has no positive id. Example: for A, then B with no id, then C with id 7,
     * A gets no forward link, B links to 7, and the binder wraps C. With no fields the binder
     * wraps null and its setCallback does nothing.
     */
    public static KeyboardBinder install(EditText... editText) {
        for (int i = 0; i < editText.length; ) {
            EditText editText1 = editText[i];
            install(editText1);
            i++;
            if (i >= editText.length) {
                return new KeyboardBinder(editText1);
            } else {
                EditText editText2 = editText[i];
                if (editText2.getId() > 0) {
                    editText1.setNextFocusForwardId(editText2.getId());
                }
            }

        }

        return new KeyboardBinder(null);
    }


    /**
     * Works like the plain overload but first tags each field with its keyboard type under key
     * ic_logo + 110, which KeyboardManager.attach reads. types needs at least as many entries as
     * there are fields.
     */
    public static KeyboardBinder install(int[] types, EditText... editText) {
        for (int i = 0; i < editText.length; ) {
            EditText editText1 = editText[i];
            editText1.setTag(R.drawable.ic_logo + 110, types[i]);
            install(editText1);
            i++;
            if (i >= editText.length) {
                return new KeyboardBinder(editText1);
            } else {
                EditText editText2 = editText[i];
                if (editText2.getId() > 0) {
                    editText1.setNextFocusForwardId(editText2.getId());
                }
            }

        }

        return new KeyboardBinder(null);
    }

    /**
     * Stops the platform IME from opening when the field gains focus.
     */
    private static void hideSoftInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * When a keyboard is already showing, only the target field changes. Otherwise a new dialog is
     * built and attached at once, but it is made visible by a posted message.
     */
    public static void show(EditText editText) {
        if (mCurrentKeyboard != null && mCurrentKeyboard.isShowing()) {
            mCurrentKeyboard.mKeyboardView.getKeyboardManager().attach(editText);
            return;
        }
        // Leaves at most one show message queued when show is called repeatedly before the looper
        // runs.
        mEventHandler.removeMessages(WHAT_SHOW_KEYBOARD);
        // A local with the same name as the static field; the static is set only after attach has
        // chosen a panel for this field.
        Keyboard mCurrentKeyboard = new Keyboard(editText.getContext());
        mCurrentKeyboard.mKeyboardView.getKeyboardManager().attach(editText);
        Keyboard.mCurrentKeyboard = mCurrentKeyboard;
        // The field's context travels as obj so the handler can hide the IME on that activity and
        // register the lifecycle observer.
        mEventHandler.obtainMessage(WHAT_SHOW_KEYBOARD, editText.getContext()).sendToTarget();
        sInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Dismisses this dialog, then any other dialog still recorded as current, and logs failures
     * instead of throwing them. Pending shows are then dropped and the current keyboard is
     * cleared, whichever instance was dismissed.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
            if (mCurrentKeyboard != null && mCurrentKeyboard != this) {
                mCurrentKeyboard.dismiss();
            }
        } catch (Exception exception) {
            YXLog.e(TAG, exception);
        }

        mEventHandler.removeMessages(WHAT_SHOW_KEYBOARD);
        mCurrentKeyboard = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dropping pending shows here and on detach stops a queued message from reopening the
        // keyboard after it has been torn down.
        mEventHandler.removeMessages(WHAT_SHOW_KEYBOARD);
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mEventHandler.removeMessages(WHAT_SHOW_KEYBOARD);
        dismiss();
    }

    /**
     * Handle returned by install; it refers only to the last installed field.
     */
    public static class KeyboardBinder {
        public void setCallback(KeyboardManager.KeyboardCallback callback) {
            if (editText != null && callback != null) {
                // Stored under key ic_logo + 1000, the tag that KeyboardManager reads to forward
                // attach, show, confirm and close events.
                editText.setTag(R.drawable.ic_logo + 1000, callback);
            }
        }

        private EditText editText;

        private KeyboardBinder(EditText editText) {
            this.editText = editText;
        }
    }

}
