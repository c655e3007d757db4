/*
 * Checks BaseViewModel's two error paths. onFailure posts the Failure to both failure streams and
 * turns loading, progress and busy off, while onServerError posts only to serverError and clears
 * busy.
 */
package digital.neobank.core.base

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    /**
     * A minimal subclass whose loadData does nothing, so only the base class's streams change.
     */
    private class Vm : BaseViewModel() {
        override fun loadData() {}
    }

    @Test
    fun failurePublishesOnBothStreamsAndClearsEveryIndicator() {
        val vm = Vm()
        vm.setBusy(true)
        vm.setProgressFlag(true)
        val failure = Failure.ServerMessageError("{\"message\":\"x\"}")

        vm.onFailure(failure)

        assertEquals(failure, vm.failureEvent.value)
        assertEquals(failure, vm.failureMessage.value)
        assertEquals(false, vm.loading.value)
        assertEquals(false, vm.progressFlag.value)
        assertEquals(false, vm.busy.value)
    }

    @Test
    fun serverErrorLeavesTheFailureStreamsAlone() {
        val vm = Vm()
        vm.setBusy(true)
        val error = GeneralServerError("E1", "bad")

        vm.onServerError(error)

        assertEquals(error, vm.serverError.value)
        // A server error must not reach the failure streams, which stay at their initial null.
        assertNull(vm.failureEvent.value)
        assertNull(vm.failureMessage.value)
        assertEquals(false, vm.busy.value)
    }
}
