/*
 * Adapts three LiveData callbacks of ProfileAccountClosingReasonsFragment to one Observer class,
 * with id choosing both the callback and the cast applied to each emitted value.
 */
package digital.neobank.features.profile;

import androidx.lifecycle.Observer;

import digital.neobank.features.myAccounts.AccountClosingReasonResponse;

import java.util.List;

public final class ProfileAccountClosingObserver implements Observer {
   public final int id;
   public final ProfileAccountClosingReasonsFragment fragment;

   public ProfileAccountClosingObserver(ProfileAccountClosingReasonsFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      // The cast must match what the observed LiveData emits: id 0 expects a List, 1 an
      // AccountClosingReasonResponse, and any other id a String, so a mismatch throws
      // ClassCastException at delivery.
      switch (this.id) {
        case 0:
            ProfileAccountClosingReasonsFragment.initRecyclerView$lambda$0(this.fragment, (List)value);
            return;
        case 1:
            ProfileAccountClosingReasonsFragment.onChanged$lambda$1(this.fragment, (AccountClosingReasonResponse)value);
            return;
        default:
            ProfileAccountClosingReasonsFragment.loadingReasons$lambda$2(this.fragment, (String)value);
            return;
      }
   }
}
