/*
 * Holds a link to a resource in at most one of two forms, original or tarball, each a
 * ResourceWithMetadata, and converts it to and from protobuf wire bytes. Instances are immutable:
 * the Builder collects values, and build() passes them through the constructor, where the one-of
 * rule is checked. The companion ADAPTER writes the set member under its tag, then any preserved
 * unknown field bytes. It reads them back the same way and can redact nested values.
 */
package com.stripe.proto.model.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import okio.ByteString

class FormattedResource(
  original: ResourceWithMetadata? = null,
  tarball: ResourceWithMetadata? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FormattedResource, FormattedResource.Builder>(ADAPTER, unknownFields) {
  /**
   * Resource in its original form
   */
  @WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.common.ResourceWithMetadata#ADAPTER",
    oneofName = "resource",
    schemaIndex = 0
  )
  val original: ResourceWithMetadata? = original

  /**
   * Resource as a tarball
   */
  @WireField(
    tag = 2,
    adapter = "com.stripe.proto.model.common.ResourceWithMetadata#ADAPTER",
    oneofName = "resource",
    schemaIndex = 1
  )
  val tarball: ResourceWithMetadata? = tarball

  /**
   * Every construction path runs this check, including build(), copy() and decode(). Two non-null
   * values throw IllegalArgumentException, while both null is allowed.
   */
  init {
    require(countNonNull(original, tarball) <= 1) { 
      "At most one of original, tarball may be non-null"
    }
  }

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.original = original
    builder.tarball = tarball
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FormattedResource) return false
    // Preserved unknown bytes take part in equality, so matching known values alone are not
    // enough.
    if (unknownFields != other.unknownFields) return false
    if (original != other.original) return false
    if (tarball != other.tarball) return false
    return true
  }

  public override fun hashCode(): Int {
    // A stored zero means the hash is not computed yet, and the first result is cached in the base
    // class. A hash that itself comes out as zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (original?.hashCode() ?: 0)
      result = result * 37 + (tarball?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null members are left out, so a message with neither set prints as FormattedResource{}.
    if (original != null) result += """original=$original"""
    if (tarball != null) result += """tarball=$tarball"""
    return result.joinToString(prefix = "FormattedResource{", separator = ", ", postfix = "}")
  }

  /**
   * This goes through the constructor, so copy(tarball = x) on a message whose original is set
   * throws unless original = null is also passed.
   */
  public fun copy(
    original: ResourceWithMetadata? = this.original,
    tarball: ResourceWithMetadata? = this.tarball,
    unknownFields: ByteString = this.unknownFields
  ): FormattedResource = FormattedResource(original, tarball, unknownFields)

  public class Builder : Message.Builder<FormattedResource, Builder>() {
    // Assigning these fields directly skips the clearing done by the setter methods, so setting
    // both makes build() throw.
    @JvmField
    public var original: ResourceWithMetadata? = null

    @JvmField
    public var tarball: ResourceWithMetadata? = null

    /**
     * Sets the resource in its original form and clears the tarball.
     */
    public fun original(original: ResourceWithMetadata?): Builder {
      this.original = original
      this.tarball = null
      return this
    }

    /**
     * Sets the resource as a tarball and clears the original.
     */
    public fun tarball(tarball: ResourceWithMetadata?): Builder {
      this.tarball = tarball
      this.original = null
      return this
    }

    public override fun build(): FormattedResource = FormattedResource(
      original = original,
      tarball = tarball,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FormattedResource> = object : ProtoAdapter<FormattedResource>(
      FieldEncoding.LENGTH_DELIMITED, 
      FormattedResource::class, 
      "type.googleapis.com/com.stripe.proto.model.common.FormattedResource", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/common/device_model.proto"
    ) {
      public override fun encodedSize(`value`: FormattedResource): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag yields zero for null, and by the invariant at most one of these two
        // terms is nonzero.
        size += ResourceWithMetadata.ADAPTER.encodedSizeWithTag(1, value.original)
        size += ResourceWithMetadata.ADAPTER.encodedSizeWithTag(2, value.tarball)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FormattedResource) {
        ResourceWithMetadata.ADAPTER.encodeWithTag(writer, 1, value.original)
        ResourceWithMetadata.ADAPTER.encodeWithTag(writer, 2, value.tarball)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run opposite to the forward
      // encode to give the same byte layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: FormattedResource) {
        writer.writeBytes(value.unknownFields)
        ResourceWithMetadata.ADAPTER.encodeWithTag(writer, 2, value.tarball)
        ResourceWithMetadata.ADAPTER.encodeWithTag(writer, 1, value.original)
      }

      public override fun decode(reader: ProtoReader): FormattedResource {
        var original: ResourceWithMetadata? = null
        var tarball: ResourceWithMetadata? = null
        // forEachTag returns the bytes of unrecognised tags. A repeated tag keeps its last value,
        // and input carrying both tags makes the constructor below throw.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> original = ResourceWithMetadata.ADAPTER.decode(reader)
            2 -> tarball = ResourceWithMetadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FormattedResource(
          original = original,
          tarball = tarball,
          unknownFields = unknownFields
        )
      }

      // Each set member is redacted by its own adapter, and unknown bytes are dropped.
      public override fun redact(`value`: FormattedResource): FormattedResource = value.copy(
        original = value.original?.let(ResourceWithMetadata.ADAPTER::redact),
        tarball = value.tarball?.let(ResourceWithMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmSynthetic
    public inline fun build(block: FormattedResource.Builder.() -> Unit): FormattedResource =
        Builder().apply(block).build()
  }
}
