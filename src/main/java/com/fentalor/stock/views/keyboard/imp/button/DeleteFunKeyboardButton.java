/*
 * Turns a press on the delete key into repeated click callbacks. A touch down fires one click at
 * once, then a first repeat after 1000 ms, then further repeats every 100 ms until the finger
 * lifts or the gesture is cancelled. The touch listener starts and stops the chain, and the
 * main-thread handler runs it by posting itself the next message each time. The handler's pending
 * messages are the only state the two share. The key code is 101.
 */
package com.fentalor.stock.views.keyboard.imp.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

public class DeleteFunKeyboardButton extends FunKeyboardButton {
    private static final long ACTION_INTERVAL_DELAY = 100;
    private static final long ACTION_NEXT_DELAY = 1000;
    private static final int WHAT_PENDING_DELETE_EVENT = 1;
    private static final int WHAT_PENDING_NEXT_DELETE_EVENT = 2;

    /**
     * Each message calls the click listener and then queues the next one, so exactly one message
     * of kind 1 or 2 is pending while the key is held. Other message kinds are passed to the
     * default dispatch.
     */
    private Handler mEventHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message message) {
            switch (message.what) {
                case WHAT_PENDING_DELETE_EVENT:
                    // With no listener, no click fires and nothing further is queued, so the chain
                    // ends here.
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(DeleteFunKeyboardButton.this);
                        // This 1000 ms pause means a tap shorter than a second deletes once.
                        mEventHandler.sendEmptyMessageDelayed(WHAT_PENDING_NEXT_DELETE_EVENT, ACTION_NEXT_DELAY);
                    }
                    break;

                case WHAT_PENDING_NEXT_DELETE_EVENT:
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(DeleteFunKeyboardButton.this);
                        // For example, holding the key for about 1.35 s gives clicks near 0, 1000,
                        // 1100, 1200 and 1300 ms.
                        mEventHandler.sendEmptyMessageDelayed(WHAT_PENDING_NEXT_DELETE_EVENT,
                                ACTION_INTERVAL_DELAY);
                    }
                    break;

                default:
                    super.dispatchMessage(message);
                    break;
            }
        }
    };

    private View.OnClickListener mOnClickListener;

    public DeleteFunKeyboardButton(Context context, View.OnClickListener onClickListener) {
        // The parent gets a null listener, so no ordinary click listener is attached; clicks reach
        // mOnClickListener only through the handler.
        super(context, 101, null);
        mOnClickListener = onClickListener;
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction() & MotionEvent.ACTION_MASK;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Clearing both kinds before posting keeps a new press from running
                        // alongside a leftover chain.
                        mEventHandler.removeMessages(WHAT_PENDING_DELETE_EVENT);
                        mEventHandler.removeMessages(WHAT_PENDING_NEXT_DELETE_EVENT);
                        mEventHandler.sendEmptyMessage(WHAT_PENDING_DELETE_EVENT);
                        v.setPressed(true);
                        // Returning true claims the gesture, so the later up or cancel event
                        // reaches this listener.
                        return true;

                    case MotionEvent.ACTION_CANCEL:
                    // A cancel, for example when a parent takes over the gesture, must also stop
                    // the repeats, or deletion would continue with no finger down.
                    case MotionEvent.ACTION_UP:
                        mEventHandler.removeMessages(WHAT_PENDING_DELETE_EVENT);
                        mEventHandler.removeMessages(WHAT_PENDING_NEXT_DELETE_EVENT);
                        v.setPressed(false);
                        return true;
                }
                // Other actions, such as moves, are not consumed and leave the chain running.
                return false;
            }
        });
    }

    /**
     * These overrides return this type for chained calls; the casts hold because the parent
     * setters return this.
     */
    @Override
    public DeleteFunKeyboardButton setBackgroundRes(Drawable bg) {
        return (DeleteFunKeyboardButton) super.setBackgroundRes(bg);
    }

    @Override
    public DeleteFunKeyboardButton setIcon(Drawable drawable) {
        return (DeleteFunKeyboardButton) super.setIcon(drawable);
    }

    @Override
    public DeleteFunKeyboardButton setLabel(CharSequence text) {
        return (DeleteFunKeyboardButton) super.setLabel(text);
    }

    @Override
    public DeleteFunKeyboardButton setLabel(CharSequence text, int size, int color, ColorStateList colors) {
        return (DeleteFunKeyboardButton) super.setLabel(text, size, color, colors);
    }
}
