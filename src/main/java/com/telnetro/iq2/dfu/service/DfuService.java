/*
 * Sends firmware through the Nordic DFU library; it differs from the base service only in the
 * activity that its progress notification opens.
 */
package com.telnetro.iq2.dfu.service;

import android.app.Activity;

import com.telnetro.iq2.ui.dfu.FirmwareUpdateActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The Nordic DFU service that sends firmware to a meter; its notification opens the firmware
 * update screen.
 */
public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return FirmwareUpdateActivity.class;
    }
}
