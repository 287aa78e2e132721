/*
 * Holds two optional string fields, tagged 1 and 2, as an immutable proto3 Wire message. ADAPTER
 * in the companion converts it to and from protobuf bytes, and Builder, copy and build create
 * instances. Both fields use the StringValue wrapper adapter, so null means the field is absent
 * rather than an empty string. Tags not recognized while decoding are kept in unknownFields and
 * written back on encode, so a decode-then-encode round trip keeps them.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class Paypay(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    declaredName = "reader",
    schemaIndex = 0,
  )
  @JvmField
  val reader_: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  @JvmField
  val location: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Paypay, Paypay.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries both fields and the unknown bytes over, so calling build() on an unchanged builder
   * gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reader_ = reader_
    builder.location = location
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Paypay) return false
    // Unknown fields count toward equality, so equal known values with different preserved bytes
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (reader_ != other.reader_) return false
    if (location != other.location) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // really equals 0 is recomputed on every call. Example: with both strings null and
    // unknown-field hash u, the result is u*37*37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (reader_?.hashCode() ?: 0)
      result = result * 37 + (location?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are omitted, so Paypay(reader_ = "r1") prints Paypay{reader_=r1} and an empty
    // message prints Paypay{}.
    if (reader_ != null) result += """reader_=$reader_"""
    if (location != null) result += """location=$location"""
    return result.joinToString(prefix = "Paypay{", separator = ", ", postfix = "}")
  }

  fun copy(
    reader_: String? = this.reader_,
    location: String? = this.location,
    unknownFields: ByteString = this.unknownFields,
  ): Paypay = Paypay(reader_, location, unknownFields)

  class Builder : Message.Builder<Paypay, Builder>() {
    @JvmField
    var reader_: String? = null

    @JvmField
    var location: String? = null

    fun reader_(reader_: String?) = apply { this.reader_ = reader_ }

    fun location(location: String?) = apply { this.location = location }

    override fun build(): Paypay = Paypay(
      reader_ = reader_,
      location = location,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Paypay> = object : ProtoAdapter<Paypay>(
      FieldEncoding.LENGTH_DELIMITED, 
      Paypay::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.Paypay", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      override fun encodedSize(value: Paypay): Int {
        // encodedSizeWithTag returns 0 for null, so absent fields add no bytes.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.reader_)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.location)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Paypay) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Paypay) {
        // The reverse writer prepends, so it writes in the opposite order and ends with the same
        // layout as the forward encode: tag 1, tag 2, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
      }

      override fun decode(reader: ProtoReader): Paypay {
        var reader_: String? = null
        var location: String? = null
        // forEachTag reads until the message ends and returns the bytes collected by
        // readUnknownField. If a tag repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reader_ = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> location = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Paypay(
          reader_ = reader_,
          location = location,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: Paypay): Paypay = value.copy(
        reader_ = value.reader_?.let(ProtoAdapter.STRING_VALUE::redact),
        location = value.location?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a fresh Builder; for example, Paypay.build { location = "x" } leaves
     * reader_ null.
     */
    fun build(body: Builder.() -> Unit): Paypay {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
