/*
 * Gives two CollateralRepository operations default-argument entry points: the caller passes every
 * argument plus a bit mask, each set bit swaps the matching argument for null, and the call then
 * goes to the repository. A non-null handler always throws UnsupportedOperationException, because
 * super calls with default arguments are not supported here.
 */
package digital.neobank.features.collatral;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public abstract class CollateralRepositoryDefaults {
    public static Object calculateCollateral$default(CollateralRepository collateralRepository, String productType, Long amount, Long consumerRequestId, boolean needOneCollateral, boolean needGuaranteedCollateral, String bondType, ArrayList filterCollateralTypes, Continuation continuation, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: calculateCollateral");
        } else if ((mask & 64) != 0) {
            return collateralRepository.calculateCollateral(productType, amount, consumerRequestId, needOneCollateral, needGuaranteedCollateral, bondType, null, continuation);
        } else {
            return collateralRepository.calculateCollateral(productType, amount, consumerRequestId, needOneCollateral, needGuaranteedCollateral, bondType, filterCollateralTypes, continuation);
        }
    }

    public static Object getMyCollaterals$default(CollateralRepository collateralRepository, Status status, CollateralType collateralType, String productType, List collateralTypes, List productTypes, List statusTypes, Continuation continuation, int mask, Object handler) {
        if (handler == null) {
            // Bits 1, 2 and 4 null out status, collateralType and productType; for example, mask 5
            // keeps only collateralType. The three list arguments are always passed through
            // unchanged.
            return collateralRepository.getMyCollaterals((mask & 1) != 0 ? null : status, (mask & 2) != 0 ? null : collateralType, (mask & 4) == 0 ? productType : null, collateralTypes, productTypes, statusTypes, continuation);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMyCollaterals");
    }
}
