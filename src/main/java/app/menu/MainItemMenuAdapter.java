/*
 * Concrete MenuListAdapter that fills the picture cells. MenuListAdapter sets the cell height and
 * click listener first, then calls bindMainItem for main rows or bindSubItem for official rows.
 * Each of these reads the item's NamedMenuEntry and writes the category text, a yyyy.MM.dd date, a
 * thumbnail and a new-arrivals badge into the view.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.utils.ImageLoader;
import app.model.MenuEntries;
import app.util.DateFormatter;

/**
 * Main and official cells are bound identically. Every item passed in must be an EntryMenuItem, or the
 * cast throws ClassCastException.
 */
public final class MainItemMenuAdapter extends MenuListAdapter
{
	@Override
	public final void bindMainItem(View itemView, MenuListItem menuItem)
	{
		EntryMenuItem item = (EntryMenuItem)menuItem;
		MenuEntries.NamedMenuEntry menu = item.menuInfo;

		String categoryName = menu.categoryName;
		String imageUrl = (String)menu.imageUrl;
		boolean isNew = menu.isNew;
		// The pattern yields four-digit year, two-digit month and two-digit day, joined by dots.
		String date = DateFormatter.format(menu.date, "yyyy.MM.dd");

		((TextView)itemView.findViewById(R.id.menu_list_main_item_category)).setText(categoryName);
		((TextView)itemView.findViewById(R.id.text_date)).setText(date);

		// The third argument is the square dummy thumbnail resource, passed with the URL to
		// ImageLoader.
		ImageLoader.loadImage(
			(ImageView)itemView.findViewById(R.id.menu_list_main_item_image),
			imageUrl,
			R.drawable.empty_dummy_thumbnail_image_square
		);

		ImageView newArrivals = (ImageView)itemView.findViewById(R.id.menu_list_main_item_new_arrivals);
		// The badge is set both ways on every bind, so a recycled view never keeps the previous
		// entry's badge. GONE also frees its layout space.
		newArrivals.setVisibility(isNew ? View.VISIBLE : View.GONE);

		(itemView.findViewById(R.id.text_date)).setVisibility(View.VISIBLE);
	}

	@Override
	public final void bindSubItem(View itemView, MenuListItem menuItem)
	{
		// Same steps and view ids as bindMainItem. Official layouts must therefore carry the
		// main-item ids, or findViewById returns null and the cast-and-setText line throws.
		EntryMenuItem item = (EntryMenuItem)menuItem;
		MenuEntries.NamedMenuEntry menu = item.menuInfo;

		String categoryName = menu.categoryName;
		String imageUrl = (String)menu.imageUrl;
		boolean isNew = menu.isNew;
		String date = DateFormatter.format(menu.date, "yyyy.MM.dd");

		((TextView)itemView.findViewById(R.id.menu_list_main_item_category)).setText(categoryName);
		((TextView)itemView.findViewById(R.id.text_date)).setText(date);

		ImageLoader.loadImage(
			(ImageView)itemView.findViewById(R.id.menu_list_main_item_image),
			imageUrl,
			R.drawable.empty_dummy_thumbnail_image_square
		);

		ImageView newArrivals = (ImageView)itemView.findViewById(R.id.menu_list_main_item_new_arrivals);
		newArrivals.setVisibility(isNew ? View.VISIBLE : View.GONE);

		(itemView.findViewById(R.id.text_date)).setVisibility(View.VISIBLE);
	}

	public MainItemMenuAdapter(Context context, LayoutInflater inflater)
	{
		super(context, inflater);
	}
}
