/*
 * Lists share split and consolidation events, one row per event, with an announcement date, an
 * effective date and a description. How each row is laid out depends on the market code set
 * through setMarket. For "us" the announcement date is hidden and the effective date is aligned to
 * the start. For any other value, including null, the announcement date is shown and the effective
 * date is aligned to the end.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.response.ProfileDetailResponse;

public class SplitJoinAdapter extends BaseProfileAdapter<SplitJoinAdapter.SplitJoinViewHolder, ProfileDetailResponse.SplitShareBean> {

    /**
     * Market code compared against "us"; it stays null until setMarket is called.
     */
    private String market;

    public SplitJoinAdapter(Context context, int businessType) {
        super(context,businessType);
    }

    @Override
    protected SplitJoinViewHolder onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_split_join, parent, false);
        return new SplitJoinViewHolder(view);
    }

    /**
     * Affects only rows bound after the call, since no refresh is triggered here.
     */
    public void setMarket(String market) {
        this.market = market;
    }

    @Override
    protected void onBindView(SplitJoinViewHolder holder, int position) {
        ProfileDetailResponse.SplitShareBean splitShareBean = mDataList.get(position);
        // TextUtils.equals treats a null market as not equal to "us", so rows use the non-US
        // layout until a market is set.
        SplitJoinViewHolder.getAnnouncementDayView(holder).setVisibility(TextUtils.equals("us",market) ? View.GONE : View.VISIBLE);
        SplitJoinViewHolder.getEffectiveDateView(holder).setGravity(TextUtils.equals("us",market) ? Gravity.START : Gravity.END);
        SplitJoinViewHolder.getAnnouncementDayView(holder).setText(splitShareBean.getDirDeciPublDate());
        // Keeps only the text before the first space, so a date followed by a time shows just the
        // date. The effective date must not be null here.
        SplitJoinViewHolder.getEffectiveDateView(holder).setText(splitShareBean.getEffectDate().split(" ")[0]);
        SplitJoinViewHolder.getDescriptionView(holder).setText(splitShareBean.getStatements());
    }

    static class SplitJoinViewHolder extends RecyclerView.ViewHolder {

        private TextView announcementDayView;
        private TextView effectiveDateView;
        private TextView descriptionView;


        public SplitJoinViewHolder(View itemView) {
            super(itemView);

            announcementDayView = itemView.findViewById(R.id.tv_announcement_day);
            effectiveDateView = itemView.findViewById(R.id.tv_effective_date);
            descriptionView = itemView.findViewById(R.id.tv_program_description);

        }
        static TextView getEffectiveDateView(SplitJoinViewHolder holder){
            return holder.effectiveDateView;
        }
        static TextView getAnnouncementDayView(SplitJoinViewHolder holder){
            return holder.announcementDayView;
        }

        static TextView getDescriptionView(SplitJoinViewHolder holder){
            return holder.descriptionView;
        }
    }
}
