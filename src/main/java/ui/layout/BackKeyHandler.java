/*
 * Turns a back-key release into a click on an optional listener, passing the container as the
 * clicked view.
 */
package ui.layout;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class BackKeyHandler {
    private View.OnClickListener backListener;
    private ViewGroup container;
    public BackKeyHandler(ViewGroup viewGroup, View.OnClickListener onClickListenerOrNull){
        container = viewGroup;
        backListener = onClickListenerOrNull;
    }
    /**
     * Returns null for a null event or any event other than a back-key release, true after the
     * listener runs, and false when there is no listener.
     */
    public Boolean handleBackKey(KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if(backListener != null){
                backListener.onClick(container);
                return true;
            }
            return false;
        }else{
            return null;
        }
    }
}
