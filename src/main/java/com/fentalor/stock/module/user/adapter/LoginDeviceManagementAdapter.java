/*
 * Lists the devices that are logged in, using the same nested device_item row layout as the
 * history list. Tapping a row opens LoginDeviceDetailActivity, passing the tapped element as the
 * Parcelable extra "DEVICE_MODE". Elements are cast to TokenRespV0Model when bound and to
 * Parcelable when clicked, so every element must satisfy both casts. The current device is marked
 * by comparing IDs with AppUtils, and the arrow is always shown.
 */
package com.fentalor.stock.module.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.LoginDeviceDetailActivity;
import com.yx.basic.model.http.api.user.response.LoginDeviceInfoResponse;
import com.yx.basic.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginDeviceManagementAdapter
        extends RecyclerView.Adapter<LoginDeviceManagementAdapter.ViewHolder> {
    /**
     * An inner (non-static) holder, so that its click handler can reach the adapter's context and
     * dataList.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView deviceNameView;
        private TextView modelView;
        private TextView dateView;
        private TextView placeView;
        private TextView thisDeviceView;
        private ImageView arrowView;

        public ViewHolder(View itemView) {
            super(itemView);
            deviceNameView = itemView.findViewById(R.id.device_name);
            modelView = itemView.findViewById(R.id.model);
            dateView = itemView.findViewById(R.id.date);
            placeView = itemView.findViewById(R.id.place);
            thisDeviceView = itemView.findViewById(R.id.is_this_device);
            arrowView = itemView.findViewById(R.id.arrow_iv);
            // The listener is attached once per holder; the element is looked up only at click
            // time, so a recycled holder opens the item it currently shows.
            itemView.setOnClickListener(v -> openDeviceDetail(v));

        }

        private void openDeviceDetail(View view) {
            Intent intent = new Intent(context, LoginDeviceDetailActivity.class);
            // The position is read when the click happens, not captured at bind time, which keeps
            // it correct after insertions or removals above this row.
            intent.putExtra("DEVICE_MODE", (Parcelable) dataList.get(getAbsoluteAdapterPosition()));
            context.startActivity(intent);
        }

        public TextView getPlaceView() {
            return placeView;
        }

        public ImageView getArrowView() {
            return arrowView;
        }

        public TextView getModelView() {
            return modelView;
        }

        public TextView getDeviceNameView() {
            return deviceNameView;
        }

        public TextView getThisDeviceView() {
            return thisDeviceView;
        }

        public TextView getDateView() {
            return dateView;
        }
    }

    /**
     * This empty list is always replaced by the constructor argument.
     */
    private List dataList = new ArrayList<>();
    private Context context;

    public LoginDeviceManagementAdapter(List dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * Returns VISIBLE only when deviceId equals this device's ID from AppUtils; a null deviceId
     * yields GONE.
     */
    private int getCurrentDeviceVisibility(String deviceId){
        String currentId = AppUtils.getDeviceId(context);
        if (currentId.equals(deviceId)){
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Swaps the list without notifying observers, so the caller has to request a refresh.
     */
    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LoginDeviceInfoResponse.TokenRespV0Model deviceModel = (LoginDeviceInfoResponse.TokenRespV0Model) dataList.get(position);
        holder.getDeviceNameView().setText(deviceModel.getDeviceName());
        holder.getModelView().setText(deviceModel.getDeviceInfo());
        holder.getDateView().setText(deviceModel.getCreateTime());
        holder.getPlaceView().setText(deviceModel.getIppDetails());
        holder.getThisDeviceView().setVisibility(getCurrentDeviceVisibility(deviceModel.getDeviceID()));
        // Unlike the history list, the arrow is always visible here, matching the tap-to-detail
        // behaviour set up in the holder.
        holder.getArrowView().setVisibility(View.VISIBLE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.login_device_management_item,parent,false);
        FrameLayout frameLayout = itemView.findViewById(R.id.padding_layer);
        // device_item is inflated without a parent and then placed into the padding_layer frame of
        // the outer row, so the holder's lookups on itemView find the device fields.
        View deviceItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item,null);
        frameLayout.addView(deviceItemView);
        return new ViewHolder(itemView);
    }
}
