/*
 * Models a print-operation log event as an immutable proto3 message and converts it to and from
 * the protobuf wire format through the Wire library. The outer event holds optional print content,
 * a print outcome, a client type and a client version string. The content wraps one optional image
 * description with a width and a height. Each message type pairs with a Builder for mutable
 * assembly and a companion ADAPTER that measures, encodes, decodes and redacts it. The outer
 * adapter hands the content to the PrintContent adapter, which hands the image to the ImageContent
 * adapter. Unrecognised fields and enum numbers read from input are kept as unknown bytes and
 * written back out on encode.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import com.stripe.proto.model.common.VersionInfoPb.ClientType
import com.stripe.proto.model.common.VersionInfoPb.ClientType.CLIENT_TYPE_INVALID
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent.PrintResult.PRINT_RESULT_INVALID
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Fields left at their proto3 default (null content, PRINT_RESULT_INVALID, CLIENT_TYPE_INVALID,
 * empty version) are not written on encode, so after decoding a default cannot be told apart from
 * an absent field. unknownFields carries the raw bytes of fields this schema does not define, and
 * it takes part in equality, hashing and re-encoding.
 */
public class PrintOperationEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent${'$'}PrintContent#ADAPTER",
    label = OMIT_IDENTITY,
    jsonName = "printContent",
    schemaIndex = 0,
  )
  public val print_content: PrintContent? = null,
  @field:WireField(
    tag = 2,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent${'$'}PrintResult#ADAPTER",
    label = OMIT_IDENTITY,
    jsonName = "printResult",
    schemaIndex = 1,
  )
  public val print_result: PrintResult = PRINT_RESULT_INVALID,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.model.common.VersionInfoPb${'$'}ClientType#ADAPTER",
    label = OMIT_IDENTITY,
    jsonName = "clientType",
    schemaIndex = 2,
  )
  public val client_type: ClientType = CLIENT_TYPE_INVALID,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "clientVersion",
    schemaIndex = 3,
  )
  public val client_version: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrintOperationEvent, PrintOperationEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so newBuilder().build() yields
   * a message equal to this one, and later changes to the builder do not touch this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.print_content = print_content
    builder.print_result = print_result
    builder.client_type = client_type
    builder.client_version = client_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first, so two events with the same known fields but different
   * unrecognised data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrintOperationEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (print_content != other.print_content) return false
    if (print_result != other.print_result) return false
    if (client_type != other.client_type) return false
    if (client_version != other.client_version) return false
    return true
  }

  /**
   * Caches the hash in the base class field, where 0 means not yet computed, so a hash that
   * happens to be 0 is recomputed on each call. Each step multiplies by 37 before adding the next
   * field, so the field order matters, and a null content adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (print_content?.hashCode() ?: 0)
      result = result * 37 + print_result.hashCode()
      result = result * 37 + client_type.hashCode()
      result = result * 37 + client_version.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Leaves out print_content when it is null but always lists the other three fields, even at
   * their defaults. client_version passes through sanitize before it is shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (print_content != null) result += """print_content=$print_content"""
    result += """print_result=$print_result"""
    result += """client_type=$client_type"""
    result += """client_version=${sanitize(client_version)}"""
    return result.joinToString(prefix = "PrintOperationEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including its unknown bytes, so pass
   * ByteString.EMPTY explicitly to drop them.
   */
  public fun copy(
    print_content: PrintContent? = this.print_content,
    print_result: PrintResult = this.print_result,
    client_type: ClientType = this.client_type,
    client_version: String = this.client_version,
    unknownFields: ByteString = this.unknownFields,
  ): PrintOperationEvent = PrintOperationEvent(print_content, print_result, client_type,
      client_version, unknownFields)

  /**
   * Holds the print_content oneof, whose only case is image_content, so a null image_content means
   * no case is set. The oneof field carries no identity label, so a non-null image is written even
   * when its width and height are both 0.
   */
  public class PrintContent(
    @field:WireField(
      tag = 1,
      adapter =
          "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent${'$'}PrintContent${'$'}ImageContent#ADAPTER",
      jsonName = "imageContent",
      oneofName = "print_content",
      schemaIndex = 0,
    )
    public val image_content: ImageContent? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PrintContent, PrintContent.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.image_content = image_content
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PrintContent) return false
      if (unknownFields != other.unknownFields) return false
      if (image_content != other.image_content) return false
      return true
    }

    // Uses the same cached scheme as the outer hash: the unknown bytes first, then the image hash
    // after multiplying by 37, with 0 when there is no image.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (image_content?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Yields PrintContent{} when no image is set.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (image_content != null) result += """image_content=$image_content"""
      return result.joinToString(prefix = "PrintContent{", separator = ", ", postfix = "}")
    }

    public fun copy(image_content: ImageContent? = this.image_content,
        unknownFields: ByteString = this.unknownFields):
        PrintContent = PrintContent(image_content, unknownFields)

    // Width and height are INT32 values that default to 0, and zeros are not written. Negative
    // values are allowed by the type and, under the protobuf INT32 rule, encode as ten-byte
    // varints.
    public class ImageContent(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val width: Int = 0,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val height: Int = 0,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ImageContent, ImageContent.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.width = width
        builder.height = height
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImageContent) return false
        if (unknownFields != other.unknownFields) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + width.hashCode()
          result = result * 37 + height.hashCode()
          super.hashCode = result
        }
        return result
      }

      // Always shows both dimensions, including zeros.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """width=$width"""
        result += """height=$height"""
        return result.joinToString(prefix = "ImageContent{", separator = ", ", postfix = "}")
      }

      // Argument defaults come from this instance, so copy(width = 50) keeps the height and the
      // unknown bytes.
      public fun copy(
        width: Int = this.width,
        height: Int = this.height,
        unknownFields: ByteString = this.unknownFields,
      ): ImageContent = ImageContent(width, height, unknownFields)

      // Mutable counterpart of ImageContent. The @JvmField properties let Java callers set fields
      // directly, and the setter methods return the same builder for chaining.
      public class Builder : Message.Builder<ImageContent, Builder>() {
        @JvmField
        public var width: Int = 0

        @JvmField
        public var height: Int = 0

        public fun width(width: Int): Builder {
          this.width = width
          return this
        }

        public fun height(height: Int): Builder {
          this.height = height
          return this
        }

        // Takes a snapshot of the current values together with any unknown bytes collected through
        // the base builder.
        override fun build(): ImageContent = ImageContent(
            width = width,
            height = height,
            unknownFields = buildUnknownFields()
        )
      }

      // The constructor arguments mark the message as length-delimited when nested, give its type
      // URL and source proto file, and set proto3 syntax with null as the identity value.
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ImageContent> = object : ProtoAdapter<ImageContent>(
          FieldEncoding.LENGTH_DELIMITED, 
          ImageContent::class, 
          "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent.PrintContent.ImageContent", 
          PROTO_3, 
          null, 
          "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/printing/printing_model.proto"
        ) {
          // Must count exactly the bytes that encode writes, because its result sizes the length
          // prefix written ahead of this message. Example: width 100 and height 0 give 2 bytes,
          // the tag byte 0x08 plus one varint byte for 100, while width 300 would need 3.
          override fun encodedSize(value: ImageContent): Int {
            var size = value.unknownFields.size
            if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.width)
            if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
            return size
          }

          // Writes the fields in ascending tag order, skipping zeros, then appends the unknown
          // bytes unchanged.
          override fun encode(writer: ProtoWriter, value: ImageContent) {
            if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
            if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter builds its output from the end backwards, so the steps run in the
          // opposite order: unknown bytes, then height, then width. This leaves the same byte
          // order as the forward encoder.
          override fun encode(writer: ReverseProtoWriter, value: ImageContent) {
            writer.writeBytes(value.unknownFields)
            if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
            if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
          }

          // Starts from the proto3 defaults, so missing tags decode as 0, and when a tag repeats
          // the last value wins.
          override fun decode(reader: ProtoReader): ImageContent {
            var width: Int = 0
            var height: Int = 0
            // forEachTag loops over each field of this message and returns the bytes of every
            // field that readUnknownField recorded.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> width = ProtoAdapter.INT32.decode(reader)
                2 -> height = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ImageContent(
              width = width,
              height = height,
              unknownFields = unknownFields
            )
          }

          // Only the unknown bytes are dropped, and width and height are kept as they are.
          override fun redact(value: ImageContent): ImageContent = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Kotlin builder form: build { width = 100; height = 50 } runs the block on a new Builder
         * and returns what it builds.
         */
        public fun build(body: Builder.() -> Unit): ImageContent = Builder().apply(body).build()
      }
    }

    // Mutable counterpart of PrintContent, with the same direct field access and chaining as the
    // image builder.
    public class Builder : Message.Builder<PrintContent, Builder>() {
      @JvmField
      public var image_content: ImageContent? = null

      public fun image_content(image_content: ImageContent?): Builder {
        this.image_content = image_content
        return this
      }

      override fun build(): PrintContent = PrintContent(
          image_content = image_content,
          unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PrintContent> = object : ProtoAdapter<PrintContent>(
        FieldEncoding.LENGTH_DELIMITED, 
        PrintContent::class, 
        "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent.PrintContent", 
        PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/printing/printing_model.proto"
      ) {
        // encodedSizeWithTag returns 0 for a null image, so no null check is needed here. Example:
        // a 100 by 0 image adds 4 bytes, made of the tag 0x0A, the length byte 2 and the 2 image
        // bytes.
        override fun encodedSize(value: PrintContent): Int {
          var size = value.unknownFields.size
          size += ImageContent.ADAPTER.encodedSizeWithTag(1, value.image_content)
          return size
        }

        // Follows the same ordering rule as the image encoders: the image goes first and the
        // unknown bytes last, and a null image writes nothing.
        override fun encode(writer: ProtoWriter, value: PrintContent) {
          ImageContent.ADAPTER.encodeWithTag(writer, 1, value.image_content)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encoder, so the final bytes come out the same.
        override fun encode(writer: ReverseProtoWriter, value: PrintContent) {
          writer.writeBytes(value.unknownFields)
          ImageContent.ADAPTER.encodeWithTag(writer, 1, value.image_content)
        }

        // A repeated tag 1 replaces the earlier image rather than combining the two.
        override fun decode(reader: ProtoReader): PrintContent {
          var image_content: ImageContent? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> image_content = ImageContent.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PrintContent(
            image_content = image_content,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into the image, so nested unknown bytes are dropped too.
        override fun redact(value: PrintContent): PrintContent = value.copy(
          image_content = value.image_content?.let(ImageContent.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      public fun build(body: Builder.() -> Unit): PrintContent = Builder().apply(body).build()
    }
  }

  /**
   * Starts with the same defaults as the message constructor, so build() on an untouched builder
   * gives an event that encodes to zero bytes.
   */
  public class Builder : Message.Builder<PrintOperationEvent, Builder>() {
    @JvmField
    public var print_content: PrintContent? = null

    @JvmField
    public var print_result: PrintResult = PRINT_RESULT_INVALID

    @JvmField
    public var client_type: ClientType = CLIENT_TYPE_INVALID

    @JvmField
    public var client_version: String = ""

    /**
     * Setters return this so calls chain, for example
     * Builder().print_result(SUCCESS).client_version("abc").build().
     */
    public fun print_content(print_content: PrintContent?): Builder {
      this.print_content = print_content
      return this
    }

    public fun print_result(print_result: PrintResult): Builder {
      this.print_result = print_result
      return this
    }

    public fun client_type(client_type: ClientType): Builder {
      this.client_type = client_type
      return this
    }

    public fun client_version(client_version: String): Builder {
      this.client_version = client_version
      return this
    }

    override fun build(): PrintOperationEvent = PrintOperationEvent(
        print_content = print_content,
        print_result = print_result,
        client_type = client_type,
        client_version = client_version,
        unknownFields = buildUnknownFields()
    )
  }

  /**
   * The numbers are the wire values, and fromValue must list each constant because the adapter
   * resolves numbers only through it. Value 0 is the proto3 default, which the outer encoder never
   * writes.
   */
  public enum class PrintResult(
    override val `value`: Int,
  ) : WireEnum {
    PRINT_RESULT_INVALID(0),
    SUCCESS(1),
    BUSY(2),
    PAPER_JAM(3),
    OUT_OF_PAPER(4),
    COVER_OPEN(5),
    ABSENT(6),
    UNAVAILABLE(7),
    GENERIC_FAILURE(8),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PrintResult> = object : EnumAdapter<PrintResult>(
          PrintResult::class,
          PROTO_3,
          PRINT_RESULT_INVALID
      ) {
        // Delegates to the static lookup. A null result makes the adapter throw
        // EnumConstantNotFoundException, which the outer decode catches.
        public override fun fromValue(`value`: Int): PrintResult? = PrintResult.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): PrintResult? = when (value) {
        0 -> PRINT_RESULT_INVALID
        1 -> SUCCESS
        2 -> BUSY
        3 -> PAPER_JAM
        4 -> OUT_OF_PAPER
        5 -> COVER_OPEN
        6 -> ABSENT
        7 -> UNAVAILABLE
        8 -> GENERIC_FAILURE
        else -> null
      }
    }
  }

  /**
   * This adapter reaches the nested content and both enums only through their own adapters.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrintOperationEvent> = object : ProtoAdapter<PrintOperationEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrintOperationEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/printing/printing_model.proto"
    ) {
      // Example: with print_result BUSY and client_version "abc" and nothing else set, the tag
      // 0x10 plus value byte 2 gives 2 bytes, and the tag 0x22 plus length 3 plus 3 characters
      // gives 5, for a total of 7. A non-null but empty PrintContent still adds 2 bytes, a tag and
      // a zero length, because only null content is skipped.
      override fun encodedSize(value: PrintOperationEvent): Int {
        var size = value.unknownFields.size
        size += PrintContent.ADAPTER.encodedSizeWithTag(1, value.print_content)
        if (value.print_result != PRINT_RESULT_INVALID) size +=
            PrintResult.ADAPTER.encodedSizeWithTag(2, value.print_result)
        if (value.client_type != CLIENT_TYPE_INVALID) size +=
            ClientType.ADAPTER.encodedSizeWithTag(3, value.client_type)
        if (value.client_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.client_version)
        return size
      }

      // Writes the fields in tag order 1 to 4, skipping each one at its default, with the unknown
      // bytes last. These checks must stay in step with encodedSize.
      override fun encode(writer: ProtoWriter, value: PrintOperationEvent) {
        PrintContent.ADAPTER.encodeWithTag(writer, 1, value.print_content)
        if (value.print_result != PRINT_RESULT_INVALID) PrintResult.ADAPTER.encodeWithTag(writer, 2,
            value.print_result)
        if (value.client_type != CLIENT_TYPE_INVALID) ClientType.ADAPTER.encodeWithTag(writer, 3,
            value.client_type)
        if (value.client_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.client_version)
        writer.writeBytes(value.unknownFields)
      }

      // Runs the steps of the forward encoder in opposite order, because this writer fills its
      // output backwards. The final bytes therefore match.
      override fun encode(writer: ReverseProtoWriter, value: PrintOperationEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.client_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.client_version)
        if (value.client_type != CLIENT_TYPE_INVALID) ClientType.ADAPTER.encodeWithTag(writer, 3,
            value.client_type)
        if (value.print_result != PRINT_RESULT_INVALID) PrintResult.ADAPTER.encodeWithTag(writer, 2,
            value.print_result)
        PrintContent.ADAPTER.encodeWithTag(writer, 1, value.print_content)
      }

      // Every local starts at its default, so fields missing from the input keep their proto3
      // defaults.
      override fun decode(reader: ProtoReader): PrintOperationEvent {
        var print_content: PrintContent? = null
        var print_result: PrintResult = PRINT_RESULT_INVALID
        var client_type: ClientType = CLIENT_TYPE_INVALID
        var client_version: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> print_content = PrintContent.ADAPTER.decode(reader)
            // An enum number missing from PrintResult, such as 9, makes the adapter throw.
            // Catching it keeps the raw number as an unknown varint field, so print_result stays
            // at its default but the number survives re-encoding.
            2 -> try {
              print_result = PrintResult.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Gives the same treatment to numbers that ClientType does not define.
            3 -> try {
              client_type = ClientType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Decodes the string as UTF-8, and the last occurrence of tag 4 wins.
            4 -> client_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrintOperationEvent(
          print_content = print_content,
          print_result = print_result,
          client_type = client_type,
          client_version = client_version,
          unknownFields = unknownFields
        )
      }

      // Removes only unknown bytes, both here and in the nested content, while print_result,
      // client_type and client_version are copied unchanged.
      override fun redact(value: PrintOperationEvent): PrintOperationEvent = value.copy(
        print_content = value.print_content?.let(PrintContent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Builder form for the event, for example build { print_result = PrintResult.SUCCESS }.
     */
    public fun build(body: Builder.() -> Unit): PrintOperationEvent = Builder().apply(body).build()
  }
}
