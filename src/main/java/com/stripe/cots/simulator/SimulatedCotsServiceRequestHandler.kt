/*
 * Provides a simulated contactless reader behind the CotsServiceHandler interface. Discovery
 * reports a simulated reader. A simulated payment opens SimulatedContactlessPaymentActivity and
 * blocks until a Boolean appears in the state flow held by that activity's stateHolder. Cancelling
 * writes false into the same flow, so a pending collection ends as canceled. The other operations
 * throw, each with a message rebuilt at run time by one of three private decoders in the
 * companion. Those decoders call helper methods that are found through MethodLookup and invoked by
 * reflection.
 */
package com.stripe.cots.simulator

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.s.a.MethodLookup
import com.shield.state.DecodeCursor
import com.shield.state.IndexState
import com.shield.state.LoopState
import com.stripe.cots.aidlservice.CotsActivateReaderRequest
import com.stripe.cots.aidlservice.CotsActivateReaderResponse
import com.stripe.cots.aidlservice.CotsCancelCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.CotsCancelCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.CotsCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.CotsCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.CotsCollectPinRequest
import com.stripe.cots.aidlservice.CotsCollectPinResponse
import com.stripe.cots.aidlservice.CotsContactlessResult
import com.stripe.cots.aidlservice.CotsDisconnectReaderRequest
import com.stripe.cots.aidlservice.CotsDisconnectReaderResponse
import com.stripe.cots.aidlservice.CotsDiscoverReaderRequest
import com.stripe.cots.aidlservice.CotsDiscoverReaderResponse
import com.stripe.cots.aidlservice.CotsKillAidlServerRequest
import com.stripe.cots.aidlservice.CotsKillAidlServerResponse
import com.stripe.cots.aidlservice.CotsReader
import com.stripe.cots.aidlservice.CotsServiceHandler
import com.stripe.cots.aidlservice.CotsSetFakedContactlessOutcomeRequest
import com.stripe.cots.aidlservice.CotsSetFakedContactlessOutcomeResponse
import com.stripe.cots.aidlservice.CotsSimulatedCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.CotsSimulatedCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.CotsUpdateReaderRequest
import com.stripe.cots.aidlservice.CotsUpdateReaderResponse
import com.stripe.cots.common.CotsCollectionParameters
import com.stripe.cots.common.CotsCollectionType
import com.stripe.currency.Amount
import com.stripe.stripeterminal.external.models.RoutingPriority

import java.lang.reflect.Method

import kotlin.math.sign

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Holds only the Context used to start the activity and the reader id that discovery reports. All
 * results travel between this handler and the activity through the shared stateHolder flow, not
 * through fields.
 */
internal class SimulatedCotsServiceRequestHandler(private val context: Context, private val readerId: String) : CotsServiceHandler {
    /**
     * Does no real scanning and ignores the request. It always returns one reader with the
     * constructor's readerId, no error and isSimulated set.
     */
    override fun discoverReader(request: CotsDiscoverReaderRequest): CotsDiscoverReaderResponse {
        return CotsDiscoverReaderResponse(
            CotsReader(readerId, CotsReader.CotsError.NONE, isSimulated = true)
        )
    }

    /**
     * Never returns normally. error() throws IllegalStateException, and its message is the
     * decodeTable result after intern() has pooled it. Each decoder argument is a fixed offset
     * shifted by the sign of a platform call result or by a bit-shifted platform value.
     */
    override fun activateReader(request: CotsActivateReaderRequest): CotsActivateReaderResponse {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val length = PointF.length(0.0f, 0.0f)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        error(
            decodeTable(
                (88 - zoomControlsTimeout.sign).toByte(),
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 57,
                (-100 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toShort(),
                KeyEvent.getModifierMetaStateMask().toByte() - 946613380,
                TextUtils.indexOf("", '0') + 455879432,
            ).intern()
        )
    }

    /**
     * Always throws, with a message from decodeStream. Its int and char arguments are fixed
     * offsets adjusted by the sign of platform call results.
     */
    override fun disconnectReader(request: CotsDisconnectReaderRequest): CotsDisconnectReaderResponse {
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        error(
            decodeStream(
                "",
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) - 1757868190,
                (-1 - packedPosition.sign).toChar(),
                "",
                "",
            ).intern()
        )
    }

