/*
 * Implements the offline config helper for an SDK without offline support, with no state, so call
 * order does not matter. Feature checks such as isOfflineModeEnabled answer false. Methods that
 * would return offline settings, timeouts, limits or allow/deny decisions throw a
 * TerminalException with UNSUPPORTED_OPERATION instead. Code that reaches one of those throwing
 * methods gets that error, not a value.
 */
package com.stripe.offlinemode.helpers

import com.stripe.proto.model.offline_mode.OfflineApiRequest
import com.stripe.proto.model.offline_mode.OfflineLocation
import com.stripe.proto.terminal.terminal.pub.message.config.BluetoothAutoReconnectConfigPb
import com.stripe.proto.terminal.terminal.pub.message.config.OfflineConfigPb
import com.stripe.proto.terminal.terminal.pub.message.config.TippingConfigPb
import com.stripe.proto.terminal.terminal.pub.message.config.UsbAutoReconnectConfigPb
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

class UnsupportedOfflineConfigHelper : OfflineConfigHelper {
    /**
     * A false here reports offline mode as off. The checks below also return false whatever their
     * arguments, including null location IDs or card fields.
     */
    override fun isOfflineModeEnabled(): Boolean { return false }
    override fun isOfflineListenerSet(): Boolean { return false }
    override fun isOfflineEnabledForLocationAndReader(locationId: String?, serialNumber: String): Boolean { return false }
    override fun isDeferredAuthorizationCountry(): Boolean { return false }
    override fun isCardDenylistedForOffline(firstSix: String?, lastFour: String?, cardholderName: String?): Boolean { return false }

    /**
     * This uses an expression body but behaves like the checks above: no forwarding error is
     * treated as known.
     */
    override fun isKnownForwardingError(type: OfflineApiRequest.ApiRequestType, errorCode: String) =
        false

    /**
     * From here on, methods throw instead of returning a default, so no false or null can be read
     * as a real offline decision or setting.
     */
    override fun supportsSca(): Boolean { throw buildException() }
    override fun shouldAllowOfflineTransaction(tvrStringHex: String): Boolean { throw buildException() }
    override fun shouldAllowOfflineConnection(
        reader: Reader,
        firmware: String,
        config: String,
        keyProfileVersion: String,
        keyProfileId: String,
        currentTimeMs: Long
    ): Boolean { throw buildException() }
    /**
     * These return types are nullable, but null never comes back because the throw happens before
     * any value is produced.
     */
    override fun getHttpLowTimeoutMs(): Long? = throw buildException()
    override fun getHttpHighTimeoutMs(): Long? = throw buildException()
    override fun getHttpHealthCheckTimeoutMs(): Long? = throw buildException()
    override fun getForwardingJitterMs(): Long = throw buildException()
    override fun getOfflineActivationExpectedDurationMs(): Long = throw buildException()
    override fun getOnlineActivationSetupExpectedDurationMs(): Long = throw buildException()
    override fun getOfflineApiRequestExpectedDurationMs(): Long = throw buildException()
    override fun getForwardStoredApiRequestExpectedDurationMs(): Long = throw buildException()
    override fun getFetchForwardingCredentialsExpectedDurationMs(): Long = throw buildException()
    override fun getMaxTransactionLimit(currencyCode: String): Long? { throw buildException() }
    /**
     * The setReconnectParams callback is never invoked, because the exception is thrown first.
     */
    override fun setActiveConfigs(
        offlineLocation: OfflineLocation,
        setReconnectParams: (BluetoothAutoReconnectConfigPb?, UsbAutoReconnectConfigPb?) -> Unit
    ) { throw buildException() }
    /**
     * The incoming location and configs are dropped, and the update fails with the exception.
     */
    override fun onOfflineConfigUpdate(
        locationId: String,
        offlineConfig: OfflineConfigPb?,
        tippingConfig: TippingConfigPb?,
        bluetoothAutoReconnectConfigPb: BluetoothAutoReconnectConfigPb?,
        usbAutoReconnectConfigPb: UsbAutoReconnectConfigPb?
    ) { throw buildException() }
    override fun switchInterfaceAuthorizationResponseCodeForAid(aid: String): String? { throw buildException() }
    override fun shouldAllowPairingUnseenReader(): Boolean { throw buildException() }

    /**
     * The setup-intent checks answer false rather than throwing, like the feature checks at the
     * top.
     */
    override fun isSetupIntentsEnabled(): Boolean {
        return false
    }

    override fun isMobileWalletOnSetupIntentsEnabled(): Boolean {
        return false
    }

    override fun offlineListenerHasSetupIntentCallbacks(): Boolean {
        return false
    }

    /**
     * A new exception is built on every call, so each throw records the stack trace of its own
     * caller.
     */
    private fun buildException() =
        TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION, "Offline mode is not supported on this SDK")
}
