/*
 * Declares PowerMeterData as an empty subclass of the library's Data.
 */
package com.telnetro.iq2.bluetooth

import no.nordicsemi.android.ble.data.Data

class PowerMeterData : Data()
