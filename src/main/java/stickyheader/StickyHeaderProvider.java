/*
 * Builds header views on demand and caches them by header id, so every position in a section gets
 * the same view, created, bound, measured and laid out once. Only the first position requested for
 * an id is bound; the code here never rebinds a cached view or removes entries.
 */
package stickyheader;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.utils.OrientationProvider;

/**
 * Creates, binds and lays out one header view per header id and keeps it for later frames.
 */
public class StickyHeaderProvider implements HeaderProvider {
    private final StickyHeadersAdapter adapter;
    private final OrientationProvider orientationProvider;
    /**
     * Keyed by header id, not by position; entries stay for the provider's lifetime.
     */
    private final LongSparseArray<View> headerViews = new LongSparseArray<>();

    public StickyHeaderProvider(StickyHeadersAdapter adapter, OrientationProvider orientationProvider) {
        this.adapter = adapter;
        this.orientationProvider = orientationProvider;
    }

    @Override
    public View provideHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        View header = headerViews.get(headerId);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.bindHeader(holder, position);
            header = holder.itemView;
            // A header inflated without layout params gets wrap-content params, so the measure
            // step below can read its width and height rules.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int widthSpec;
            int heightSpec;
            // The header takes the list's cross-axis size exactly and may grow freely along the
            // scroll axis.
            if (orientationProvider.getOrientation(parent) == OrientationHelper.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }
            ViewGroup.LayoutParams params = header.getLayoutParams();
            // getChildMeasureSpec subtracts the list's padding and applies the header's own size
            // rule. Example: a vertical list 1080 wide with 16 of padding on each side and a
            // MATCH_PARENT header width gives an exact 1048.
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), params.width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), params.height);
            header.measure(childWidth, childHeight);
            // Laid out at the origin; HeaderDrawer translates the canvas to the computed bounds at
            // draw time.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(headerId, header);
        }
        return header;
    }
}
