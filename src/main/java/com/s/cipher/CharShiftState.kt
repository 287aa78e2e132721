package com.s.cipher

// Working state of TransactionSupport's char-shift string decoder.
class CharShiftState {
  var index = 0
  var current = '\u0000'
  var shift = 0
}
