/*
 * Holds one proto3 string field, admin_menu_passcode (tag 1), as an immutable Wire message, along
 * with any unrecognised bytes read from the wire. Instances come from the constructor, copy, or a
 * mutable Builder whose build() gathers the buffered unknown fields; newBuilder goes the other
 * way. The companion ADAPTER does all sizing, encoding and decoding, and every write path skips
 * the field when it is the empty string, so an empty passcode and an absent one encode the same.
 * Unknown fields take part in equality, hashing and re-encoding, so they survive a decode and
 * encode round trip.
 */
package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ApiReaderSecurityConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "adminMenuPasscode",
    schemaIndex = 0
  )
  val admin_menu_passcode: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApiReaderSecurityConfig, ApiReaderSecurityConfig.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.admin_menu_passcode = admin_menu_passcode
    // Carrying the unknown fields over keeps a rebuilt message byte-compatible with the one it
    // came from.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiReaderSecurityConfig) return false
    // Two configs with the same passcode but different preserved unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (admin_menu_passcode != other.admin_menu_passcode) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and zero means not yet computed, so a message
    // whose hash really is zero recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + admin_menu_passcode.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """admin_menu_passcode=${sanitize(admin_menu_passcode)}"""
    return result.joinToString(prefix = "ApiReaderSecurityConfig{", separator = ", ", postfix = "}")
  }

  fun copy(admin_menu_passcode: String = this.admin_menu_passcode,
      unknownFields: ByteString = this.unknownFields): ApiReaderSecurityConfig =
      ApiReaderSecurityConfig(admin_menu_passcode, unknownFields)

  class Builder : Message.Builder<ApiReaderSecurityConfig, Builder>() {
    @JvmField
    var admin_menu_passcode: String = ""

    fun admin_menu_passcode(admin_menu_passcode: String) = apply {
      this.admin_menu_passcode = admin_menu_passcode
    }

    override fun build(): ApiReaderSecurityConfig = ApiReaderSecurityConfig(
      admin_menu_passcode,
      buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ApiReaderSecurityConfig> = object :
        ProtoAdapter<ApiReaderSecurityConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiReaderSecurityConfig::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiReaderSecurityConfig", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/config/reader_security_config.proto"
    ) {
      override fun encodedSize(value: ApiReaderSecurityConfig): Int {
        var size = value.unknownFields.size
        // The identity value "" is omitted, so an empty passcode adds nothing beyond the unknown
        // field bytes.
        if (value.admin_menu_passcode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.admin_menu_passcode)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ApiReaderSecurityConfig) {
        if (value.admin_menu_passcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.admin_menu_passcode)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing unknown fields first puts them after tag
      // 1 in the output, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ApiReaderSecurityConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.admin_menu_passcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.admin_menu_passcode)
      }

      override fun decode(reader: ProtoReader): ApiReaderSecurityConfig {
        var admin_menu_passcode: String = ""
        // forEachTag reads until the message ends and returns the bytes kept by readUnknownField;
        // if tag 1 repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> admin_menu_passcode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiReaderSecurityConfig(
          admin_menu_passcode = admin_menu_passcode,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; the passcode is copied unchanged.
      override fun redact(`value`: ApiReaderSecurityConfig): ApiReaderSecurityConfig =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Runs the lambda on a fresh Builder, then calls build on it.
     */
    inline fun build(body: Builder.() -> Unit): ApiReaderSecurityConfig = Builder().apply(body).build()
  }
}
