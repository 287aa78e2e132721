/*
 * Constants naming this library's build type, package, version and minimum API level.
 */
package com.stripe.stripeterminal.internal.common.sdkmanager

object BuildConfig {
    const val BUILD_TYPE = "publish"
    const val LIBRARY_PACKAGE_NAME = "com.stripe.stripeterminal"
    const val SDK_VERSION_NAME = "4.6.0"
    const val MIN_SDK_VERSION = 26
}
