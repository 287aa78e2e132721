/*
 * Receives Bluetooth callbacks from the BBPOS hardware layer and forwards each one twice. First it
 * passes the raw callback unchanged to the payment-collection listener. Then it converts the
 * callback into a reader-level event for the ReaderStatusListener. Scan results, connections and
 * disconnections each follow this same order.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener
import com.stripe.core.bbpos.hardware.ReaderStatusListener
import com.stripe.core.bbpos.hardware.api.DisconnectReason
import com.stripe.core.hardware.Reader
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.internal.common.discovery.BbposBluetoothDiscoveryFilter
import com.stripe.stripeterminal.internal.common.makers.ReaderMaker

/**
 * This class is to convert/adapt the **Android** SDK interface
 * into our Terminal interface
 */
internal class AndroidSdkDeviceListenerWrapper(
  deviceListenerWrapper: BbposPaymentCollectionListener,
  readerStatusListener: ReaderStatusListener,
  private val discoveryFilter: BbposBluetoothDiscoveryFilter,
  logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : CommonTerminalSdkDeviceListenerWrapper(
  deviceListenerWrapper = deviceListenerWrapper,
  readerStatusListener = readerStatusListener,
  logger = logger
) {
  /**
   * Lint's Bluetooth-permission check is suppressed here, so no permission check is made before
   * the device properties are read.
   */
  @SuppressLint("MissingPermission")
  override fun onBtReturnScanResults(foundDevices: List<BluetoothDevice>) {
    deviceListenerWrapper.onBtReturnScanResults(foundDevices)
    // Devices that fromBluetoothDeviceOrNull cannot turn into a Reader are dropped before
    // filtering, and toSet collapses equal Readers. For example, three scanned devices, one of
    // them unrecognized, give at most two readers to discovery.
    readerStatusListener.handleReaderDiscovery(
      discoveryFilter.filterDevices(
        foundDevices.mapNotNull { ReaderMaker.fromBluetoothDeviceOrNull(it) }
      ).toSet()
    )
  }

  @SuppressLint("MissingPermission")
  override fun onBtConnected(connectedDevice: BluetoothDevice) {
    deviceListenerWrapper.onBtConnected(connectedDevice)
    logger.i("onBTConnected")
    // Unlike the scan path, the connected device bypasses discoveryFilter and uses the non-null
    // maker.
    readerStatusListener.handleReaderConnect(
      ReaderMaker.fromBluetoothDevice(connectedDevice)
    )
  }

  override fun onBtDisconnected(disconnectReason: DisconnectReason) {
    deviceListenerWrapper.onBtDisconnected(disconnectReason)
    logger.i("onBTDisconnected")
    // The hardware DisconnectReason is converted to a disconnect cause before being reported.
    readerStatusListener.handleReaderDisconnect(disconnectReason.toDisconnectCause())
  }
}