    /**
     * Always throws, like activateReader. The five decodeTable arguments come from platform
     * values: key codes, the fade duration shifted right by 16, the thread id shifted right by 22
     * and the sign of the uptime.
     */
    override fun updateReader(request: CotsUpdateReaderRequest): CotsUpdateReaderResponse {
        val xorByte = (KeyEvent.keyCodeFromString("") + 108).toByte()
        val lengthSeed = -57 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val step = (Process.myTid() shr 22).toShort()
        val uptimeMillis = SystemClock.uptimeMillis()
        error(
            decodeTable(
                xorByte,
                lengthSeed,
                step,
                -946613360 - uptimeMillis.sign,
                455879522 - MotionEvent.axisFromString(""),
            ).intern()
        )
    }

    /**
     * Always throws. The xor byte, length seed, step, char seed and offset for decodeTable are
     * each a fixed constant adjusted by a colour channel, a shifted key code, the sign of a CPU
     * time or the sign of a volume.
     */
    override fun killAidlServer(request: CotsKillAidlServerRequest): CotsKillAidlServerResponse {
        val xorByte = (-30 - Color.blue(0)).toByte()
        val lengthSeed = -57 - (KeyEvent.getMaxKeyCode() shr 16)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val step = (elapsedCpuTime.sign - 102).toShort()
        val charSeed = Color.alpha(0) - 946613371
        val minVolume = AudioTrack.getMinVolume()
        error(
            decodeTable(
                xorByte,
                lengthSeed,
                step,
                charSeed,
                455879635 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            ).intern()
        )
    }

