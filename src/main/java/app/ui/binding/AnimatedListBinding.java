/*
 * Wraps an inflated animated_list view tree and exposes its eight required child views as final
 * fields, so callers reach them without repeated lookups. Either inflate overload creates the tree
 * and passes it to bind; bind can also be called directly on a tree that is already inflated. bind
 * resolves every child by id, throws on the first one that is absent, and only then builds an
 * instance through the private constructor. Once built, an instance never changes.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * View binding for the {@code animated_list} layout.
 */
public final class AnimatedListBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final View dividerView;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private AnimatedListBinding(
      @NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton,
      @NonNull LottieAnimationView animationView,
      @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView detailText,
      @NonNull MaterialTextView statusText,
      @NonNull View dividerView
  ) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedListBinding bind(@NonNull View rootView) {
    // The single id variable is reassigned before each lookup, so the throw names the id that just
    // failed. Lookups run in this order and stop at the first missing view, so a later gap is only
    // reported once the earlier one is present.
    int id = R.id.listActionButton;
    // findChildViewById searches the children of rootView, not rootView itself. It returns null
    // when no view has this id.
    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.listAnimation;
    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
    if (animationView == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.listRecycler;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException(missingId(rootView, id));
    }


    id = R.id.listTitleText;
    MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.listSubtitleText;
    MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
    if (subtitleText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.listDetailText;
    MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
    if (detailText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    // statusText is filled from the view with the unprefixed subtitleText id, not from a
    // list-prefixed id like the other fields.
    id = R.id.subtitleText;
    MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
    if (statusText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.listDivider;
    View dividerView = ViewBindings.findChildViewById(rootView, id);
    if (dividerView == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    // The cast requires the layout root to be a NestedScrollView; any other root type fails here
    // with ClassCastException, after all child lookups have succeeded.
    return new AnimatedListBinding(
        (NestedScrollView) rootView,
        actionButton,
        animationView,
        recyclerView,
        titleText,
        subtitleText,
        detailText,
        statusText,
        dividerView
    );
  }

  /** Builds the message for a required child view that was not found. */
  private static String missingId(View rootView, int id) {
    // getResourceName returns the full package:type/entry name, so the message points to the exact
    // id. An id unknown to these resources makes it throw Resources.NotFoundException instead.
    String resourceName = rootView.getResources().getResourceName(id);
    return "Missing required view with ID: ".concat(resourceName);
  }

  @NonNull
  public static AnimatedListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedListBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Passing the real parent with attachToRoot false lets the inflater build layout params for
    // the root from that parent while leaving the tree detached. Attachment is then left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.animated_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a required child is missing the root stays added
    // to parent when the exception propagates.
    return bind(root);
  }
}
