/*
 * Records timed health metrics for card choice selection while a payment is collected, using
 * ComponentHealthLogger timers that start on an open call and end on a close call. Every public
 * open or close call goes through processIfNeeded. That method does nothing unless the collection
 * data has card choice selection enabled, and otherwise sends the call to processMetricOpen or
 * processMetricClose by metric type. Three nullable timer fields and the detected application
 * selection type are kept between calls, so one instance follows one transaction at a time. Ending
 * a timer derives a result code from the data and attaches string tags. Closing the transaction
 * metric also ends any pending confirmation and selection timers, then clears the stored selection
 * type.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.canSelectApplication
import com.stripe.hardware.paymentcollection.isCardChoiceSelectionEnabled
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.loggingmodels.ComponentHealthMetricTimer
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.UserPaymentConfirmationStatus
import com.stripe.paymentcollection.hasSelectedApplication
import com.stripe.paymentcollection.isContactTransaction
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.CardChoiceSelection
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The primary constructor takes the expected durations through DurationProvider, so they can be
 * set by the caller; the secondary constructor fills them from the companion defaults.
 */
class DefaultCardChoiceSelectionLogger(
    private val componentHealthLogger: ComponentHealthLogger,
    private val durationProvider: DurationProvider,
) : CardChoiceSelectionLogger {

    /**
     * Uses the companion defaults: 2 minutes for application selection, 2 for payment confirmation
     * and 5 for transaction completion.
     */
    constructor(
        componentHealthLogger: ComponentHealthLogger,
    ) : this(
        componentHealthLogger = componentHealthLogger,
        durationProvider = DurationProvider(
            applicationSelectionDuration = EXPECTED_APPLICATION_SELECTION_DURATION,
            paymentConfirmationDuration = EXPECTED_PAYMENT_CONFIRMATION_DURATION,
            transactionCompletionDuration = EXPECTED_TRANSACTION_DURATION,
        ),
    )

    /**
     * Holds the expected duration passed to startTimer for each metric type; it is read only when
     * a timer is opened.
     */
    class DurationProvider(
        val applicationSelectionDuration: Duration,
        val paymentConfirmationDuration: Duration,
        val transactionCompletionDuration: Duration,
    )

    /**
     * Different ways of calling Application Selection API
     *
     * @property[PAYMENT_CONFIRMATION] - Triggered via Application Selection API on Payment Confirmation
     */
    private enum class ApplicationSelectionType {
        // The name of each constant is written verbatim into the selection_type tag of the
        // transaction metric, so renaming a constant changes the logged value.
        PAYMENT_CONFIRMATION,
        CHOICE,
        PIN,
        MANUAL,
        INVALID,
    }

    /**
     * Chooses whether processIfNeeded starts or ends the timer for the given metric type.
     */
    private enum class MetricStage {
        OPEN,
        CLOSE,
    }

    enum class MetricType {
        APPLICATION_SELECTION,
        PAYMENT_CONFIRMATION,
        TRANSACTION_COMPLETED,
    }

    /**
     * Each timer field is non-null only between its open and its close; a close with no open timer
     * ends nothing, because every end call is a safe call.
     */
    private var paymentConfirmationMetricTimer: ComponentHealthMetricTimer? = null
    private var applicationSelectionMetricTimer: ComponentHealthMetricTimer? = null
    private var transactionCompletedMetricTimer: ComponentHealthMetricTimer? = null
    /**
     * Set when an application selection timer is opened and cleared only when the transaction
     * metric closes, so it outlives the selection timer and feeds the transaction's selection_type
     * tag.
     */
    private var applicationSelectionType: ApplicationSelectionType? = null

    // region: metric logging
    override fun openApplicationSelectionLog(
        data: PaymentCollectionData
    ) {
        processIfNeeded(
            metricType = MetricType.APPLICATION_SELECTION,
            metricStage = MetricStage.OPEN,
            data = data,
        )
    }

    override fun closeApplicationSelectionLog(
        data: PaymentCollectionData
    ) {
        processIfNeeded(
            metricType = MetricType.APPLICATION_SELECTION,
            metricStage = MetricStage.CLOSE,
            data = data,
        )
    }

    override fun openTransactionCompletionLog(
        data: PaymentCollectionData
    ) {
        processIfNeeded(
            metricType = MetricType.TRANSACTION_COMPLETED,
            metricStage = MetricStage.OPEN,
            data = data,
        )
    }

    /**
     * The order of these three closes matters. The application selection close needs
     * applicationSelectionType, which the transaction close sets to null, so closing the
     * transaction first would leave the selection timer unended. The transaction tags also read
     * the type before it is cleared.
     */
    override fun closeTransactionCompletionLog(
        data: PaymentCollectionData
    ) {
        processIfNeeded(
            metricType = MetricType.PAYMENT_CONFIRMATION,
            metricStage = MetricStage.CLOSE,
            data = data,
        )

        processIfNeeded(
            metricType = MetricType.APPLICATION_SELECTION,
            metricStage = MetricStage.CLOSE,
            data = data,
        )

        processIfNeeded(
            metricType = MetricType.TRANSACTION_COMPLETED,
            metricStage = MetricStage.CLOSE,
            data = data,
        )
    }

    override fun openPaymentConfirmationLog(
        data: PaymentCollectionData
    ) {
        processIfNeeded(
            metricType = MetricType.PAYMENT_CONFIRMATION,
            metricStage = MetricStage.OPEN,
            data = data,
        )
    }

    override fun closePaymentConfirmationLog(
        data: PaymentCollectionData
    ) {
        processIfNeeded(
            metricType = MetricType.PAYMENT_CONFIRMATION,
            metricStage = MetricStage.CLOSE,
            data = data,
        )
    }
    // endregion

    private fun processIfNeeded(
        metricType: MetricType,
        metricStage: MetricStage,
        data: PaymentCollectionData
    ) {
        // When card choice selection is disabled, neither opens nor closes happen, so timers that
        // are already running stay set until a later call with the feature enabled.
        if (data.cardChoiceSelectionStatus.isCardChoiceSelectionEnabled()) {
            when (metricStage) {
                MetricStage.OPEN -> processMetricOpen(metricType, data)
                MetricStage.CLOSE -> processMetricClose(metricType, data)
            }
        }
    }

    private fun processMetricOpen(
        metricType: MetricType,
        data: PaymentCollectionData,
    ) {
        when (metricType) {
            MetricType.APPLICATION_SELECTION -> {
                // Opening again with the same detected type keeps the running timer. If the type
                // has changed, a new timer is started and stored in the field.
                if (hasActiveApplicationSelectionTimer(data)) {
                    return
                }

                // The type is stored even when it is INVALID. getEventName then returns null, so
                // the timer field becomes null and no selection metric is recorded.
                applicationSelectionType = getApplicationSelectionType(
                    data = data
                )

                applicationSelectionType?.let {
                    applicationSelectionMetricTimer =
                        getEventName(applicationSelectionType = it)?.let {
                            componentHealthLogger.startTimer(
                                scope = CardChoiceSelection::class.java,
                                eventName = it,
                                expectedDuration = durationProvider.applicationSelectionDuration,
                            )
                        }
                }
            }
            MetricType.PAYMENT_CONFIRMATION -> {
                // A repeated open starts a fresh timer and overwrites the field, with no check for
                // an active one as application selection has.
                paymentConfirmationMetricTimer = componentHealthLogger.startTimer(
                    scope = CardChoiceSelection::class.java,
                    eventName = CardChoiceSelection.CARD_CHOICE_SELECTION_PAYMENT_CONFIRMATION,
                    expectedDuration = durationProvider.paymentConfirmationDuration
                )
            }

            MetricType.TRANSACTION_COMPLETED -> {
                transactionCompletedMetricTimer = componentHealthLogger.startTimer(
                    scope = CardChoiceSelection::class.java,
                    eventName = CardChoiceSelection.CARD_CHOICE_SELECTION_TRANSACTION_COMPLETED,
                    expectedDuration = durationProvider.transactionCompletionDuration
                )
            }
        }
    }

    private fun processMetricClose(
        metricType: MetricType,
        data: PaymentCollectionData,
    ) {
        when (metricType) {
            MetricType.APPLICATION_SELECTION -> {
                // The selection timer is ended and cleared only while a selection type is stored.
                // After the transaction close has reset the type, this branch does nothing.
                applicationSelectionType?.let { type ->
                    applicationSelectionMetricTimer?.end(
                        resultCode = toResultCode(
                            data = data,
                            isSuccess = { data ->
                                isApplicationSelectionSuccessful(
                                    data = data,
                                    applicationSelectionType = type,
                                )
                            }
                        ),
                        tags = toApplicationSelectionTagMap(data = data),
                    )

                    applicationSelectionMetricTimer = null
                }
            }
            MetricType.PAYMENT_CONFIRMATION -> {
                paymentConfirmationMetricTimer?.end(
                    resultCode = toResultCode(
                        data = data,
                        isSuccess = { data -> isPaymentConfirmationCompleted(data = data) }
                    ),
                    tags = toPaymentConfirmationTagMap(
                        data = data,
                    ),
                )

                paymentConfirmationMetricTimer = null
            }

            MetricType.TRANSACTION_COMPLETED -> {
                // The result is computed once. The success lambda below ignores its parameter and
                // compares this captured value, so the result code and the result tag come from
                // the same outcome.
                val result = getTransactionResult(data = data)

                transactionCompletedMetricTimer?.end(
                    resultCode = toResultCode(
                        data = data,
                        isSuccess = { result == Result.SUCCESS }
                    ),
                    tags = toTransactionResultTagMap(data = data, result = result),
                )
                transactionCompletedMetricTimer = null
                applicationSelectionType = null
            }
        }
    }

    /**
     * True only when a timer is running and the type detected from the current data matches the
     * one it was opened for. With no timer, the type is not computed at all.
     */
    private fun hasActiveApplicationSelectionTimer(data: PaymentCollectionData): Boolean =
        applicationSelectionMetricTimer != null &&
                getApplicationSelectionType(data).let {
                    it == applicationSelectionType
                }

    // region: private methods
    /**
     * @param data - see [PaymentCollectionData]
     *
     * @return [String]
     */
    private fun getLPMFlow(data: PaymentCollectionData): String =
        when {
            data.sposGirocardEnabled -> {
                GIROCARD
            }
            data.sposCartesBancairesEnabled -> {
                CB
            }
            else -> {
                UNKNOWN
            }
        }

    /**
     * @param data - see [PaymentCollectionData]
     *
     * @return [Map<String, String>]
     */
    private fun toApplicationSelectionTagMap(
        data: PaymentCollectionData,
    ) = mapOf(
        LPM_FLOW to getLPMFlow(data = data),
        CONTACT to data.isContactTransaction().toString()
    )

    /**
     * @param data - see [PaymentCollectionData]
     *
     * @return [Map<String, String>]
     */
    private fun toPaymentConfirmationTagMap(
        data: PaymentCollectionData
    ) = mapOf(
        LPM_FLOW to getLPMFlow(data = data),
        TYPE to data.userPaymentConfirmationStatus.toString()
    )

    /**
     * @param data - see [PaymentCollectionData]
     * @param result - see [Result]
     *
     * @return [Map<String, String>]
     */
    private fun toTransactionResultTagMap(
        data: PaymentCollectionData,
        result: Result,
    ) = mapOf(
        LPM_FLOW to getLPMFlow(data = data),
        CONTACT to data.isContactTransaction().toString(),
        SELECTED to data.hasSelectedApplication().toString(),
        SELECTION_TYPE to applicationSelectionType?.name.orEmpty(),
        PAYMENT_CONFIRMATION to
            (data.userPaymentConfirmationStatus != UserPaymentConfirmationStatus.NotRequested).toString(),
        RESULT to DefaultEndToEndEventLogger.getCollectionFailureReason(data = data, result = result)?.name.orEmpty(),
    )

    /**
     * @param data - see [PaymentCollectionData]
     * @param isSuccess - see [(PaymentCollectionData) -> Boolean]
     *
     * @return [ComponentHealthResultCodes]
     */
    private fun toResultCode(
        data: PaymentCollectionData,
        isSuccess: (data: PaymentCollectionData) -> Boolean,
    ): ComponentHealthResultCodes =
        when {
            isSuccess(data) -> {
                ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS
            }

            data.isCancelled -> {
                ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_CANCELLED
            }

            data.isTimedOut -> {
                ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_TIMEOUT
            }

            data.hardwareTransactionResult != null -> {
                ComponentHealthResultCodes.COMPONENT_HEALTH_MERCHANT_INTEGRATION_ERROR
            }

            else -> {
                ComponentHealthResultCodes.COMPONENT_HEALTH_UNKNOWN_STRIPE_ERROR
            }
        }

    /**
     * @param data - see [PaymentCollectionData]
     *
     * @return [ApplicationSelectionType]
     */
    private fun getApplicationSelectionType(
        data: PaymentCollectionData,
    ): ApplicationSelectionType =
        when {
            // The enabled check repeats the gate in processIfNeeded. In the calls made from this
            // class, the branch therefore turns on canSelectApplication being false.
            data.cardChoiceSelectionStatus.isCardChoiceSelectionEnabled() &&
                    !data.cardChoiceSelectionStatus.canSelectApplication() -> {
                ApplicationSelectionType.CHOICE
            }

            data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.ChangeApplication ||
                    data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.ApplicationSelectionRequested -> {
                ApplicationSelectionType.PAYMENT_CONFIRMATION
            }

            data.pinEntryStatus is PinEntryStatus.ReselectApplication -> {
                ApplicationSelectionType.PIN
            }

            !data.hasSelectedApplication() -> {
                ApplicationSelectionType.MANUAL
            }

            else -> {
                ApplicationSelectionType.INVALID
            }
        }

    /**
     * @param applicationSelectionType - see [ApplicationSelectionType]
     *
     * @return [CardChoiceSelection]
     */
    private fun getEventName(
        applicationSelectionType: ApplicationSelectionType,
    ): CardChoiceSelection? =
        when (applicationSelectionType) {
            ApplicationSelectionType.PAYMENT_CONFIRMATION -> {
                CardChoiceSelection.CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_PAYMENT_CONFIRMATION
            }

            ApplicationSelectionType.CHOICE -> {
                CardChoiceSelection.CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_CHOICE_BUTTON
            }

            ApplicationSelectionType.PIN -> {
                CardChoiceSelection.CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_PIN
            }

            ApplicationSelectionType.MANUAL -> {
                CardChoiceSelection.CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_MANUAL_SELECTION
            }

            ApplicationSelectionType.INVALID -> {
                null
            }
        }

    /**
     * @param data - see [PaymentCollectionData]
     * @param applicationSelectionType - see [ApplicationSelectionType]
     *
     * @return [Boolean]
     */
    private fun isApplicationSelectionSuccessful(
        data: PaymentCollectionData,
        applicationSelectionType: ApplicationSelectionType,
    ): Boolean =
        when (applicationSelectionType) {
            ApplicationSelectionType.PAYMENT_CONFIRMATION,
            ApplicationSelectionType.CHOICE,
            ApplicationSelectionType.PIN,
            ApplicationSelectionType.MANUAL -> {
                data.selectedApplicationIndex != null
            }

            ApplicationSelectionType.INVALID -> {
                false
            }
        }

    /**
     * @param data - see [PaymentCollectionData]
     *
     * @return [Boolean]
     */
    private fun isPaymentConfirmationCompleted(data: PaymentCollectionData): Boolean =
        data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.ApplicationSelectionRequested ||
                data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.Completed

    /**
     * @param data - see [PaymentCollectionData]
     *
     * @return [Result]
     */
    private fun getTransactionResult(data: PaymentCollectionData) =
        if (data.collectionResultType == PaymentCollectionResultType.SUCCESS) {
            Result.SUCCESS
        } else {
            Result.FAILURE
        }
    // endregion

    companion object {
        /**
         * These expected durations are used only by the secondary constructor.
         */
        val EXPECTED_APPLICATION_SELECTION_DURATION = 2.toDuration(DurationUnit.MINUTES)
        val EXPECTED_PAYMENT_CONFIRMATION_DURATION = 2.toDuration(DurationUnit.MINUTES)
        val EXPECTED_TRANSACTION_DURATION = 5.toDuration(DurationUnit.MINUTES)

        /**
         * The girocard, cb and unknown values fill the lpm_flow tag. The remaining constants are
         * tag keys shared by the three tag maps.
         */
        const val GIROCARD = "girocard"
        const val CB = "cb"
        const val UNKNOWN = "unknown"
        const val LPM_FLOW = "lpm_flow"
        const val CONTACT = "contact"
        const val SELECTED = "selected"
        const val SELECTION_TYPE = "selection_type"
        const val TYPE = "type"
        const val PAYMENT_CONFIRMATION = "confirmation"
        const val RESULT = "result"
    }
}
