/*
 * Fills the view of a main menu item from its category: the title text, the thumbnail image, and a
 * new-arrivals badge shown only when the category is marked new. Sub items stay as the layout
 * inflates them, since bindSubItem does nothing.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.utils.ImageLoader;

public final class MenuItemBinder extends MenuListAdapter {

    public MenuItemBinder(Context context, LayoutInflater layoutInflater) {
        super(context, layoutInflater);
    }

    @Override
    public final void bindMainItem(View v, MenuListItem menuItem) {
        // Every main item bound here must be a CategoryMenuItem whose thumbnail is a String or
        // null. Any other item throws ClassCastException.
        String title = ((CategoryMenuItem) menuItem).category.name;
        String thumbnail = (String) ((CategoryMenuItem) menuItem).category.thumbnail;
        boolean isNewProduct = ((CategoryMenuItem) menuItem).category.isNew;

        TextView tv = (TextView) v.findViewById(R.id.menu_list_main_item_category);
        ImageView iv = (ImageView) v.findViewById(R.id.menu_list_main_item_image);
        ImageView newArrivalsIv = (ImageView) v.findViewById(R.id.menu_list_main_item_new_arrivals);
        tv.setText(title);
        ImageLoader.loadImage(iv, thumbnail, R.drawable.empty_dummy_thumbnail_image_square);
        newArrivalsIv.setVisibility(isNewProduct ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void bindSubItem(View view, MenuListItem item) {
    }
}
