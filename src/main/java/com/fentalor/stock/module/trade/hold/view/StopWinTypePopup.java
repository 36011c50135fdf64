package com.fentalor.stock.module.trade.hold.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup;

import java.util.List;

public abstract class StopWinTypePopup extends BubbleDropDownPopup {

    public class AccountTypeAdapter extends RecyclerView.Adapter<StopWinTypePopup.ViewHolder> {

        @Override
        public int getItemCount() {
            // The static accessors here always throw, so every count, bind or construction fails
            // at run time before any row can show.
            return StopWinTypePopup.getCountData(null).size();
        }

        @Override
        public void onBindViewHolder(StopWinTypePopup.ViewHolder viewHolder, int i) {
            TextView nameText = viewHolder.nameText;
            StopWinTypePopup.getSelectedCode(null);
            // Binding never finishes; every path ends in a throw.
            throw null;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notice_pop, viewGroup, false);
            return new ViewHolder(view);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public ViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.notice_name_tv);
        }
    }


    static String getSelectedCode(StopWinTypePopup stopWinTypePopup) {
        throw null;
    }

    static List getBindData(StopWinTypePopup stopWinTypePopup) {
        throw null;
    }

    static List getCountData(StopWinTypePopup stopWinTypePopup) {
        throw null;
    }

    /**
     * Passes a null context to the base popup.
     */
    protected StopWinTypePopup() {
        super(null);
    }

}
