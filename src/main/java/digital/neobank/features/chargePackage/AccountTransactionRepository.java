/*
 * Routes a one-argument callback from CallbackTypes.ValueCallback to one of five static forwarding
 * methods on ChargePackageMyPhonesFragment. The $id$ given at construction picks the target, and
 * the Object argument is cast to the type that target expects. One class can therefore stand in
 * for several differently typed observers that all act on the same fragment.
 */
package digital.neobank.features.chargePackage;

import java.util.List;

public final class AccountTransactionRepository implements CallbackTypes.ValueCallback {
   /**
    * Fixed at construction; 0 to 3 select the matching cases, and any other value falls to the
    * default branch.
    */
   public final int $id$;
   public final ChargePackageMyPhonesFragment fragment;

   public AccountTransactionRepository(ChargePackageMyPhonesFragment fragment, int id) {
      this.$id$ = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object proxyThis) {
      switch (this.$id$) {
         case 0:
            // The cast happens here, so an argument of the wrong type for the chosen $id$ fails
            // with ClassCastException before the fragment is reached.
            return ChargePackageMyPhonesFragment.forwardOperatorsLoaded(this.fragment, ((List) proxyThis));
         case 1:
            return ChargePackageMyPhonesFragment.forwardPhoneNumbersLoaded(this.fragment, ((R3.j_2) proxyThis));
         case 2:
            return ChargePackageMyPhonesFragment.forwardReloadPhones(this.fragment, ((Boolean) proxyThis));
         case 3:
            return ChargePackageMyPhonesFragment.forwardRequestResult(this.fragment, ((R3.j_2) proxyThis));
         default:
            // Every $id$ other than 0 to 3 ends here and expects a String argument.
            return ChargePackageMyPhonesFragment.forwardShowDelayedMessage(this.fragment, ((String) proxyThis));
      }
   }
}
