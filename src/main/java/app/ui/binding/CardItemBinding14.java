/*
 * Gives typed access to the eleven required child views of a card item layout with a
 * ConstraintLayout root. bind looks them up one at a time in a fixed order and stops at the first
 * one absent. inflate builds the view tree and hands it to bind, and getRoot returns the root bind
 * received.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding14 implements ViewBinding
{
	public final MaterialTextView text1;
	public final MaterialTextView text2;
	public final MaterialTextView text3;
	public final MaterialTextView text4;
	public final View divider1;
	public final View divider2;
	public final View divider3;
	public final ImageView image3;
	public final AppCompatImageView image1;
	public final AppCompatImageView image2;
	public final ConstraintLayout layout;

	private final ConstraintLayout rootView;

	/**
	 * Parameters come in a different order from the field declarations. Three Views and four
	 * MaterialTextViews share types, so the call in bind must follow this parameter order;
	 * swapping divider1 with divider2, for example, still compiles.
	 */
	private CardItemBinding14(ConstraintLayout rootView, AppCompatImageView image1, AppCompatImageView image2, ImageView image3, ConstraintLayout layout, View divider1, View divider2, View divider3, MaterialTextView text1, MaterialTextView text2, MaterialTextView text3, MaterialTextView text4)
	{
		this.rootView = rootView;
		this.image1 = image1;
		this.image2 = image2;
		this.image3 = image3;
		this.layout = layout;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.divider3 = divider3;
		this.text1 = text1;
		this.text2 = text2;
		this.text3 = text3;
		this.text4 = text4;
	}

	public static CardItemBinding14 bind(View view)
	{
		// resourceId is reassigned before every lookup, so when the chain stops it still holds the
		// ID just tried. Example: if all three images are found but cardItemLayout is not, the
		// throw below reports cardItemLayout.
		int resourceId = R.id.cardItemImage1;
		// Each cast assumes the layout declares this ID on a view of this class; a mismatch throws
		// ClassCastException instead of the missing-view error.
		AppCompatImageView image1 = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
		if (image1 != null)
		{
			resourceId = R.id.cardItemImage2;
			AppCompatImageView image2 = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
			if (image2 != null)
			{
				resourceId = R.id.cardItemImage3;
				ImageView image3 = (ImageView) ViewBindings.findChildViewById(view, resourceId);
				if (image3 != null)
				{
					resourceId = R.id.cardItemLayout;
					ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, resourceId);
					if (layout != null)
					{
						resourceId = R.id.cardItemDivider1;
						// Dividers need no cast because the lookup already returns View.
						View divider1 = ViewBindings.findChildViewById(view, resourceId);
						if (divider1 != null)
						{
							resourceId = R.id.cardItemDivider2;
							View divider2 = ViewBindings.findChildViewById(view, resourceId);
							if (divider2 != null)
							{
								resourceId = R.id.cardItemDivider3;
								View divider3 = ViewBindings.findChildViewById(view, resourceId);
								if (divider3 != null)
								{
									resourceId = R.id.cardItemText1;
									MaterialTextView text1 = (MaterialTextView) ViewBindings.findChildViewById(view, resourceId);
									if (text1 != null)
									{
										resourceId = R.id.cardItemText2;
										MaterialTextView text2 = (MaterialTextView) ViewBindings.findChildViewById(view, resourceId);
										if (text2 != null)
										{
											resourceId = R.id.cardItemText3;
											MaterialTextView text3 = (MaterialTextView) ViewBindings.findChildViewById(view, resourceId);
											if (text3 != null)
											{
												resourceId = R.id.cardItemText4;
												MaterialTextView text4 = (MaterialTextView) ViewBindings.findChildViewById(view, resourceId);
												// Reached only when all eleven lookups succeed; any
												// null falls through the enclosing blocks to the
												// throw.
												if (text4 != null)
													return new CardItemBinding14((ConstraintLayout) view, image1, image2, image3, layout, divider1, divider2, divider3, text1, text2, text3, text4);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Converts the failing numeric ID to its full resource name for the message.
		String resourceName = view.getResources().getResourceName(resourceId);

		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static CardItemBinding14 inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	public static CardItemBinding14 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// attachToRoot is false, so inflate returns the card's own root rather than parent, while
		// parent still supplies layout parameters.
		View view = inflater.inflate(R.layout.card_item, parent, false);

		if (attachToParent)
			parent.addView(view);

		return bind(view);
	}

	@Override
	public ConstraintLayout getRoot()
	{
		return rootView;
	}
}
