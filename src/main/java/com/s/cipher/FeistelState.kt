package com.s.cipher

// Working state of ManifestSection's Feistel string decoder. The round tables are hidden and
// not in the build, so mix has no body that works.
class FeistelState {
  var index = 0
  var left = 0
  var right = 0

  companion object {
    fun reverseKeys(keys: IntArray) = keys.reverse()

    fun mix(value: Int): Int = throw UnsupportedOperationException("round tables not in the build")
  }
}
