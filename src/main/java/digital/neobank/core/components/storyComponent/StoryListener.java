/*
 * Receives requests to move to the next or previous story item.
 */
package digital.neobank.core.components.storyComponent;

public interface StoryListener {
    void onNext();

    void onPrevious();
}
