/*
 * Runs a callback as this process, passing it the binder caller's package name, which may be null.
 */
package com.sdk.ipc

import android.content.Context
import android.os.Binder

public class BinderCaller {

  public companion object CallerScope {
    public fun withCallerPackage(context: Context, block: (String?) -> Unit) {
      // This must run before clearCallingIdentity, after which getCallingUid returns this
      // process's uid.
      val callingPackage = context.packageManager.getNameForUid(Binder.getCallingUid())
      val token = Binder.clearCallingIdentity()
      try {
        block(callingPackage)
      } finally {
        Binder.restoreCallingIdentity(token)
      }
    }
  }
}
