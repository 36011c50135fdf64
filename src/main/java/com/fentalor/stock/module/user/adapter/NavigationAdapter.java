/*
 * Shows a flattened navigation menu in which section titles (NavigationType) and entries (Label)
 * share one RecyclerView. getItemViewType tags each position by the element's runtime class,
 * onCreateViewHolder picks the matching layout, and onBindViewHolder dispatches on the holder's
 * class. Title icons load through Glide with the shared RequestOptions. Entry rows show a red dot
 * decided by NavigationRedStore, clear and persist the dot when tapped, and then navigate through
 * StockUiUtils.jumpByType. That navigation is delayed by 250 ms when the context is MainActivity.
 */
package com.fentalor.stock.module.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.model.storage.sharedpreferences.NavigationRedStore;
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.model.http.api.user.response.NavigationResponse;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List items;

    private Context context;

    /**
     * Applied to every title icon load.
     */
    private RequestOptions imageOptions;

    public NavigationAdapter(Context context, List items, RequestOptions imageOptions) {
        this.context = context;
        this.items = items;
        this.imageOptions = imageOptions;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return items != null ? items.size() : 0;
    }

    // 0 for section titles, 1 for navigation entries
    @Override
    public int getItemViewType(int position) {
        // Every element that is not a NavigationType gets type 1 and is later cast to Label, so
        // the list may hold only these two types.
        if (items.get(position) instanceof NavigationResponse.NavigationType) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's class rather than the view type; onCreateViewHolder ensures
        // that type 0 always yields a title holder and any other type an entry holder.
        if (holder instanceof NavigationTitleViewHolder) {
            ((NavigationTitleViewHolder) holder).bind((NavigationResponse.NavigationType) items.get(position));
        } else if (holder instanceof ElementViewHolder) {
            ((ElementViewHolder) holder).bind((NavigationResponse.Label) items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 0) {
            return new ElementViewHolder(LayoutInflater.from(context).inflate(R.layout.navigation_item, parent, false));
        }
        return new NavigationTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.navigation_title, parent, false));
    }


    class NavigationTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;

        NavigationTitleViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title_tv);
            iconView = (ImageView) view.findViewById(R.id.icon_iv);
        }

        public void bind(NavigationResponse.NavigationType model) {
            titleView.setText(model.getText());
            // Glide.with(itemView) ties the request to the view's lifecycle; asBitmap plus
            // imageOptions decide how the icon is decoded and displayed.
            Glide.with(itemView).asBitmap()
                    .load(model.getIcon())
                    .apply(imageOptions)
                    .into(iconView);
        }
    }

    public class ElementViewHolder extends RecyclerView.ViewHolder {
        private final View dotView;
        public View dividerView;
        public TextView titleView;

        ElementViewHolder(View view) {
            super(view);
            dividerView = view.findViewById(R.id.divider_view);
            titleView = (TextView) view.findViewById(R.id.title_tv);
            dotView = view.findViewById(R.id.view_dot);
        }

        private void onItemClick(NavigationResponse.Label model, View view) {
            // The dot is saved as read only when it was showing, so repeated taps do not write to
            // NavigationRedStore again.
            if (dotView.getVisibility() == View.VISIBLE) {
                dotView.setVisibility(View.GONE);
                NavigationRedStore.saveRedPoint(model);
            }
            if (context instanceof MainActivity) {
                // Within MainActivity, navigation runs 250 ms later, posted through titleView; any
                // other context navigates at once.
                titleView.postDelayed(() -> jump(model), 250);
            } else {
                StockUiUtils.jumpByType(context, model.getJumpMethod(), model.getJumpAddress(), false);
            }

        }

        private void jump(NavigationResponse.Label model) {
            StockUiUtils.jumpByType(context, model.getJumpMethod(), model.getJumpAddress(), false);
        }

        public void bind(NavigationResponse.Label model) {
            titleView.setText(model.getText());
            // Recomputed on every bind because rows are recycled; otherwise a dot from an earlier
            // entry could stay visible.
            dotView.setVisibility(NavigationRedStore.shouldShowRedPoint(model) ? View.VISIBLE : View.GONE);
            // The listener sits on the title text, not the whole row, and is replaced on each bind
            // so that it captures the current model.
            titleView.setOnClickListener((view) -> onItemClick(model, view));
        }
    }
}
