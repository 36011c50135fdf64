/*
 * Reserves space for section headers in a RecyclerView and draws them on top of the list.
 * getItemOffsets asks HeaderLayout whether an adapter position starts a sticky section and, if it
 * does, pads that item by the header's size plus its margins along the list's orientation.
 * onDrawOver walks the attached children, gets each header view from HeaderProvider, lets
 * HeaderLayout compute its bounds into a Rect cached per position, and passes the Rect to
 * HeaderDrawer. The public constructor builds every collaborator through a chain of private
 * constructors, so one OrientationProvider, HeaderMeasurer and HeaderProvider are shared by all of
 * them.
 */
package com.fentalor.stock.module.quote.monitor.view.stickyRecyclerHeader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.utils.LinearOrientationProvider;
import com.fentalor.stock.utils.OrientationProvider;

import stickyheader.HeaderDrawer;
import stickyheader.HeaderLayout;
import stickyheader.HeaderMeasurer;
import stickyheader.HeaderProvider;
import stickyheader.StickyHeaderProvider;
import stickyheader.StickyHeadersAdapter;

public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final HeaderLayout headerLayout;
    private final HeaderMeasurer headerMeasurer;
    private final HeaderDrawer headerDrawer;
    private final OrientationProvider layoutHelper;
    private final HeaderProvider headerProvider;
    private final StickyHeadersAdapter adapter;

    /**
     * Header bounds keyed by adapter position. An entry is created on the first draw for a
     * position and overwritten by layoutHeader on later frames; nothing here removes entries.
     */
    private final SparseArray<Rect> headerRects = new SparseArray<Rect>();
    /**
     * Scratch Rect reused by every measure call so no Rect is allocated per item; its contents
     * hold only until the next setHeaderOffsets call.
     */
    private final Rect headerMargins = new Rect();

    public StickyRecyclerHeadersDecoration(StickyHeadersAdapter adapter) {
        this(adapter, new LinearOrientationProvider(), new HeaderMeasurer());
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildAdapterPosition(view);
        // Views that are being removed or are not yet bound have no adapter position, so they get
        // no header space.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        if (headerLayout.isStickyPosition(itemPosition, layoutHelper.isReverseLayout(parent))) {
            View header = getHeader(parent, itemPosition);
            int orientation = layoutHelper.getOrientation(parent);
            setHeaderOffsets(outRect, header, orientation);
        }
    }

    /**
     * Sets only one side of outRect: top for vertical lists, left otherwise. For example, a
     * vertical header 40px high with margins top 4 and bottom 6 gives outRect.top = 50.
     */
    private void setHeaderOffsets(Rect outRect, View header, int orientation) {
        Rect headerMargins = this.headerMargins;
        headerMeasurer.measure(headerMargins, header);
        if (orientation == OrientationHelper.VERTICAL) {
            outRect.top = header.getHeight() + headerMargins.top + headerMargins.bottom;
        } else {
            outRect.left = header.getWidth() + headerMargins.left + headerMargins.right;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        // Skips drawing when no children are attached or the adapter is empty.
        if (childCount > 0 && adapter.getItemCount() > 0) {
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View itemView = parent.getChildAt(childIndex);
                int position = parent.getChildAdapterPosition(itemView);

                if (position != RecyclerView.NO_POSITION) {
                    // A header is drawn when HeaderLayout reports this child as the sticky view or
                    // its position as a header position; the flag is passed on so layoutHeader can
                    // place the two cases differently.
                    boolean hasStickyHeader = headerLayout.isStickyView(itemView, layoutHelper.getOrientation(parent), position);
                    if (hasStickyHeader || headerLayout.isStickyPosition(position, layoutHelper.isReverseLayout(parent))) {
                        View header = headerProvider.provideHeader(parent, position);
                        Rect headerOffset = headerRects.get(position);
                        if (headerOffset == null) {
                            headerOffset = new Rect();
                            headerRects.put(position, headerOffset);
                        }

                        // layoutHeader writes the final bounds into the cached headerOffset, which
                        // the drawer then reads.
                        headerLayout.layoutHeader(headerOffset, parent, header, itemView, hasStickyHeader);
                        headerDrawer.draw(parent, c, header, headerOffset);
                    }
                }
            }
        }
    }

    /**
     * getItemOffsets also uses this, so sizing and drawing get their header views from the same
     * provider.
     */
    public View getHeader(RecyclerView parent, int position) {
        return headerProvider.provideHeader(parent, position);
    }


    private StickyRecyclerHeadersDecoration(StickyHeadersAdapter adapter, OrientationProvider orientationProvider, HeaderMeasurer headerMeasurer) {
        // The drawer and the header provider receive the same orientation provider instance.
        this(adapter, orientationProvider, headerMeasurer, new HeaderDrawer(orientationProvider), new StickyHeaderProvider(adapter, orientationProvider));
    }

    private StickyRecyclerHeadersDecoration(StickyHeadersAdapter adapter, OrientationProvider orientationProvider, HeaderMeasurer headerMeasurer, HeaderDrawer headerDrawer, HeaderProvider headerProvider) {
        // HeaderLayout is built from the same adapter, provider, orientation provider and
        // measurer, so its layout matches the offsets measured in setHeaderOffsets.
        this(adapter, headerDrawer, orientationProvider, headerMeasurer, headerProvider, new HeaderLayout(adapter, headerProvider, orientationProvider, headerMeasurer));
    }

    /**
     * The orientation provider passed in is stored as layoutHelper.
     */
    private StickyRecyclerHeadersDecoration(StickyHeadersAdapter adapter, HeaderDrawer headerDrawer, OrientationProvider orientationHelper, HeaderMeasurer headerMeasurer, HeaderProvider headerProvider, HeaderLayout headerLayout) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.layoutHelper = orientationHelper;
        this.headerDrawer = headerDrawer;
        this.headerMeasurer = headerMeasurer;
        this.headerLayout = headerLayout;
    }
}
