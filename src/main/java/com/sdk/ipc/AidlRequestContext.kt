/*
 * Carries the identifiers of one request with value-style equality. equals and toString read the
 * fields directly, while hashCode gets the two protobuf hashes by invoking methods found by
 * reflection, whose class and method names come from the companion's decode. decode itself calls
 * further helper methods obtained through MethodLookup.
 */
package com.sdk.ipc

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.s.a.MethodLookup
import com.sdk.util.Counter
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb
import java.lang.reflect.Method

public class AidlRequestContext(
  private val requestId: Long,
  private val sessionToken: String,
  private val localIpAddress: String,
  private val deviceInfo: DeviceInfo,
  private val versionInfo: VersionInfoPb,
  private val parentTraceId: String,
  private val parentId: Long,
  private val callingPackageName: String?,
) {
  /**
   * Contexts are equal only when all eight fields match; the protobuf fields use their own equals,
   * and null package names match each other.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AidlRequestContext) return false

    if (requestId != other.requestId) return false
    if (sessionToken != other.sessionToken) return false
    if (localIpAddress != other.localIpAddress) return false
    if (deviceInfo != other.deviceInfo) return false
    if (versionInfo != other.versionInfo) return false
    if (parentTraceId != other.parentTraceId) return false
    if (parentId != other.parentId) return false
    if (callingPackageName != other.callingPackageName) return false

    return true
  }

  public override fun hashCode(): Int {
    // Fields are folded in the order equals checks them, multiplying by 31 before each addition,
    // so contexts that equals accepts hash alike as long as the reflected hashes agree with the
    // protobufs' equals.
    var result = requestId.hashCode()
    result = 31 * result + sessionToken.hashCode()
    result = 31 * result + localIpAddress.hashCode()
    // The hash of the device info is obtained through a reflectively resolved method
    val deviceInfoHash = try {
      val classSeed = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
      val classCount = 40 - Color.alpha(0)
      val classOffset = ViewConfiguration.getScrollBarFadeDuration() shr 16
      // The class is loaded by a name that decode builds from the three derived arguments.
      val owner = Class.forName(decode(classSeed, classCount, classOffset))
      val methodSeed = (KeyEvent.getDeadChar(0, 0) + 38714).toChar()
      val methodCount = KeyEvent.keyCodeFromString("") + 8
      val methodOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 41
      // The found method takes no arguments and is invoked on deviceInfo; a non-Int result makes
      // the cast throw.
      owner.getMethod(decode(methodSeed, methodCount, methodOffset)).invoke(deviceInfo) as Int
    } catch (e: Throwable) {
      // Method.invoke wraps errors from the target in InvocationTargetException, so the cause is
      // rethrown to expose the original error; an exception with no cause is rethrown unchanged.
      throw e.cause ?: e
    }
    result = 31 * result + deviceInfoHash
    // The hash of the version info is obtained through a reflectively resolved method
    val versionInfoHash = try {
      val classSeed = KeyEvent.keyCodeFromString("").toChar()
      val classCount = Color.green(0) + 43
      val classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 49
      val owner = Class.forName(decode(classSeed, classCount, classOffset))
      val nanos = SystemClock.elapsedRealtimeNanos()
      // This follows the device info pattern, but the seed also depends on the sign of the
      // elapsed-time reading, mapped to -1, 0 or 1.
      val methodSeed = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 38713).toChar()
      val methodCount = 7 - TextUtils.lastIndexOf("", '0', 0)
      val methodOffset = 40 - Color.alpha(0)
      owner.getMethod(decode(methodSeed, methodCount, methodOffset)).invoke(versionInfo) as Int
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    result = 31 * result + versionInfoHash
    result = 31 * result + parentTraceId.hashCode()
    result = 31 * result + parentId.hashCode()
    result = 31 * result + (callingPackageName?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
    "AidlRequestContext(requestId=$requestId, sessionToken=$sessionToken, localIpAddress=$localIpAddress, deviceInfo=$deviceInfo, versionInfo=$versionInfo, parentTraceId=$parentTraceId, parentId=$parentId, callingPackageName=$callingPackageName)"

  private companion object {
    private val encodedChars = charArrayOf()
    private const val cipherKey = 470733446186396668L

    // Decodes a string from the encoded character table using reflectively resolved helpers
    private fun decode(seed: Char, count: Int, offset: Int): String {
      // decode runs two passes that share one Counter: the first turns each encoded char into a
      // Long through two reflected calls, and the second narrows those Longs to chars; a count of
      // zero skips both loops and returns an empty string.
      val counter = Counter()
      val values = LongArray(count)
      counter.value = 0
      // The condition reads only counter.value, so each iteration depends on the reflected call at
      // the end of the body to move it forward.
      while (counter.value < count) {
        val index = counter.value
        val encoded = encodedChars[offset + index]
        val mapped = try {
          // A non-null result from MethodLookup.cached is used directly; only when it is null is
          // the Method obtained from MethodLookup.resolve with the computed arguments.
          var method = MethodLookup.cached(-1825016860)
          if (method == null) {
            val first = (19486 - ExpandableListView.getPackedPositionType(0L)).toChar()
            val pointLength = PointF.length(0.0f, 0.0f)
            method = MethodLookup.resolve(
              first,
              (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 34,
              15360 - TextUtils.lastIndexOf("", '0', 0),
              900526407,
              false,
              "",
              arrayOf<Class<*>>(Int::class.java),
            )
          }
          (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // This call receives the mapped value together with the position, cipherKey and the seed's
        // code, and its Long result is kept for the second pass.
        values[index] = try {
          var method = MethodLookup.cached(-1510719093)
          if (method == null) {
            val first = (TextUtils.getTrimmedLength("") + 34392).toChar()
            val second = 22 - (KeyEvent.getMaxKeyCode() shr 16)
            val complexToFloat = TypedValue.complexToFloat(0)
            method = MethodLookup.resolve(
              first,
              second,
              (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 14504,
              56673064,
              false,
              "",
              arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
            )
          }
          (method as Method).invoke(null, mapped, index.toLong(), cipherKey, seed.code) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The same Counter is passed as both arguments, and the second loop looks up the same
        // cache id.
        try {
          var method = MethodLookup.cached(-1464463161)
          if (method == null) {
            method = MethodLookup.resolve(
              TextUtils.getCapsMode("", 0, 0).toChar(),
              23 - ExpandableListView.getPackedPositionChild(0L),
              30649 - Drawable.resolveOpacity(0, 0),
              237146724,
              false,
              "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java),
            )
          }
          (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      val chars = CharArray(count)
      // The counter is reset because the first loop leaves counter.value at count.
      counter.value = 0
      while (counter.value < count) {
        // Long.toInt keeps the low 32 bits and toChar keeps the low 16, so 0x10041 becomes 65601
        // and then the char 0x0041.
        chars[counter.value] = values[counter.value].toInt().toChar()
        try {
          var method = MethodLookup.cached(-1464463161)
          if (method == null) {
            method = MethodLookup.resolve(
              (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
              -16777192 - Color.rgb(0, 0, 0),
              (ViewConfiguration.getWindowTouchSlop() shr 8) + 30649,
              237146724,
              false,
              "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java),
            )
          }
          (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      return String(chars)
    }
  }
}
