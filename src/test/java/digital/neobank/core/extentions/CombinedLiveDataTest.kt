/*
 * Checks that CombinedLiveData pairs the latest value of each source. A source that has not yet
 * emitted gives null, and the pair updates whenever either source changes.
 */
package digital.neobank.core.extentions

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CombinedLiveDataTest {

    @Test
    fun emitsTheLatestValueOfEachSource() {
        val first = MutableLiveData<String>()
        val second = MutableLiveData<Int>()
        val combined = CombinedLiveData(first, second)
        // An observer keeps the combined LiveData active so that it follows its sources.
        combined.observeForever { }

        first.value = "a"
        assertEquals(Pair("a", null), combined.value)
        second.value = 2
        assertEquals(Pair("a", 2), combined.value)
        first.value = "b"
        assertEquals(Pair("b", 2), combined.value)
    }
}
