/*
 * Defers one of three static calls behind the no-argument callback interface. A constructor stores
 * a selector, a target and four operands, and invoke() later casts the operands back to the types
 * the chosen method expects and returns its result. The same fields play different roles for each
 * selector, so pairing a selector with operands of other types fails with ClassCastException.
 */
package digital.neobank.features.broker;

import digital.neobank.features.carServices.CarServiceRepository;
import digital.neobank.features.carServices.CarServiceTransactionType;

import java.util.List;

public final class BrokerActionInvoker implements CallbackTypes.NoArgCallback {
    // Chooses which deferred call invoke() makes.
    public final int selector;
    public final Object target;

    /**
     * Fixes the selector at 2, which invoke() sends to the default branch, forwardPaidBillsPager,
     * taking the arguments in this same order.
     */
    public BrokerActionInvoker(CarServiceRepository carServiceRepository, String name, List items, String code, String value) {
        this.selector = 2;
        this.target = carServiceRepository;
        this.name = name;
        this.items = items;

        this.code = code;
        this.value = value;
    }

    public BrokerActionInvoker(Object target, String name, String code, Object value, Object items, int selector) {
        this.selector = selector;
        this.target = target;
        this.name = name;
        this.code = code;
        this.value = value;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Selector 0 reads target as the action subtype and items as the confirm fragment; any
        // value other than 0 or 1 takes the default branch.
        switch (this.selector) {
            case 0:
                return BrokerConfirmActionFragment.onConfirmAction((BrokerActionSubType) this.target, this.name, this.code, (String) this.value, (BrokerConfirmActionFragment) this.items);
            case 1:
                return CarServiceRepository.forwardTransactionsPager((CarServiceRepository) this.target, this.name, this.code, (CarServiceTransactionType) this.value, (List) this.items);
            default:
                return CarServiceRepository.forwardPaidBillsPager((CarServiceRepository) this.target, this.name, (List) this.items, this.code, (String) this.value);
        }
    }

    public final Object value;
    public final String code;
    public final String name;
    public final Object items;
}
