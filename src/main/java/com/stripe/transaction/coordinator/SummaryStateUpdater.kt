/*
 * Pushes transaction summaries to a callback and can hold one on screen for a set time before
 * later ones replace it. update stores the newest summary and applies it at once unless a pause
 * job is running. A delay starts a pause, and when the pause ends it applies whatever summary was
 * stored last. A forced update first calls the subclass's cancelPause.
 */
package com.stripe.transaction.coordinator

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.transaction.TransactionStateSummary
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class SummaryStateUpdater(
    private val updateState: (TransactionStateSummary) -> Unit,
    private val scope: CoroutineScope,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) {
    protected var statePause: Job? = null
    private var nextState: TransactionStateSummary = TransactionStateSummary.Empty
    abstract fun cancelPause()

    private fun setNextState(value: TransactionStateSummary) {
        nextState = value
        // Apply right away unless a pause is still running
        val stMut = statePause?.isActive != true
        // A pause that was never started (null) counts the same as one that has finished.
        if (stMut) {
            applyState()
        }
    }

    private fun pauseState(delay: Duration) {
        // For example, update(A, delay = 2s) shows A, update(B) one second later only stores B,
        // and at two seconds this job applies B.
        statePause = scope.launch {
            delay(delay)
            if (isActive) {
                applyState()
            }
        }
    }

    internal fun applyState() = updateState(nextState)

    /**
     * True only while a pause runs and the summary queued behind it is Empty.
     */
    fun isPendingTransitionToEmpty(): Boolean =
        (statePause?.isActive ?: false) && nextState == TransactionStateSummary.Empty

    fun update(summary: TransactionStateSummary, force: Boolean = false, delay: Duration? = null) {
        logger.d("update", "summary" to summary, "force" to force, "delay" to delay)
        if (force) {
            cancelPause()
        }
        setNextState(summary)
        delay?.let { pauseState(it) }
    }
}
