/*
 * Adapts StoryActions to Android's View.OnTouchListener, sending each touch on the view to one of
 * two static StoryHandler touch methods, for type 0 or any other value. The boolean that method
 * returns goes back to Android unchanged, and Android reads true as the touch being consumed.
 */
package digital.neobank.features.home.story;

import android.view.MotionEvent;
import android.view.View;

public final class StoryTouchListener implements View.OnTouchListener {
    // selects which handler onTouch forwards to
    public final int type;
    public final StoryActions storyActions;

    public StoryTouchListener(StoryActions storyActions, int i) {
        this.type = i;
        this.storyActions = storyActions;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return StoryActions.StoryHandler.handleTouch$lambda$3(this.storyActions, view, motionEvent);
            default:
                return StoryActions.StoryHandler.handleTouch$lambda$4(this.storyActions, view, motionEvent);
        }
    }
}
