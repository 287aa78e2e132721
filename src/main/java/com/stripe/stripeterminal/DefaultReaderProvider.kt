/*
 * Maps the terminal's current active reader, taken from TerminalStatusManager, to a hardware
 * Reader value chosen by its connection kind and device type. Each get() call reads
 * statusManager.activeReader again and caches nothing, so the result always follows whatever
 * reader the status manager holds at that moment. Bluetooth results wrap the BluetoothDevice, USB
 * results wrap the UsbParent connection, and the fallbacks are shared objects that carry no
 * device. The file-level opt-in lets this code use declarations marked InternalApi.
 */
@file:OptIn(InternalApi::class)

package com.stripe.stripeterminal

import android.bluetooth.BluetoothDevice
import com.stripe.core.hardware.Reader
import com.stripe.stripeterminal.external.InternalApi
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.ReaderConnection
import com.stripe.stripeterminal.internal.common.TerminalStatusManager

/**
 * Holds no state of its own; statusManager is the only input, so two calls can give different
 * readers if the active reader changes between them.
 */
internal class DefaultReaderProvider(
    private val statusManager: TerminalStatusManager
) : ReaderProvider {
    /**
     * Returns null when there is no active reader. A Bluetooth device is checked first, then a USB
     * parent; any other connection yields SerialReader. Both whens are used as expressions and
     * must be exhaustive, so a new DeviceType needs a branch in each.
     */
    override fun get(): Reader? {
        // The active reader is read once and bound to reader, so the connection check and both
        // deviceType checks below all see the same reader object.
        return statusManager.activeReader?.let { reader ->
            val bluetoothDevice: BluetoothDevice? = (reader.connection as? ReaderConnection.Bluetooth)?.device
            // The safe cast gives null for any connection that is not ReaderConnection.Bluetooth,
            // which moves control on to the USB check.
            if (bluetoothDevice != null) {
                // The value of this when becomes the result of let, and so of get(); for example,
                // CHIPPER_2X over Bluetooth returns Reader.BluetoothReader.Chipper2xReader
                // wrapping that device.
                when (reader.deviceType) {
                    DeviceType.CHIPPER_1X -> Reader.BluetoothReader.Chipper1xReader(bluetoothDevice)
                    DeviceType.CHIPPER_2X -> Reader.BluetoothReader.Chipper2xReader(bluetoothDevice)
                    // These types have no Bluetooth reader class, so the Bluetooth device is not
                    // used and SerialReader is returned.
                    DeviceType.VERIFONE_M425,
                    DeviceType.VERIFONE_M450,
                    DeviceType.VERIFONE_P630,
                    DeviceType.STRIPE_U200,
                    DeviceType.STRIPE_T600,
                    DeviceType.STRIPE_T600_DEVKIT,
                    DeviceType.STRIPE_T610,
                    DeviceType.STRIPE_T610_DEVKIT,
                    DeviceType.VERIFONE_V660PA,
                    DeviceType.VERIFONE_VM100,
                    DeviceType.VERIFONE_VP100,
                    DeviceType.VERIFONE_VM110,
                    DeviceType.VERIFONE_VP110,
                    DeviceType.VERIFONE_VL110,
                    DeviceType.VERIFONE_V660P,
                    DeviceType.VERIFONE_V660P_DEVKIT,
                    DeviceType.VERIFONE_UX700_DEVKIT,
                    DeviceType.VERIFONE_UX700,
                    DeviceType.TAP_TO_PAY_DEVICE,
                    DeviceType.WISEPAD_3S,
                    DeviceType.WISEPOS_E,
                    DeviceType.WISEPOS_E_DEVKIT,
                    DeviceType.STRIPE_S700,
                    DeviceType.STRIPE_S700_DEVKIT,
                    DeviceType.STRIPE_S710_DEVKIT,
                    DeviceType.STRIPE_S710,
                    DeviceType.ETNA,
                    DeviceType.UNKNOWN -> Reader.SerialReader
                    // WISEPAD_3 gets a Bluetooth reader class here, but WISEPAD_3S over Bluetooth
                    // falls into the SerialReader group above, even though it has its own USB
                    // class below.
                    DeviceType.WISEPAD_3 -> Reader.BluetoothReader.Wisepad3Reader(bluetoothDevice)
                    DeviceType.WISECUBE -> Reader.BluetoothReader.WisecubeReader(bluetoothDevice)
                    DeviceType.STRIPE_M2 -> Reader.BluetoothReader.StripeM2Reader(bluetoothDevice)
                }
            } else if (reader.connection is ReaderConnection.UsbParent) {
                // The is check above guarantees this cast succeeds.
                val usbParent: ReaderConnection.UsbParent = reader.connection as ReaderConnection.UsbParent
                // The mapping differs from the Bluetooth one: CHIPPER_1X gets a dedicated class
                // only over Bluetooth and becomes UnspecifiedUsbReader here, while CHIPPER_2X has
                // a class on both transports.
                when (reader.deviceType) {
                    DeviceType.CHIPPER_2X -> Reader.UsbReader.Chipper2xReader(usbParent)
                    DeviceType.WISEPAD_3 -> Reader.UsbReader.Wisepad3Reader(usbParent)
                    DeviceType.WISEPAD_3S -> Reader.UsbReader.Wisepad3SReader(usbParent)
                    DeviceType.WISECUBE -> Reader.UsbReader.WisecubeReader(usbParent)
                    DeviceType.STRIPE_M2 -> Reader.UsbReader.StripeM2Reader(usbParent)
                    // USB types without a dedicated class map to UnspecifiedUsbReader rather than
                    // SerialReader, so the USB parent is still known to be a USB connection.
                    DeviceType.CHIPPER_1X,
                    DeviceType.VERIFONE_V660P,
                    DeviceType.VERIFONE_V660P_DEVKIT,
                    DeviceType.VERIFONE_M425,
                    DeviceType.VERIFONE_M450,
                    DeviceType.VERIFONE_P630,
                    DeviceType.VERIFONE_UX700,
                    DeviceType.VERIFONE_UX700_DEVKIT,
                    DeviceType.TAP_TO_PAY_DEVICE,
                    DeviceType.STRIPE_U200,
                    DeviceType.STRIPE_T600,
                    DeviceType.STRIPE_T600_DEVKIT,
                    DeviceType.STRIPE_T610,
                    DeviceType.STRIPE_T610_DEVKIT,
                    DeviceType.VERIFONE_V660PA,
                    DeviceType.VERIFONE_VM100,
                    DeviceType.VERIFONE_VP100,
                    DeviceType.VERIFONE_VM110,
                    DeviceType.VERIFONE_VP110,
                    DeviceType.VERIFONE_VL110,
                    DeviceType.WISEPOS_E,
                    DeviceType.WISEPOS_E_DEVKIT,
                    DeviceType.STRIPE_S700,
                    DeviceType.STRIPE_S700_DEVKIT,
                    DeviceType.STRIPE_S710,
                    DeviceType.STRIPE_S710_DEVKIT,
                    DeviceType.ETNA,
                    DeviceType.UNKNOWN -> Reader.UsbReader.UnspecifiedUsbReader
                }
            } else {
                // Any other connection reaches this point whatever its device type, so deviceType
                // is not consulted and every such reader becomes SerialReader.
                Reader.SerialReader
            }
        }
    }
}
