/*
 * Wraps a fragment and a Boolean as a no-argument callback, and the constructor used decides which
 * of two static fragment methods invoke() calls with them.
 */
package digital.neobank.features.profile.document.nationalCard;

public final class NationalCardFragmentAction implements CallbackTypes.NoArgCallback {

    // Selects which fragment callback invoke() forwards to.
    public final int selector;

    /**
     * Putting the Boolean first selects 0, so invoke() calls applyCanInit; the other constructor
     * takes the fragment first and selects 1, which leads to navigateWithCanInit.
     */
    public NationalCardFragmentAction(Boolean bool, ProfileDocumentNationalCardFragment profileDocumentNationalCardFragment) {
        this.selector = 0;
        this.flag = bool;
        this.fragment = profileDocumentNationalCardFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ProfileDocumentNationalCardFragment.applyCanInit(this.fragment, this.flag);
            default:
                return ProfileDocumentNationalCardFragment.navigateWithCanInit(this.fragment, this.flag);
        }
    }

    public final Boolean flag;

    public final ProfileDocumentNationalCardFragment fragment;

    public NationalCardFragmentAction(ProfileDocumentNationalCardFragment profileDocumentNationalCardFragment, Boolean bool) {
        this.selector = 1;
        this.flag = bool;
        this.fragment = profileDocumentNationalCardFragment;
    }
}
