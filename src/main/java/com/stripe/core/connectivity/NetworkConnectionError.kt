package com.stripe.core.connectivity

import android.os.Parcelable

/**
 * A network error shown to the user; [SkippableNetworkConnectionError] is the subset that can be
 * skipped.
 */
sealed interface NetworkConnectionError : Parcelable
