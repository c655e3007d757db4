/*
 * Wraps the list_screen_3 layout: a ConstraintLayout root and fourteen required descendants, among
 * them a nested ConstraintLayout, a RecyclerView, two plain separator Views and several text and
 * image views. inflate builds the tree from the layout resource and passes it to bind. bind
 * resolves the children one by one in the order the fields are declared and throws
 * NullPointerException naming the first missing id. The constructor is private and every field is
 * final, so an instance exists only after all fourteen lookups succeed.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class ListScreenBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageOne;

  /**
   * A ConstraintLayout nested under the root; the root itself is kept separately in rootView and
   * is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * Exposed as a plain RecyclerView; this class sets neither an adapter nor a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed only as View, so any widget class may back this id in the layout; no narrower cast is
   * applied.
   */
  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final MaterialTextView titleOne;

  @NonNull
  public final MaterialTextView titleTwo;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final TextView captionTwo;

  private ListScreenBinding3(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageOne, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull RecyclerView recyclerView, @NonNull View separatorOne, @NonNull View separatorTwo,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull MaterialTextView titleOne, @NonNull MaterialTextView titleTwo,
      @NonNull TextView captionOne, @NonNull TextView captionTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.contentLayout = contentLayout;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.recyclerView = recyclerView;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new layout root even when a parent is given, and
    // the parent only shapes its layout params. The explicit addView below is what attaches the
    // view, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_screen_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // All locals are declared inside the labeled block, so after a break only id is still in scope
    // for the error message.
    missingId: {
      id = R.id.list_screen_3_image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.list_screen_3_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list_screen_3_image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.list_screen_3_image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      // For example, if the first four lookups succeed but the recycler is absent, id equals
      // R.id.list_screen_3_recycler_view at the break and the exception text ends with
      // id/list_screen_3_recycler_view.
      id = R.id.list_screen_3_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_screen_3_separator_one;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.list_screen_3_separator_two;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.list_screen_3_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.list_screen_3_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.list_screen_3_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.list_screen_3_title_one;
      MaterialTextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.list_screen_3_title_two;
      MaterialTextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.list_screen_3_caption_one;
      TextView captionOne = ViewBindings.findChildViewById(rootView, id);
      if (captionOne == null) {
        break missingId;
      }

      id = R.id.list_screen_3_caption_two;
      TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbouring
      // parameters share a type, such as the three label TextViews, so a swap would still compile
      // but wire fields to the wrong views.
      return new ListScreenBinding3((ConstraintLayout) rootView, imageOne, contentLayout, imageTwo,
          imageThree, recyclerView, separatorOne, separatorTwo, labelOne, labelTwo, labelThree,
          titleOne, titleTwo, captionOne, captionTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
