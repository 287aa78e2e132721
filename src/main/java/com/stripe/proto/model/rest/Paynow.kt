/*
 * Holds three optional strings, reader_, location and reference, as a protocol buffer message.
 * Each field is encoded with the StringValue wrapper adapter, so null means the field is absent on
 * the wire rather than empty. Instances are built directly, through copy, or through a Builder
 * that newBuilder pre-fills. ADAPTER sizes, writes, reads and redacts them. Tags other than 1 to 3
 * survive a decode and re-encode as unknownFields. Those bytes are also compared in equals and
 * mixed into the cached hash, so preserved extra data makes otherwise identical messages differ.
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

/**
 * Field 1 carries the schema name reader through declaredName, while the Kotlin property keeps the
 * name reader_. Every field defaults to null, meaning absent.
 */
public class Paynow(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    declaredName = "reader",
    schemaIndex = 0,
  )
  @JvmField
  public val reader_: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  @JvmField
  public val location: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2,
  )
  @JvmField
  public val reference: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Paynow, Paynow.Builder>(ADAPTER, unknownFields) {
  /**
   * All three strings and the unknown bytes are copied in, so an untouched builder rebuilds an
   * equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reader_ = reader_
    builder.location = location
    builder.reference = reference
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Paynow) return false
    if (unknownFields != other.unknownFields) return false
    if (reader_ != other.reader_) return false
    if (location != other.location) return false
    if (reference != other.reference) return false
    return true
  }

  /**
   * Caches in the inherited hashCode field, where zero means not yet computed. A null string
   * contributes 0 through Kotlin's nullable hashCode, so a message with all fields null and no
   * unknown bytes hashes to the empty byte string's hash.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reader_.hashCode()
      result = result * 37 + location.hashCode()
      result = result * 37 + reference.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (reader_ != null) result += """reader_=$reader_"""
    if (location != null) result += """location=$location"""
    if (reference != null) result += """reference=$reference"""
    return result.joinToString(prefix = "Paynow{", separator = ", ", postfix = "}")
  }

  public fun copy(
    reader_: String? = this.reader_,
    location: String? = this.location,
    reference: String? = this.reference,
    unknownFields: ByteString = this.unknownFields,
  ): Paynow = Paynow(reader_, location, reference, unknownFields)

  public class Builder : Message.Builder<Paynow, Builder>() {
    @JvmField
    public var reader_: String? = null

    @JvmField
    public var location: String? = null

    @JvmField
    public var reference: String? = null

    public fun reader_(reader_: String?): Builder {
      this.reader_ = reader_
      return this
    }

    public fun location(location: String?): Builder {
      this.location = location
      return this
    }

    public fun reference(reference: String?): Builder {
      this.reference = reference
      return this
    }

    public override fun build(): Paynow = Paynow(reader_, location, reference, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Paynow> = object : ProtoAdapter<Paynow>(
      FieldEncoding.LENGTH_DELIMITED, 
      Paynow::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.Paynow", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      // A present string is sized as a wrapped message. For reader_ = "ab", the inner value takes
      // 1 tag byte, 1 length byte and 2 data bytes, which is 4 bytes. The outer field then adds a
      // tag byte and a length byte, for a total of 6.
      public override fun encodedSize(`value`: Paynow): Int {
        var size = value.unknownFields.size
        if (value.reader_ != null) size += STRING_VALUE.encodedSizeWithTag(1, value.reader_)
        if (value.location != null) size += STRING_VALUE.encodedSizeWithTag(2, value.location)
        if (value.reference != null) size += STRING_VALUE.encodedSizeWithTag(3, value.reference)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Paynow): Unit {
        if (value.reader_ != null) STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
        if (value.location != null) STRING_VALUE.encodeWithTag(writer, 2, value.location)
        if (value.reference != null) STRING_VALUE.encodeWithTag(writer, 3, value.reference)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse, 3 to 1, after the unknown bytes, because this writer
      // prepends. The output then reads field 1, 2, 3 and then the unknown bytes, just like the
      // forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: Paynow): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.reference != null) STRING_VALUE.encodeWithTag(writer, 3, value.reference)
        if (value.location != null) STRING_VALUE.encodeWithTag(writer, 2, value.location)
        if (value.reader_ != null) STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
      }

      // Each tag overwrites its variable, so a repeated tag keeps its last value. Unrecognised
      // tags are gathered into the returned unknown bytes.
      public override fun decode(reader: ProtoReader): Paynow {
        var reader_: String? = null
        var location: String? = null
        var reference: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reader_ = STRING_VALUE.decode(reader)
            2 -> location = STRING_VALUE.decode(reader)
            3 -> reference = STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Paynow(reader_ = reader_, location = location, reference = reference, unknownFields =
            unknownFields)
      }

      // Each present string goes through the string wrapper adapter's redact, null fields stay
      // null, and unknown bytes are emptied.
      public override fun redact(`value`: Paynow): Paynow = value.copy(
        reader_ = value.reader_?.let(STRING_VALUE::redact),
        location = value.location?.let(STRING_VALUE::redact),
        reference = value.reference?.let(STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Applies the block to a fresh Builder and builds it, for example build { location = "x" }.
     */
    public fun build(body: Builder.() -> Unit): Paynow {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
