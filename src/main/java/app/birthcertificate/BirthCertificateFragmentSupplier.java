/*
 * Wraps a ProfileDocumentBirthCertificateFragment and a Boolean as a no-argument callback. When
 * invoked, it calls one of two static result handlers on that fragment with the stored flag and
 * returns whatever the handler returns.
 */
package app.birthcertificate;

import callbacks.NoArgCallback;

import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentBirthCertificateFragment;

public final class BirthCertificateFragmentSupplier implements NoArgCallback {
    // Chooses which fragment handler invoke() forwards to.
    public final int selector;
    public final ProfileDocumentBirthCertificateFragment fragment;
    public final Boolean flag;

    /**
     * Argument order picks the handler: passing the fragment first sets selector 1, so invoke()
     * calls onChangeDocumentResult.
     */
    public BirthCertificateFragmentSupplier(ProfileDocumentBirthCertificateFragment profileDocumentBirthCertificateFragment, Boolean bool) {
        selector = 1;
        fragment = profileDocumentBirthCertificateFragment;
        flag = bool;
    }

    /**
     * Passing the flag first sets selector 0, so invoke() calls onCurrentDocumentResult.
     */
    public BirthCertificateFragmentSupplier(Boolean bool, ProfileDocumentBirthCertificateFragment profileDocumentBirthCertificateFragment) {
        selector = 0;
        flag = bool;
        fragment = profileDocumentBirthCertificateFragment;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ProfileDocumentBirthCertificateFragment.onCurrentDocumentResult(fragment, flag);
            // Any selector other than 0 lands here.
            default:
                return ProfileDocumentBirthCertificateFragment.onChangeDocumentResult(fragment, flag);
        }
    }
}
