/*
 * Binds one dashboard row to a device and sends its button clicks onward. create() inflates the
 * row layout, the constructor injects dependencies and attaches click handlers once, and each
 * bind() puts in a new row view model for the device. Clicks read the device from whichever view
 * model was bound last. A warning click looks up the device's error code in Realm and shows an
 * alert dialog.
 */
package com.telnetro.iq2.ui.dashboard.main.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.R;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.data.model.ErrorCode;
import com.telnetro.iq2.databinding.ListItemDashboardBinding;
import com.telnetro.iq2.di.components.DaggerViewHolderComponent;
import com.telnetro.iq2.ui.base.BaseActivity;
import com.telnetro.iq2.utils.Utils;

import io.realm.Realm;

public class DashboardDeviceViewHolder
    extends RecyclerView.ViewHolder
    implements View.OnClickListener {
  private static final String TAG = "DashboardDeviceViewHolder";

  private ListItemDashboardBinding mBinding;
  private final DashboardDeviceListener mDashboardDeviceListener;
  private final Profile mLocalProfile;

  private DashboardDeviceViewModel mViewModel;

  public static DashboardDeviceViewHolder create(LayoutInflater inflater, ViewGroup parent, DashboardDeviceListener dashboardDeviceListener, Profile localProfile) {
    ListItemDashboardBinding binding = ListItemDashboardBinding.inflate(inflater, parent, false);

    return new DashboardDeviceViewHolder(binding, dashboardDeviceListener, localProfile);
  }

  DashboardDeviceViewHolder(ListItemDashboardBinding binding, DashboardDeviceListener dashboardDeviceListener, Profile localProfile) {
    super(binding.getRoot());
    this.mBinding = binding;
    this.mDashboardDeviceListener = dashboardDeviceListener;
    this.mLocalProfile = localProfile;

    // Injection runs before the click handlers are attached, and it needs the item view's context
    // to resolve to a BaseActivity through Utils.castActivityFromContext.
    inject();

    // The handlers are attached here only once, because onClick looks up the current view model
    // each time, so rebinding never needs to attach them again.
    mBinding.zeroOffset.setOnClickListener(this);
    mBinding.warning.setOnClickListener(this);
    mBinding.update.setOnClickListener(this);
    mBinding.updatePowerGain.setOnClickListener(this);
  }

  private void inject() {
    DaggerViewHolderComponent.builder()
            .activityComponent(Utils.castActivityFromContext(itemView.getContext(), BaseActivity.class).activityComponent())
            .build()
            .inject(this);
  }

  public void bind(Device device) {
    // A null device leaves the earlier view model and its data as they were.
    if(device == null)
      return;

    mViewModel = new DashboardDeviceViewModel(device, mLocalProfile);
    mBinding.setViewModel(mViewModel);
    // Runs the pending bindings right away so that the row shows the new device before it is
    // measured, and not on a later frame.
    mBinding.executePendingBindings();
  }

  @Override
  public void onClick(View v) {
    // Branches on the clicked view's id, and ids not listed here are ignored.
    switch (v.getId()) {
      case R.id.warning:
        onWarningClick();
        break;
      case R.id.zero_offset:
        mDashboardDeviceListener.onZeroOffsetClicked(mViewModel.getDevice());
        break;
      case R.id.update:
        mDashboardDeviceListener.onUpdateFirmwareClicked(mViewModel.getDevice());
        break;
      case R.id.update_power_gain:
        mDashboardDeviceListener.onPowerGainClicked(mViewModel.getDevice());
        break;
    }
  }

  private void onWarningClick() {
    Device device = mViewModel.getDevice();
    Context context = itemView.getContext();

    Integer errorCodeInteger = device.getErrorCodes();
    // Only a found device with a positive code is looked up in Realm. A found device with code -3
    // skips the lookup and gets the general dialog that shows "-3".
    if(device.isDeviceFound() && errorCodeInteger > 0) {
      // Opens the default Realm to search for an ErrorCode whose mErrorCode field equals the
      // device code, and uses the first match.
      Realm realm = Realm.getDefaultInstance();

      ErrorCode errorCode = realm.where(ErrorCode.class)
              .equalTo("mErrorCode", errorCodeInteger)
              .findFirst();

      realm.close();

      // Codes that have no ErrorCode entry get the general title and a description with the
      // numeric code filled in.
      if(errorCode == null) {
        showErrorDialog(
                context.getString(R.string.device_error_general_title),
                context.getString(R.string.device_error_general_desc, errorCodeInteger.toString()),
                null);
      } else {
        showErrorDialog(
                errorCode.getDefaultValueTitle(),
                String.format("%s (%s)", errorCode.getDefaultValueDescription(), errorCodeInteger),
                errorCode.getDefaultValueLink());
      }
    } else {
      String errorCode;
      // If the device has no error code, the localized "unknown" text goes into the description in
      // place of a number.
      if(errorCodeInteger != null) {
        errorCode = errorCodeInteger.toString();
      } else {
        errorCode = context.getString(R.string.unknown);
      }

      showErrorDialog(
              context.getString(R.string.device_error_general_title),
              context.getString(R.string.device_error_general_desc, errorCode),
              null);
    }
  }

  private void showErrorDialog(String title, String message, String link) {
    AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                //Dismiss
            });

    // The help button is added only for a non-null, non-empty link, so the general dialogs, which
    // always pass null, get only the OK button.
    if(!TextUtils.isEmpty(link)) {
      builder.setNeutralButton(
              R.string.device_error_help, (dialog, which) -> {
              });
    }

    builder.show();
  }

  /**
   * Implemented by the screen that owns the list. Each method gets the device of the row whose
   * button was clicked.
   */
  public interface DashboardDeviceListener {
    void onPowerGainClicked(Device device);

    void onUpdateFirmwareClicked(Device device);

    void onZeroOffsetClicked(Device device);
  }
}
