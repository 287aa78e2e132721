/*
 * Pairs a list of transaction types with a list of Terminal entries, both mapped by Gson, and
 * gives them value equality, hashing and a labelled text form. toString places three strings made
 * by decodeChars around the two lists. decodeChars turns each input char into output through
 * static methods that MethodLookup resolves and reflection invokes, then can rotate and reverse
 * the result. equals, hashCode and the decoder also step companion counters modulo 128, and a
 * parity test on them can end hashCode or decodeChars in a NullPointerException.
 */
package com.s.config

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.sylatix.terminalsdk.objects.TransactionType
import com.s.cipher.CharShiftState
import com.s.a.MethodLookup
import java.lang.reflect.Method

/**
 * Kotlin callers that omit transactionTypes get a single purchase entry, while terminals has no
 * default.
 */
class TransactionSupport constructor(
  @SerializedName("transactionType") private val transactionTypes: List<TransactionType> = listOf(
      TransactionType.TRANSACTION_TYPE_PURCHASE
  ),
  @SerializedName("supportedCombinations") private val terminals: List<Terminal>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TransactionSupport) {
      return false
    }
    // Lists compare element by element in order, so the same types in a different order are
    // unequal.
    if (transactionTypes != other.transactionTypes) {
      flowCounter = (flowMarker + 31) % 128
      return false
    }
    if (terminals != other.terminals) {
      return false
    }
    flowMarker = (flowCounter + 47) % 128
    return true
  }

  override fun hashCode(): Int {
    flowCounter = (flowMarker + 35) % 128
    // The two list hashes are combined with the multiplier 31, so element order inside either list
    // changes the result.
    val hash = transactionTypes.hashCode() * 31 + terminals.hashCode()
    val check = flowCounter + 23
    flowMarker = check % 128
    // The hash is computed first but only returned when flowCounter plus 23 is even.
    if (check % 2 != 0) {
      throw NullPointerException()
    }
    return hash
  }

  override fun toString(): String {
    val builder = StringBuilder(91)
    val firstLength = PointF.length(0.0f, 0.0f)
    val prefix = arrayOfNulls<Any>(1)
    // Each decodeChars call gets a rotation, a per-char offset, a length and a reverse flag, all
    // computed from Android calls on fixed inputs. PointF.length(0, 0) is 0, so this length is 33.
    decodeChars(
      (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8,
      206 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
      (if (firstLength > 0.0f) 1 else if (firstLength == 0.0f) 0 else -1) + 33,
      false,
      "",
      prefix
    )
    val withTypes = builder.append((prefix[0] as java.lang.String).intern()).append(transactionTypes)
    val secondLength = PointF.length(0.0f, 0.0f)
    val middle = arrayOfNulls<Any>(1)
    // secondLength is 0, so this call gets a shift of 15 and a length of 25, and its text is
    // reversed.
    decodeChars(
      15 - (if (secondLength > 0.0f) 1 else if (secondLength == 0.0f) 0 else -1),
      View.combineMeasuredStates(0, 0) + 204,
      Color.red(0) + 25,
      true,
      "",
      middle
    )
    val withTerminals = withTypes.append((middle[0] as java.lang.String).intern()).append(terminals)
    val suffix = arrayOfNulls<Any>(1)
    decodeChars(
      1 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
      ImageFormat.getBitsPerPixel(0) + 148,
      -android.os.Process.getGidForName(""),
      true,
      "",
      suffix
    )
    val text = withTerminals.append((suffix[0] as java.lang.String).intern()).toString()
    flowCounter = (flowMarker + 41) % 128
    return text
  }

  companion object {
    // Counters updated on every call; their parity drives the branch checks.
    private var decodeCounter = 0
    private var decodeMarker = 1
    private var flowMarker = 0
    /**
     * This key is passed with each shifted char to the reflected two-int method, and nothing here
     * changes it.
     */
    private var charKey = 820645559
    private var flowCounter = 1

    // Shifts each char by offset, transforms it with charKey, then optionally rotates
    // by shift and reverses; the String lands in result[0].
    private fun decodeChars(
      shift: Int,
      offset: Int,
      length: Int,
      reverse: Boolean,
      encoded: String?,
      result: Array<Any?>
    ) {
      // The parity test runs before any decoding, so an odd decodeMarker plus 9 ends the call with
      // result untouched.
      val check = decodeMarker + 9
      decodeCounter = check % 128
      if (check % 2 != 0) {
        throw NullPointerException()
      }
      // encoded is read from index 0 up to length - 1, so it must hold at least length chars.
      val charArray = encoded?.toCharArray()
      val state = CharShiftState()
      var tempChars = CharArray(length)
      state.index = 0
      while (state.index < length) {
        decodeMarker = (decodeCounter + 39) % 128
        state.current = charArray!![state.index]
        // Adding offset to the char code and truncating to 16 bits gives the shifted char. For
        // offset 206 and 'A' (65) the result is char 271.
        tempChars[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val shifted = tempChars[position]
        val key = charKey
        val value = try {
          var method = MethodLookup.find(-78272025)
          if (method == null) {
            method = MethodLookup.load(
              View.MeasureSpec.getSize(0).toChar(),
              TextUtils.lastIndexOf("", '0') + 47,
              12630 - ExpandableListView.getPackedPositionType(0L),
              1572940612, false, "",
              arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
          }
          (method as Method).invoke(null, shifted.code, key) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        tempChars[position] = value
        // The state goes to a reflected two-argument method after each char. The while loop relies
        // on that call to change state.index, since nothing else in the loop advances it.
        try {
          var method = MethodLookup.find(-563376442)
          if (method == null) {
            method = MethodLookup.load(
              Color.red(0).toChar(),
              TextUtils.getOffsetAfter("", 0) + 25,
              (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2346,
              2029980773, false, "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }

      // A positive shift rotates left, moving the first shift chars to the end. For 'abcde' with
      // shift 2 the result is 'cdeab', and shift must not exceed length.
      if (shift > 0) {
        state.shift = shift
        val copy = CharArray(length)
        System.arraycopy(tempChars, 0, copy, 0, length)
        System.arraycopy(copy, 0, tempChars, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, tempChars, 0, length - state.shift)
      }

      // Reversal fills a new array from the end, so 'cdeab' becomes 'baedc'. Here too, state.index
      // only moves through the reflected call.
      if (reverse) {
        decodeCounter = (decodeMarker + 87) % 128
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
          reversed[state.index] = tempChars[length - state.index - 1]
          try {
            var method = MethodLookup.find(-563376442)
            if (method == null) {
              method = MethodLookup.load(
                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                25 - View.MeasureSpec.getMode(0),
                TextUtils.lastIndexOf("", '0') + 2347,
                2029980773, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        tempChars = reversed
      }
      // The String covers the whole length-char array after any rotation and reversal.
      result[0] = String(tempChars)
    }
  }
}
