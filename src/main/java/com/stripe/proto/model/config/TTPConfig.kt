/*
 * Holds one optional nested priority list as an immutable protocol buffer message and converts it
 * to and from bytes. Instances come from the constructor, from copy, or from a Builder, which
 * newBuilder pre-fills and the companion build block drives. ADAPTER then sizes, writes, reads and
 * redacts them. Bytes under tags other than 1 are kept as unknownFields, passed through builders
 * and copies, and written back after the known field. They also count in equality and hashing, so
 * a decode followed by an encode keeps fields this class does not model.
 */
package com.stripe.proto.model.config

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
 * Field 1 is labelled OMIT_IDENTITY and defaults to null, and the adapter below writes nothing for
 * it when it is null.
 */
public class TTPConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.config.TTPApplicationIdPriorityList#ADAPTER",
    jsonName = "applicationIdPriorityList",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val application_id_priority_list: TTPApplicationIdPriorityList? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TTPConfig, TTPConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts with the current field value and unknown bytes, so building it unchanged
   * gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.application_id_priority_list = application_id_priority_list
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TTPConfig) return false
    // Unknown bytes take part in equality, so two configs with the same list but different extra
    // bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (application_id_priority_list != other.application_id_priority_list) return false
    return true
  }

  public override fun hashCode(): Int {
    // Reuses the value cached in the inherited hashCode field, where zero means not yet computed.
    // A hash that really comes out to zero is therefore recomputed on each call. An absent list
    // adds 0 after the multiply-by-37 step.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (application_id_priority_list?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (application_id_priority_list != null)
      result += """application_id_priority_list=$application_id_priority_list"""
    return result.joinToString(prefix = "TTPConfig{", separator = ", ", postfix = "}")
  }

  public fun copy(application_id_priority_list: TTPApplicationIdPriorityList? =
      this.application_id_priority_list, unknownFields: ByteString = this.unknownFields): TTPConfig =
      TTPConfig(application_id_priority_list, unknownFields)

  public class Builder : Message.Builder<TTPConfig, Builder>() {
    @JvmField
    public var application_id_priority_list: TTPApplicationIdPriorityList? = null

    public fun application_id_priority_list(application_id_priority_list:
        TTPApplicationIdPriorityList?): Builder {
      this.application_id_priority_list = application_id_priority_list
      return this
    }

    public override fun build(): TTPConfig = TTPConfig(application_id_priority_list,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TTPConfig> = object : ProtoAdapter<TTPConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      TTPConfig::class, 
      "type.googleapis.com/com.stripe.proto.model.config.TTPConfig", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/config/armada_config.proto"
    ) {
      // The size is the unknown byte count plus the tagged size of the list when present, so an
      // empty config with no unknown bytes measures 0.
      public override fun encodedSize(`value`: TTPConfig): Int {
        var size = value.unknownFields.size
        if (value.application_id_priority_list != null) size +=
            TTPApplicationIdPriorityList.ADAPTER.encodedSizeWithTag(1,
            value.application_id_priority_list)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TTPConfig): Unit {
        if (value.application_id_priority_list != null)
            TTPApplicationIdPriorityList.ADAPTER.encodeWithTag(writer, 1,
            value.application_id_priority_list)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills from the end backwards, so the unknown bytes are written first and end
      // up after field 1, the same byte order the forward encoder produces.
      public override fun encode(writer: ReverseProtoWriter, `value`: TTPConfig): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.application_id_priority_list != null)
            TTPApplicationIdPriorityList.ADAPTER.encodeWithTag(writer, 1,
            value.application_id_priority_list)
      }

      // If tag 1 appears more than once, each later value overwrites the earlier one, so the last
      // wins. Any other tag is collected into the bytes forEachTag returns.
      public override fun decode(reader: ProtoReader): TTPConfig {
        var application_id_priority_list: TTPApplicationIdPriorityList? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> application_id_priority_list =
                TTPApplicationIdPriorityList.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TTPConfig(application_id_priority_list = application_id_priority_list,
            unknownFields = unknownFields)
      }

      // The nested list is passed through its own adapter's redact, and unknown bytes are dropped,
      // because their contents cannot be inspected.
      public override fun redact(`value`: TTPConfig): TTPConfig = value.copy(
        application_id_priority_list = value.application_id_priority_list?.let(TTPApplicationIdPriorityList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the block against a fresh Builder and then builds, for example build {
     * application_id_priority_list = list }.
     */
    public fun build(body: Builder.() -> Unit): TTPConfig {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
