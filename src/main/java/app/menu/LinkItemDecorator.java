package app.menu;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.twicejapan.sp.R;

import logging.AppLogger;
import task.TaskRunnable;

/**
 * The decorator holds no state, so the shared INSTANCE and ALT_INSTANCE behave identically.
 */
public final class LinkItemDecorator implements MenuItem2.MenuItemDecorator, TaskRunnable {

	@Override
	public void decorate(View view) {
		TextView category = view.findViewById(R.id.menu_list_link_item_category);

		// The null checks let it decorate layouts that lack either view.
		if (category != null) {
			category.setTextColor(Color.parseColor("#000000"));
		}

		View divider = view.findViewById(R.id.divider);
		if (divider != null) {
			divider.setBackgroundColor(Color.parseColor("#e9afaf"));
		}
	}

	@Override
	public void run() {
		Object[] args = new Object[0];
		AppLogger.DEFAULT.debug("updated fcm device token, onCompleted()", args);
	}

	public static final LinkItemDecorator INSTANCE = new LinkItemDecorator();
	public static final LinkItemDecorator ALT_INSTANCE = new LinkItemDecorator();
}
