/*
 * Base adapter for rows that break a company's income down by main business. Each row shows a
 * business name, its income, its percentage share and a coloured dot. bindItem colours the dot by
 * cycling through the pieColors resource array by row position. It then binds the item returned by
 * getItemPosition. Subclasses supply the concrete business item type.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.model.http.api.ashare.response.BaseMainBusiness;
import com.yx.basic.utils.Utils;

import app.finance.QuoteFormatter;

public abstract class MajorBusinessAdapter<T extends BaseMainBusiness> extends BaseProfileAdapter<MajorBusinessAdapter.ViewHolder, T> {

    /**
     * Read once from resources in the constructor and shared by all rows.
     */
    private int[] colors;

    public MajorBusinessAdapter(Context context, int businessType) {
        super(context, businessType);
        colors = context.getResources().getIntArray(R.array.pieColors);
    }

    @Override
    protected ViewHolder onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_major_business, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        // The dot background must be a GradientDrawable. mutate gives this row its own copy, so
        // setting its colour does not change the drawable shared with other rows.
        GradientDrawable dotBackground = (GradientDrawable) holder.dotView.getBackground().mutate();
        // Colours repeat in a cycle; e.g. with 8 colours, position 9 uses colour index 1.
        int color = colors[position % colors.length];
        dotBackground.setColor(color);
        holder.dotView.setBackground(dotBackground);
        holder.bind(getItemPosition(position));
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View dotView;
        public TextView nameView;
        public TextView incomeView;
        public TextView proportionView;

        public ViewHolder(View itemView) {
            super(itemView);
            dotView = itemView.findViewById(R.id.dot_view);
            nameView = (TextView) itemView.findViewById(R.id.major_name_tv);
            incomeView = (TextView) itemView.findViewById(R.id.major_income_tv);
            proportionView = (TextView) itemView.findViewById(R.id.major_proportion_tv);
        }

        public void bind(BaseMainBusiness holdersBean) {
                nameView.setText(holdersBean.getMajorBusiness());
            incomeView.setText(QuoteFormatter.formatAmount(holdersBean.getBusinessIncome()));
            proportionView.setText(Utils.reBuildNum(2,holdersBean.getProportion()) + "%");
            // A negative proportion hides the dot but keeps its space in the row.
            dotView.setVisibility(holdersBean.getProportion() >= 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
