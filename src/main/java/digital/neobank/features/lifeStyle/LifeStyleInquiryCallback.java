/*
 * Routes a value by id to one of four handlers. Ids 0 and 1 go to LifeStyleInquiryFragment with a
 * Failure or a GeneralServerError. Id 2 and any other id go to DebtStatusCallbacks with the same
 * fragment, carrying a debt-status response or an Integer error code.
 */
package digital.neobank.features.lifeStyle;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.broker.termDeposit.CustomerDebtStatusResponse;

// Routes a value to the fragment handler selected by $id.
public final class LifeStyleInquiryCallback implements ValueCallback {
   public final int $id;
   public final LifeStyleInquiryFragment fragment;

   public LifeStyleInquiryCallback(LifeStyleInquiryFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p0) {
      switch ($id) {
         case 0:
            return LifeStyleInquiryFragment.onFailure(fragment, (Failure) p0);
         case 1:
            return LifeStyleInquiryFragment.onServerError(fragment, (GeneralServerError) p0);
         case 2:
            return DebtStatusCallbacks.onDebtStatus(fragment, (CustomerDebtStatusResponse) p0);
         default:
            // Casting to Integer means a null value arrives as null rather than as a number.
            return DebtStatusCallbacks.onErrorCode(fragment, (Integer) p0);
      }
   }
}
