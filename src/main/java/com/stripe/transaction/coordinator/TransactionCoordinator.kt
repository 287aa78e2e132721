/*
 * Connects the payment collection flow to the reader's transaction screen. Each request callback
 * saves its completion lambda in a field and then pushes a matching TransactionStateSummary
 * through stateUpdater. User input comes back through onTransactionUserAction, which picks the
 * saved lambda for that kind of action and completes or cancels it. A cancel request fails every
 * saved lambda at once. Results that end collection are turned into a summary screen or a reset,
 * and then TransactionCollectionCompletedCallback is told. A user action only reaches the flow if
 * the matching request came first; before that, each field holds a no-op.
 */
package com.stripe.transaction.coordinator

import android.content.Intent
import com.stripe.currency.Amount
import com.stripe.hardware.audio.EmvAudioToneEmitter
import com.stripe.hardware.audio.TransactionAudioCapabilities
import com.stripe.hardware.dcc.DynamicCurrencyConversionSelectionModel
import com.stripe.hardware.displaycart.DisplayCartModel
import com.stripe.hardware.emv.AccountType
import com.stripe.hardware.manualentry.ConfirmDetailsModel
import com.stripe.hardware.manualentry.CvvModel
import com.stripe.hardware.manualentry.ExpiryDateModel
import com.stripe.hardware.manualentry.ManualEntryFailureModel
import com.stripe.hardware.manualentry.ManualEntryModel
import com.stripe.hardware.manualentry.ManualEntryResult
import com.stripe.hardware.manualentry.PanEntryModel
import com.stripe.hardware.manualentry.ZipCodeEntryModel
import com.stripe.hardware.paymentcollection.AccountTypeSelectionModel
import com.stripe.hardware.paymentcollection.ApplicationSelectionModel
import com.stripe.hardware.paymentcollection.ApplicationSelectionRequestedResult
import com.stripe.hardware.paymentcollection.CollectionCompletedModel
import com.stripe.hardware.paymentcollection.CollectionModel
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.DisplayNonCardPaymentMethodsResult
import com.stripe.hardware.paymentcollection.Disposition
import com.stripe.hardware.paymentcollection.EditTipResult
import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.hardware.paymentcollection.PaymentCollectionTimeoutResultDetails
import com.stripe.hardware.paymentcollection.PaymentConfirmationModel
import com.stripe.hardware.paymentcollection.PaymentConfirmationResult
import com.stripe.hardware.paymentcollection.PaymentMethodCollectionResult
import com.stripe.hardware.paymentcollection.PinEntryModel
import com.stripe.hardware.paymentcollection.RecoverableErrorModel
import com.stripe.hardware.paymentcollection.RemoveCardModel
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.hardware.qr.NonCardPaymentMethodActionRequiredModel
import com.stripe.hardware.qr.NonCardPaymentMethodSelectionModel
import com.stripe.hardware.status.AudioAlertType
import com.stripe.hardware.status.ReaderDisplayMessage
import com.stripe.hardware.surchargeconsent.SurchargeConsentModel
import com.stripe.hardware.tipping.TippingSelectionModel
import com.stripe.hardware.tipping.TippingSelectionResult
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.paymentcollection.PaymentCollectionListener
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentResult
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.TransactionRepository
import com.stripe.transaction.TransactionStateSummary
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Both the payment collection flow and the UI call into this object, and all shared state lives in
 * the completion fields below. The class is open and reset is open, so a subclass can change what
 * happens when a transaction is torn down.
 */
