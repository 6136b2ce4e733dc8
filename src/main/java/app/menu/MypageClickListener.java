/*
 * Click listener whose action code picks the effect. Codes 0 and 1 open two fixed mypage addresses
 * built by LoginFragment.buildUrl through host.openWebPage with arguments 3 and true. Any other
 * code moves the sub banner pager one page back.
 */
package app.menu;

import android.view.View;

import login.LoginFragment;

public final class MypageClickListener implements View.OnClickListener {

	public MypageClickListener(MenuFragment host, int action) {
		this.action = action;
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		switch (this.action) {
			default:
				host.binding.subBannerPager.setCurrentItem(host.subBannerIndex - 1);
				break;
			case 1:
				host.openWebPage(LoginFragment.buildUrl("https://members.example/artist/3/mypage/"), 3, true);
				break;
			case 0:
				host.openWebPage(LoginFragment.buildUrl("https://members.example/artist/1/mypage/?common=1"), 3, true);
				break;
		}
	}


	public final int action;
	public final MenuFragment host;
}
