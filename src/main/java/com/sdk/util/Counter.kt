package com.sdk.util

// Loop counter of AidlRequestContext's string decoder.
class Counter {
  var value = 0
}
