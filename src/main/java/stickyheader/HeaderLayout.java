/*
 * Decides which items start a section and where each section's header is drawn. isStickyPosition
 * compares an item's header id with its neighbour's in display order. layoutHeader places the
 * header just before its item; when sticky, it clamps the header to the list's leading padding and
 * then lets pushByNextHeader shift it back by any overlap with the next section's header. Both
 * margin rects are reused scratch fields filled by HeaderMeasurer, so calls on one instance must
 * not interleave, and margins must still hold the current header's margins when pushByNextHeader
 * reads them.
 */
package stickyheader;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.utils.OrientationProvider;

/**
 * Decides where sections start and where their headers go: a header sits just before the first
 * item of its section, and the header of the section at the list's edge stays pinned there until
 * the next section's header pushes it out.
 */
public class HeaderLayout {
    private final StickyHeadersAdapter adapter;
    private final HeaderProvider headerProvider;
    private final OrientationProvider orientationProvider;
    private final HeaderMeasurer headerMeasurer;
    /**
     * Scratch rect that every measure call overwrites; layoutHeader leaves the current header's
     * margins here for pushByNextHeader to read.
     */
    private final Rect margins = new Rect();
    /**
     * Separate scratch for the next header, so measuring it does not overwrite margins halfway
     * through a push.
     */
    private final Rect nextMargins = new Rect();

    public HeaderLayout(StickyHeadersAdapter adapter, HeaderProvider headerProvider,
                        OrientationProvider orientationProvider, HeaderMeasurer headerMeasurer) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.headerMeasurer = headerMeasurer;
    }

    /** True when the item at position is the first of a section that has a header. */
    public boolean isStickyPosition(int position, boolean isReverseLayout) {
        int count = adapter.getItemCount();
        if (position < 0 || position >= count) {
            return false;
        }
        long headerId = adapter.getHeaderId(position);
        // A negative id means the item has no header, so such an item never starts a sticky
        // section.
        if (headerId < 0) {
            return false;
        }
        // This is the neighbour that comes before the item on screen: position-1 normally,
        // position+1 in a reversed layout. Example with ids [7,7,9] and no reversal: position 2 is
        // compared with position 1 (9 vs 7) and is sticky, while position 1 is compared with
        // position 0 and is not.
        int previous = position + (isReverseLayout ? 1 : -1);
        // With no neighbour before it (the first item, or the last item in reverse), the item
        // starts its section by definition.
        if (previous < 0 || previous >= count) {
            return true;
        }
        return headerId != adapter.getHeaderId(previous);
    }

    /** True when the item view is at (or past) the list's leading edge and its section has a header. */
    public boolean isStickyView(View itemView, int orientation, int position) {
        // Uses the item's own margins. With a top margin of 8, an item whose top is at 8 or less
        // counts as being at the edge.
        headerMeasurer.measure(margins, itemView);
        boolean atEdge = orientation == OrientationHelper.VERTICAL
                ? itemView.getTop() <= margins.top
                : itemView.getLeft() <= margins.left;
        return atEdge && adapter.getHeaderId(position) >= 0;
    }

    /** Fills bounds with where the header of itemView's section is drawn. */
    public void layoutHeader(Rect bounds, RecyclerView parent, View header, View itemView, boolean sticky) {
        int orientation = orientationProvider.getOrientation(parent);
        headerMeasurer.measure(margins, header);
        int left;
        int top;
        if (orientation == OrientationHelper.VERTICAL) {
            left = itemView.getLeft() + margins.left;
            // The header sits just above the item, with its bottom margin between them. Example:
            // item top 200, header height 40 and bottom margin 4 give a header top of 156.
            top = itemView.getTop() - header.getHeight() - margins.bottom;
            if (sticky) {
                // Pinning: the header may not rise above the padding plus its top margin. With
                // padding 0 and margin 0, an item at top -50 still gets its header at 0.
                top = Math.max(top, parent.getPaddingTop() + margins.top);
            }
        } else {
            top = itemView.getTop() + margins.top;
            // Mirror of the vertical case: the header goes to the left of the item, and a sticky
            // header is clamped to the left padding.
            left = itemView.getLeft() - header.getWidth() - margins.right;
            if (sticky) {
                left = Math.max(left, parent.getPaddingLeft() + margins.left);
            }
        }
        bounds.set(left, top, left + header.getWidth(), top + header.getHeight());
        // The push runs last because it offsets the bounds that were just set.
        if (sticky) {
            pushByNextHeader(bounds, parent, itemView, orientation);
        }
    }

    /**
     * Walks the attached children in index order and stops at the first one that starts another
     * section and lies further along the axis than itemView. If that child's header would overlap
     * this one, the bounds are moved back by the overlap; only that first match is used.
     */
    private void pushByNextHeader(Rect bounds, RecyclerView parent, View itemView, int orientation) {
        boolean reverse = orientationProvider.isReverseLayout(parent);
        int itemPosition = parent.getChildAdapterPosition(itemView);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips detached children, the item itself and any child that does not start a
            // section.
            if (position == RecyclerView.NO_POSITION || position == itemPosition
                    || !isStickyPosition(position, reverse)) {
                continue;
            }
            // Only a child further along the scroll axis can push this header.
            boolean after = orientation == OrientationHelper.VERTICAL
                    ? child.getTop() > itemView.getTop() : child.getLeft() > itemView.getLeft();
            if (!after) {
                continue;
            }
            View nextHeader = headerProvider.provideHeader(parent, position);
            headerMeasurer.measure(nextMargins, nextHeader);
            if (orientation == OrientationHelper.VERTICAL) {
                // nextTop is where the next header's top margin begins. Example: child top 100,
                // next header height 40 and margins 4+4 give 52. With bounds.bottom 60 and our
                // bottom margin 4, 52 < 64, so the bounds move up by 12.
                int nextTop = child.getTop() - nextHeader.getHeight() - nextMargins.bottom - nextMargins.top;
                if (nextTop < bounds.bottom + margins.bottom) {
                    bounds.offset(0, nextTop - bounds.bottom - margins.bottom);
                }
            } else {
                int nextLeft = child.getLeft() - nextHeader.getWidth() - nextMargins.right - nextMargins.left;
                if (nextLeft < bounds.right + margins.right) {
                    bounds.offset(nextLeft - bounds.right - margins.right, 0);
                }
            }
            return;
        }
    }
}
