/*
 * Logs AIDL connection loss from the updater service as a debug message, recording whether the
 * disconnect was unexpected.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices

import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

class UpdaterAidlConnectionListener(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : AidlConnectionListener {

    /**
     * The unexpected flag is only logged; nothing here reconnects or alters state.
     */
    override fun onDisconnect(unexpected: Boolean) {
        logger.d(
            message = "onDisconnect",
            args = arrayOf("unexpected" to unexpected)
        )
    }
}
