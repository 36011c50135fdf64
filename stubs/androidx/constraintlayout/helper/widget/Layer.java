// Stand-in for ConstraintLayout 2.x's helper.widget.Layer (2.x resources can't go through aapt v1,
// so the build uses ConstraintLayout 1.1.3): a helper over the views it references
// (constraint_referenced_ids) that lays itself out over their joint bounds, so its background
// and click cover them all, and hands its visibility and elevation on to them.
package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public class Layer extends ConstraintHelper {

    public Layer(Context context) {
        super(context);
    }

    public Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Layer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updatePreLayout(ConstraintLayout container) {
        super.updatePreLayout(container);
        float elevation = getElevation();
        for (int id : getReferencedIds()) {
            View view = container.getViewById(id);
            if (view != null) {
                view.setVisibility(getVisibility());
                if (elevation > 0) {
                    view.setTranslationZ(view.getTranslationZ() + elevation);
                }
            }
        }
    }

    @Override
    public void updatePostLayout(ConstraintLayout container) {
        super.updatePostLayout(container);
        Rect bounds = null;
        for (int id : getReferencedIds()) {
            View view = container.getViewById(id);
            if (view == null || view.getVisibility() == GONE) {
                continue;
            }
            Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            if (bounds == null) {
                bounds = rect;
            } else {
                bounds.union(rect);
            }
        }
        if (bounds != null) {
            layout(bounds.left - getPaddingLeft(), bounds.top - getPaddingTop(),
                    bounds.right + getPaddingRight(), bounds.bottom + getPaddingBottom());
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (getParent() instanceof ConstraintLayout) {
            ConstraintLayout container = (ConstraintLayout) getParent();
            for (int id : getReferencedIds()) {
                View view = container.getViewById(id);
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
        }
    }
}
