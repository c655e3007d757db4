/*
 * Defers a call on ChargePackageFragment with a list fixed at construction, as a
 * CallbackTypes.NoArgCallback. An $id$ of 0 hands the list to onSavedNumbersLoaded, and any other
 * value hands it to onSavedNumbersFromInitial. The same list reference is passed on whenever
 * invoke runs.
 */
package digital.neobank.features.chargePackage;

import java.util.List;

public final class ChargePackageFragmentListTask implements CallbackTypes.NoArgCallback {
   public final int $id$;
   /**
    * Stored as given, so the callee receives this exact list object, including any changes made to
    * it after construction.
    */
   public final List items;
   public final ChargePackageFragment fragment;

   public ChargePackageFragmentListTask(List items, ChargePackageFragment fragment, int id) {
      this.$id$ = id;
      this.items = items;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Only 0 is an explicit case; every other $id$ takes the default branch.
      switch (this.$id$) {
         case 0:
            List list = this.items;
            return ChargePackageFragment.onSavedNumbersLoaded(this.fragment, list);
         default:
            list = this.items;
            return ChargePackageFragment.onSavedNumbersFromInitial(this.fragment, list);
      }
   }
}
