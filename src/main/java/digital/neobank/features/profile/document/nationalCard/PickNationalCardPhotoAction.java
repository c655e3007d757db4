/*
 * Turns one photo-screen fragment into several no-argument callbacks, one per selector value. Each
 * forwards to a static fragment method that picks, takes or removes a front or back photo,
 * submits, shows help, dismisses a dialog or navigates back.
 */
package digital.neobank.features.profile.document.nationalCard;

public final class PickNationalCardPhotoAction implements CallbackTypes.NoArgCallback {
    // Selects which fragment callback invoke() forwards to.
    public final int selector;

    public final ProfileDocumentPickNationalCardPhotoFragment fragment;

    /**
     * The selector is stored without a check: values 0 to 8 map to distinct actions, and every
     * other value, negative ones included, goes to navigateBack.
     */
    public PickNationalCardPhotoAction(ProfileDocumentPickNationalCardPhotoFragment profileDocumentPickNationalCardPhotoFragment, int i) {
        this.selector = i;
        this.fragment = profileDocumentPickNationalCardPhotoFragment;
    }

    @Override
    public final Object invoke() {
        // Front and back variants pair up by selector: 0/1 pick, 2/3 take and 4/5 remove. Swapping
        // an even value for the odd one next to it swaps the card side.
        switch (this.selector) {
            case 0:
                return ProfileDocumentPickNationalCardPhotoFragment.pickFrontPhoto(this.fragment);
            case 1:
                return ProfileDocumentPickNationalCardPhotoFragment.pickBackPhoto(this.fragment);
            case 2:
                return ProfileDocumentPickNationalCardPhotoFragment.takeFrontPhoto(this.fragment);
            case 3:
                return ProfileDocumentPickNationalCardPhotoFragment.takeBackPhoto(this.fragment);
            case 4:
                return ProfileDocumentPickNationalCardPhotoFragment.removeFrontPhoto(this.fragment);
            case 5:
                return ProfileDocumentPickNationalCardPhotoFragment.removeBackPhoto(this.fragment);
            case 6:
                return ProfileDocumentPickNationalCardPhotoFragment.submitPhotos(this.fragment);
            case 7:
                return ProfileDocumentPickNationalCardPhotoFragment.showHelp(this.fragment);
            case 8:
                return ProfileDocumentPickNationalCardPhotoFragment.dismissDialog(this.fragment);
            default:
                return ProfileDocumentPickNationalCardPhotoFragment.navigateBack(this.fragment);
        }
    }
}
