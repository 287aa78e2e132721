/*
 * Defines an immutable protobuf message for content to print, whose only shown kind is an image
 * given as width, height, a byte string and optional file metadata. Changes go through
 * newBuilder() or copy(), and Builder.build() turns the mutable builder fields back into a
 * message. The companion ADAPTER objects do all wire work: PrintContent's adapter hands its single
 * field to OneBitPerPixelImageContent.ADAPTER, which hands field 4 to FileMetadata.ADAPTER. Fields
 * with unrecognised tags are kept as unknownFields and written back after the known ones.
 */
package com.stripe.proto.terminal.terminal.pub.common.server_driven_integration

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
 * Its annotation puts the one field in the print_content oneof. The field is null when no image
 * content was set or decoded, and such a message encodes to its unknown fields alone.
 */
public class PrintContent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.terminal.pub.common.server_driven_integration.PrintContent${'$'}OneBitPerPixelImageContent#ADAPTER",
    jsonName = "oneBitPerPixelImageContent",
    oneofName = "print_content",
    schemaIndex = 0,
  )
  @JvmField
  public val one_bit_per_pixel_image_content: OneBitPerPixelImageContent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrintContent, PrintContent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies unknownFields into the builder as well, so build() on an unchanged builder yields an
   * equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.one_bit_per_pixel_image_content = one_bit_per_pixel_image_content
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrintContent) return false
    // Unknown fields count toward equality, so two messages with the same image content but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (one_bit_per_pixel_image_content != other.one_bit_per_pixel_image_content) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed. A hash that really
    // works out to 0 is simply recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0 after the multiply by 37, so the hash then depends only on
      // unknownFields.
      result = result * 37 + (one_bit_per_pixel_image_content?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null field is left out of the text, so an empty message prints as PrintContent{}.
    if (one_bit_per_pixel_image_content != null) result +=
        """one_bit_per_pixel_image_content=$one_bit_per_pixel_image_content"""
    return result.joinToString(prefix = "PrintContent{", separator = ", ", postfix = "}")
  }

  /**
   * The default arguments keep the current values, unknownFields included, so copy() with no
   * arguments gives an equal message.
   */
  public fun copy(one_bit_per_pixel_image_content: OneBitPerPixelImageContent? =
      this.one_bit_per_pixel_image_content, unknownFields: ByteString = this.unknownFields): PrintContent =
      PrintContent(one_bit_per_pixel_image_content, unknownFields)

  public class Builder : Message.Builder<PrintContent, Builder>() {
    @JvmField
    public var one_bit_per_pixel_image_content: OneBitPerPixelImageContent? = null

    public fun one_bit_per_pixel_image_content(one_bit_per_pixel_image_content: OneBitPerPixelImageContent?):
        Builder {
      this.one_bit_per_pixel_image_content = one_bit_per_pixel_image_content
      return this
    }

    // buildUnknownFields() gathers the bytes added through addUnknownFields, such as those copied
    // in by newBuilder().
    override fun build(): PrintContent {
      return PrintContent(
        one_bit_per_pixel_image_content = one_bit_per_pixel_image_content,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * Every field uses OMIT_IDENTITY, so a zero width or height, an empty data_ and a null
   * original_file_metadata are never written. After decoding, these cannot be told apart from
   * fields that were never sent.
   */
  public class OneBitPerPixelImageContent(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    public val width: Int = 0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    @JvmField
    public val height: Int = 0,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      declaredName = "data",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    @JvmField
    public val data_: ByteString = ByteString.EMPTY,
    @field:WireField(
      tag = 4,
      adapter = "com.stripe.proto.terminal.terminal.pub.common.server_driven_integration.FileMetadata#ADAPTER",
      jsonName = "originalFileMetadata",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    @JvmField
    public val original_file_metadata: FileMetadata? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OneBitPerPixelImageContent, OneBitPerPixelImageContent.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.width = width
      builder.height = height
      builder.data_ = data_
      builder.original_file_metadata = original_file_metadata
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OneBitPerPixelImageContent) return false
      if (unknownFields != other.unknownFields) return false
      if (width != other.width) return false
      if (height != other.height) return false
      // ByteString equality compares contents, so two distinct buffers with the same bytes count
      // as equal.
      if (data_ != other.data_) return false
      if (original_file_metadata != other.original_file_metadata) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + width.hashCode()
        result = result * 37 + height.hashCode()
        result = result * 37 + data_.hashCode()
        result = result * 37 + (original_file_metadata?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Unlike the metadata, width, height and data_ are always listed, even when they are 0 or
      // empty.
      result += """width=$width"""
      result += """height=$height"""
      result += """data_=$data_"""
      if (original_file_metadata != null) result +=
          """original_file_metadata=$original_file_metadata"""
      return result.joinToString(prefix = "OneBitPerPixelImageContent{", separator = ", ", postfix =
          "}")
    }

    public fun copy(
      width: Int = this.width,
      height: Int = this.height,
      data_: ByteString = this.data_,
      original_file_metadata: FileMetadata? = this.original_file_metadata,
      unknownFields: ByteString = this.unknownFields,
    ): OneBitPerPixelImageContent = OneBitPerPixelImageContent(width, height, data_,
        original_file_metadata, unknownFields)

    /**
     * Builder fields start at the proto3 defaults, so build() on a fresh Builder equals
     * OneBitPerPixelImageContent().
     */
    public class Builder : Message.Builder<OneBitPerPixelImageContent, Builder>() {
      @JvmField
      public var width: Int = 0

      @JvmField
      public var height: Int = 0

      @JvmField
      public var data_: ByteString = ByteString.EMPTY

      @JvmField
      public var original_file_metadata: FileMetadata? = null

      public fun width(width: Int): Builder {
        this.width = width
        return this
      }

      public fun height(height: Int): Builder {
        this.height = height
        return this
      }

      public fun data_(data_: ByteString): Builder {
        this.data_ = data_
        return this
      }

      public fun original_file_metadata(original_file_metadata: FileMetadata?): Builder {
        this.original_file_metadata = original_file_metadata
        return this
      }

      override fun build(): OneBitPerPixelImageContent {
        return OneBitPerPixelImageContent(
          width = width,
          height = height,
          data_ = data_,
          original_file_metadata = original_file_metadata,
          unknownFields = buildUnknownFields()
        )
      }
    }

    public companion object {
      /**
       * LENGTH_DELIMITED because, when embedded, the message is written as a length-prefixed block
       * under its tag. No identity value is passed.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<OneBitPerPixelImageContent> = object :
          ProtoAdapter<OneBitPerPixelImageContent>(
        FieldEncoding.LENGTH_DELIMITED, 
        OneBitPerPixelImageContent::class, 
        "type.googleapis.com/com.stripe.terminal.terminal.pub.common.server_driven_integration.PrintContent.OneBitPerPixelImageContent", 
        Syntax.PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/terminal/pub/common/server_driven_integration/common.proto"
      ) {
        override fun encodedSize(`value`: OneBitPerPixelImageContent): Int {
          // Starts from the raw unknown bytes and adds each present field with its tag and length.
          // The skip tests must match those in encode exactly, or the length prefix written for
          // this message would not match the bytes that follow it.
          var size = value.unknownFields.size
          if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.width)
          if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
          if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(3,
              value.data_)
          if (value.original_file_metadata != null) size +=
              FileMetadata.ADAPTER.encodedSizeWithTag(4, value.original_file_metadata)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: OneBitPerPixelImageContent) {
          // Writes fields in tag order 1 to 4 and then the preserved unknown bytes.
          if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
          if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
          if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3,
              value.data_)
          if (value.original_file_metadata != null) FileMetadata.ADAPTER.encodeWithTag(writer, 4,
              value.original_file_metadata)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: OneBitPerPixelImageContent) {
          // The reverse writer fills its buffer from the end, so the steps run backwards: unknown
          // bytes first, then tags 4 down to 1. This yields the same byte order as the forward
          // encode.
          writer.writeBytes(value.unknownFields)
          if (value.original_file_metadata != null) FileMetadata.ADAPTER.encodeWithTag(writer, 4,
              value.original_file_metadata)
          if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3,
              value.data_)
          if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
          if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
        }

        override fun decode(reader: ProtoReader): OneBitPerPixelImageContent {
          var width: Int = 0
          var height: Int = 0
          var data_: ByteString = ByteString.EMPTY
          var original_file_metadata: FileMetadata? = null
          // forEachTag reads tags to the end of this message and returns the bytes captured by
          // readUnknownField for any tag other than 1 to 4. Absent fields keep the defaults above,
          // and a tag seen twice keeps the last value read.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> width = ProtoAdapter.INT32.decode(reader)
              2 -> height = ProtoAdapter.INT32.decode(reader)
              3 -> data_ = ProtoAdapter.BYTES.decode(reader)
              4 -> original_file_metadata = FileMetadata.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OneBitPerPixelImageContent(
            width = width,
            height = height,
            data_ = data_,
            original_file_metadata = original_file_metadata,
            unknownFields = unknownFields
          )
        }

        // Only original_file_metadata goes through its own redact, and unknown fields are dropped.
        // Width, height and data_ are copied unchanged.
        override fun redact(`value`: OneBitPerPixelImageContent): OneBitPerPixelImageContent =
            value.copy(
          original_file_metadata = value.original_file_metadata?.let(FileMetadata.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      /**
       * For example, OneBitPerPixelImageContent.build { width = 8; height = 2 } applies the block
       * to a fresh Builder and builds it, leaving data_ empty.
       */
      public fun build(body: Builder.() -> Unit): OneBitPerPixelImageContent =
          Builder().apply(body).build()
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrintContent> = object : ProtoAdapter<PrintContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrintContent::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.common.server_driven_integration.PrintContent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/common/server_driven_integration/common.proto"
    ) {
      override fun encodedSize(`value`: PrintContent): Int {
        var size = value.unknownFields.size
        // Wire's encodedSizeWithTag returns 0 for a null value, so an unset field adds nothing and
        // no null check is needed here.
        size += OneBitPerPixelImageContent.ADAPTER.encodedSizeWithTag(1,
            value.one_bit_per_pixel_image_content)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PrintContent) {
        // encodeWithTag writes nothing for a null value, so the body may hold only unknown fields.
        OneBitPerPixelImageContent.ADAPTER.encodeWithTag(writer, 1,
            value.one_bit_per_pixel_image_content)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PrintContent) {
        // This mirrors the forward encode in reverse, writing unknown bytes first so they end up
        // after field 1.
        writer.writeBytes(value.unknownFields)
        OneBitPerPixelImageContent.ADAPTER.encodeWithTag(writer, 1,
            value.one_bit_per_pixel_image_content)
      }

      override fun decode(reader: ProtoReader): PrintContent {
        var one_bit_per_pixel_image_content: OneBitPerPixelImageContent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the earlier content rather than merging with it.
            1 -> one_bit_per_pixel_image_content = OneBitPerPixelImageContent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrintContent(
          one_bit_per_pixel_image_content = one_bit_per_pixel_image_content,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the image content and drops unknown fields at this level too.
      override fun redact(`value`: PrintContent): PrintContent = value.copy(
        one_bit_per_pixel_image_content =
            value.one_bit_per_pixel_image_content?.let(OneBitPerPixelImageContent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version used when the message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * For example, PrintContent.build { one_bit_per_pixel_image_content = image } fills a fresh
     * Builder and builds it.
     */
    public fun build(body: Builder.() -> Unit): PrintContent = Builder().apply(body).build()
  }
}
