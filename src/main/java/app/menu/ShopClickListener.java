/*
 * Click listener whose action code picks the effect. Code 0 opens a mypage address built by
 * LoginFragment.buildUrl through host.openWebPage. Code 1 opens a fixed page with host.openUrl.
 * Any other code moves the main banner pager one page forward.
 */
package app.menu;

import android.view.View;

import login.LoginFragment;

public final class ShopClickListener implements View.OnClickListener {

	public ShopClickListener(MenuFragment host, int action) {
		this.action = action;
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		switch (this.action) {
			default:
				host.binding.mainBannerPager.setCurrentItem(host.mainBannerIndex + 1);
				break;
			case 1:
				host.openUrl("https://sp.fansite.example/feature/other_fs");
				break;
			case 0:
				host.openWebPage(LoginFragment.buildUrl("https://members.example/artist/1/mypage/"), 3, true);
				break;
		}
	}

	public final int action;
	public final MenuFragment host;
}
