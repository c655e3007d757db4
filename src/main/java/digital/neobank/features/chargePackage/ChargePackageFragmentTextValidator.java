/*
 * Adapts CallbackTypes.ValueCallback to one of two static validation handlers on
 * ChargePackageFragment, passing along a fragment, a TextInputLayout and a further callback named
 * next. Neither constructor takes an id: the order of their parameters picks the branch. (next,
 * fragment, inputLayout) sets $id$ to 0, and the callback value is then treated as a String.
 * (inputLayout, fragment, next) sets $id$ to 1, and the value is then treated as a Boolean.
 */
package digital.neobank.features.chargePackage;

import com.google.android.material.textfield.TextInputLayout;

public final class ChargePackageFragmentTextValidator implements CallbackTypes.ValueCallback {
   public final int $id$;
   /**
    * Another callback handed on to the fragment's static handler in both branches; this class
    * never invokes it itself.
    */
   public final CallbackTypes.ValueCallback next;
   public final ChargePackageFragment fragment;
   public final TextInputLayout inputLayout;

   /**
    * Parameter order (next, fragment, inputLayout) selects the String branch.
    */
   public ChargePackageFragmentTextValidator(CallbackTypes.ValueCallback next, ChargePackageFragment fragment, TextInputLayout inputLayout) {
      this.$id$ = 0;
      this.next = next;
      this.fragment = fragment;
      this.inputLayout = inputLayout;
   }

   @Override
   public final Object invoke(Object proxyThis) {
      switch (this.$id$) {
         case 0:
            TextInputLayout textInputLayout = this.inputLayout;
            // The value must be a String in this branch; any other type throws ClassCastException.
            String validationCode = (String)proxyThis;
            ChargePackageFragment fragment = this.fragment;
            // The arguments go in a different order for each handler: next comes first here and
            // last in the other branch.
            return ChargePackageFragment.onValidationStateChanged(this.next, fragment, textInputLayout, validationCode);
         default:
            textInputLayout = this.inputLayout;
            // Unboxes the value, so a null argument would throw NullPointerException here.
            boolean accepted = (Boolean)proxyThis;
            fragment = this.fragment;
            return ChargePackageFragment.onPhoneValidationChanged(textInputLayout, fragment, this.next, accepted);
      }
   }

   /**
    * The reversed parameter order (inputLayout, fragment, next) is what selects the Boolean
    * branch.
    */
   public ChargePackageFragmentTextValidator(TextInputLayout inputLayout, ChargePackageFragment fragment, CallbackTypes.ValueCallback next) {
      this.$id$ = 1;
      this.inputLayout = inputLayout;
      this.fragment = fragment;
      this.next = next;
   }
}
