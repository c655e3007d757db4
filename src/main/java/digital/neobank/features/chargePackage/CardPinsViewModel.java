/*
 * Adapts CallbackTypes.NoArgCallback to one of four static methods on
 * ChargePackageMyPhonesFragment, chosen by the $id$ fixed at construction, so one class can back
 * several click or back handlers.
 */
package digital.neobank.features.chargePackage;

public final class CardPinsViewModel implements CallbackTypes.NoArgCallback {
   public final int $id$;
   public final ChargePackageMyPhonesFragment fragment;

   public CardPinsViewModel(ChargePackageMyPhonesFragment fragment, int id) {
      this.$id$ = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // 0 to 2 pick explicit cases; every other value runs the default branch.
      switch (this.$id$) {
         case 0:
            return ChargePackageMyPhonesFragment.forwardHandleBack(this.fragment);
         case 1:
            return ChargePackageMyPhonesFragment.forwardOperatorsRequested(this.fragment);
         case 2:
            return ChargePackageMyPhonesFragment.forwardToggleSelectionMode(this.fragment);
         default:
            return ChargePackageMyPhonesFragment.forwardOnNextClicked(this.fragment);
      }
   }
}
