/*
 * Routes a view click to one of two static handlers on a
 * ProfileDocumentBirthCertificateTypeFragment and passes along the fragment and the clicked view.
 */
package app.birthcertificate;

import android.view.View;

import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentBirthCertificateTypeFragment;

public final class BirthCertificateTypeClickListener implements View.OnClickListener {
    // Chooses which fragment handler onClick() forwards to.
    public final int selector;
    public final ProfileDocumentBirthCertificateTypeFragment fragment;

    /**
     * The caller supplies the selector; 0 maps to onOldTypeClicked.
     */
    public BirthCertificateTypeClickListener(ProfileDocumentBirthCertificateTypeFragment profileDocumentBirthCertificateTypeFragment, int i) {
        selector = i;
        fragment = profileDocumentBirthCertificateTypeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ProfileDocumentBirthCertificateTypeFragment.onOldTypeClicked(fragment, view);
                return;
            // Every selector other than 0, not just 1, calls onNewTypeClicked.
            default:
                ProfileDocumentBirthCertificateTypeFragment.onNewTypeClicked(fragment, view);
                return;
        }
    }
}
