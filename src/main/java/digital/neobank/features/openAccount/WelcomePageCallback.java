/*
 * No-argument callback bound to a WelcomePageFragment that runs one of two fragment actions,
 * chosen by kind.
 */
package digital.neobank.features.openAccount;

public final class WelcomePageCallback implements CallbackTypes.NoArgCallback {
   public final WelcomePageFragment fragment;
   public final int kind;

   public WelcomePageCallback(WelcomePageFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Kind 0 continues past the welcome page; every other kind closes it, and invoke returns the
      // called method's result.
      switch(this.kind) {
      case 0:
         return WelcomePageFragment.continueAfterWelcome(this.fragment);
      default:
         return WelcomePageFragment.closeWelcome(this.fragment);
      }
   }
}
