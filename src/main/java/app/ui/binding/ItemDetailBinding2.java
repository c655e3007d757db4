/*
 * Binds an item detail layout whose root is a ConstraintLayout and exposes an overlay view, two
 * images, two dividers and eight text views. bind resolves these thirteen IDs one after another,
 * each nested in the success of the previous one, and returns the binding only if all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing one.
 * Both inflate overloads end in bind, and getRoot returns the root it was given.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding2 implements ViewBinding
{
	public final View divider1;
	public final View divider2;
	public final ImageView image1;
	public final ImageView image2;
	/**
	 * overlay is typed only as View, so the binding exposes nothing more specific about it.
	 */
	public final View overlay;
	public final TextView text1;
	public final TextView text2;
	public final TextView text3;
	public final TextView text4;
	public final TextView text5;
	public final TextView text6;
	public final TextView text7;
	public final TextView text8;

	private final ConstraintLayout rootView;

	/**
	 * Parameter order (overlay, images, dividers, texts) differs from the field order above. Eight
	 * TextViews and three Views share types, so a misplaced argument in bind would still compile.
	 */
	private ItemDetailBinding2(ConstraintLayout rootView, View overlay, ImageView image1, ImageView image2, View divider1, View divider2, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8)
	{
		this.rootView = rootView;
		this.overlay = overlay;
		this.image1 = image1;
		this.image2 = image2;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.text1 = text1;
		this.text2 = text2;
		this.text3 = text3;
		this.text4 = text4;
		this.text5 = text5;
		this.text6 = text6;
		this.text7 = text7;
		this.text8 = text8;
	}

	public static ItemDetailBinding2 bind(View view)
	{
		// The overlay is looked up first; resourceId is updated before each later lookup, so the
		// throw below reports the one that failed.
		int resourceId = R.id.itemDetailOverlay;
		View overlay = ViewBindings.findChildViewById(view, resourceId);
		if (overlay != null)
		{
			resourceId = R.id.itemDetailImage1;
			ImageView image1 = (ImageView) ViewBindings.findChildViewById(view, resourceId);
			if (image1 != null)
			{
				resourceId = R.id.itemDetailImage2;
				ImageView image2 = (ImageView) ViewBindings.findChildViewById(view, resourceId);
				if (image2 != null)
				{
					resourceId = R.id.itemDetailDivider1;
					View divider1 = ViewBindings.findChildViewById(view, resourceId);
					if (divider1 != null)
					{
						resourceId = R.id.itemDetailDivider2;
						View divider2 = ViewBindings.findChildViewById(view, resourceId);
						if (divider2 != null)
						{
							// Example: if the overlay, both images and both dividers are found but
							// itemDetailText1 is not, text2 to text8 are never looked up and the
							// message names itemDetailText1.
							resourceId = R.id.itemDetailText1;
							TextView text1 = (TextView) ViewBindings.findChildViewById(view, resourceId);
							if (text1 != null)
							{
								resourceId = R.id.itemDetailText2;
								TextView text2 = (TextView) ViewBindings.findChildViewById(view, resourceId);
								if (text2 != null)
								{
									resourceId = R.id.itemDetailText3;
									TextView text3 = (TextView) ViewBindings.findChildViewById(view, resourceId);
									if (text3 != null)
									{
										resourceId = R.id.itemDetailText4;
										TextView text4 = (TextView) ViewBindings.findChildViewById(view, resourceId);
										if (text4 != null)
										{
											resourceId = R.id.itemDetailText5;
											TextView text5 = (TextView) ViewBindings.findChildViewById(view, resourceId);
											if (text5 != null)
											{
												resourceId = R.id.itemDetailText6;
												TextView text6 = (TextView) ViewBindings.findChildViewById(view, resourceId);
												if (text6 != null)
												{
													resourceId = R.id.itemDetailText7;
													TextView text7 = (TextView) ViewBindings.findChildViewById(view, resourceId);
													if (text7 != null)
													{
														resourceId = R.id.itemDetailText8;
														TextView text8 = (TextView) ViewBindings.findChildViewById(view, resourceId);
														if (text8 != null)
															return new ItemDetailBinding2((ConstraintLayout) view, overlay, image1, image2, divider1, divider2, text1, text2, text3, text4, text5, text6, text7, text8);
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
			}
		}

		String resourceName = view.getResources().getResourceName(resourceId);

		// The binding is never built with a null child; callers either get all thirteen references
		// or this exception.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static ItemDetailBinding2 inflate(LayoutInflater inflater)
	{
		// A null parent gives no layout parameters from a container and attaches nothing.
		return inflate(inflater, null, false);
	}

	public static ItemDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// Inflating without attaching makes view the item's own root; the optional addView below
		// attaches it before bind checks its children.
		View view = inflater.inflate(R.layout.item_detail, parent, false);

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
