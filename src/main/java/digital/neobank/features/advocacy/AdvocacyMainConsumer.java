/*
 * Feeds one value at a time into one of six static handlers on AdvocacyMainFragment or its nested
 * PlanSelectionAction, chosen by a fixed case number. Each case casts the value to the type its
 * handler takes and returns the handler's result.
 */
package digital.neobank.features.advocacy;

public final class AdvocacyMainConsumer implements Z3.l_2 {
    public final int caseId;
    public final AdvocacyMainFragment fragment;

    public AdvocacyMainConsumer(AdvocacyMainFragment advocacyMainFragment, int i) {
        this.caseId = i;
        this.fragment = advocacyMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 4 cover a Boolean, a String message, a plans response, selected plan items
        // and plan details. Every other number expects a CreateProxyMandateResponse. A value of
        // the wrong type throws ClassCastException, while null passes through.
        switch (this.caseId) {
            case 0:
                return AdvocacyMainFragment.onMandateChanged(this.fragment, (Boolean) obj);
            case 1:
                return AdvocacyMainFragment.onMessageReceived(this.fragment, (String) obj);
            case 2:
                return AdvocacyMainFragment.onPlansResponse(this.fragment, (AdvocacyPlansResponse) obj);
            case 3:
                return AdvocacyMainFragment.onPlanItemsSelected(this.fragment, (PlanItems) obj);
            case 4:
                // Cases 4 and default call PlanSelectionAction's static methods but still pass the
                // outer fragment.
                return AdvocacyMainFragment.PlanSelectionAction.onPlanDetailsLoaded(this.fragment, (AdvocacyPlanDetailsResponse) obj);
            default:
                return AdvocacyMainFragment.PlanSelectionAction.onProxyMandateCreated(this.fragment, (CreateProxyMandateResponse) obj);
        }
    }
}
