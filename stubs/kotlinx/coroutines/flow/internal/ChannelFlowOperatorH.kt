@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

/*
 * Stand-in alias for kotlinx-coroutines 1.8.1: `h` is the shortened name under which the first
 * commit calls ChannelFlowOperator.flowCollect. It hands the collector to the operator's own
 * flowCollect (same package, so the protected member is reachable on the JVM).
 */
internal suspend fun <T> ChannelFlowOperator<*, T>.h(collector: FlowCollector<T>) {
    flowCollect(collector)
}
