/*
 * Declares one parameterless suspending Retrofit GET that lists transaction reasons under the
 * /core-api/open/v1 config path.
 */
package digital.neobank.features.mobileBankServices;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;

public interface TransactionReasonsApi {
    @GET("/core-api/open/v1/config/transaction/reasons")
    Object fetchTransactionReasons(Continuation<? super Response<List<TransactionReason>>> continuation);
}
