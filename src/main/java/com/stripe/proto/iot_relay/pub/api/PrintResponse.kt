/*
 * Carries an optional ReaderResponse as a single-field proto3 message handled by the Wire runtime.
 * Instances are immutable and compare by both the field and any unknown bytes retained from
 * decoding; newBuilder and copy are the ways to derive a changed message. The companion ADAPTER
 * encodes reader_response under tag 1 only when it is set, then appends the unknown bytes. On
 * decode it keeps unrecognised tags, so re-encoding preserves them. redact clears the unknown
 * fields and delegates the field to ReaderResponse's own redaction.
 */
package com.stripe.proto.iot_relay.pub.api

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class PrintResponse
constructor(
  reader_response: ReaderResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PrintResponse, PrintResponse.Builder>(ADAPTER, unknownFields) {
  // In JSON this field is named readerResponse. In binary it is tag 1, and a null value is
  // omitted.
  @WireField(
    tag = 1,
    adapter = "com.stripe.proto.iot_relay.pub.api.ReaderResponse#ADAPTER",
    jsonName = "readerResponse",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  public val reader_response: ReaderResponse? = reader_response

  // Copies both the field and the unknown fields into the builder, so an unchanged rebuild is
  // equal to this message.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reader_response = reader_response
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Retained unknown bytes count toward equality along with reader_response.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrintResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (reader_response != other.reader_response) return false
    return true
  }

  // The hash is cached in the base class field, and 0 means not yet computed, so a mix that lands
  // on 0 is recomputed each call. With a null reader_response the result is the unknown-field hash
  // times 37.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
	    result = unknownFields.hashCode()
	    result = result * 37 + (reader_response?.hashCode() ?: 0)
	    super.hashCode = result
    }
    return result
  }

  // A null reader_response is left out, so the empty message prints as PrintResponse{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (reader_response != null) result += """reader_response=$reader_response"""
    return result.joinToString(prefix = "PrintResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(reader_response: ReaderResponse? = this.reader_response, unknownFields: ByteString
      = this.unknownFields): PrintResponse = PrintResponse(reader_response, unknownFields)

  // This is the mutable counterpart: the setter returns the builder so calls chain, and build()
  // attaches unknown fields collected through the base builder.
  public class Builder : Message.Builder<PrintResponse, Builder>() {
  	public var reader_response: ReaderResponse? = null

  	public fun reader_response(reader_response: ReaderResponse?): Builder {
  	  this.reader_response = reader_response
  	  return this
  	}

  	public override fun build(): PrintResponse {
  	  return PrintResponse(
  	    reader_response = reader_response,
  	    unknownFields = buildUnknownFields()
  	  )
  	}
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrintResponse> = object :
        ProtoAdapter<PrintResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrintResponse::class, 
      "type.googleapis.com/com.stripe.iot_relay.pub.api.PrintResponse", 
      Syntax.PROTO_3, 
      null, 
      "uppsala/src/main/proto/com/stripe/iot_relay/pub/api/server_driven_api_service.proto"
    ) {
      // Counts the unknown bytes plus the tagged size of reader_response, and the latter only when
      // it is non-null. This must agree with both encode overloads.
      public override fun encodedSize(`value`: PrintResponse): Int {
        var size = value.unknownFields.size
        if (value.reader_response != null) size +=
            ReaderResponse.ADAPTER.encodedSizeWithTag(1, value.reader_response)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PrintResponse): Unit {
        if (value.reader_response != null) ReaderResponse.ADAPTER.encodeWithTag(writer, 1,
            value.reader_response)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits bytes back to front. Unknown fields written first therefore land
      // after tag 1 in the final output, matching the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PrintResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.reader_response != null) ReaderResponse.ADAPTER.encodeWithTag(writer, 1,
            value.reader_response)
      }

      // Reads until the message ends. A repeated tag 1 overwrites the previous value, so the last
      // one wins, and other tags are gathered into unknownFields.
      public override fun decode(reader: ProtoReader): PrintResponse {
        var reader_response: ReaderResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reader_response = ReaderResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrintResponse(
          reader_response = reader_response,
          unknownFields = unknownFields
        )
      }

      // Produces a new message with unknown bytes dropped. A null reader_response stays null, and
      // a present one is passed through ReaderResponse.ADAPTER.redact.
      public override fun redact(`value`: PrintResponse): PrintResponse = value.copy(
        reader_response = value.reader_response?.let(ReaderResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Support Kotlin DSL initialization
     */
    public inline fun build(body: Builder.() -> Unit): PrintResponse = Builder().apply(body).build()
  }
}
