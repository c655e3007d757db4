/*
 * One-argument function that carries a VerifyEmailFragment, a view and a text, and passes them
 * with an incoming Boolean to the change-email dialog callback for id 0 or to the resend dialog
 * callback otherwise.
 */
package digital.neobank.features.profile;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class VerifyEmailToggleHandler implements Function1 {
   public final int id;
   public final VerifyEmailFragment fragment;
   public final View view;
   public final String text;

   public VerifyEmailToggleHandler(VerifyEmailFragment fragment, View view, String text, int id) {
      this.id = id;
      this.fragment = fragment;
      this.view = view;
      this.text = text;
   }

   @Override
   public final Object invoke(Object value) {
      // The view and text are fixed at construction and only the Boolean varies per call, so a
      // non-Boolean value fails the cast.
      switch (this.id) {
        case 0:
            return VerifyEmailFragment.showChangeEmailDialog$lambda$6(this.fragment, this.view, this.text, (Boolean)value);
        default:
            return VerifyEmailFragment.showResendDialog$lambda$8(this.fragment, this.view, this.text, (Boolean)value);
      }
   }
}