open class TransactionCoordinator(
    private val transactionRepository: TransactionRepository,
    private val emvAudioToneEmitter: EmvAudioToneEmitter,
    private val transactionAudioCapabilities: TransactionAudioCapabilities,
    private val chargeSummaryHandler: ChargeSummaryHandler,
    private val transactionCollectionCompletedCallback: TransactionCollectionCompletedCallback,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val readerTransactionRepository: ReaderTransactionRepository,
    private val transactionSummaryDelayProvider: TransactionSummaryDelayProvider,
    private val stateUpdater: SummaryStateUpdater,
) : PaymentCollectionListener,
    TransactionUserActionListener {
    /**
     * Set by onRequestDisplayRecoverableError. RetryRequested completes it with Unit and a cancel
     * request fails it. No code here sets it back to a no-op, so it keeps pointing at the last
     * error's lambda until the next request replaces it.
     */
    private var recoverableErrorCompletion: (Disposition<Unit>) -> Unit = { }

    /**
     * Set by onRequestPaymentMethodCollection. DisplayNonCardPaymentMethodsSelected,
     * ResetTipSelection and ApplicationSelectionRequested each complete it with their own result
     * object. Each then sets it back to a no-op, so a second such action in the same collection
     * does not complete it twice.
     */
    private var collectionCompletion: (Disposition<PaymentMethodCollectionResult>) -> Unit = { }

    /**
     * Gets the chosen application index from ApplicationSelected, for example Completed(1) for the
     * second entry. It is set back to a no-op right after.
     */
    private var applicationSelectionOnCompletion: (Disposition<Int>) -> Unit = {}

    /**
     * Gets the AccountType from AccountSelected and is then set back to a no-op.
     */
    private var accountTypeSelectionOnCompletion: (Disposition<AccountType>) -> Unit = {}

    /**
     * Completed by TipSelected but kept afterwards. The CustomTip actions change the screen
     * without touching it.
     */
    private var tippingSelectionOnCompletion: (Disposition<TippingSelectionResult>) -> Unit = {}

    /**
     * Each manual entry step (PAN, expiry, CVV, zip code, confirm) sends a new request, and that
     * request replaces this lambda. It is not cleared after a ManualEntry action.
     */
    private var manualEntryOnCompletion: (Disposition<ManualEntryResult>) -> Unit = {}

    /**
     * Gets true or false from DynamicCurrencyConversionSelected and is then set back to a no-op.
     */
    private var dynamicCurrencyConversionSelectionOnCompletion: (Disposition<Boolean>) -> Unit =
        {}

    /**
     * Completed with the chosen PaymentMethodType, or canceled by the back action from the
     * selection screen.
     */
    private var nonCardPaymentMethodsSelectionOnCompletion: (Disposition<PaymentMethodType>) -> Unit =
        {}

    /**
     * No code in this class completes it successfully. Only the back action and a cancel request
     * reach it, both with USER_CANCELED.
     */
    private var nonCardPaymentMethodActionRequiredOnCompletion: (Disposition<Unit>) -> Unit =
        {}

    /**
     * Stored by onRequestNfcCollection. In this class it is only ever invoked by a cancel request.
     */
    private var nfcCollectionCompletion: (Disposition<Unit>) -> Unit = {}

    /**
     * Stored without any screen change. It completes on MerchantUiFinished or on a cancel request.
     */
    private var merchantUiFinishedOnCompletion: (Disposition<Unit>) -> Unit = {}

    /**
     * Completed with the consent result from SurchargeConsentFinished. It is not cleared
     * afterwards.
     */
    private var surchargeConsentOnCompletion: (Disposition<SurchargeConsentResult>) -> Unit = {}

    /**
     * Completed with the result from PaymentConfirmationFinished and then set back to a no-op.
     */
    private var paymentConfirmationOnCompletion: (Disposition<PaymentConfirmationResult>) -> Unit =
        {}

    /**
     * The lambda is saved before the tipping screen is published, so a TipSelected action can
     * reach this request.
     */
    override fun onRequestTippingSelection(
        model: TippingSelectionModel,
        onCompletion: (Disposition<TippingSelectionResult>) -> Unit,
    ) {
        // The tipping model itself is not logged, only the callback name.
        logger.d("onRequestTippingSelection")
        tippingSelectionOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.TippingSelection(model))
    }

    override fun onRequestManualEntry(
        model: ManualEntryModel,
        onCompletion: (Disposition<ManualEntryResult>) -> Unit,
    ) {
        // One lambda serves every manual entry screen; each new request moves the flow to its next
        // step.
        logger.d("onRequestManualEntry")
        manualEntryOnCompletion = onCompletion
        // This when has no else branch, so a new ManualEntryModel subtype will not compile until
        // it is mapped here. A failure model shows the unrecoverable error screen, but its
        // completion is still saved and can still be canceled.
        stateUpdater.update(
            when (model) {
                is ZipCodeEntryModel -> TransactionStateSummary.ManualEntryZipCode(model)
                is ConfirmDetailsModel -> TransactionStateSummary.ManualEntryConfirmDetails(model)
                is CvvModel -> TransactionStateSummary.ManualEntryCvv(model)
                is ExpiryDateModel -> TransactionStateSummary.ManualEntryExpiryDate(model)
                is PanEntryModel -> TransactionStateSummary.ManualEntryPan(model)
                is ManualEntryFailureModel -> TransactionStateSummary.UnrecoverableError
            },
        )
    }

    /**
     * Routes one UI action to the lambda waiting for it. An action that matches no branch is
     * ignored. If the matching request has not arrived yet, the call lands on the no-op default.
     */
    override fun onTransactionUserAction(action: TransactionUserAction) {
        logger.d("onTransactionUserAction", "action" to action)
        // A cancel request sends the same USER_CANCELED disposition to all thirteen completion
        // fields, whether or not each step is active. The fields are not cleared here, so a lambda
        // left from an earlier step is called again.
        if (action == TransactionUserAction.CancelRequested) {
            val cancelationDisposition = Disposition.Canceled(Disposition.Canceled.Reason.USER_CANCELED)

            recoverableErrorCompletion(cancelationDisposition)
            applicationSelectionOnCompletion(cancelationDisposition)
            accountTypeSelectionOnCompletion(cancelationDisposition)
            tippingSelectionOnCompletion(cancelationDisposition)
            manualEntryOnCompletion(cancelationDisposition)
            collectionCompletion(cancelationDisposition)
            dynamicCurrencyConversionSelectionOnCompletion(cancelationDisposition)
            merchantUiFinishedOnCompletion(cancelationDisposition)
            nonCardPaymentMethodsSelectionOnCompletion(cancelationDisposition)
            nonCardPaymentMethodActionRequiredOnCompletion(cancelationDisposition)
            nfcCollectionCompletion(cancelationDisposition)
            surchargeConsentOnCompletion(cancelationDisposition)
            paymentConfirmationOnCompletion(cancelationDisposition)

            // Runs after every lambda has been canceled. If stateUpdater was waiting to move to
            // Empty, this forces that move now, so the screen does not stay on a stale step.
            advanceToEmptyIfNeeded()
        } else if (action is TransactionUserAction.AccountSelected) {
            accountTypeSelectionOnCompletion(Disposition.Completed(action.accountType))
            // Set back to a no-op so a repeated tap cannot complete the same selection twice.
            accountTypeSelectionOnCompletion = {}
        } else if (action is TransactionUserAction.ApplicationSelected) {
            applicationSelectionOnCompletion(Disposition.Completed(action.index))
            applicationSelectionOnCompletion = {}
        } else if (action == TransactionUserAction.BackFromNonCardPaymentMethodActionRequiredRequested) {
            // Back from the action-required screen cancels only that step. The other pending
            // lambdas are left untouched.
            nonCardPaymentMethodActionRequiredOnCompletion(
                Disposition.Canceled(Disposition.Canceled.Reason.USER_CANCELED),
            )
        } else if (action == TransactionUserAction.BackFromNonCardPaymentMethodsSelectionRequested) {
            // Back from the method list cancels only the non-card selection step.
            nonCardPaymentMethodsSelectionOnCompletion(
                Disposition.Canceled(Disposition.Canceled.Reason.USER_CANCELED),
            )
        } else if (action == TransactionUserAction.DisplayNonCardPaymentMethodsSelected) {
            // Completes the collection itself with a result that tells the flow to show non-card
            // methods instead of waiting for a card.
            collectionCompletion(Disposition.Completed(DisplayNonCardPaymentMethodsResult))
            collectionCompletion = {}
        } else if (action is TransactionUserAction.DynamicCurrencyConversionSelected) {
            dynamicCurrencyConversionSelectionOnCompletion(Disposition.Completed(action.selected))
            dynamicCurrencyConversionSelectionOnCompletion = {}
        } else if (action is TransactionUserAction.ManualEntry) {
            // Each entry step's value goes to whichever lambda the latest onRequestManualEntry
            // saved.
            manualEntryOnCompletion(Disposition.Completed(action.result))
        } else if (action is TransactionUserAction.NonCardPaymentMethodSelected) {
            nonCardPaymentMethodsSelectionOnCompletion(Disposition.Completed(action.paymentMethodType))
        } else if (action == TransactionUserAction.ResetTipSelection) {
            // Reopening the tip step is reported as a collection result, and collection is then
            // closed for this request.
            collectionCompletion(Disposition.Completed(EditTipResult))
            collectionCompletion = {}
        } else if (action == TransactionUserAction.RetryRequested) {
            // Retry completes the recoverable error step; the flow decides what runs next.
            recoverableErrorCompletion(Disposition.Completed(Unit))
        } else if (action is TransactionUserAction.TipSelected) {
            tippingSelectionOnCompletion(Disposition.Completed(action.result))
        } else if (action == TransactionUserAction.MerchantUiFinished) {
            merchantUiFinishedOnCompletion(Disposition.Completed(Unit))
        } else if (action is TransactionUserAction.PaymentConfirmationFinished) {
            paymentConfirmationOnCompletion(Disposition.Completed(action.result))
            paymentConfirmationOnCompletion = {}
        } else if (action is TransactionUserAction.CustomTipCanceled) {
            // Leaving custom tip entry goes back to the tipping selection screen, using the model
            // the action carries. No lambda is called, so the tipping request stays open.
            stateUpdater.update(
                TransactionStateSummary.TippingSelection(action.tippingSelectionModel),
            )
        } else if (action is TransactionUserAction.CustomTipUpdated) {
            // Each change to the custom tip is published again with the new amount. The tip is
            // only reported once TipSelected arrives.
            stateUpdater.update(
                TransactionStateSummary.CustomTip(
                    action.tippingSelectionModel,
                    updatedTipAmount = action.updatedTipAmount,
                ),
            )
        } else if (action is TransactionUserAction.SurchargeConsentFinished) {
            // Passes the customer's consent answer to the surcharge request.
            surchargeConsentOnCompletion(Disposition.Completed(action.result))
        } else if (action is TransactionUserAction.ApplicationSelectionRequested) {
            // Asking for application selection ends the current collection request. The selection
            // itself arrives later through onRequestApplicationSelection.
            collectionCompletion(Disposition.Completed(ApplicationSelectionRequestedResult))
            collectionCompletion = {}
        }
    }

    /**
     * Starts card collection: saves the lambda that later receives non-card, edit-tip or
     * application-selection results, then shows the Collect screen.
     */
    override fun onRequestPaymentMethodCollection(
        model: CollectionModel,
        onCompletion: (Disposition<PaymentMethodCollectionResult>) -> Unit,
    ) {
        logger.d("onRequestPaymentMethodCollection")
        collectionCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.Collect(model))
    }

    override fun onRequestDisplayRecoverableError(
        model: RecoverableErrorModel,
        onCompletion: (Disposition<Unit>) -> Unit,
    ) {
        logger.d("onRequestDisplayRecoverableError")
        recoverableErrorCompletion = onCompletion
        // Shows the error; nothing moves on until RetryRequested or a cancel request.
        stateUpdater.update(TransactionStateSummary.RecoverableError(model))
    }

    /**
     * A display-only request with no lambda to save, since the cart screen expects no answer.
     */
    override fun onRequestDisplayCart(model: DisplayCartModel) {
        logger.d("onRequestDisplayCart")
        stateUpdater.update(TransactionStateSummary.Basket(model))
    }

    /**
     * Unlike most requests, this one is not logged.
     */
    override fun onRequestApplicationSelection(
        model: ApplicationSelectionModel,
        onCompletion: (Disposition<Int>) -> Unit,
    ) {
        applicationSelectionOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.ApplicationSelection(model))
    }

    override fun onRequestAccountTypeSelection(
        model: AccountTypeSelectionModel,
        onCompletion: (Disposition<AccountType>) -> Unit,
    ) {
        logger.d("onRequestAccountTypeSelection")
        // Here the screen is published before the lambda is saved, the reverse of the other
        // requests.
        stateUpdater.update(TransactionStateSummary.AccountSelection(model))
        accountTypeSelectionOnCompletion = onCompletion
    }

    /**
     * onCancelation is not stored, so a cancel request does not reach the PIN entry step through
     * this class.
     */
    override fun onRequestPinEntry(
        model: PinEntryModel,
        onCancelation: (Disposition<Unit>) -> Unit,
    ) {
        logger.d("onRequestPinEntry")
        stateUpdater.update(TransactionStateSummary.Pin(model))
    }

    /**
     * Display-only; no completion is involved.
     */
    override fun onRequestCardRemoval(model: RemoveCardModel) {
        logger.d("onRequestCardRemoval")
        stateUpdater.update(TransactionStateSummary.RemoveCard(model))
    }

    /**
     * Works in two passes. The first pass decides what to show or reset for the result. The second
     * pass tells transactionCollectionCompletedCallback, but only for results that end collection.
     */
    override fun onCollectionComplete(model: CollectionCompletedModel) {
        logger.d("onCollectionComplete", "model" to model)
        when (model.result) {
            PaymentCollectionResultType.CANCELLED -> {
                // When skipUiReset is true, SKIP clears the transaction context but leaves the
                // current screen. Otherwise TRY asks for the Empty screen without forcing it.
                reset(
                    when (model.skipUiReset) {
                        true -> ResetBehavior.SKIP
                        false -> ResetBehavior.TRY
                    },
                )
                // The repository hears about the cancel only after the reset.
                readerTransactionRepository.onCancelled()
            }
            // Shows the unrecoverable error with the failure delay, then resets.
            PaymentCollectionResultType.DEVICE_FAILURE -> showErrorSummary()
            // Declines, unknown failures and success only reset here. This method pushes no
            // summary screen for them.
            PaymentCollectionResultType.DEVICE_DECLINED,
            PaymentCollectionResultType.ONLINE_CONFIRMATION_DECLINED,
            PaymentCollectionResultType.ONLINE_CONFIRMATION_UNKNOWN_FAILURE,
            PaymentCollectionResultType.SUCCESS,
            -> reset()
            // SCA_NEEDED shows Processing with no language or amount. It is missing from the
            // second when, so the completed callback does not fire and collection goes on.
            PaymentCollectionResultType.SCA_NEEDED -> showProcessing(model.transactionType, null, null)
            // The repository records the timeout before the timeout summary, with its details, is
            // shown.
            PaymentCollectionResultType.TIMEOUT -> {
                readerTransactionRepository.onTimeout()
                showTimeoutSummary(model.timeoutResultDetails)
            }
            // NOT_FINISHED only logs an error; the screen stays the same and no callback fires.
            PaymentCollectionResultType.NOT_FINISHED -> logger.e(
                "Finished with result type ${model.result}.",
            )
            PaymentCollectionResultType.COLLECT_PAYMENT_METHOD_API_ERROR -> showErrorSummary()
            else -> Unit // no op
        }

        // Runs after the UI work above. It lists the same results that changed the screen, except
        // SCA_NEEDED, and any result type not listed never reaches the callback.
        when (model.result) {
            PaymentCollectionResultType.CANCELLED,
            PaymentCollectionResultType.DEVICE_FAILURE,
            PaymentCollectionResultType.DEVICE_DECLINED,
            PaymentCollectionResultType.ONLINE_CONFIRMATION_DECLINED,
            PaymentCollectionResultType.ONLINE_CONFIRMATION_UNKNOWN_FAILURE,
            PaymentCollectionResultType.SUCCESS,
            PaymentCollectionResultType.TIMEOUT,
            PaymentCollectionResultType.COLLECT_PAYMENT_METHOD_API_ERROR,
            -> {
                transactionCollectionCompletedCallback.onCollectionCompleted()
            }

            else -> Unit
        }
    }

    override fun onCancelled() {
        logger.d("onCancelled")
        // Pushes the Cancelled screen only; no reset or context clearing happens here.
        stateUpdater.update(TransactionStateSummary.Cancelled)
    }

    override fun onProcessing(
        transactionType: TransactionType,
        language: String?,
        amount: Amount?,
    ) {
        logger.d("onProcessing", "transactionType" to transactionType, "language" to language)
        // The amount is passed on to the Processing screen but is left out of the log.
        showProcessing(transactionType, language, amount)
    }

    override fun onInterstitial(language: String?) {
        logger.d("onInterstitial - language: $language")
        // Shows the Canceling screen for INTERSTITIAL_SCREEN_DELAY, which is 300 ms.
        showCanceling(language = language, delay = INTERSTITIAL_SCREEN_DELAY)
    }

    override fun onCardStateUpdate(cardState: ContactCardSlotState) {
        logger.d("onCardStateUpdate $cardState")
        // Card slot changes go to the repository, not to the screen state.
        transactionRepository.updateCardStatus(cardState)
    }

    override fun onChargeSummary(
        chargeAttempt: ChargeAttempt,
        applicationLabel: String?,
    ) {
        // Builds the ChargeSummary screen and works out from the attempt how long it stays up.
        logger.d("onChargeSummary $chargeAttempt")
        val shouldShowChargeSummary = chargeAttempt.shouldShowChargeSummary()
        // A SuccessfulNonCardCharge with alreadyCompleted = true gives (its own paymentMethodType,
        // true). Every other case, including that charge with alreadyCompleted = false, gives (the
        // repository's non-card type, false).
        val (nonCardPaymentMethodType, hasSuccessfulStatus) = when {
            (chargeAttempt is ChargeAttempt.CompletedAttempt.SuccessfulNonCardCharge) -> {
                if (chargeAttempt.alreadyCompleted) {
                    chargeAttempt.paymentMethodType to true
                } else {
                    transactionRepository.getNonCardPaymentMethodType() to false
                }
            }
            else -> transactionRepository.getNonCardPaymentMethodType() to false
        }
        // The delay is only worked out when the summary will actually be shown; otherwise it is
        // null.
        val delay = if (shouldShowChargeSummary) {
            // summary will be shown and we need to calculate delay
            val isSuccess = when (chargeAttempt) {
                ChargeAttempt.CompletedAttempt.AlreadyRefunded,
                is ChargeAttempt.CompletedAttempt.DeclinedCharge,
                is ChargeAttempt.CompletedAttempt.DeclinedRefund,
                is ChargeAttempt.CompletedAttempt.InvalidCollectedData,
                ChargeAttempt.CompletedAttempt.UnknownChargeResult,
                ChargeAttempt.CompletedAttempt.UnknownRefundResult,
                ChargeAttempt.CompletedAttempt.UnknownReusableCardResult,
                is ChargeAttempt.ExtendedAttempt,
                is ChargeAttempt.IncompleteAttempt -> false
                ChargeAttempt.PendingNextActionAttempt -> false
                is ChargeAttempt.CompletedAttempt.SuccessfulCharge,
                ChargeAttempt.CompletedAttempt.SuccessfulCollectedData,
                is ChargeAttempt.CompletedAttempt.SuccessfulNonCardCharge,
                is ChargeAttempt.CompletedAttempt.SuccessfulRefund,
                ChargeAttempt.CompletedAttempt.SuccessfulReusableCard,
                ChargeAttempt.CompletedAttempt.SuccessfulSetupIntent,
                -> true
            }
            // The provider decides the duration; success and failure may get different display
            // times.
            transactionSummaryDelayProvider.get(isTransactionSuccessful = isSuccess)
        } else null
        // hasSuccessfulStatus is passed on as loggedPaymentResult, so it is true only for an
        // already-completed non-card charge.
        stateUpdater.update(
            update = TransactionStateSummary.ChargeSummary(
                chargeAttempt = chargeAttempt,
                showChargeSummary = shouldShowChargeSummary,
                nonCardPaymentMethodType = nonCardPaymentMethodType,
                loggedPaymentResult = hasSuccessfulStatus,
                applicationLabel = applicationLabel,
            ),
            duration = delay,
        )
    }

    /**
     * For a completed attempt the handler decides. An ExtendedAttempt is always shown, and a
     * PendingNextActionAttempt never is.
     */
    fun ChargeAttempt.shouldShowChargeSummary() = when (this) {
        is ChargeAttempt.CompletedAttempt -> chargeSummaryHandler.shouldShowCompletedChargeSummary()
        is ChargeAttempt.ExtendedAttempt -> true
        is ChargeAttempt.PendingNextActionAttempt -> false
    }

    override fun onRequestProduceAudioTone(audioAlertType: AudioAlertType) {
        // Tones play only when the capabilities allow payment tones; otherwise the request is
        // dropped.
        if (transactionAudioCapabilities.shouldPlayPaymentsAudioTones()) {
            emvAudioToneEmitter.emitAudioTone(audioAlertType)
        }
    }

    override fun onRequestDynamicCurrencySelection(
        model: DynamicCurrencyConversionSelectionModel,
        onCompletion: (Disposition<Boolean>) -> Unit,
    ) {
        // The Boolean sent back is the customer's choice from DynamicCurrencyConversionSelected.
        dynamicCurrencyConversionSelectionOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.DynamicCurrencyConversionSelection(model))
    }

    override fun onRequestDisplayNonCardPaymentMethodsSelection(
        model: NonCardPaymentMethodSelectionModel,
        onCompletion: (Disposition<PaymentMethodType>) -> Unit,
    ) {
        nonCardPaymentMethodsSelectionOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.NonCardPaymentMethodsSelection(model))
    }

    override fun onRequestDisplayNonCardPaymentMethodActionRequired(
        model: NonCardPaymentMethodActionRequiredModel,
        onCompletion: (Disposition<Unit>) -> Unit,
    ) {
        // The only ways out of this step here are the back action and a cancel request.
        nonCardPaymentMethodActionRequiredOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.NonCardPaymentMethodActionRequired(model))
    }

    override fun onNonCardPaymentMethodLoading(
        paymentMethodType: PaymentMethodType,
    ) {
        logger.d("onNonCardPaymentMethodLoading - pmt: $paymentMethodType")
        // A loading screen for the chosen method; no lambda is involved.
        showNonCardPaymentMethodLoading(paymentMethodType)
    }

    /**
     * Only saves the lambda and shows nothing. The merchant's UI is expected to send
     * MerchantUiFinished.
     */
    override fun onRequestMerchantUiFinished(onCompletion: (Disposition<Unit>) -> Unit) {
        merchantUiFinishedOnCompletion = onCompletion
    }

    /**
     * Extra reader display messages are ignored.
     */
    override fun onAdditionalReaderDisplayMessage(message: ReaderDisplayMessage) = Unit

    override fun onRequestNfcCollection(
        showCancelButton: Boolean,
        onCompletion: (Disposition<Unit>) -> Unit,
    ) {
        logger.i("onRequestNfcCollection")
        nfcCollectionCompletion = onCompletion
        // showCancelButton is forwarded to the NFC screen. The saved lambda only fires on a cancel
        // request.
        stateUpdater.update(TransactionStateSummary.NfcDataCollection(showCancelButton))
    }

    override fun onRequestSurchargeConsent(
        amount: Amount,
        amountSurcharge: Amount,
        consentNotice: String?,
        onCompletion: (Disposition<SurchargeConsentResult>) -> Unit,
    ) {
        logger.i("onRequestSurchargeConsent")
        surchargeConsentOnCompletion = onCompletion
        // Builds the consent model from the arguments. A null consentNotice becomes a null
        // localizedText.
        stateUpdater.update(
            TransactionStateSummary.SurchargeConsent(
                model = SurchargeConsentModel(
                    amount = amount,
                    amountSurcharge = amountSurcharge,
                    localizedText = consentNotice,
                ),
            ),
        )
    }

    override fun onRequestPaymentMethodConfirmation(
        model: PaymentConfirmationModel,
        onCompletion: (Disposition<PaymentConfirmationResult>) -> Unit,
    ) {
        logger.i("onRequestPaymentMethodConfirmation")
        // The lambda is cleared after PaymentConfirmationFinished, so each confirmation is
        // reported once.
        paymentConfirmationOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.PaymentConfirmation(model))
    }

    /**
     * Shows a declined charge summary with the status "cancel_after_collect" and the failure
     * delay, then resets. The log label is "showDecline".
     */
    fun showCancelAfterCollect() {
        logger.i("showDecline")
        stateUpdater.update(
            update = TransactionStateSummary.ChargeSummary(
                chargeAttempt = ChargeAttempt.CompletedAttempt.DeclinedCharge(
                    status = "cancel_after_collect",
                ),
            ),
            duration = transactionSummaryDelayProvider.get(isTransactionSuccessful = false),
        )
        // Reset runs right after the summary with TRY, which does not force the Empty screen.
        // advanceToEmptyIfNeeded forces it later if stateUpdater reports a pending transition.
        reset()
    }

    private fun showErrorSummary() {
        logger.i("showErrorSummary")
        stateUpdater.update(
            update = TransactionStateSummary.UnrecoverableError,
            duration = transactionSummaryDelayProvider.get(isTransactionSuccessful = false),
        )
        // The same summary-then-reset order as showCancelAfterCollect.
        reset()
    }

    private fun showTimeoutSummary(timeoutResultDetails: PaymentCollectionTimeoutResultDetails) {
        logger.i("showTimeoutSummary")
        stateUpdater.update(
            update = TransactionStateSummary.Timeout(timeoutResultDetails),
            duration = transactionSummaryDelayProvider.get(isTransactionSuccessful = false),
        )
        // Resets right after the timeout summary is queued with its delay.
        reset()
    }

    /**
     * Always clears the transaction context first, even with SKIP. SKIP then stops. TRY asks for
     * Empty without forcing it, and FORCE sets forceStateChange to true.
     */
    open fun reset(resetBehavior: ResetBehavior = ResetBehavior.TRY) {
        logger.i("reset: $resetBehavior")
        transactionRepository.clearTransactionContext()

        if (resetBehavior == ResetBehavior.SKIP) return
        stateUpdater.update(
            update = TransactionStateSummary.Empty,
            forceStateChange = resetBehavior == ResetBehavior.FORCE,
        )
    }

    /**
     * Only acts when stateUpdater says a move to Empty is waiting. It then forces that move
     * instead of leaving it to the earlier unforced request.
     */
    private fun advanceToEmptyIfNeeded() {
        logger.i("advanceToEmptyIfNeeded")
        if (stateUpdater.isPendingTransitionToEmpty) {
            stateUpdater.update(
                update = TransactionStateSummary.Empty,
                forceStateChange = true,
            )
        }
    }

    /**
     * The SCA path passes null for both language and amount; onProcessing passes the caller's
     * values through.
     */
    private fun showProcessing(
        transactionType: TransactionType,
        language: String?,
        amount: Amount?,
    ) {
        stateUpdater.update(
            TransactionStateSummary.Processing(
                transactionType,
                language,
                amount,
            ),
        )
    }

    /**
     * Both arguments default to null; onInterstitial is the caller that passes a delay.
     */
    private fun showCanceling(
        language: String? = null,
        delay: Duration? = null,
    ) {
        stateUpdater.update(
            update = TransactionStateSummary.Canceling(language = language),
            duration = delay,
        )
    }

    private fun showNonCardPaymentMethodLoading(paymentMethodType: PaymentMethodType) {
        stateUpdater.update(
            update = TransactionStateSummary.NonCardPaymentMethodLoading(paymentMethodType),
        )
    }

    /**
     * A null intent only logs; the screen changes only when there is an intent to hand to the
     * merchant UI.
     */
    fun onPaymentMethodCollectedForPaymentIntent(merchantUiIntent: Intent?) {
        logger.i("onPaymentMethodCollectedForPaymentIntent", "merchantUiIntent" to merchantUiIntent)
        merchantUiIntent?.let {
            stateUpdater.update(TransactionStateSummary.OnPaymentMethodCollectedForPaymentIntent(it))
        }
    }

    companion object {
        /**
         * 300 milliseconds, used only by onInterstitial.
         */
        val INTERSTITIAL_SCREEN_DELAY = 300.toDuration(DurationUnit.MILLISECONDS)

        /**
         * This class passes only TRY and SKIP to reset. FORCE is there for callers that need the
         * Empty screen no matter what.
         */
        enum class ResetBehavior {
            FORCE,
            TRY,
            SKIP,
        }
    }
}
