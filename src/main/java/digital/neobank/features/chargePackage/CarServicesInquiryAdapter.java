/*
 * Routes a one-argument CallbackTypes.ValueCallback to one of five static methods on
 * ChargePackageFragment, chosen by the $id$ given at construction. Each branch casts the argument
 * to the type its target expects, so one class serves several observers with different value
 * types.
 */
package digital.neobank.features.chargePackage;

import java.util.List;

public final class CarServicesInquiryAdapter implements CallbackTypes.ValueCallback {
   public final int $id$;
   /**
    * The fragment every branch passes to its static target.
    */
   public final ChargePackageFragment fragment;

   public CarServicesInquiryAdapter(ChargePackageFragment fragment, int id) {
      this.$id$ = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object proxyThis) {
      // Values 0 to 3 pick a specific case; any other $id$ goes to the default branch, which
      // expects a Boolean.
      switch (this.$id$) {
         case 0:
            return ChargePackageFragment.onRefreshResult(this.fragment, ((Boolean) proxyThis));
         case 1:
            return ChargePackageFragment.onOperatorsLoaded(this.fragment, ((List) proxyThis));
         case 2:
            // A value of another type causes a ClassCastException here, before the fragment method
            // runs.
            return ChargePackageFragment.navigateToValidation(this.fragment, ((PhoneNumberValidationDto) proxyThis));
         case 3:
            return ChargePackageFragment.onSavedNumbersChanged(this.fragment, ((R3.j_2) proxyThis));
         default:
            return ChargePackageFragment.onContactPermissionResult(this.fragment, ((Boolean) proxyThis));
      }
   }
}
