/*
 * Passes one invoke(Object) call to a static ChargePackageArgs handler chosen by caseIndex,
 * together with the stored target and the argument.
 */
package digital.neobank.features.internetPackage;

public final class BoundFunction implements Z3.l_2 {
    public final int caseIndex;
    public final ChargePackageArgs target;

    public BoundFunction(ChargePackageArgs target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object object) {
        // Only 0 picks onValueLoaded; every other index falls through to onValueSelected.
        switch (caseIndex) {
            case 0:
                return ChargePackageArgs.onValueLoaded(target, object);
        }
        return ChargePackageArgs.onValueSelected(target, object);
    }
}
