/*
 * Routes a value to one of four LifeStyleTransactionsFragment handlers by id. Id 0 takes a clicked
 * TransactionSummary, 1 a Boolean refresh flag, 2 a PriceState, and any other id a Y_2 value.
 */
package digital.neobank.features.lifeStyle;

import androidx.paging.Y_2;

import callbacks.ValueCallback;
import common.PriceState;
import digital.neobank.features.directDebit.TransactionSummary;

// Routes a value to the fragment handler selected by $id.
public final class LifeStyleTransactionsCallback implements ValueCallback {
   public final int $id;
   public final LifeStyleTransactionsFragment fragment;

   public LifeStyleTransactionsCallback(LifeStyleTransactionsFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p0) {
      switch ($id) {
         case 0:
            return LifeStyleTransactionsFragment.onTransactionClick(fragment, (TransactionSummary) p0);
         case 1:
            return LifeStyleTransactionsFragment.onRefreshFlagChanged(fragment, (Boolean) p0);
         case 2:
            return LifeStyleTransactionsFragment.onAmountDetailsChanged(fragment, (PriceState) p0);
         default:
            // A value of another type makes the cast throw ClassCastException, so each instance
            // must be fed values that match its id.
            return LifeStyleTransactionsFragment.onTransactionsLoaded(fragment, (Y_2) p0);
      }
   }
}
