/*
 * Wraps an optional PrintContent as a single-field proto3 message handled by the Wire runtime, so
 * it can be built, compared, encoded and decoded. Instances are immutable: changes go through
 * newBuilder or copy, and Builder.build folds any retained unknown fields back in. The companion
 * ADAPTER does the wire work. It writes content under tag 1 when present, then the unknown bytes
 * kept from decoding. On decode it reads tags until the message ends and keeps unrecognised ones,
 * so a decode and re-encode round trip preserves them.
 */
package com.stripe.proto.event_channel.pub.message

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.stripe.proto.terminal.terminal.pub.common.server_driven_integration.PrintContent
import okio.ByteString

public class PrintPayload
constructor(
  content: PrintContent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PrintPayload, PrintPayload.Builder>(ADAPTER, unknownFields) {
  // Tag 1 with OMIT_IDENTITY means a null content is left out of the encoding entirely rather than
  // written as an empty message.
  @WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.terminal.pub.common.server_driven_integration.PrintContent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  public val content: PrintContent? = content

  // Seeds the builder with the current content and unknown fields, so calling build() on an
  // untouched builder yields a message equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.content = content
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields take part in equality, so two payloads with the same content but different
  // retained bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrintPayload) return false
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    return true
  }

  // The hash is cached in the base class field, with 0 meaning not yet computed. If the mix ever
  // comes out as exactly 0, it is recomputed on every call. Example: an unknown-field hash h and a
  // null content give h*37+0.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
	    result = unknownFields.hashCode()
	    result = result * 37 + (content?.hashCode() ?: 0)
	    super.hashCode = result
    }
    return result
  }

  // Only a non-null content is listed, so an empty payload prints as PrintPayload{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (content != null) result += """content=$content"""
    return result.joinToString(prefix = "PrintPayload{", separator = ", ", postfix = "}")
  }

  // Omitted arguments keep this instance's values, and the original instance is left unchanged.
  public fun copy(content: PrintContent? = this.content, unknownFields: ByteString =
      this.unknownFields): PrintPayload = PrintPayload(content, unknownFields)

  public class Builder : Message.Builder<PrintPayload, Builder>() {
  	public var content: PrintContent? = null

  	public fun content(content: PrintContent?): Builder {
  	  this.content = content
  	  return this
  	}

  	public override fun build(): PrintPayload {
  	  return PrintPayload(
  	    content = content,
  	    unknownFields = buildUnknownFields()
  	  )
  	}
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrintPayload> = object :
        ProtoAdapter<PrintPayload>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrintPayload::class, 
      "type.googleapis.com/com.stripe.event_channel.pub.message.PrintPayload", 
      Syntax.PROTO_3, 
      null, 
      "uppsala/src/main/proto/com/stripe/event_channel/pub/message/commands.proto"
    ) {
      // The size is the retained unknown bytes plus, only when content is set, the tagged
      // length-delimited size of content. It has to match what encode writes.
      public override fun encodedSize(`value`: PrintPayload): Int {
        var size = value.unknownFields.size
        if (value.content != null) size += PrintContent.ADAPTER.encodedSizeWithTag(1, value.content)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PrintPayload): Unit {
        if (value.content != null) PrintContent.ADAPTER.encodeWithTag(writer, 1, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing the unknown fields first
      // therefore places them after content in the output, the same byte order as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PrintPayload): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.content != null) PrintContent.ADAPTER.encodeWithTag(writer, 1, value.content)
      }

      // If tag 1 appears more than once, each occurrence replaces the earlier value, so the last
      // one read is kept. Every other tag is copied into the unknownFields returned by forEachTag.
      public override fun decode(reader: ProtoReader): PrintPayload {
        var content: PrintContent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> content = PrintContent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrintPayload(
          content = content,
          unknownFields = unknownFields
        )
      }

      // Returns a copy instead of changing value. Unknown bytes are discarded entirely, and a null
      // content stays null.
      public override fun redact(`value`: PrintPayload): PrintPayload = value.copy(
        content = value.content?.let(PrintContent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Support Kotlin DSL initialization
     */
    public inline fun build(body: Builder.() -> Unit): PrintPayload =
        Builder().apply(body).build()
  }
}
