/*
 * A suspending counter that emits the numbers 1 through 25 into the given collector, waiting one
 * second before each value, so a full run takes about 25 seconds.
 */
package digital.neobank.features.broker.termDeposit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PollCounterFlow {
    suspend operator fun invoke(flow: FlowCollector<Int>) {
        // Emits 1 to 25, one value per second
        repeat(25) { i ->
            delay(1000)
            // i runs from 0 to 24, hence the +1. emit suspends until the collector handles the
            // value, so a slow collector stretches each interval.
            flow.emit(i + 1)
        }
    }
}
