/*
 * Wraps an AidlWireClient aimed at the Updater server and turns each AidlRpcException it raises
 * into a TerminalException. Callers bind first and get back a Closeable whose close() unbinds.
 * makeRequest sends Wire messages through the same client. Translated failures take different
 * routes: binding throws them, requests pass them to the listener, and unbinding drops them.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.controller

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlRpcErrorCode
import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.wirecrpc.AidlWireClient
import java.io.Closeable

class UpdaterRpcClient(
    private val updaterAidlWireClient: AidlWireClient,
    private val updaterServer: AidlServers.Updater
) {

  /**
   * Bind to the Updater Service. Closing the returned [Closeable] unbinds from it.
   */
  fun bindToService(
    packageNameOverride: String
  ): Closeable {
    // Any translated failure from binding is thrown here, so this call returns a Closeable only
    // when the bind succeeded.
    withTranslatedExceptions {
      // The RPC_REQUEST action and the server's class name are passed together with the package
      // override, so the caller picks the package but not the service class.
      updaterAidlWireClient.bindToService(RPC_REQUEST, packageNameOverride, updaterServer.className)
    }?.let { exception ->
      throw exception
    }

    // The method reference delays unbinding until close() is called on the returned object.
    return Closeable(::unbindFromService)
  }

  /**
   * Unbind from Updater Service.
   */
  private fun unbindFromService() {
    // The translated exception returned here is discarded, so close() never throws a bind-layer
    // error.
    withTranslatedExceptions {
      updaterAidlWireClient.unbindFromService()
    }
  }

  fun makeRequest(
    service: AidlServices,
    method: String,
    message: com.squareup.wire.Message<*, *>,
    listener: UpdaterAidlRpcListener<*>
  ) {
    // A request failure goes to listener.handleException instead of being thrown, so makeRequest
    // returns normally even when sending fails.
    withTranslatedExceptions {
      updaterAidlWireClient.makeRequest(service.descriptor, method, message, listener)
    }?.let { exception ->
      listener.handleException(exception)
    }
  }

  /**
   * Runs body and returns null on success, or a TerminalException built from the
   * AidlRpcException's error code with the original exception kept as its cause. Exceptions of any
   * other type propagate unchanged.
   */
  private fun withTranslatedExceptions(body: () -> Unit): TerminalException? {
    return try {
      body()
      null
    } catch (aidlRpcException: AidlRpcException) {
      when (aidlRpcException.errorCode) {
        // Only a connection failure maps to READER_COMMUNICATION_ERROR. Unexpected disconnects and
        // request failures both map to UNEXPECTED_SDK_ERROR and differ only in their message.
        AidlRpcErrorCode.CONNECTION_FAILURE -> {
          TerminalException(
            TerminalErrorCode.READER_COMMUNICATION_ERROR,
            "Failed to connect to reader. The AoD SDK may only be used inside a POS application running on a Stripe smart reader.",
            aidlRpcException
          )
        }
        AidlRpcErrorCode.UNEXPECTED_DISCONNECT -> {
          TerminalException(
            TerminalErrorCode.UNEXPECTED_SDK_ERROR,
            "Service unexpectedly disconnected",
            aidlRpcException
          )
        }
        AidlRpcErrorCode.REQUEST_FAILURE -> {
          TerminalException(
            TerminalErrorCode.UNEXPECTED_SDK_ERROR,
            "Failed to send request to handoff reader",
            aidlRpcException
          )
        }
      }
    }
  }

  internal companion object {
    private const val RPC_REQUEST = "com.stripe.terminal.handoffclient.appsondevices.updaterclient.RPC_REQUEST"
  }
}
