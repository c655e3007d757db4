/*
 * Adapts two NewEPNAssessmentFragment flows to a single-value callback that carries a role type, a
 * client type and the fragment. The constructor used fixes which flow runs, with no index passed
 * by the caller.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow;

import digital.neobank.features.profile.newEPromissoryNote.ClientType;
import digital.neobank.features.profile.newEPromissoryNote.RoleType;

/**
 * Callback dispatcher for NewEPNAssessmentFragment (role-type handlers).
 */
public final class NewEPNAssessmentRoleAction implements CallbackTypes.ValueCallback {
    /**
     * Both constructors take the same three values, and only the parameter order decides the case:
     * role type first sets case 0, fragment first sets case 1.
     */
    public NewEPNAssessmentRoleAction(RoleType roleType, NewEPNAssessmentFragment fragment, ClientType clientType) { this.caseIndex = 0; this.roleType = roleType; this.fragment = fragment; this.clientType = clientType; }
    public NewEPNAssessmentRoleAction(NewEPNAssessmentFragment fragment, RoleType roleType, ClientType clientType) { this.caseIndex = 1; this.fragment = fragment; this.roleType = roleType; this.clientType = clientType; }
    public final RoleType roleType;
    public final NewEPNAssessmentFragment fragment;
    public final ClientType clientType;
    public final int caseIndex;
    @Override
    public final Object invoke(Object value) {
        // Case 0 expects a Boolean value and case 1 a ResultTypes.Pair; a value of the other type
        // fails the cast with ClassCastException.
        switch (caseIndex) {
            case 0: { Boolean visible = (Boolean) value; return NewEPNAssessmentFragment.handleClientSelection(this.roleType, this.fragment, this.clientType, visible); }
            default: { ResultTypes.Pair result = (ResultTypes.Pair) value; return InquiryResponseHandler.onInquiryResponse(this.fragment, this.roleType, this.clientType, result); }
        }
    }
}
