/*
 * Binds the refresh_list layout, whose root is a SwipeRefreshLayout rather than a scroll view.
 * Inside it are a NestedScrollView, a RecyclerView, an image and two text views. inflate creates
 * the layout and calls bind. bind finds the five children by id, then reuses the root itself as
 * the refreshLayout field. getRoot returns that SwipeRefreshLayout type.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RefreshListBinding7 implements ViewBinding {

    /**
     * Holds the same object as refreshLayout.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Typed as the framework ImageView, so any ImageView subclass at this id passes the cast.
     */
    @NonNull
    public final ImageView emptyImage;

    /**
     * A child NestedScrollView found by id, distinct from the root.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as the framework TextView, so subclasses such as MaterialTextView also pass the cast.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Not looked up by id. bind fills it with the root view, so it and getRoot return the same
     * object.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private RefreshListBinding7(
            @NonNull final SwipeRefreshLayout rootView,
            @NonNull final ImageView emptyImage,
            @NonNull final NestedScrollView scrollView,
            @NonNull final RecyclerView recyclerView,
            @NonNull final TextView titleText,
            @NonNull final TextView messageText,
            @NonNull final SwipeRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Checks the image, scroll view, list, title and message in that order, keeping id at the last
     * lookup. Example: with the image and scroll view present but no recycler view, id is
     * refresh_list_recycler_view when the exception is built.
     */
    public static @NonNull RefreshListBinding7 bind(@NonNull View rootView) {
        int id = R.id.refresh_list_empty_image;
        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

        if (emptyImage != null) {
            id = R.id.refresh_list_scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);

            if (scrollView != null) {
                id = R.id.refresh_list_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

                if (recyclerView != null) {
                    id = R.id.refresh_list_title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);

                    if (titleText != null) {
                        id = R.id.refresh_list_message_text;
                        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);

                        if (messageText != null) {
                            // The root is cast only after all five children are found. A root that
                            // is not a SwipeRefreshLayout throws ClassCastException here.
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

                            return new RefreshListBinding7(
                                    refreshLayout,
                                    emptyImage,
                                    scrollView,
                                    recyclerView,
                                    titleText,
                                    messageText,
                                    refreshLayout
                            );
                        }
                    }
                }
            }
        }

        // getResourceName converts the failed id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static @NonNull RefreshListBinding7 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull RefreshListBinding7 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            final boolean attachToParent
    ) {
        // attachToRoot is false so that bind receives the SwipeRefreshLayout root and not the
        // container.
        final View rootView = inflater.inflate(R.layout.refresh_list, container, false);

        // A true attachToParent requires a non-null container.
        if (attachToParent) {
            container.addView(rootView);
        }

        return bind(rootView);
    }

    @Override
    public @NonNull SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
