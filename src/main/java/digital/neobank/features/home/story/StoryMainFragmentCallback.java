/*
 * Wraps a StoryMainFragment in a one-argument callback. invoke passes the incoming value to one of
 * nine static handlers on StoryMainFragment or its StoryCallbacks, picked by type. Each case first
 * casts the value to the type its handler takes: bank card data, a List, a Signal, version-check
 * data or a Boolean.
 */
package digital.neobank.features.home.story;

import callbacks.ValueCallback;
import common.Signal;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.features.splash.CheckVersionDto;

import java.util.List;

public final class StoryMainFragmentCallback implements ValueCallback {
    // selects which handler invoke forwards to
    public final int type;
    public final StoryMainFragment fragment;

    public StoryMainFragmentCallback(StoryMainFragment storyMainFragment, int i) {
        this.type = i;
        this.fragment = storyMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value of the wrong class for the chosen case fails with ClassCastException before any
        // handler runs.
        switch (this.type) {
            case 0:
                return StoryMainFragment.loadStories$lambda$9$lambda$7$lambda$3(this.fragment, (BankCardDto) obj);
            case 1:
                return StoryMainFragment.loadStories$lambda$9$lambda$7$lambda$4(this.fragment, (BankCardDto) obj);
            case 2:
                return StoryMainFragment.loadStories$lambda$9$lambda$7$lambda$5(this.fragment, (BankCardDto) obj);
            case 3:
                return StoryMainFragment.loadStories$lambda$9$lambda$7$lambda$8(this.fragment, (List) obj);
            case 4:
                return StoryMainFragment.loadStories$lambda$9$lambda$7(this.fragment, (Signal) obj);
            case 5:
                return StoryMainFragment.loadStories$lambda$9$lambda$8(this.fragment, (CheckVersionDto) obj);
            case 6:
                return StoryMainFragment.loadStories$lambda$9$lambda$13(this.fragment, (Boolean) obj);
            case 7:
                return StoryMainFragment.loadStories$lambda$9$lambda$24$lambda$15(this.fragment, (List) obj);
            // Any type outside 0 to 7 lands here, and the value is unboxed. A null argument
            // therefore throws NullPointerException here, while case 6 passes a null Boolean on
            // unchanged.
            default:
                return StoryMainFragment.StoryCallbacks.loadStories$lambda$27$lambda$25(this.fragment, ((Boolean) obj).booleanValue());
        }
    }
}
