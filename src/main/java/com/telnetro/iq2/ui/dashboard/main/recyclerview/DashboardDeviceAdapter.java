/*
 * Shows a live Realm collection of devices in a RecyclerView. Each row gets the same click
 * listener and local profile through its view holder, and binding hands the device at that
 * position to the holder. update() redraws the single row whose device id matches a given device.
 */
package com.telnetro.iq2.ui.dashboard.main.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.data.model.Device;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class DashboardDeviceAdapter extends RealmRecyclerViewAdapter<Device, DashboardDeviceViewHolder> {

    private static final String TAG = "DashboardDeviceAdapter";

    private final DashboardDeviceViewHolder.DashboardDeviceListener mDashboardDeviceListener;
    private final Profile mLocalProfile;

    public DashboardDeviceAdapter(
            @Nullable OrderedRealmCollection<Device> data,
            boolean autoUpdate,
            boolean updateOnModification,
            DashboardDeviceViewHolder.DashboardDeviceListener dashboardDeviceListener,
            Profile localProfile) {
        // The Realm adapter base keeps the data and reacts to Realm changes according to the two
        // auto-update flags.
        super(data, autoUpdate, updateOnModification);

        this.mDashboardDeviceListener = dashboardDeviceListener;
        this.mLocalProfile = localProfile;
    }

    @NonNull
    @Override
    public DashboardDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return DashboardDeviceViewHolder.create(LayoutInflater.from(parent.getContext()), parent, mDashboardDeviceListener, mLocalProfile);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardDeviceViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * Searches the list from the top and calls notifyItemChanged only for the first matching id,
     * so a duplicate id further down is left untouched. The method does nothing when there is no
     * data or no id matches, and the passed device must have a non-null id.
     */
    public void update(@NonNull Device device) {
        if(getData() == null) {
            return;
        }

        for(int i = 0; i < getData().size(); i++) {
            Device dataItem = getData().get(i);

            if(device.getId().equals(dataItem.getId())) {
                this.notifyItemChanged(i);
                break;
            }
        }
    }
}
