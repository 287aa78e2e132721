/*
 * Describes where a resource can be fetched, as a UrlPb link to either its original form or its
 * tarball, and converts that choice to and from protobuf wire bytes. At most one of the two links
 * may be set, and the constructor enforces this for direct construction, copying, building and
 * decoding alike. Callers either build through the Builder or decode with the companion ADAPTER.
 * The ADAPTER also keeps fields it does not recognise and writes them back after the known ones.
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

class FormattedResourceLocation(
  original: UrlPb? = null,
  tarball: UrlPb? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FormattedResourceLocation, FormattedResourceLocation.Builder>(ADAPTER, unknownFields) {
  /**
   * Link to the resource in its original form
   */
  @WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.common.UrlPb#ADAPTER",
    oneofName = "resource_location",
    schemaIndex = 0
  )
  val original: UrlPb? = original

  /**
   * Link to the resource as a tarball
   */
  @WireField(
    tag = 2,
    adapter = "com.stripe.proto.model.common.UrlPb#ADAPTER",
    oneofName = "resource_location",
    schemaIndex = 1
  )
  val tarball: UrlPb? = tarball

  /**
   * Both links present throws IllegalArgumentException, while neither present is a valid empty
   * location.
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
    if (other !is FormattedResourceLocation) return false
    // Unknown field bytes count too: two locations with identical links but different preserved
    // bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (original != other.original) return false
    if (tarball != other.tarball) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero marks an uncomputed hash, and the value is cached in the base class after the first
    // call. A message whose real hash is zero pays the computation every time.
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
    // Only set links appear: a message holding just a tarball prints
    // FormattedResourceLocation{tarball=...}.
    if (original != null) result += """original=$original"""
    if (tarball != null) result += """tarball=$tarball"""
    return result.joinToString(prefix = "FormattedResourceLocation{", separator = ", ", postfix = "}")
  }

  /**
   * The result is re-checked by the constructor, so switching to the other link needs the current
   * one passed as null.
   */
  public fun copy(
    original: UrlPb? = this.original,
    tarball: UrlPb? = this.tarball,
    unknownFields: ByteString = this.unknownFields
  ): FormattedResourceLocation = FormattedResourceLocation(original, tarball, unknownFields)

  public class Builder : Message.Builder<FormattedResourceLocation, Builder>() {
    // Direct writes to these fields do not clear the other link, unlike the setter methods.
    // Leaving both set makes build() throw.
    @JvmField
    public var original: UrlPb? = null

    @JvmField
    public var tarball: UrlPb? = null

    /**
     * Sets the link to the original resource and clears the tarball.
     */
    public fun original(original: UrlPb?): Builder {
      this.original = original
      this.tarball = null
      return this
    }

    /**
     * Sets the link to the tarball and clears the original.
     */
    public fun tarball(tarball: UrlPb?): Builder {
      this.tarball = tarball
      this.original = null
      return this
    }

    public override fun build(): FormattedResourceLocation = FormattedResourceLocation(
      original = original,
      tarball = tarball,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FormattedResourceLocation> = object :
        ProtoAdapter<FormattedResourceLocation>(
      FieldEncoding.LENGTH_DELIMITED, 
      FormattedResourceLocation::class, 
      "type.googleapis.com/com.stripe.proto.model.common.FormattedResourceLocation", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/common/device_model.proto"
    ) {
      public override fun encodedSize(`value`: FormattedResourceLocation): Int {
        var size = value.unknownFields.size
        // A null link contributes zero bytes, so the total is the unknown bytes plus the size of
        // whichever link is present.
        size += UrlPb.ADAPTER.encodedSizeWithTag(1, value.original)
        size += UrlPb.ADAPTER.encodedSizeWithTag(2, value.tarball)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FormattedResourceLocation) {
        UrlPb.ADAPTER.encodeWithTag(writer, 1, value.original)
        UrlPb.ADAPTER.encodeWithTag(writer, 2, value.tarball)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so unknown bytes go first and tag 1 last, giving the same
      // output as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: FormattedResourceLocation) {
        writer.writeBytes(value.unknownFields)
        UrlPb.ADAPTER.encodeWithTag(writer, 2, value.tarball)
        UrlPb.ADAPTER.encodeWithTag(writer, 1, value.original)
      }

      public override fun decode(reader: ProtoReader): FormattedResourceLocation {
        var original: UrlPb? = null
        var tarball: UrlPb? = null
        // Unrecognised tags are collected into the returned bytes, and a repeated tag overwrites
        // the earlier link. A stream with both tags fails in the constructor.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> original = UrlPb.ADAPTER.decode(reader)
            2 -> tarball = UrlPb.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FormattedResourceLocation(
          original = original,
          tarball = tarball,
          unknownFields = unknownFields
        )
      }

      // Whichever link is set is passed through UrlPb redaction, and unknown bytes are discarded.
      public override fun redact(`value`: FormattedResourceLocation): FormattedResourceLocation =
          value.copy(
        original = value.original?.let(UrlPb.ADAPTER::redact),
        tarball = value.tarball?.let(UrlPb.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmSynthetic
    public inline fun build(block: FormattedResourceLocation.Builder.() -> Unit):
        FormattedResourceLocation = Builder().apply(block).build()
  }
}
