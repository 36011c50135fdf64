package khy;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.fentalor.stock.databinding.ToastLayoutBinding;

/**
 * Shows the app's toasts in its own toast_layout. One toast is kept: an immediate toast cancels
 * the one still showing, any other replaces its text and restarts it. The last two arguments are
 * the x and y offsets from the centre of the screen.
 */
public final class ToastHelper {
    private static Toast sToast;
    private static ToastLayoutBinding sBinding;

    private ToastHelper() {
    }

    public static void show(Context context, String message, boolean longShow, boolean immediate,
                            int xOffset, int yOffset) {
        if (context == null || message == null || message.isEmpty()) {
            return;
        }
        if (immediate && sToast != null) {
            sToast.cancel();
            sToast = null;
        }
        Context appContext = context.getApplicationContext();
        if (sToast == null) {
            sBinding = ToastLayoutBinding.inflate(LayoutInflater.from(appContext));
            sToast = new Toast(appContext);
            sToast.setView(sBinding.getRoot());
        }
        sBinding.toastText.setText(message);
        sToast.setDuration(longShow ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        sToast.setGravity(Gravity.CENTER, xOffset, yOffset);
        sToast.show();
    }
}
