/*
 * Turns one of three NewMyEpnGuidFragment static handlers into a no-argument callback, chosen by
 * the index given at construction. invoke() passes the stored fragment to that handler and returns
 * its result.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn;

public final class MyEpnGuidFragmentInvoker implements CallbackTypes.NoArgCallback {
    public final int index;
    public final NewMyEpnGuidFragment fragment;

    public MyEpnGuidFragmentInvoker(NewMyEpnGuidFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 or 1 falls through to onAllEpnClicked.
        switch (this.index) {
            case 0:
                return NewMyEpnGuidFragment.onCopyLinkClicked(this.fragment);
            case 1:
                return NewMyEpnGuidFragment.onBankinoEpnClicked(this.fragment);
            default:
                return NewMyEpnGuidFragment.onAllEpnClicked(this.fragment);
        }
    }
}
