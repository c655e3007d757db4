/*
 * Checks how BasePagingSource turns an HTTP error response into the throwable of a paging error
 * result. 401 and 403 both become Forbidden, and any other code becomes ServerMessageError; each
 * carries the raw error body text.
 */
package digital.neobank.core.base

import androidx.paging.PagingState
import digital.neobank.core.exception.Failure
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class BasePagingSourceTest {

    /**
     * A bare subclass that exists only to reach toErrorResult; load is never called here and fails
     * if it is.
     */
    private class Source : BasePagingSource<Int, String>() {
        override fun getRefreshKey(state: PagingState<Int, String>): Int? = null
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> = error("unused")
    }

    /**
     * Builds a Retrofit error response whose body is the JSON text, and returns the Failure that
     * the source wraps in its error result.
     */
    private fun errorOf(code: Int) =
        Source().toErrorResult(Response.error<String>(code, "{\"message\":\"m\"}".toResponseBody())).throwable

    @Test
    fun unauthorisedAndForbiddenBecomeForbidden() {
        assertEquals(Failure.Forbidden("{\"message\":\"m\"}"), errorOf(401))
        assertEquals(Failure.Forbidden("{\"message\":\"m\"}"), errorOf(403))
    }

    @Test
    fun otherCodesCarryTheServerMessage() {
        assertEquals(Failure.ServerMessageError("{\"message\":\"m\"}"), errorOf(500))
    }
}
