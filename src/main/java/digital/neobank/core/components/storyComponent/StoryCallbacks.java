/*
 * Lifecycle hooks for a story: started, stopped and finished.
 */
package digital.neobank.core.components.storyComponent;

public interface StoryCallbacks {

    void onStart();

    void onStop();

    void onFinish();
}
