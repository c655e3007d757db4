package app.prefs;

import digital.neobank.core.components.showcase.ShowcaseShape;

public abstract class ShowcaseShapeSwitchMap {
    public static final int[] $SwitchMap$digital$neobank$core$components$showcase$ShowcaseShape;

    static {
        // Slots stay 0 for unmapped constants, so a switch on them takes its default branch.
        int[] ordinals = new int[ShowcaseShape.values().length];
        try {
            ordinals[ShowcaseShape.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave its slot unmapped
        }
        try {
            ordinals[ShowcaseShape.ROUNDED_RECTANGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave its slot unmapped
        }
        $SwitchMap$digital$neobank$core$components$showcase$ShowcaseShape = ordinals;
    }
}
