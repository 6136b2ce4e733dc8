/*
 * Serves two separate roles. As a MenuItemDecorator it recolors a link cell's category text and
 * divider. As an RxJava Action it logs that an FCM device token update completed. Two stateless
 * instances exist, built the same way.
 */
package app.menu;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.twicejapan.sp.R;

import app.logging.AppLogger;
import io.reactivex.functions.Action;

public final class LinkItemDecorator implements MenuListItem.MenuItemDecorator, Action {

	@Override
	public void decorate(View view) {
		TextView category = view.findViewById(R.id.menu_list_link_item_category);

		// A layout without the category or divider id is left unchanged rather than failing.
		if (category != null) {
			category.setTextColor(Color.parseColor("#000000"));
		}

		View divider = view.findViewById(R.id.divider);
		if (divider != null) {
			divider.setBackgroundColor(Color.parseColor("#e9afaf"));
		}
	}

	/**
	 * This is unrelated to decorating; it lets a shared instance be passed where a completion
	 * Action is expected.
	 */
	@Override
	public void run() {
		AppLogger.INSTANCE.log("updated fcm device token, onCompleted()", new Object[0]);
	}

	public static final LinkItemDecorator INSTANCE = new LinkItemDecorator();
	public static final LinkItemDecorator ALT_INSTANCE = new LinkItemDecorator();
}
