/*
 * Calls AdvanceMoneyService methods while treating some arguments as optional. Each helper takes
 * the real arguments plus an int mask, and for every set bit it passes null in place of the
 * matching argument before delegating. Bit 1 marks the first parameter, 2 the second and 4 the
 * third; only bits that a helper checks have any effect. A non-null final marker makes a helper
 * throw UnsupportedOperationException instead of calling the service, so callers must pass null
 * there.
 */
package digital.neobank.features.advanceMoney;

import kotlin.coroutines.Continuation;

public abstract class AdvanceMoneyDefaults {
    /**
     * Only bit 4 is read, and it nulls installmentType. advanceMoneyId and includeInstallments
     * always pass through, and the primitive boolean could not hold null anyway. Example: mask 4
     * calls the service with installmentType null, whatever value was given.
     */
    public static Object getAdvanceMoneyDetails(
            AdvanceMoneyService service,
            String advanceMoneyId,
            boolean includeInstallments,
            InstallmentType installmentType,
            Continuation completion,
            int mask,
            Object handlerMarker
    ) {
        // The check runs before the service is touched, so a non-null marker leaves no side
        // effects.
        if (handlerMarker != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: getAdvanceMoneyDetails"
            );
        }
        return service.getAdvanceMoneyDetails(
                advanceMoneyId,
                includeInstallments,
                (mask & 4) != 0 ? null : installmentType,
                completion
        );
    }

    /**
     * loanType is never replaced. Mask 2 nulls only requestId, and mask 6 (2|4) nulls both
     * requestId and includeIcons.
     */
    public static Object getUserRequestHistoryWithDefaults(
            AdvanceMoneyService service,
            String loanType,
            String requestId,
            Boolean includeIcons,
            Continuation completion,
            int mask,
            Object handlerMarker
    ) {
        if (handlerMarker != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: getUserRequestHistory"
            );
        }
        return service.getUserRequestHistory(
                loanType,
                (mask & 2) != 0 ? null : requestId,
                (mask & 4) != 0 ? null : includeIcons,
                completion
        );
    }

    /**
     * The second value is named requestId here but lands in the service's loanType parameter. Mask
     * 1 nulls only requestCategory, and mask 3 nulls both.
     */
    public static Object getAllOtherLoansHistory(
            AdvanceMoneyService service,
            RequestCategory requestCategory,
            String requestId,
            Continuation completion,
            int mask,
            Object handlerMarker
    ) {
        if (handlerMarker != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: getAllOtherLoansHistory"
            );
        }
        return service.getAllOtherLoansHistory(
                (mask & 1) != 0 ? null : requestCategory,
                (mask & 2) != 0 ? null : requestId,
                completion
        );
    }

    /**
     * Same mask layout as getAllOtherLoansHistory; the second value again fills the service's
     * loanType slot.
     */
    public static Object getInstallmentHistory(
            AdvanceMoneyService service,
            RequestCategory requestCategory,
            String requestId,
            Continuation completion,
            int mask,
            Object handlerMarker
    ) {
        if (handlerMarker != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: getInstallmentHistory"
            );
        }
        return service.getInstallmentHistory(
                (mask & 1) != 0 ? null : requestCategory,
                (mask & 2) != 0 ? null : requestId,
                completion
        );
    }

    /**
     * loanType has no mask bit. Bit 2 nulls requestCategory and bit 4 nulls the comma-joined
     * status filters, so mask 4 calls getAllInstallmentHistory(loanType, requestCategory, null,
     * completion).
     */
    public static Object getAllInstallmentHistory(
            AdvanceMoneyService service,
            String loanType,
            RequestCategory requestCategory,
            String statusFiltersSeparatedByComma,
            Continuation completion,
            int mask,
            Object handlerMarker
    ) {
        if (handlerMarker != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: getAllInstallmentHistory"
            );
        }
        return service.getAllInstallmentHistory(
                loanType,
                (mask & 2) != 0 ? null : requestCategory,
                (mask & 4) != 0 ? null : statusFiltersSeparatedByComma,
                completion
        );
    }
}
