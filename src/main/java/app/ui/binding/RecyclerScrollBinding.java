/*
 * Wraps an inflated recycler_scroll view tree and exposes two buttons, a list, two texts and the
 * root scroll view. bind looks up the buttons and the list, casts the root for contentScroll, and
 * then looks up the two texts, throwing at the first missing one. Like AnimatedScrollBinding, it
 * stores the root twice, so getRoot() and contentScroll refer to the same view. The inflate
 * overloads create the tree, optionally attach it, and then call bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * View binding for the {@code recycler_scroll} layout.
 */
public final class RecyclerScrollBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both slots.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  private RecyclerScrollBinding(
      @NonNull NestedScrollView rootView,
      @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton,
      @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView contentScroll,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText
  ) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.recyclerView = recyclerView;
    this.contentScroll = contentScroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScrollBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the exception message matches the view that is
    // missing. Checking stops at the first one.
    int id = R.id.recyclerPrimaryButton;
    // findChildViewById searches below rootView only and returns null when no descendant has this
    // id.
    MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
    if (primaryButton == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.recyclerSecondaryButton;
    MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
    if (secondaryButton == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.recyclerList;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    // The root is cast rather than looked up, since findChildViewById never returns rootView
    // itself. A root that is not a NestedScrollView throws ClassCastException before the text
    // lookups run.
    NestedScrollView contentScroll = (NestedScrollView) rootView;


    id = R.id.recyclerTitleText;
    MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    // Uses the unprefixed subtitleText id, the same id constant that AnimatedListBinding uses for
    // its statusText field.
    id = R.id.subtitleText;
    MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
    if (subtitleText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    // contentScroll goes into both the root slot and the contentScroll slot, making the two fields
    // identical.
    return new RecyclerScrollBinding(
        contentScroll,
        primaryButton,
        secondaryButton,
        recyclerView,
        contentScroll,
        titleText,
        subtitleText
    );
  }

  /** Builds the message for a required child view that was not found. */
  private static String missingId(View rootView, int id) {
    // Builds the message from the full package:type/entry resource name. getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String resourceName = rootView.getResources().getResourceName(id);
    return "Missing required view with ID: ".concat(resourceName);
  }

  @NonNull
  public static RecyclerScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScrollBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // The parent, when given, supplies layout params without attaching; attachment happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.recycler_scroll, parent, false);
    if (attachToParent) {
      // parent must be non-null here, and the root stays attached even if the following bind
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
