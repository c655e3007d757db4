/*
 * Turns a StoryMainFragment into a no-argument callback that runs one of three static handlers
 * with it, chosen by type. Type 0 reaches the story-loading handler, type 1 the story-shown
 * handler, and any other value the story-hidden handler.
 */
package digital.neobank.features.home.story;

import callbacks.NoArgCallback;

public final class StoryMainFragmentProvider implements NoArgCallback {
    // selects which handler invoke forwards to
    public final int type;
    public final StoryMainFragment fragment;

    public StoryMainFragmentProvider(StoryMainFragment storyMainFragment, int i) {
        this.type = i;
        this.fragment = storyMainFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return StoryMainFragment.loadStories$lambda$0(this.fragment);
            case 1:
                return StoryMainFragment.StoryCallbacks.onStoryShown$lambda$28(this.fragment);
            default:
                return StoryMainFragment.StoryCallbacks.onStoryHidden$lambda$29(this.fragment);
        }
    }
}
