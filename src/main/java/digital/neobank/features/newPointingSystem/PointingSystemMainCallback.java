/*
 * One-argument callback bound to the pointing-system main fragment. Case 0 passes a refresh flag,
 * case 1 passes loaded stats, and any other number passes loaded groups to that fragment's
 * matching static handler, returning its result.
 */
package digital.neobank.features.newPointingSystem;

public final class PointingSystemMainCallback implements Z3.l_2 {
    public final int caseId;
    public final PointingSystemMainFragment fragment;

    public PointingSystemMainCallback(PointingSystemMainFragment pointingSystemMainFragment, int i) {
        this.caseId = i;
        this.fragment = pointingSystemMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PointingSystemMainFragment.onRefreshChanged(this.fragment, (Boolean) obj);
            case 1:
                return PointingSystemMainFragment.onStatsLoaded(this.fragment, (PointingSystemMainResponseDto) obj);
            default:
                return PointingSystemMainFragment.onGroupsLoaded(this.fragment, (GroupResponse) obj);
        }
    }
}
