/*
 * Models a proto3 message whose eleven nullable fields form one oneof named feature, so at most
 * one nested component-health message is present at a time. The init check enforces that rule on
 * every path that creates an instance: direct construction, copy, Builder.build and the adapter's
 * decode. Builder setters keep the rule by clearing the other ten fields whenever one is set. The
 * companion ADAPTER turns instances into wire bytes and back, handing each present field to the
 * nested type's own ADAPTER under tags 1 through 11. Bytes for tags it does not know travel in
 * unknownFields and are written back out on encode.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Each constructor parameter maps to one protobuf tag, with schemaIndex equal to the tag minus
 * one, and all of them share oneofName feature, which ties them to the single-choice check below.
 * unknownFields defaults to an empty ByteString, so instances built in code carry no foreign
 * bytes.
 */
public class ComponentHealthDomain(
  @field:WireField(
    tag = 1,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.DeviceBoot#ADAPTER",
    jsonName = "deviceBoot",
    oneofName = "feature",
    schemaIndex = 0,
  )
  public val device_boot: DeviceBoot? = null,
  @field:WireField(
    tag = 2,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.Forms#ADAPTER",
    oneofName = "feature",
    schemaIndex = 1,
  )
  public val forms: Forms? = null,
  @field:WireField(
    tag = 3,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.OfflineMode#ADAPTER",
    jsonName = "offlineMode",
    oneofName = "feature",
    schemaIndex = 2,
  )
  public val offline_mode: OfflineMode? = null,
  @field:WireField(
    tag = 4,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.Qr#ADAPTER",
    oneofName = "feature",
    schemaIndex = 3,
  )
  public val qr: Qr? = null,
  @field:WireField(
    tag = 5,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.VerifoneOobeConfig#ADAPTER",
    jsonName = "verifoneOobeConfig",
    oneofName = "feature",
    schemaIndex = 4,
  )
  public val verifone_oobe_config: VerifoneOobeConfig? = null,
  @field:WireField(
    tag = 6,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.AppsOnDevicesCountertop#ADAPTER",
    jsonName = "appsOnDevicesCountertop",
    oneofName = "feature",
    schemaIndex = 5,
  )
  public val apps_on_devices_countertop: AppsOnDevicesCountertop? = null,
  @field:WireField(
    tag = 7,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.Surcharging#ADAPTER",
    oneofName = "feature",
    schemaIndex = 6,
  )
  public val surcharging: Surcharging? = null,
  @field:WireField(
    tag = 8,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.PartialAuthorization#ADAPTER",
    jsonName = "partialAuthorization",
    oneofName = "feature",
    schemaIndex = 7,
  )
  public val partial_authorization: PartialAuthorization? = null,
  @field:WireField(
    tag = 9,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.SetReaderDisplay#ADAPTER",
    jsonName = "setReaderDisplay",
    oneofName = "feature",
    schemaIndex = 8,
  )
  public val set_reader_display: SetReaderDisplay? = null,
  @field:WireField(
    tag = 10,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.CellularPerformance#ADAPTER",
    jsonName = "cellularPerformance",
    oneofName = "feature",
    schemaIndex = 9,
  )
  public val cellular_performance: CellularPerformance? = null,
  @field:WireField(
    tag = 11,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.CardChoiceSelection#ADAPTER",
    jsonName = "cardChoiceSelection",
    oneofName = "feature",
    schemaIndex = 10,
  )
  public val card_choice_selection: CardChoiceSelection? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ComponentHealthDomain, ComponentHealthDomain.Builder>(ADAPTER, unknownFields) {
  // Runs on every construction, including those from decode and copy, and throws
  // IllegalArgumentException with the message below when two or more fields are set. Passing both
  // qr and forms gives a count of 2 and fails, while passing none gives 0 and succeeds with an
  // empty oneof. A new oneof field must be added to this list or the rule will not cover it.
  init {
    require(
        countNonNull(
            device_boot,
            forms,
            offline_mode,
            qr,
            verifone_oobe_config,
            apps_on_devices_countertop,
            surcharging,
            partial_authorization,
            set_reader_display,
            cellular_performance,
            card_choice_selection,
        ) <= 1
    ) {
      "At most one of device_boot, forms, offline_mode, qr, verifone_oobe_config, apps_on_devices_countertop, surcharging, partial_authorization, set_reader_display, cellular_performance, card_choice_selection may be non-null"
    }
  }

  // Assigns all eleven fields straight into the builder's public fields rather than through the
  // setters; this instance already passed the single-choice check, so at most one of them is
  // non-null. Unknown bytes are carried over so a rebuilt message keeps them.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.device_boot = device_boot
    builder.forms = forms
    builder.offline_mode = offline_mode
    builder.qr = qr
    builder.verifone_oobe_config = verifone_oobe_config
    builder.apps_on_devices_countertop = apps_on_devices_countertop
    builder.surcharging = surcharging
    builder.partial_authorization = partial_authorization
    builder.set_reader_display = set_reader_display
    builder.cellular_performance = cellular_performance
    builder.card_choice_selection = card_choice_selection
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Equality is by value: unknown bytes are compared first, then each oneof field in tag order,
  // returning false at the first difference. Two messages holding equal fields but different
  // unknown bytes are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ComponentHealthDomain) return false
    if (unknownFields != other.unknownFields) return false
    if (device_boot != other.device_boot) return false
    if (forms != other.forms) return false
    if (offline_mode != other.offline_mode) return false
    if (qr != other.qr) return false
    if (verifone_oobe_config != other.verifone_oobe_config) return false
    if (apps_on_devices_countertop != other.apps_on_devices_countertop) return false
    if (surcharging != other.surcharging) return false
    if (partial_authorization != other.partial_authorization) return false
    if (set_reader_display != other.set_reader_display) return false
    if (cellular_performance != other.cellular_performance) return false
    if (card_choice_selection != other.card_choice_selection) return false
    return true
  }

  // The result is cached in the hashCode field inherited from Message, where 0 means not yet
  // computed, so a message whose hash really comes out as 0 is recomputed on each call. Each step
  // multiplies by 37 and adds the next field's hash, or 0 for null, with Int overflow wrapping.
  // With only card_choice_selection set, hashing to 5, and unknown bytes hashing to u, the result
  // is u times 37 to the eleventh power plus 5.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (device_boot?.hashCode() ?: 0)
      result = result * 37 + (forms?.hashCode() ?: 0)
      result = result * 37 + (offline_mode?.hashCode() ?: 0)
      result = result * 37 + (qr?.hashCode() ?: 0)
      result = result * 37 + (verifone_oobe_config?.hashCode() ?: 0)
      result = result * 37 + (apps_on_devices_countertop?.hashCode() ?: 0)
      result = result * 37 + (surcharging?.hashCode() ?: 0)
      result = result * 37 + (partial_authorization?.hashCode() ?: 0)
      result = result * 37 + (set_reader_display?.hashCode() ?: 0)
      result = result * 37 + (cellular_performance?.hashCode() ?: 0)
      result = result * 37 + (card_choice_selection?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in tag order, using each nested value's own toString. A message
  // holding just qr prints as ComponentHealthDomain{qr=...}, and one with nothing set prints
  // ComponentHealthDomain{}. Unknown bytes never appear in the text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (device_boot != null) result += """device_boot=$device_boot"""
    if (forms != null) result += """forms=$forms"""
    if (offline_mode != null) result += """offline_mode=$offline_mode"""
    if (qr != null) result += """qr=$qr"""
    if (verifone_oobe_config != null) result += """verifone_oobe_config=$verifone_oobe_config"""
    if (apps_on_devices_countertop != null)
        result += """apps_on_devices_countertop=$apps_on_devices_countertop"""
    if (surcharging != null) result += """surcharging=$surcharging"""
    if (partial_authorization != null) result += """partial_authorization=$partial_authorization"""
    if (set_reader_display != null) result += """set_reader_display=$set_reader_display"""
    if (cellular_performance != null) result += """cellular_performance=$cellular_performance"""
    if (card_choice_selection != null) result += """card_choice_selection=$card_choice_selection"""
    return result.joinToString(prefix = "ComponentHealthDomain{", separator = ", ", postfix = "}")
  }

  // NAME_SHADOWING is suppressed because each parameter reuses its property's name for its
  // default. Every argument goes back through the constructor, so the single-choice check still
  // applies. Calling copy(forms = f) on an instance whose qr is set leaves both non-null and
  // throws, so the old field must be passed as null in the same call.
  @Suppress("NAME_SHADOWING")
  public fun copy(
    device_boot: DeviceBoot? = this.device_boot,
    forms: Forms? = this.forms,
    offline_mode: OfflineMode? = this.offline_mode,
    qr: Qr? = this.qr,
    verifone_oobe_config: VerifoneOobeConfig? = this.verifone_oobe_config,
    apps_on_devices_countertop: AppsOnDevicesCountertop? = this.apps_on_devices_countertop,
    surcharging: Surcharging? = this.surcharging,
    partial_authorization: PartialAuthorization? = this.partial_authorization,
    set_reader_display: SetReaderDisplay? = this.set_reader_display,
    cellular_performance: CellularPerformance? = this.cellular_performance,
    card_choice_selection: CardChoiceSelection? = this.card_choice_selection,
    unknownFields: ByteString = this.unknownFields,
  ): ComponentHealthDomain = ComponentHealthDomain(
      device_boot,
      forms,
      offline_mode,
      qr,
      verifone_oobe_config,
      apps_on_devices_countertop,
      surcharging,
      partial_authorization,
      set_reader_display,
      cellular_performance,
      card_choice_selection,
      unknownFields,
  )

  // Mutable counterpart used by newBuilder and the companion build function; build produces the
  // immutable message. The eleven fields are public JvmField vars, so callers can assign them
  // directly. Such assignments skip the clearing that the setter methods do, and build then fails
  // if more than one field is left non-null.
  public class Builder : Message.Builder<ComponentHealthDomain, Builder>() {
    @JvmField
    public var device_boot: DeviceBoot? = null

    @JvmField
    public var forms: Forms? = null

    @JvmField
    public var offline_mode: OfflineMode? = null

    @JvmField
    public var qr: Qr? = null

    @JvmField
    public var verifone_oobe_config: VerifoneOobeConfig? = null

    @JvmField
    public var apps_on_devices_countertop: AppsOnDevicesCountertop? = null

    @JvmField
    public var surcharging: Surcharging? = null

    @JvmField
    public var partial_authorization: PartialAuthorization? = null

    @JvmField
    public var set_reader_display: SetReaderDisplay? = null

    @JvmField
    public var cellular_performance: CellularPerformance? = null

    @JvmField
    public var card_choice_selection: CardChoiceSelection? = null

    // Each named setter assigns its own field and nulls the other ten, so in chained calls the
    // last one wins: qr(q).forms(f) ends with only forms set. Passing null clears every oneof
    // field and leaves the builder empty. Returning this is what allows the chaining.
    public fun device_boot(device_boot: DeviceBoot?): Builder {
      this.device_boot = device_boot
      this.forms = null
      this.offline_mode = null
      this.qr = null
      this.verifone_oobe_config = null
      this.apps_on_devices_countertop = null
      this.surcharging = null
      this.partial_authorization = null
      this.set_reader_display = null
      this.cellular_performance = null
      this.card_choice_selection = null
      return this
    }

    // Same clearing pattern as device_boot above, so switching a builder from one feature to
    // another never trips the check in build.
    public fun forms(forms: Forms?): Builder {
      this.forms = forms
      this.device_boot = null
      this.offline_mode = null
      this.qr = null
      this.verifone_oobe_config = null
      this.apps_on_devices_countertop = null
      this.surcharging = null
      this.partial_authorization = null
      this.set_reader_display = null
      this.cellular_performance = null
      this.card_choice_selection = null
      return this
    }

    public fun offline_mode(offline_mode: OfflineMode?): Builder {
      this.offline_mode = offline_mode
      this.device_boot = null
      this.forms = null
      this.qr = null
      this.verifone_oobe_config = null
      this.apps_on_devices_countertop = null
      this.surcharging = null
      this.partial_authorization = null
      this.set_reader_display = null
      this.cellular_performance = null
      this.card_choice_selection = null
      return this
    }

    public fun qr(qr: Qr?): Builder {
      this.qr = qr
      this.device_boot = null
      this.forms = null
      this.offline_mode = null
      this.verifone_oobe_config = null
      this.apps_on_devices_countertop = null
      this.surcharging = null
      this.partial_authorization = null
      this.set_reader_display = null
      this.cellular_performance = null
      this.card_choice_selection = null
      return this
    }

    public fun verifone_oobe_config(verifone_oobe_config: VerifoneOobeConfig?): Builder {
      this.verifone_oobe_config = verifone_oobe_config
      this.device_boot = null
      this.forms = null
      this.offline_mode = null
      this.qr = null
      this.apps_on_devices_countertop = null
      this.surcharging = null
      this.partial_authorization = null
      this.set_reader_display = null
      this.cellular_performance = null
      this.card_choice_selection = null
      return this
    }

    public fun apps_on_devices_countertop(apps_on_devices_countertop: AppsOnDevicesCountertop?):
        Builder {
      this.apps_on_devices_countertop = apps_on_devices_countertop
      this.device_boot = null
      this.forms = null
      this.offline_mode = null
      this.qr = null
      this.verifone_oobe_config = null
      this.surcharging = null
      this.partial_authorization = null
      this.set_reader_display = null
      this.cellular_performance = null
      this.card_choice_selection = null
      return this
    }

    public fun surcharging(surcharging: Surcharging?): Builder {
      this.surcharging = surcharging
      this.device_boot = null
      this.forms = null
      this.offline_mode = null
      this.qr = null
      this.verifone_oobe_config = null
      this.apps_on_devices_countertop = null
      this.partial_authorization = null
      this.set_reader_display = null
      this.cellular_performance = null
      this.card_choice_selection = null
      return this
    }

    public fun partial_authorization(partial_authorization: PartialAuthorization?): Builder {
      this.partial_authorization = partial_authorization
      this.device_boot = null
      this.forms = null
      this.offline_mode = null
      this.qr = null
      this.verifone_oobe_config = null
      this.apps_on_devices_countertop = null
      this.surcharging = null
      this.set_reader_display = null
      this.cellular_performance = null
      this.card_choice_selection = null
      return this
    }

    public fun set_reader_display(set_reader_display: SetReaderDisplay?): Builder {
      this.set_reader_display = set_reader_display
      this.device_boot = null
      this.forms = null
      this.offline_mode = null
      this.qr = null
      this.verifone_oobe_config = null
      this.apps_on_devices_countertop = null
      this.surcharging = null
      this.partial_authorization = null
      this.cellular_performance = null
      this.card_choice_selection = null
      return this
    }

    public fun cellular_performance(cellular_performance: CellularPerformance?): Builder {
      this.cellular_performance = cellular_performance
      this.device_boot = null
      this.forms = null
      this.offline_mode = null
      this.qr = null
      this.verifone_oobe_config = null
      this.apps_on_devices_countertop = null
      this.surcharging = null
      this.partial_authorization = null
      this.set_reader_display = null
      this.card_choice_selection = null
      return this
    }

    // Last of the eleven setters. A new oneof field needs a setter like this one and a null
    // assignment for it in each of the other setters, or the clearing no longer covers every
    // field.
    public fun card_choice_selection(card_choice_selection: CardChoiceSelection?): Builder {
      this.card_choice_selection = card_choice_selection
      this.device_boot = null
      this.forms = null
      this.offline_mode = null
      this.qr = null
      this.verifone_oobe_config = null
      this.apps_on_devices_countertop = null
      this.surcharging = null
      this.partial_authorization = null
      this.set_reader_display = null
      this.cellular_performance = null
      return this
    }

    // buildUnknownFields returns the bytes added through addUnknownFields, such as those copied in
    // by newBuilder. The constructor's check runs here, so this throws IllegalArgumentException
    // when direct field assignments left two features set.
    override fun build(): ComponentHealthDomain = ComponentHealthDomain(
        device_boot,
        forms,
        offline_mode,
        qr,
        verifone_oobe_config,
        apps_on_devices_countertop,
        surcharging,
        partial_authorization,
        set_reader_display,
        cellular_performance,
        card_choice_selection,
        buildUnknownFields(),
    )
  }

  public companion object {
    /**
     * Shared codec for the type, registered under a type URL and the proto source path, with
     * proto3 syntax and no identity value. It uses LENGTH_DELIMITED encoding because, when nested
     * in another message, it is written as a byte-length-prefixed field.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ComponentHealthDomain> = object :
        ProtoAdapter<ComponentHealthDomain>(
          FieldEncoding.LENGTH_DELIMITED, 
          ComponentHealthDomain::class, 
          "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthDomain", 
          Syntax.PROTO_3, 
          null, 
          "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/componenthealth/component_health.proto"
        ) {
      // Counts the bytes the forward encode will produce: the raw unknown bytes plus, for each
      // field, its tag, length prefix and body as sized by the nested adapter. A null field adds
      // 0, and the single-choice rule leaves at most one term besides unknownFields non-zero.
      override fun encodedSize(`value`: ComponentHealthDomain): Int {
        var size = value.unknownFields.size
        size += DeviceBoot.ADAPTER.encodedSizeWithTag(1, value.device_boot)
        size += Forms.ADAPTER.encodedSizeWithTag(2, value.forms)
        size += OfflineMode.ADAPTER.encodedSizeWithTag(3, value.offline_mode)
        size += Qr.ADAPTER.encodedSizeWithTag(4, value.qr)
        size += VerifoneOobeConfig.ADAPTER.encodedSizeWithTag(5, value.verifone_oobe_config)
        size += AppsOnDevicesCountertop.ADAPTER.encodedSizeWithTag(6,
            value.apps_on_devices_countertop)
        size += Surcharging.ADAPTER.encodedSizeWithTag(7, value.surcharging)
        size += PartialAuthorization.ADAPTER.encodedSizeWithTag(8, value.partial_authorization)
        size += SetReaderDisplay.ADAPTER.encodedSizeWithTag(9, value.set_reader_display)
        size += CellularPerformance.ADAPTER.encodedSizeWithTag(10, value.cellular_performance)
        size += CardChoiceSelection.ADAPTER.encodedSizeWithTag(11, value.card_choice_selection)
        return size
      }

      // Writes present fields in ascending tag order, skipping nulls, then appends the unknown
      // bytes verbatim. Fields this code does not know therefore survive a decode and re-encode
      // round trip, though they end up after the known fields.
      override fun encode(writer: ProtoWriter, `value`: ComponentHealthDomain) {
        DeviceBoot.ADAPTER.encodeWithTag(writer, 1, value.device_boot)
        Forms.ADAPTER.encodeWithTag(writer, 2, value.forms)
        OfflineMode.ADAPTER.encodeWithTag(writer, 3, value.offline_mode)
        Qr.ADAPTER.encodeWithTag(writer, 4, value.qr)
        VerifoneOobeConfig.ADAPTER.encodeWithTag(writer, 5, value.verifone_oobe_config)
        AppsOnDevicesCountertop.ADAPTER.encodeWithTag(writer, 6,
            value.apps_on_devices_countertop)
        Surcharging.ADAPTER.encodeWithTag(writer, 7, value.surcharging)
        PartialAuthorization.ADAPTER.encodeWithTag(writer, 8, value.partial_authorization)
        SetReaderDisplay.ADAPTER.encodeWithTag(writer, 9, value.set_reader_display)
        CellularPerformance.ADAPTER.encodeWithTag(writer, 10, value.cellular_performance)
        CardChoiceSelection.ADAPTER.encodeWithTag(writer, 11, value.card_choice_selection)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so the calls run in
      // exact reverse of the forward encode: unknown bytes first, then tag 11 down to tag 1. The
      // finished bytes then come out in the same order as the forward output, and any change to
      // one encode method has to be mirrored in the other.
      override fun encode(writer: ReverseProtoWriter, `value`: ComponentHealthDomain) {
        writer.writeBytes(value.unknownFields)
        CardChoiceSelection.ADAPTER.encodeWithTag(writer, 11, value.card_choice_selection)
        CellularPerformance.ADAPTER.encodeWithTag(writer, 10, value.cellular_performance)
        SetReaderDisplay.ADAPTER.encodeWithTag(writer, 9, value.set_reader_display)
        PartialAuthorization.ADAPTER.encodeWithTag(writer, 8, value.partial_authorization)
        Surcharging.ADAPTER.encodeWithTag(writer, 7, value.surcharging)
        AppsOnDevicesCountertop.ADAPTER.encodeWithTag(writer, 6,
            value.apps_on_devices_countertop)
        VerifoneOobeConfig.ADAPTER.encodeWithTag(writer, 5, value.verifone_oobe_config)
        Qr.ADAPTER.encodeWithTag(writer, 4, value.qr)
        OfflineMode.ADAPTER.encodeWithTag(writer, 3, value.offline_mode)
        Forms.ADAPTER.encodeWithTag(writer, 2, value.forms)
        DeviceBoot.ADAPTER.encodeWithTag(writer, 1, value.device_boot)
      }

      // Starts every field at null and fills it as tags arrive; if the same tag appears twice, the
      // later value replaces the earlier one. If two different oneof tags appear, both locals end
      // up set and the constructor below throws IllegalArgumentException instead of keeping
      // either.
      override fun decode(reader: ProtoReader): ComponentHealthDomain {
        var device_boot: DeviceBoot? = null
        var forms: Forms? = null
        var offline_mode: OfflineMode? = null
        var qr: Qr? = null
        var verifone_oobe_config: VerifoneOobeConfig? = null
        var apps_on_devices_countertop: AppsOnDevicesCountertop? = null
        var surcharging: Surcharging? = null
        var partial_authorization: PartialAuthorization? = null
        var set_reader_display: SetReaderDisplay? = null
        var cellular_performance: CellularPerformance? = null
        var card_choice_selection: CardChoiceSelection? = null
        // forEachTag loops over each field in the current length-delimited region and returns the
        // bytes collected through addUnknownField and readUnknownField, which become the message's
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the nested decode throws EnumConstantNotFoundException, the number it carries is
            // stored as an unknown varint under this same tag and decoding goes on with the next
            // field. The same handling repeats for each tag through 11. Tags outside 1 to 11 fall
            // to the else branch and are kept as unknown bytes.
            1 -> try {
              device_boot = DeviceBoot.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              forms = Forms.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              offline_mode = OfflineMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              qr = Qr.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              verifone_oobe_config = VerifoneOobeConfig.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> try {
              apps_on_devices_countertop = AppsOnDevicesCountertop.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> try {
              surcharging = Surcharging.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> try {
              partial_authorization = PartialAuthorization.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> try {
              set_reader_display = SetReaderDisplay.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> try {
              cellular_performance = CellularPerformance.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> try {
              card_choice_selection = CardChoiceSelection.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local to its parameter, and this is where the at-most-one rule
        // is checked for decoded input.
        return ComponentHealthDomain(
          device_boot = device_boot,
          forms = forms,
          offline_mode = offline_mode,
          qr = qr,
          verifone_oobe_config = verifone_oobe_config,
          apps_on_devices_countertop = apps_on_devices_countertop,
          surcharging = surcharging,
          partial_authorization = partial_authorization,
          set_reader_display = set_reader_display,
          cellular_performance = cellular_performance,
          card_choice_selection = card_choice_selection,
          unknownFields = unknownFields
        )
      }

      // Only drops unknown bytes: the present nested message goes through copy unchanged rather
      // than through its own adapter's redact. No feature field changes, so the single-choice
      // check still holds.
      override fun redact(`value`: ComponentHealthDomain): ComponentHealthDomain =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed at 0 so Java serialization sees a stable class version.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Kotlin DSL entry point: the lambda runs with a fresh Builder as its receiver, so build { qr
     * = q } or build { forms(f) } returns a message. The build-time check throws if the lambda
     * leaves two features set.
     */
    public fun build(body: Builder.() -> Unit): ComponentHealthDomain {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
