/*
 * Passes the collector unchanged to the operator's internal member h; the file-level suppression
 * lets this file reach it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> ChannelFlowOperator<*, T>.collectWithContextUndispatched2(collector: FlowCollector<T>) {
    h(collector)
}
