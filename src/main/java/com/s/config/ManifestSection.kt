/*
 * Holds a Gson-mapped map of string lists and gives it value equality, hashing and a text form.
 * equals and hashCode look only at the manifest map. toString places the map's own text between
 * two strings made by decodeToString. decodeToString unpacks int pairs through a round loop whose
 * per-word and per-round steps are static methods that MethodLookup resolves and reflection
 * invokes. All three overrides and the decoder step shared companion counters by fixed amounts
 * modulo 128, and the parity of those sums selects branches.
 */
package com.s.config

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import com.s.cipher.FeistelState
import com.s.a.MethodLookup
import java.lang.reflect.Method

/**
 * The map is read from and written to JSON under the key MANIFEST, and it is the only state the
 * class declares.
 */
class ManifestSection constructor(@SerializedName("MANIFEST") private val manifest: Map<String, List<String>>) :
    ConfigSection() {
  override fun equals(other: Any?): Boolean {
    // The counter sum is taken before any comparison, and an odd sum ends the call in a
    // NullPointerException. Whether equals completes therefore depends on how earlier calls left
    // flowCounter.
    var counter = flowCounter
    val check = counter + 59
    var marker = check % 128
    flowMarker = marker
    if (check % 2 != 0) {
      throw NullPointerException()
    }

    // An identical reference returns true only when the counter plus 55 is even. For example,
    // flowCounter 1 gives 56, so the result is true.
    if (this === other) {
      counter += 55
      flowMarker = counter % 128
      return counter % 2 == 0
    }

    if (other !is ManifestSection) {
      marker += 19
      flowCounter = marker % 128
      return false
    }

    // Map equality compares every key and its list element by element, following the standard Map
    // and List contracts.
    if (manifest != other.manifest) {
      flowCounter = (flowMarker + 25) % 128
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The result is the map's own hash, but the call throws a NullPointerException when flowMarker
    // plus 53 is even.
    flowCounter = (flowMarker + 75) % 128
    val hash = manifest.hashCode()
    val check = flowMarker + 53
    flowCounter = check % 128
    if (check % 2 == 0) {
      throw NullPointerException()
    }
    return hash
  }

  override fun toString(): String {
    // 39 is only the starting capacity, and the builder grows as the decoded parts and the map
    // text are appended.
    val builder = StringBuilder(39)
    val threadTime = SystemClock.currentThreadTimeMillis()
    // The comparison chain reduces the thread CPU time to its sign. A positive reading gives 23 -
    // 1 = 22 and a zero reading gives 23, and that count is the number of chars taken from the
    // decoded prefix.
    val prefixCount = 23 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
    val prefix = arrayOfNulls<Any>(1)
    decodeToString(intArrayOf(), prefixCount, prefix)
    // intern() returns the pooled instance of the decoded prefix, and the map is then appended in
    // its standard toString form.
    val withManifest = builder.append((prefix[0] as java.lang.String).intern()).append(manifest)
    val suffix = arrayOfNulls<Any>(1)
    // Color.red(0) is 0, so the suffix keeps 1 of the 4 chars that the two packed ints decode to.
    decodeToString(intArrayOf(1684791728, -281632877), 1 - Color.red(0), suffix)
    val text = withManifest.append((suffix[0] as java.lang.String).intern()).toString()
    flowCounter = (flowMarker + 29) % 128
    return text
  }

  companion object {
    // Counters updated on every call; their parity drives the branch checks.
    private var decodeCounter = 0
    private var decodeMarker = 1
    private var flowCounter = 1
    private var flowMarker = 0
    /**
     * Every decode reads these key words. Each call passes every entry through the reflected
     * one-int method twice, once to size the key array and once to fill it, and never writes the
     * field back.
     */
    private var keySchedule: IntArray? = intArrayOf()

    // Decodes packed int pairs with a 16-round Feistel network and stores the first
    // count chars as a String in result[0].
    private fun decodeToString(keyWords: IntArray, count: Int, result: Array<Any?>) {
      // A single FeistelState carries the block index and both 32-bit halves across all blocks of
      // a call.
      val builder = FeistelState()
      val resultBlock = CharArray(4)
      // Each input int yields a high and a low 16-bit char, so the output holds two chars per int.
      val outputValues = CharArray(keyWords.size * 2)

      var transformed = keySchedule
      if (transformed != null) {
        decodeMarker = (decodeCounter + 19) % 128
        val copy = IntArray(transformed.size)
        for (position in transformed.indices) {
          decodeMarker = (decodeCounter + 55) % 128
          val value = try {
            // find returns a Method already resolved for the id, or null. Only on null are load's
            // arguments computed, and the static method is then invoked with a null receiver.
            var method = MethodLookup.find(525140308)
            if (method == null) {
              method = MethodLookup.load(
                KeyEvent.getDeadChar(0, 0).toChar(),
                21 - Color.blue(0),
                38417 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                -1176927241, false, "",
                arrayOf<Class<*>>(Int::class.java)
              )
            }
            (method as Method).invoke(null, transformed[position]) as Int
          } catch (e: Throwable) {
            // Reflection wraps whatever the target throws, so the cause is rethrown when present
            // and the caller sees the target method's own exception.
            throw e.cause ?: e
          }
          copy[position] = value
        }
        transformed = copy
      }

      // The first pass only fixes keyCount, while the second pass produces the values copied into
      // keys.
      val keyCount = transformed!!.size
      val keys = IntArray(keyCount)
      var keyIntArray = keySchedule
      if (keyIntArray != null) {
        val tempKeys = IntArray(keyIntArray.size)
        decodeMarker = (decodeCounter + 57) % 128
        for (keyWordPosition in keyIntArray.indices) {
          val value = try {
            var method = MethodLookup.find(525140308)
            if (method == null) {
              val complex = TypedValue.complexToFloat(0)
              method = MethodLookup.load(
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 21,
                38417 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                -1176927241, false, "",
                arrayOf<Class<*>>(Int::class.java)
              )
            }
            (method as Method).invoke(null, keyIntArray[keyWordPosition]) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          tempKeys[keyWordPosition] = value
        }
        keyIntArray = tempKeys
      }
      // Both passes run over the same keySchedule, so keyCount covers the whole second-pass array.
      System.arraycopy(keyIntArray, 0, keys, 0, keyCount)

      builder.index = 0
      while (builder.index < keyWords.size) {
        // toChar keeps the low 16 bits, so each int splits into a high and a low char. For
        // 0x00010002 the chars are 0x0001 and 0x0002, and the next step rebuilds left as
        // 0x00010002.
        resultBlock[0] = (keyWords[builder.index] shr 16).toChar()
        resultBlock[1] = keyWords[builder.index].toChar()
        resultBlock[2] = (keyWords[builder.index + 1] shr 16).toChar()
        resultBlock[3] = keyWords[builder.index + 1].toChar()
        builder.left = (resultBlock[0].code shl 16) + resultBlock[1].code
        builder.right = (resultBlock[2].code shl 16) + resultBlock[3].code
        // reverseKeys is called on keys once before each block's rounds and once after them.
        FeistelState.reverseKeys(keys)

        var round = 0
        while (round < 16) {
          val check = decodeCounter + 95
          decodeMarker = check % 128
          // Each round XORs the left half with that round's key and mixes it. The result goes with
          // the state into a reflected four-argument method, whose Int return becomes the new
          // right half while the old right half moves left.
          builder.left = builder.left xor keys[round]
          val mixed = FeistelState.mix(builder.left)
          val value = try {
            var method = MethodLookup.find(-907911551)
            if (method == null) {
              // The parity of decodeCounter plus 95 decides which argument set load receives. It
              // also sets how far round advances: by 1 when odd, and by 94 when even, which ends
              // the loop after that round.
              method = if (check % 2 == 0) {
                val cpuTime = android.os.Process.getElapsedCpuTime()
                MethodLookup.load(
                  (48 - AndroidCharacter.getMirror('0').code).toChar(),
                  23 - View.MeasureSpec.makeMeasureSpec(0, 0),
                  (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 41997,
                  1870060578, false, "",
                  arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                )
              } else {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                MethodLookup.load(
                  Drawable.resolveOpacity(0, 0).toChar(),
                  (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 23,
                  41998 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                  1870060578, false, "",
                  arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                )
              }
            }
            (method as Method).invoke(null, builder, mixed, builder, builder) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          builder.left = builder.right
          builder.right = value
          if (check % 2 == 0) {
            round += 94
          } else {
            round++
          }
        }

        // After the final swap, right is XORed with keys[16] and left with keys[17]. Each half is
        // then split into its high and low chars.
        val swap = builder.left
        builder.left = builder.right
        builder.right = swap
        builder.right = builder.right xor keys[16]
        builder.left = builder.left xor keys[17]
        resultBlock[0] = (builder.left ushr 16).toChar()
        resultBlock[1] = builder.left.toChar()
        resultBlock[2] = (builder.right ushr 16).toChar()
        resultBlock[3] = builder.right.toChar()
        FeistelState.reverseKeys(keys)
        // Each block writes four chars starting at index * 2, matching two ints per block.
        outputValues[builder.index * 2] = resultBlock[0]
        outputValues[builder.index * 2 + 1] = resultBlock[1]
        outputValues[builder.index * 2 + 2] = resultBlock[2]
        outputValues[builder.index * 2 + 3] = resultBlock[3]
        try {
          // The state is passed to this reflected two-argument call after every block. Nothing
          // else inside the while loop changes builder.index, which the loop condition tests.
          var method = MethodLookup.find(-507461814)
          if (method == null) {
            method = MethodLookup.load(
              (17533 - MotionEvent.axisFromString("")).toChar(),
              21 - View.combineMeasuredStates(0, 0),
              (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 316,
              1196703209, false, "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, builder, builder)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      result[0] = String(outputValues, 0, count)
    }
  }
}
