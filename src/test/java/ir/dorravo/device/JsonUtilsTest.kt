/*
 * Checks writeMap, which writes a map as a JSON object through Moshi. Also checks the Debouncer,
 * whose DebouncedAction runs the shared action only while its key is still the debouncer's current
 * key.
 */
package ir.dorravo.device

import com.squareup.moshi.Moshi
import ir.dorravo.utils.common.Time
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's JSON map writer and its debounce: what is written, skipped, and which action runs. */
@RunWith(RobolectricTestRunner::class)
class JsonUtilsTest {

    @Test
    fun writeMapSkipsNullsAndUnknownTypesAndWritesTimesAsMillisAndNestedMaps() {
        val buffer = Buffer()
        val writer = com.squareup.moshi.JsonWriter.of(buffer)

        writeMap(Moshi.Builder().build(), writer, mapOf(
            "a" to "x", "gone" to null, "odd" to listOf(1), "t" to Time(5L), "m" to mapOf("n" to 1)
        ))
        writer.flush()

        // Trace: "gone" is null and "odd" a list, so both are dropped; Time(5L) becomes 5 and the
        // nested map an object, in the map's order.
        assertEquals("""{"a":"x","t":5,"m":{"n":1}}""", buffer.readUtf8())
    }

    @Test
    fun onlyTheActionOfTheLatestKeyRuns() {
        val debouncer = Debouncer(Time(100L))
        val ran = mutableListOf<String>()
        debouncer.action = { ran.add(debouncer.key) }
        debouncer.key = "first"
        val stale = DebouncedAction(debouncer, "first")
        debouncer.key = "second"

        // The stale action's key "first" no longer matches the current "second", so nothing is
        // added.
        stale()
        DebouncedAction(debouncer, "second")()

        assertEquals(listOf("second"), ran)
        // floorMod rounds the quotient down: -7 = 3 × -3 + 2, so 2, where -7 % 3 gives -1.
        assertEquals(2, floorMod(-7, 3))
    }
}
