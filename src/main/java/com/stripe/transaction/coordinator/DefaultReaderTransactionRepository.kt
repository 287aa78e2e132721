/*
 * Keeps the current reader transaction state in one StateFlow and moves it to a new state as each
 * collection callback arrives. Every callback logs its inputs and hands the new state to setState,
 * which logs it and publishes it, so stateFlow collectors and state readers see the same value.
 * Callers decide the order of transitions; nothing here checks them against the current state.
 */
package com.stripe.transaction.coordinator

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.transaction.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DefaultReaderTransactionRepository(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : ReaderTransactionRepository {

    /**
     * Starts at Idle, and because it is a StateFlow, assigning a value equal to the current one
     * emits nothing.
     */
    private val _simpleTransactionStateFlow = MutableStateFlow<SimpleTransactionState>(SimpleTransactionState.Idle)
    override val stateFlow: Flow<SimpleTransactionState> = _simpleTransactionStateFlow.asStateFlow()
    /**
     * Synchronous snapshot of the same value that stateFlow emits.
     */
    override val state: SimpleTransactionState get() = _simpleTransactionStateFlow.value

    private fun setState(state: SimpleTransactionState) {
        logger.i("setState", "state" to state)
        _simpleTransactionStateFlow.value = state
    }

    /**
     * Returns to Idle without going through setState, so unlike the callbacks this transition is
     * not logged.
     */
    fun reset() {
        _simpleTransactionStateFlow.value = SimpleTransactionState.Idle
    }

    override fun onStartCollect(type: Transaction.Type) {
        logger.d("onStartCollect", "type" to type)
        setState(SimpleTransactionState.InProgress(type))
    }

    override fun onDisplayCart() {
        logger.d("onDisplayCart")
        setState(SimpleTransactionState.DisplayCart)
    }

    override fun onCollectionSuccess(type: Transaction.Type, collectiblePayment: TransactionCollectiblePayment) {
        logger.d("onCollectionSuccess", "type" to type, "collectiblePayment" to collectiblePayment)
        setState(SimpleTransactionState.Collected(type, collectiblePayment))
    }

    override fun onCollectionFailure(
        type: Transaction.Type,
        e: TerminalException,
        resumablePayment: ResumeablePaymentCollection?,
    ) {
        logger.e("onCollectionFailure", e, "type" to type, "resumablePayment" to resumablePayment)
        setState(SimpleTransactionState.Failure(type, e, resumablePayment))
    }

    override fun onCancelled() {
        logger.d("onCancelled")
        // Carries over the type of whatever state is current, so the cancelled state names the
        // transaction kind that was underway.
        setState(SimpleTransactionState.Cancelled(state.type))
    }

    override fun onConfirmed(type: Transaction.Type, collectiblePayment: TransactionCollectiblePayment) {
        logger.d("onConfirmed", "type" to type, "collectiblePayment" to collectiblePayment)
        // A payment-method result whose intent still requires action becomes ActionRequired, and
        // every other status or collectiblePayment kind becomes Confirmed with the given type.
        if (collectiblePayment is TransactionCollectiblePayment.PaymentMethodModel &&
            collectiblePayment.paymentIntent.status == PaymentIntentStatus.REQUIRES_ACTION
        ) {
            setState(SimpleTransactionState.ActionRequired(collectiblePayment))
        } else {
            setState(SimpleTransactionState.Confirmed(type, collectiblePayment))
        }
    }

    override fun onActionCompleted(collectiblePayment: TransactionCollectiblePayment) {
        logger.d("onActionCompleted")
        setState(SimpleTransactionState.ActionCompleted(collectiblePayment))
    }

    override fun onTimeout() {
        logger.d("onTimeout")
        // Drops straight back to Idle, discarding any collected or failed payment held in the
        // previous state.
        setState(SimpleTransactionState.Idle)
    }
}