    /**
     * Always throws, and the request is never read. All five decodeTable arguments are fixed
     * offsets combined with results of TextUtils, Color and View calls.
     */
    override fun setFakedContactlessOutcome(request: CotsSetFakedContactlessOutcomeRequest): CotsSetFakedContactlessOutcomeResponse {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        error(
            decodeTable(
                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 65).toByte(),
                TextUtils.indexOf("", '0') - 56,
                (TextUtils.lastIndexOf("", '0') - 59).toShort(),
                -946613363 - Color.argb(0, 0, 0, 0),
                455879572 - View.getDefaultSize(0, 0),
            ).intern()
        )
    }

    /**
     * Needs no matching collection to be pending, because it only overwrites the shared flow's
     * value.
     */
    override fun cancelCollectPaymentMethod(request: CotsCancelCollectPaymentMethodRequest): CotsCancelCollectPaymentMethodResponse {
        // false signals the pending collection that it was canceled
        SimulatedContactlessPaymentActivity.stateHolder.resultFlow().value = false
        // Returns at once. It does not wait for the blocked simulatedCollectPayment call to see
        // the false value and build its CANCELED response.
        return CotsCancelCollectPaymentMethodResponse()
    }

    /**
     * Always throws, with a message from decodeStream. The shift argument depends on the current
     * thread id shifted right by 22.
     */
    override fun collectPaymentMethod(request: CotsCollectPaymentMethodRequest): CotsCollectPaymentMethodResponse {
        error(
            decodeStream(
                "",
                73620980 - (Process.myTid() shr 22),
                KeyEvent.getDeadChar(0, 0).toChar(),
                "",
                "",
            ).intern()
        )
    }

    /**
     * Always throws, like the other unsupported operations. The length seed uses the sign of
     * elapsedRealtimeNanos, and the offset uses View.resolveSizeAndState.
     */
    override fun collectPin(request: CotsCollectPinRequest): CotsCollectPinResponse {
        val xorByte = ((ViewConfiguration.getScrollBarSize() shr 8) + 124).toByte()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        error(
            decodeTable(
                xorByte,
                -56 - elapsedRealtimeNanos.sign,
                (-123 - ExpandableListView.getPackedPositionType(0L)).toShort(),
                -946613380 - TextUtils.lastIndexOf("", '0'),
                455879476 - View.resolveSizeAndState(0, 0, 0),
            ).intern()
        )
    }

    /**
     * runBlocking keeps the calling thread blocked until the activity or
     * cancelCollectPaymentMethod writes a non-null Boolean. If neither ever does, this call does
     * not return.
     */
    override fun simulatedCollectPayment(request: CotsSimulatedCollectPaymentMethodRequest): CotsSimulatedCollectPaymentMethodResponse {
        return runBlocking {
            // Reset the flow for this new payment collection session
            val stateFlow = SimulatedContactlessPaymentActivity.stateHolder.resultFlow()
            stateFlow.value = null

            // Every simulated collection is a SALE. An absent routingPriority stays null. A
            // present one must exactly match a RoutingPriority constant name, or Enum.valueOf
            // throws IllegalArgumentException before the activity starts.
            val parameters = CotsCollectionParameters(
                amount = Amount(request.amount, request.currency),
                collectionType = CotsCollectionType.SALE,
                routingPriority = request.routingPriority?.let { RoutingPriority.valueOf(it) }
            )
            // Uses an explicit intent, so only SimulatedContactlessPaymentActivity receives it.
            val intent = Intent(context, SimulatedContactlessPaymentActivity::class.java)
            // The extra key is produced by decodeSequence. The Parcelable cast selects the
            // putExtra(String, Parcelable) overload.
            intent.putExtra(
                decodeSequence("", 46687 - AndroidCharacter.getMirror('0').code).intern(),
                parameters as Parcelable
            )
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK. Without the flag, startActivity throws.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            // filterNotNull().first() suspends until the flow holds true or false. Because a state
            // flow hands its current value to a new collector, a result written after the reset on
            // the earlier line but before this point is still seen. A true value builds the
            // PROCEED_ONLINE response.
            val result = if (stateFlow.filterNotNull().first()) {
                // Success flow with emvBlob text field from request
                CotsSimulatedCollectPaymentMethodResponse(
                    CotsContactlessResult(
                        outcome = CotsContactlessResult.ContactlessOutcome.PROCEED_ONLINE,
                        emvBlob = request.simulatedEmvBlob,
                        applicationName = decodeSequence("", 30241 - (Process.myTid() shr 22)).intern(),
                        applicationId = decodeSequence(
                            "",
                            41681 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ).intern(),
                    )
                )
            } else {
                // A false value, which is what cancelCollectPaymentMethod writes, gives a CANCELED
                // result with no emvBlob or application fields.
                CotsSimulatedCollectPaymentMethodResponse(
                    CotsContactlessResult(outcome = CotsContactlessResult.ContactlessOutcome.CANCELED)
                )
            }
            // The last expression of the runBlocking block becomes the method's return value.
            result
        }
    }

    /**
     * Holds the keys, tables and masks that the three decoders share. Most constants are stored
     * XORed with a mask and are XORed again at use, so the stored numbers are not the values the
     * decoders work with.
     */
    companion object {
        /**
         * Passed with lengthSeed to the length helper, and XORed with TABLE_MASK to offset lengths
         * read from a table.
         */
        private val lengthKey = 616180039
        /**
         * Passed with offset to the index helper, and XORed with TABLE_MASK to adjust table
         * positions.
         */
        private val offsetKey = -1066795642
        private val charKey = 483788185
        /**
         * decodeTable reads this only when its byte table is null.
         */
        private val shortTable: ShortArray? = null
        private val byteTable = byteArrayOf()
        private val maskLong = 4575888868884472523L
        private val maskInt = -1944113993
        private val maskChar = '\u2cb7'
        private val sequenceKey = -1756889900828395519L
        /**
         * The unsigned hex literals are converted to Long, which keeps their 64-bit pattern. Each
         * mask belongs to one decoder: table, stream or sequence.
         */
        private val TABLE_MASK = 0xED1ADF4924BA297FuL.toLong()
        private val STREAM_MASK = 0xB93D940C8C1F2CB7uL.toLong()
        private val SEQUENCE_MASK = 0xC297A1BF6F4B4312uL.toLong()

        // Rebuilds an obfuscated string from the embedded tables through reflectively resolved steps
        private fun decodeTable(xorByte: Byte, lengthSeed: Int, step: Short, charSeed: Int, offset: Int): String {
            // The cursor carries position, current char, previous char and count between this
            // method and the reflectively invoked helper.
            val cursor = DecodeCursor()
            val builder = StringBuilder()
            // The length comes from a two-int helper fed with lengthSeed and lengthKey.
            // MethodLookup.find is tried first by id, and load is called with a descriptor and
            // parameter types only when find gives null.
            var length = try {
                val method = MethodLookup.find(-1479787815) ?: MethodLookup.load(
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 9818).toChar(),
                    23 - KeyEvent.keyCodeFromString(""),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 49106, 22591610, false, "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause lets callers see the helper's own exception.
                throw e.cause ?: e
            }
            // -1 is a sentinel meaning that the real length is stored in the table and must be
            // read from there.
            val fromTable = length == -1
            if (fromTable) {
                var bytes: ByteArray? = byteTable
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (j in bytes.indices) {
                        val value = bytes[j]
                        decoded[j] = try {
                            // Each byte goes through a one-int helper. The results replace the
                            // local bytes array, and only its nullness is checked afterwards.
                            val method = MethodLookup.find(-1976795617) ?: MethodLookup.load(
                                (TextUtils.getOffsetAfter("", 0) + 33095).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 33,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 35273, 750320828, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // With a byte array present, the length is the table byte at the helper-computed
                // index, XORed with TABLE_MASK and truncated to a byte, plus lengthKey unmasked,
                // truncated to a byte again.
                length = if (bytes != null) {
                    val table = byteTable
                    val index = try {
                        val method = MethodLookup.find(-1479787815) ?: MethodLookup.load(
                            (9818 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            23 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 49106, 22591610, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((table[index].toLong() xor TABLE_MASK).toInt().toByte() +
                        (lengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (offsetKey.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, so the method returns an empty string.
            if (length > 0) {
                // The start position is the last entry of the string's segment, offset by one more
                // when the length came from the table. The loop below then reads backwards with
                // position--.
                cursor.position = offset + length - 2 + (offsetKey.toLong() xor TABLE_MASK).toInt() +
                    (if (fromTable) 1 else 0)
                // The four-argument helper takes the cursor, charSeed, charKey and the builder,
                // and returns the builder. Its cursor.current becomes the first char.
                val result = try {
                    val method = MethodLookup.find(903841478) ?: MethodLookup.load(
                        (11373 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                        17 - TextUtils.getTrimmedLength(""), (KeyEvent.getMaxKeyCode() shr 16) + 29738,
                        -1823800219, false, "",
                        arrayOf<Class<*>?>(
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                    )
                    (method as Method).invoke(null, cursor, charSeed, charKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(cursor.current)
                // Each later char is computed from the char before it, so previous must be set
                // before the loop starts.
                cursor.previous = cursor.current
                var bytes: ByteArray? = byteTable
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (j in bytes.indices) {
                        decoded[j] = (bytes[j].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Only whether the array is null matters here. It picks between reading byteTable
                // and reading shortTable.
                val useBytes = bytes != null
                // Count starts at 1 because the first char has already been appended.
                cursor.count = 1
                while (cursor.count < length) {
                    if (useBytes) {
                        // Each char is the previous char plus the unmasked table value plus step,
                        // wrapped to a byte and XORed with xorByte. For example, previous 'A'
                        // (65), value+step 3 and xorByte 1 give 3 xor 1 = 2, so the result is 'C'
                        // (67). Byte wrapping lets the delta be negative.
                        val value = (byteTable[cursor.position--].toLong() xor TABLE_MASK).toInt().toByte()
                        cursor.current =
                            (cursor.previous.code + ((value + step).toByte().toInt() xor xorByte.toInt())).toChar()
                    } else {
                        // Same as the byte path, but the value and sum wrap to 16-bit shorts,
                        // which allows larger deltas between chars.
                        val value = (shortTable!![cursor.position--].toLong() xor TABLE_MASK).toInt().toShort()
                        cursor.current =
                            (cursor.previous.code + ((value + step).toShort().toInt() xor xorByte.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            return builder.toString()
        }

        // Decodes an obfuscated string by mixing it with a key and a seed through reflectively resolved steps
        private fun decodeStream(data: String?, shift: Int, keyChar: Char, keyText: String?, seedText: String?): String {
            val seed = seedText?.toCharArray()
            val key = keyText?.toCharArray()
            val chars = data?.toCharArray()
            val state = LoopState()
            val keyCopy = CharArray(key!!.size)
            val seedCopy = CharArray(seed!!.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(seed, 0, seedCopy, 0, seed.size)
            // Only key char 0 is perturbed by keyChar. shift.toChar() keeps the low 16 bits, so a
            // shift of 65538 adds 2 to seed char 2.
            keyCopy[0] = (keyCopy[0].code xor keyChar.code).toChar()
            seedCopy[2] = (seedCopy[2].code + shift.toChar().code).toChar()
            val output = CharArray(chars!!.size)
            // LoopState is shared with the helpers. They read index and write output, which is
            // taken into the key later in each iteration.
            state.index = 0
            while (state.index < chars.size) {
                // Two single-argument helpers derive two indices, first and second, from the
                // state. These select the seed and key slots used in this iteration.
                val first = try {
                    val method = MethodLookup.find(-801979180) ?: run {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        MethodLookup.load(
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 14999).toChar(),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 23,
                            22194 - Gravity.getAbsoluteGravity(0, 0), 1990608503, false, "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    val method = MethodLookup.find(-1213833427) ?: MethodLookup.load(
                        Color.blue(0).toChar(), (ViewConfiguration.getJumpTapTimeout() shr 16) + 21,
                        ExpandableListView.getPackedPositionGroup(0L) + 19, 288546190, false, "",
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // index % 4 cycles through key slots 0 to 3. Each slot is scaled by 32718 before
                // it goes to the state-updating helper together with a seed char.
                val mixed = keyCopy[state.index % 4].code * 32718
                val seedChar = seedCopy[first]
                try {
                    val method = MethodLookup.find(-1376428273) ?: MethodLookup.load(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        (ViewConfiguration.getTouchSlop() shr 8) + 24,
                        ExpandableListView.getPackedPositionGroup(0L) + 27709, 190963116, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, state, mixed, seedChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keyCopy[second].code * 32718
                val seedCharSecond = seedCopy[first]
                // A two-int helper combines the scaled key char with the seed char to produce the
                // next seed char.
                val next = try {
                    val method = MethodLookup.find(638255893) ?: MethodLookup.load(
                        (9780 - TextUtils.indexOf("", '0', 0)).toChar(),
                        View.resolveSizeAndState(0, 0, 0) + 30, 47103 - TextUtils.lastIndexOf("", '0'),
                        -2137030218, false, "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, mixedSecond, seedCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing the new seed char and state.output back into the arrays makes later
                // iterations depend on earlier ones. The chars must therefore be decoded in order.
                seedCopy[second] = next
                keyCopy[second] = state.output
                val position = state.index
                val dataChar = chars[state.index]
                // Each output char is the updated key char XOR the data char XOR three unmasked
                // constants. Those constants are the same in every iteration, so they act as one
                // fixed XOR term. toChar keeps the low 16 bits.
                output[position] = (keyCopy[second].code.toLong() xor dataChar.code.toLong() xor
                    (maskLong xor STREAM_MASK) xor
                    (maskInt.toLong() xor STREAM_MASK).toInt().toLong() xor
                    (maskChar.code.toLong() xor STREAM_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(output)
        }

        // Decodes an obfuscated string character by character through reflectively resolved steps
        private fun decodeSequence(data: String?, key: Int): String {
            val chars = data?.toCharArray()
            val state = IndexState()
            // The key is stored in the shared IndexState, where the mapping helper can read it.
            state.key = key
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val current = chars[state.index]
                // The helper receives the char code and the state, passed twice, and returns a
                // Long. It is then XORed with the unmasked sequenceKey.
                val value = try {
                    val method = MethodLookup.find(-1080181474) ?: MethodLookup.load(
                        (SystemClock.elapsedRealtimeNanos().sign + 37999).toChar(),
                        28 - TextUtils.indexOf("", "", 0), TextUtils.getOffsetBefore("", 0) + 2403,
                        420036541, false, "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = value xor (sequenceKey xor SEQUENCE_MASK)
                // Nothing else in this loop changes state.index, so the loop ends only if this
                // helper moves it forward.
                try {
                    val method = MethodLookup.find(-2008656155) ?: MethodLookup.load(
                        (4756 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                        View.resolveSizeAndState(0, 0, 0) + 49, 9507 - TextUtils.indexOf("", '0', 0),
                        785568838, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the index and relies on the same advancing helper to walk the
            // array again.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // Only the low 16 bits of each Long survive in the decoded char.
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    val method = MethodLookup.find(-2008656155) ?: MethodLookup.load(
                        (4756 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 49,
                        9508 - (ViewConfiguration.getFadingEdgeLength() shr 16), 785568838, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result has one char for each char of data.
            return String(decoded)
        }
    }
}
