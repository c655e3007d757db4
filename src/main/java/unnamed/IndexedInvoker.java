/*
 * Maps a small integer, fixed once per instance, to one of thirty declareModule methods on
 * ModuleRegistry, so one class can stand in for many distinct callbacks. invoke casts its argument
 * to CallbackArg and hands it to the method whose number equals the index, returning that method's
 * result unchanged. No state changes after construction, so an instance can be invoked any number
 * of times.
 */
package unnamed;

import CallbackTypes.ValueCallback;

import modules.CallbackArg;

// Routes a module to the declaration picked by the index given at construction.
public final class IndexedInvoker implements ValueCallback {
   /**
    * Selects the target: values 0 to 28 each pick the method with the same number, and every other
    * value, including negatives and anything above 29, ends up at declareModule29.
    */
   public final int index;

    public IndexedInvoker(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        // The cast runs before the switch, so a value that is not a CallbackArg fails with
        // ClassCastException whatever the index; null passes the cast and goes on to the chosen
        // method.
        CallbackArg module = (CallbackArg)value;
        switch(index) {
            case 0:
                return ModuleRegistry.declareModule0(module);
            case 1:
                return ModuleRegistry.declareModule1(module);
            case 2:
                return ModuleRegistry.declareModule2(module);
            case 3:
                return ModuleRegistry.declareModule3(module);
            case 4:
                return ModuleRegistry.declareModule4(module);
            case 5:
                return ModuleRegistry.declareModule5(module);
            case 6:
                return ModuleRegistry.declareModule6(module);
            case 7:
                return ModuleRegistry.declareModule7(module);
            case 8:
                return ModuleRegistry.declareModule8(module);
            case 9:
                return ModuleRegistry.declareModule9(module);
            case 10:
                return ModuleRegistry.declareModule10(module);
            case 11:
                return ModuleRegistry.declareModule11(module);
            case 12:
                return ModuleRegistry.declareModule12(module);
            case 13:
                return ModuleRegistry.declareModule13(module);
            case 14:
                return ModuleRegistry.declareModule14(module);
            case 15:
                return ModuleRegistry.declareModule15(module);
            case 16:
                return ModuleRegistry.declareModule16(module);
            case 17:
                return ModuleRegistry.declareModule17(module);
            case 18:
                return ModuleRegistry.declareModule18(module);
            case 19:
                return ModuleRegistry.declareModule19(module);
            case 20:
                return ModuleRegistry.declareModule20(module);
            case 21:
                return ModuleRegistry.declareModule21(module);
            case 22:
                return ModuleRegistry.declareModule22(module);
            case 23:
                return ModuleRegistry.declareModule23(module);
            case 24:
                return ModuleRegistry.declareModule24(module);
            case 25:
                return ModuleRegistry.declareModule25(module);
            case 26:
                return ModuleRegistry.declareModule26(module);
            case 27:
                return ModuleRegistry.declareModule27(module);
            case 28:
                return ModuleRegistry.declareModule28(module);
            // Catches 29 and all out-of-range indexes alike, so a bad index never throws here but
            // silently calls declareModule29.
            default:
                return ModuleRegistry.declareModule29(module);
        }
    }
}
