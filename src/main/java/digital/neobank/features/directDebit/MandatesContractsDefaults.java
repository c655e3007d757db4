/*
 * Fills omitted arguments of DirectDebitRepository.getMandatesContracts with null before
 * delegating to the repository.
 */
package digital.neobank.features.directDebit;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

public abstract class MandatesContractsDefaults {
    // Applies default arguments: each set bit of the mask clears the matching parameter.
    public static Object getMandatesContracts(DirectDebitRepository repository, Integer page, Integer rows, String status, Continuation<? super Either> continuation, int mask, Object marker) {
        // A non-null marker signals a super call, which this path rejects with
        // UnsupportedOperationException.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMandatesContracts");
        }
        // Mask bit 1 is page, 2 is rows and 4 is status; for example, mask 5 nulls page and status
        // but keeps rows.
        if ((mask & 1) != 0) {
            page = null;
        }
        if ((mask & 2) != 0) {
            rows = null;
        }
        if ((mask & 4) != 0) {
            status = null;
        }
        return repository.getMandatesContracts(page, rows, status, continuation);
    }
}
