/*
 * Compact version of MonitorOptionFrag: after the parent builds its views, it turns off refresh
 * and load-more, limits the page size to 4, makes the state layout transparent, hides the title
 * row and the switch view, and shows rows through a MonitorOptAdapter.
 */
package com.fentalor.stock.module.quote.optional;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.fragment.MonitorOptionFrag;
import com.fentalor.stock.module.quote.optional.adapter.MonitorOptAdapter;
import com.fentalor.stock.utils.ResourceUtils;

import java.util.List;

public class MonitorSmallOptFragment extends MonitorOptionFrag{


    @Override
    protected void initBaseView(View contentView) {
        super.initBaseView(contentView);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        setPageSize(4);
        stateLayout.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
        contentView.findViewById(R.id.recycler_view_title).setVisibility(View.GONE);
        switchView.setVisibility(View.GONE);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List list) {
        return new MonitorOptAdapter(context, list);
    }
}
