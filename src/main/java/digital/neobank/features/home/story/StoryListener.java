/*
 * Contract that a story view uses to report touches on the item at a position, the selection,
 * opening and dismissal of a story item, and a request to close.
 */
package digital.neobank.features.home.story;

import android.view.MotionEvent;

import digital.neobank.features.home.UserStoriesItemResponse;

public interface StoryListener {
    boolean handleTouch(MotionEvent event, int position);

    void onStorySelected(UserStoriesItemResponse userStoriesItem);

    void onStoryOpened(UserStoriesItemResponse userStoriesItem);

    void close();

    void onStoryDismissed(UserStoriesItemResponse userStoriesItem);
}
