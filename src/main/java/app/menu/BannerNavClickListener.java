/*
 * Click listener whose action code picks the effect: 0 opens a fixed page through host.openUrl, 1
 * moves the sub banner pager one page forward, and any other code moves the main banner pager one
 * page back.
 */
package app.menu;

import android.view.View;

public final class BannerNavClickListener implements View.OnClickListener {

	public BannerNavClickListener(MenuFragment host, int action) {
		this.action = action;
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		switch(this.action) {
			default:
				host.binding.mainBannerPager.setCurrentItem(host.mainBannerIndex - 1);
				break;
			case 1:
				host.binding.subBannerPager.setCurrentItem(host.subBannerIndex + 1);
				break;
			case 0:
				host.openUrl("http://fanclub.example/feature/other_fc");
				break;
		}
	}

	public final int action;
	public final MenuFragment host;
}
