/*
 * RecyclerView adapter for a menu grid whose cell heights are counted in units of itemWidth. Each
 * MenuListItem's type id is its view type. onCreateViewHolder wraps that id in an ItemSpec, which
 * finds the layout in MenuItemType. onBindViewHolder turns the holder's Range start back into a
 * MenuItemType to decide how to bind. Picture cells go to the subclass's bindMainItem or
 * bindSubItem, text cells are filled here, spacer cells only get a height, and main-item images
 * are cleared on recycle.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.twicejapan.sp.R;

import app.list.CategoryAdapter;
import app.list.ListItem;
import app.listener.ItemClickListener;
import handler.TargetClickListener;

public abstract class MenuListAdapter extends CategoryAdapter
{
	/** Told the target id of a tapped cell. */
	public ItemClickListener itemClickListener;

	@Override
	public final int getItemCount()
	{
		return size();
	}

	@Override
	public final int getItemViewType(int position)
	{
		// The item's type id is the view type. An empty list or a non-MenuListItem item gives -1,
		// which maps to INVALID.
		if((size() > 0) && (getItem(position) instanceof MenuListItem))
		{
			MenuListItem item = (MenuListItem)getItem(position);

			return item.type.typeId;
		}

		return -1;	// Invalid
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		if(viewHolder instanceof ViewHolder)
		{
			final ViewHolder holder = (ViewHolder)viewHolder;
			// The type comes from the Range stored when the holder was created, not from the item
			// now at this position.
			final MenuItemType itemType = MenuItemType.fromViewType(holder.range);

			switch(itemType)
			{
				case MENU_MAIN_ITEM_LEFT:
				case MENU_MAIN_ITEM_RIGHT:
                {
					ListItem item = getItem(position);

					if(item instanceof MenuListItem)
					{
						MenuListItem menuItem = (MenuListItem)item;

						applyHeight(holder, menuItem);
						bindMainItem(holder.itemView, menuItem);
					}
				}
				break;
				case MENU_PADDING_LAYOUT:
                {
					ListItem item = getItem(position);

					if(item instanceof MenuListItem)
					{
						MenuListItem menuItem = (MenuListItem)item;

						// Spacers use the same height rule as applyHeight, but the result is
						// rounded and no click listener is set. Example: itemWidth 300, 2 units
						// and ratio 0.5 give 300.
						int height = itemWidth * menuItem.heightUnits;

						// A ratio of exactly 1.0 skips scaling, so the height stays an exact
						// multiple of itemWidth.
						if(Float.compare(menuItem.ratio, 1.0f) != 0)
							height = Math.round(height * menuItem.ratio);

						holder.itemView.getLayoutParams().height = height;
					}
				}
				break;
				case MENU_SUB_ITEM_LEFT:
				case MENU_SUB_ITEM_RIGHT:
				case MENU_SUB_ITEM_MIDDLE:
                {
					ListItem item = getItem(position);

					if(item instanceof MenuListItem)
					{
						MenuListItem menuItem = (MenuListItem)item;
						MenuListItem.MenuItemLabel label = menuItem.label;

						applyHeight(holder, menuItem);

						View itemView = holder.itemView;
						((TextView)itemView.findViewById(R.id.menu_list_link_item_category)).setText(label.text);

						// The decorator is optional; without one the cell keeps its layout's own
						// colors.
						MenuListItem.MenuItemDecorator decorator = menuItem.decorator;
						if(decorator != null)
							decorator.decorate(itemView);
					}
				}
				break;
				case MENU_OTHER_ITEM_LEFT:
				case MENU_OTHER_ITEM_RIGHT:
                {
					ListItem item = getItem(position);

					if(item instanceof MenuListItem)
					{
						MenuListItem menuItem = (MenuListItem)item;

						applyHeight(holder, menuItem);

						((TextView)holder.itemView.findViewById(R.id.menu_list_other_item_category)).setText(menuItem.label.text);
					}
				}
				break;
				case MENU_OFFICIAL_ITEM_LEFT:
				case MENU_OFFICIAL_ITEM_RIGHT:
                {
					ListItem item = getItem(position);

					if(item instanceof MenuListItem)
					{
						MenuListItem menuItem = (MenuListItem)item;

						applyHeight(holder, menuItem);
						bindSubItem(holder.itemView, menuItem);
					}
				}
				break;
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// The superclass result is discarded; the holder returned is the one built below.
		super.onCreateViewHolder(parent, viewType);

		// The spec's start is the view type and its end is the layout resource looked up for it,
		// which is what gets inflated.
		final Range spec = new ItemSpec(viewType);
		final View view = inflater.inflate(spec.end, parent, false);
		return new ViewHolder(view, spec);
	}

	@Override
	public final void onViewRecycled(RecyclerView.ViewHolder viewHolder)
	{
		super.onViewRecycled(viewHolder);

		if(viewHolder instanceof ViewHolder)
		{
			ViewHolder holder = (ViewHolder)viewHolder;

			// Only main cells drop their image, so a recycled main view does not keep showing the
			// previous picture.
			switch(MenuItemType.fromViewType(holder.range))
			{
				case MENU_MAIN_ITEM_LEFT:
				case MENU_MAIN_ITEM_RIGHT:
					((ImageView)holder.itemView.findViewById(R.id.menu_list_main_item_image)).setImageDrawable(null);
					break;
			}
		}
	}

	public abstract void bindMainItem(View view, MenuListItem menuItem);
	public abstract void bindSubItem(View view, MenuListItem menuItem);

	/**
	 * Sets the cell height from the item and replaces the click listener. Every bound cell except
	 * spacers goes through here.
	 */
	public final void applyHeight(final ViewHolder holder, final MenuListItem menuItem) {
		int height = menuItem.heightUnits * itemWidth;

		if (Float.compare(menuItem.ratio, 1.0f) != 0) {
			// The compound assignment truncates toward zero, while the spacer branch rounds.
			// Example: 3 units of 100 at ratio 0.85555553 gives 256 here and 257 there.
			height *= menuItem.ratio;
		}

		holder.itemView.getLayoutParams().height = height;

		final int targetId = menuItem.targetId;
		// Only positive target ids get a click listener; any other drops the one a recycled view
		// kept from its last item.
		holder.itemView.setOnClickListener(targetId > 0 ? new TargetClickListener(this, targetId, 1) : null);
	}

	/**
	 * Linear scan of the enum. An unknown id falls back to the dummy layout, the same one INVALID
	 * uses.
	 */
	private static int findLayoutRes(int typeId)
	{
		for(MenuItemType type : MenuItemType.class.getEnumConstants()) {
			if(type.typeId == typeId) {
				return type.layoutRes;
			}
		}

		return R.layout.dummy_content_layout;
	}

	public static final class ViewHolder extends CategoryAdapter.CategoryViewHolder {
		public static final int DEFAULT_INDEX = 0;

		public ViewHolder(View itemView, Range range) {
			super(itemView, range);
		}
	}

	public final class ItemSpec extends CategoryAdapter.Range {
		public ItemSpec(int typeId) {
			super(typeId, findLayoutRes(typeId));
		}
	}

	/**
	 * Each constant ties a view type id to a layout resource. heightRatio is set only by the
	 * three-argument constructor and stays 0 for the others.
	 */
	public enum MenuItemType {
		MENU_MAIN_ITEM_LEFT(1, R.layout.menu_main_item_left_layout, 0.85555553f),
		MENU_MAIN_ITEM_RIGHT(2, R.layout.menu_main_item_right_layout, 0.85555553f),
		MENU_PADDING_LAYOUT(3, R.layout.menu_list_space_layout),
		MENU_SUB_ITEM_LEFT(4, R.layout.menu_list_link_item_left_layout, 0.2611111f),
		MENU_SUB_ITEM_RIGHT(5, R.layout.menu_list_link_item_right_layout, 0.2611111f),
		MENU_SUB_ITEM_MIDDLE(6, R.layout.menu_list_link_item_middle_layout, 0.14444445f),
		MENU_OTHER_ITEM_LEFT(7, R.layout.menu_list_other_item_left_layout),
		MENU_OTHER_ITEM_RIGHT(8, R.layout.menu_list_other_item_right_layout),
		MENU_OFFICIAL_ITEM_LEFT(9, R.layout.menu_official_item_left_layout, 0.85555553f),
		MENU_OFFICIAL_ITEM_RIGHT(10, R.layout.menu_official_item_right_layout, 0.85555553f),
		/**
		 * Its id -1 is what getItemViewType returns for an empty list or a non-MenuListItem item.
		 */
		INVALID(-1, R.layout.dummy_content_layout)
		;

		public static MenuItemType fromViewType(Range viewType) {
			for (MenuItemType type : MenuItemType.class.getEnumConstants()) {
				// Compares against Range.start, which holds the type id given to ItemSpec at
				// holder creation.
				if (type.typeId == viewType.start) {
					return type;
				}
			}

			return INVALID;
		}

		MenuItemType(int typeId, int layoutRes) {
			this.typeId = typeId;
			this.layoutRes = layoutRes;
		}

		MenuItemType(int typeId, int layoutRes, float heightRatio) {
			this.typeId = typeId;
			this.layoutRes = layoutRes;
			this.heightRatio = heightRatio;
		}

		public float heightRatio;
		public int typeId;
		public int layoutRes;
	}

	public MenuListAdapter(Context context, LayoutInflater inflater)
	{
		super(context, inflater);
	}

	@Override
	public final void finalize() throws Throwable
	{
		super.finalize();
	}
}
