/*
 * Wraps one inflated scrolling content layout and exposes 25 of its child views as typed final
 * fields. Both inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, then pass the root to bind. bind looks up each child by id, in declaration order, and
 * aborts on the first one it cannot find. The object is immutable after construction and holds
 * references into a single view tree, so it is only valid while that tree is in use.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every reference is fixed in the constructor, and bind creates instances only after each lookup
 * has succeeded, so no field is ever null in a returned object.
 */
public final class ContentScrollBinding2 implements ViewBinding {
  /**
   * This is the view passed to bind, cast to NestedScrollView, and it is reachable only through
   * getRoot.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView secondaryImage;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final MaterialTextView footnoteText;

  /**
   * The constructor is private, so instances come only from bind. Many parameters share a type
   * (View, TextView, AppCompatImageView). Swapping two arguments in the call in bind would still
   * compile but would bind the wrong views, so the argument order there must match this list
   * exactly.
   */
  private ContentScrollBinding2(@NonNull NestedScrollView root,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialButton actionButton,
      @NonNull ConstraintLayout innerLayout, @NonNull AppCompatImageView coverImage,
      @NonNull AppCompatImageView secondaryImage, @NonNull RecyclerView primaryList,
      @NonNull RecyclerView secondaryList, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull MaterialTextView messageText, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull MaterialTextView footnoteText) {
    this.root = root;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.innerLayout = innerLayout;
    this.coverImage = coverImage;
    this.secondaryImage = secondaryImage;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.messageText = messageText;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.footnoteText = footnoteText;
  }

  /**
   * The return type narrows the ViewBinding contract to NestedScrollView, so callers get the
   * scroll container without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * With no parent, LayoutInflater creates no LayoutParams for the layout's root, so its layout_
   * attributes are not applied until some later parent supplies params.
   */
  @NonNull
  public static ContentScrollBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ContentScrollBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // rather than the layout's own root, and bind needs the layout root. Passing parent still lets
    // the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.content_scroll, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind throws, the view remains in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollBinding2 bind(@NonNull View rootView) {
    // id always holds the most recently tried resource id, so after a break it names the first
    // view that was missing.
    int id;
    // Each break leaves this labeled block and skips the return, so control falls through to the
    // exception below. The only normal exit is the return at the end of the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if the icon is found
      // but the action button is not, id equals R.id.contentActionButton at the break, and the
      // exception names that id. A view that exists but has another class fails with
      // ClassCastException on assignment instead.
      id = R.id.contentIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.contentActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentInnerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.contentCoverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.contentSecondaryImage;
      AppCompatImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.contentPrimaryList;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.contentSecondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.contentDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.contentDivider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.contentDivider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.contentDivider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.contentDivider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.contentTextView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.contentTextView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.contentTextView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.contentTextView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.contentTextView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.contentTextView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.contentTextView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.contentMessageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.contentTextView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.contentTextView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.contentTextView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.contentFootnoteText;
      MaterialTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // This is reached only after all 25 lookups succeed. The cast throws ClassCastException if
      // the layout root is not a NestedScrollView.
      return new ContentScrollBinding2((NestedScrollView) rootView, iconImage, actionButton,
          innerLayout, coverImage, secondaryImage, primaryList, secondaryList, divider, divider2,
          divider3, divider4, divider5, textView, textView2, textView3, textView4, textView5,
          textView6, textView7, textView8, messageText, textView9, textView10, textView11,
          footnoteText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
