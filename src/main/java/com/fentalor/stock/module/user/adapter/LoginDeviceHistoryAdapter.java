/*
 * Shows a device's login history as a list of rows. Each row wraps the shared device_item layout
 * inside a padding frame. Each position's element is cast to DeviceLoginDetailModel, so the list
 * given to the constructor or to setDataList may hold only that type. A row shows the name, device
 * info, creation time and IP details, plus a marker when the record's device ID equals this
 * device's ID from AppUtils; the arrow is always hidden. A per-item flag decides whether a date
 * heading, taken from the creation time, is shown above the row.
 */
package com.fentalor.stock.module.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.model.http.api.user.response.DeviceLoginBlogResponse;
import com.yx.basic.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LoginDeviceHistoryAdapter extends RecyclerView.Adapter<LoginDeviceHistoryAdapter.ViewHolder> {
    /**
     * Static holder that looks up the seven child views once, when it is created, so that binding
     * only sets text and visibility on cached references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView deviceNameView;
        private TextView modelView;
        private TextView dateView;
        private TextView placeView;
        private TextView thisDeviceView;
        private ImageView arrowView;
        /**
         * Date heading above the row; onBindViewHolder shows it only when the item's showDateTitle
         * flag is set.
         */
        private TextView dateTitleView;

        public ViewHolder(View itemView) {
            super(itemView);
            deviceNameView = itemView.findViewById(R.id.device_name);
            modelView = itemView.findViewById(R.id.model);
            dateView = itemView.findViewById(R.id.date);
            placeView = itemView.findViewById(R.id.place);
            thisDeviceView = itemView.findViewById(R.id.is_this_device);
            arrowView = itemView.findViewById(R.id.arrow_iv);
            dateTitleView = itemView.findViewById(R.id.date_title);
        }

        public TextView getThisDeviceView() {
            return thisDeviceView;
        }

        public TextView getDateTitleView() {
            return dateTitleView;
        }

        public TextView getDeviceNameView() {
            return deviceNameView;
        }

        public ImageView getArrowView() {
            return arrowView;
        }

        public TextView getPlaceView() {
            return placeView;
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView getModelView() {
            return modelView;
        }
    }

    /**
     * Raw list; elements are cast to DeviceLoginDetailModel only at bind time, so a wrong element
     * type fails in onBindViewHolder, not here.
     */
    private List dataList;
    private Context context;

    public LoginDeviceHistoryAdapter(Context context, List dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called on it directly.
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.login_device_history_item,parent,false);
        FrameLayout frameLayout = itemView.findViewById(R.id.padding_layer);
        // device_item is inflated without a parent and then added to the padding_layer frame, so
        // the ViewHolder's findViewById calls on the outer row also reach the nested device views.
        View deviceItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item,null);
        frameLayout.addView(deviceItemView);
        return new ViewHolder(itemView);
    }

    /**
     * Only replaces the reference and does not notify observers, so the caller has to trigger a
     * refresh afterwards.
     */
    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    // Turns "yyyy-MM-dd HH:mm:ss" into "yyyy/MM/dd"; returns the input unchanged if it cannot be parsed
    public String formatDate(String dateStr) {
        try {
            // A new formatter is built on every call, and only ParseException is caught; any other
            // exception from parse reaches the caller.
            SimpleDateFormat originFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = originFormat.parse(dateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * Returns VISIBLE only when the given ID equals this device's ID; a null deviceId gives GONE,
     * because equals(null) is false.
     */
    public int getCurrentDeviceVisibility(String deviceId){
        String currentID = AppUtils.getDeviceId(context);
        if (currentID.equals(deviceId)){
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeviceLoginBlogResponse.DeviceLoginDetailModel model = (DeviceLoginBlogResponse.DeviceLoginDetailModel) dataList.get(position);
        holder.getDeviceNameView().setText(model.getName());
        holder.getModelView().setText(model.getDeviceInfo());
        holder.getDateView().setText(model.getCreateTime());
        holder.getThisDeviceView().setVisibility(getCurrentDeviceVisibility(model.getDeviceID()));
        // The arrow is always hidden in history rows.
        holder.getArrowView().setVisibility(View.GONE);
        holder.getPlaceView().setText(model.getIpDetails());

        if (model.getShowDateTitle()){
            holder.getDateTitleView().setText(formatDate(model.getCreateTime()));
            holder.getDateTitleView().setVisibility(View.VISIBLE);
        }else{
            holder.getDateTitleView().setVisibility(View.GONE);

        }
    }
}
