/*
 * Holds raw audio bytes with their format and duration, joins chunks of the same format, and loads
 * a chunk into a static AudioTrack.
 */
package com.sdk.audio

import android.media.AudioFormat
import android.media.AudioTrack
import kotlin.time.Duration

public class AudioChunk internal constructor(
  private val format: AudioFormat,
  private val duration: Duration,
  private val bytes: ByteArray,
) {

  public operator fun plus(other: AudioChunk): AudioChunk {
    // Mismatched formats throw IllegalArgumentException; a new chunk is built, so neither operand
    // changes.
    require(format == other.format) { "AudioFormat must match: $format != ${other.format}" }
    return AudioChunk(format, duration + other.duration, bytes + other.bytes)
  }

  public fun toAudioTrack(): AudioTrack {
    // The buffer is sized to the data in static mode, so the single write below fills it
    // completely.
    val audioTrack = AudioTrack.Builder()
      .setAudioFormat(format)
      .setBufferSizeInBytes(bytes.size)
      .setTransferMode(AudioTrack.MODE_STATIC)
      .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
      .build()
    audioTrack.write(bytes, 0, bytes.size)

    return audioTrack
  }
}
