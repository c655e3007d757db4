/*
 * Carries a story id and a StoryMainFragment into a one-argument callback that hands both, plus
 * the incoming value, to one of two static StoryMainFragment handlers. The constructor used fixes
 * the case. With the fragment first, type is 0 and the value is cast to UserProfileDto. With the
 * id first, type is 1 and the value is cast to String.
 */
package digital.neobank.features.home.story;

import callbacks.ValueCallback;

import digital.neobank.features.profile.UserProfileDto;

public final class StoryMainFragmentIdCallback implements ValueCallback {
    // selects which handler invoke forwards to; set by the constructor used
    public final int type;
    public final long storyId;
    public final StoryMainFragment fragment;

    public StoryMainFragmentIdCallback(long storyId, StoryMainFragment storyMainFragment) {
        this.type = 1;
        this.storyId = storyId;
        this.fragment = storyMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return StoryMainFragment.loadStories$lambda$9$lambda$17$lambda$16(this.fragment, this.storyId, (UserProfileDto) obj);
            default:
                // This handler takes the id before the fragment, the reverse of the order in case
                // 0.
                return StoryMainFragment.loadStories$lambda$9$lambda$10(this.storyId, this.fragment, (String) obj);
        }
    }

    public StoryMainFragmentIdCallback(StoryMainFragment storyMainFragment, long storyId) {
        this.type = 0;
        this.fragment = storyMainFragment;
        this.storyId = storyId;
    }
}
