/*
 * Packs a story handler, its StoryActions and one story item into a no-argument callback, so a
 * later invoke runs one of two static StoryHandler methods with those three values. Type 0 reaches
 * the story-opened handler, and any other value, not only 1, reaches the story-selected handler.
 */
package digital.neobank.features.home.story;

import callbacks.NoArgCallback;

import digital.neobank.features.home.UserStoriesItemResponse;

public final class StoryItemAction implements NoArgCallback {
    // selects which handler invoke forwards to
    public final int type;
    public final StoryActions.StoryHandler storyHandler;
    public final StoryActions storyActions;
    public final UserStoriesItemResponse userStoriesItemResponse;

    /**
     * The int argument comes last and fixes type for the object's whole life, because every field
     * is final.
     */
    public StoryItemAction(StoryActions.StoryHandler storyHandler, StoryActions storyActions, UserStoriesItemResponse userStoriesItemResponse, int i) {
        this.type = i;
        this.storyHandler = storyHandler;
        this.storyActions = storyActions;
        this.userStoriesItemResponse = userStoriesItemResponse;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return StoryActions.StoryHandler.onStoryOpened$lambda$15$lambda$13(this.storyHandler, this.storyActions, this.userStoriesItemResponse);
            default:
                return StoryActions.StoryHandler.onStorySelected$lambda$12$lambda$10(this.storyHandler, this.storyActions, this.userStoriesItemResponse);
        }
    }
}
