/*
 * Adapts CallbackTypes.NoArgCallback to one of three static handlers on
 * ChargePackageInvoiceFragment, chosen by the $id$ given at construction, so one class can back
 * several handlers on that screen.
 */
package digital.neobank.features.chargePackage;

public final class ChargePackageInvoiceFragmentTask implements CallbackTypes.NoArgCallback {
   public final int $id$;
   public final ChargePackageInvoiceFragment fragment;

   public ChargePackageInvoiceFragmentTask(ChargePackageInvoiceFragment fragment, int id) {
      this.$id$ = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // 0 and 1 are explicit cases; any other $id$ runs onImageClick.
      switch (this.$id$) {
         case 0:
            return ChargePackageInvoiceFragment.onNavigateBack(this.fragment);
         case 1:
            return ChargePackageInvoiceFragment.onShareClick(this.fragment);
         default:
            return ChargePackageInvoiceFragment.onImageClick(this.fragment);
      }
   }
}
