package stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.utils.OrientationProvider;

/**
 * Draws a laid-out header at its offset, inside the list's padding when the list clips to it.
 */
public class HeaderDrawer {
    public HeaderDrawer(OrientationProvider orientationProvider) {
    }

    public void draw(RecyclerView parent, Canvas canvas, View header, Rect offset) {
        canvas.save();
        if (parent.getClipToPadding()) {
            canvas.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
        }
        canvas.translate(offset.left, offset.top);
        header.draw(canvas);
        canvas.restore();
    }
}
