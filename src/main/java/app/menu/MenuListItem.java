/*
 * Mutable holder describing one menu cell: label, target id, layout type, height units and ratio,
 * plus an optional decorator that is given the cell's view.
 */
package app.menu;

import android.view.View;

import app.list.ListItem;

/**
 * A menu cell. type picks the layout, heightUnits and ratio size it, and a targetId above zero
 * makes it clickable.
 */
public class MenuListItem extends ListItem
{
	public static final class MenuItemLabel
	{
		public MenuItemLabel(String text)
		{
			this.text = text;
		}

		public final String text;
	}

	public MenuListItem(MenuItemLabel label, int target, MenuListAdapter.MenuItemType type, int units, float ratio)
	{
		super();

		this.label = label;
		targetId = target;
		this.type = type;
		heightUnits = units;
		this.ratio = ratio;
	}

	public static interface MenuItemDecorator
	{
		void decorate(View view);
	}

	/**
	 * The constructor never sets it, so it starts null.
	 */
	public MenuItemDecorator decorator;
	public int heightUnits;
	/**
	 * May be null; EntryMenuItem's spacer passes none.
	 */
	public MenuItemLabel label;
	public float ratio;
	public int targetId;
	public MenuListAdapter.MenuItemType type;
}
