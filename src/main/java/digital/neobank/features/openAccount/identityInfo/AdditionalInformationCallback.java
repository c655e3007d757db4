/*
 * Forwards values from the additional information page to one of seven static handlers on its
 * fragment, chosen by the selector given at construction. Selectors 0, 2, 3 and 4 carry a changed
 * text value for education, job title, place of birth and place of issue. Selectors 1 and 5 carry
 * a raw list that opens the place of issue or place of birth dialog, and any other number carries
 * a loaded business info result.
 */
package digital.neobank.features.openAccount.identityInfo;

import CallbackTypes.ValueCallback;

import digital.neobank.features.openAccount.BusinessInfoResult;

import java.util.ArrayList;

public final class AdditionalInformationCallback implements ValueCallback {
    public final OpenAccountAdditionalInformationPageFragment fragment;
    // Chooses which fragment handler this instance forwards to.
    public final int selector;

    public AdditionalInformationCallback(OpenAccountAdditionalInformationPageFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                return OpenAccountAdditionalInformationPageFragment.callOnEducationChanged(this.fragment, (String) value);
            case 1:
                return OpenAccountAdditionalInformationPageFragment.callShowPlaceOfIssueDialog(this.fragment, (ArrayList) value);
            case 2:
                return OpenAccountAdditionalInformationPageFragment.callOnJobTitleChanged(this.fragment, (String) value);
            case 3:
                return OpenAccountAdditionalInformationPageFragment.callOnPlaceOfBirthChanged(this.fragment, (String) value);
            case 4:
                return OpenAccountAdditionalInformationPageFragment.callOnPlaceOfIssueChanged(this.fragment, (String) value);
            case 5:
                return OpenAccountAdditionalInformationPageFragment.callShowPlaceOfBirthDialog(this.fragment, (ArrayList) value);
            // Selector 6 and any larger or negative number fall through to the business info
            // handler.
            default:
                return OpenAccountAdditionalInformationPageFragment.callOnBusinessInfoLoaded(this.fragment, (BusinessInfoResult) value);
        }
    }
}
