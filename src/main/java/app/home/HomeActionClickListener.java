/*
 * Handles three HomeFragment buttons, chosen by kind. Kind 0 is the news "more" button, which
 * opens a NewsListFragment. Kinds 1 and 2 are the previous buttons of the brother and brother v2
 * pagers, and each steps its pager back one page.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

public final class HomeActionClickListener implements View.OnClickListener {

    public final int kind;
    public final HomeFragment owner;

    public HomeActionClickListener(final HomeFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {

        switch (kind) {
            case 0: {
                final HomeFragment fragment = owner;
                Bundle bundle = new Bundle();
                bundle.putString("title_key", "news");
                final Fragment newsFragment = new NewsListFragment();
                newsFragment.setArguments(bundle);
                // Shows the list fragment with title_key set to news, then marks the activity's
                // bottom menu as changed. The cast requires the fragment to be attached to a
                // MainActivity.
                fragment.showFragment(newsFragment, 2);
                ((MainActivity)(fragment.getActivity())).binding.bottomMenu.setChanged(true);
                break;
            }
            case 1: {
                final HomeFragment fragment = owner;
                // brotherIndex is kept current by the pager's onPageSelected, so subtracting one
                // gives the page before the one on screen.
                fragment.binding.brotherPager.setCurrentItem(fragment.brotherIndex - 1);
                break;
            }
            default: {
                final HomeFragment fragment = owner;
                fragment.binding.brotherV2Pager.setCurrentItem(fragment.brotherV2Index - 1);
                break;
            }
        }
    }
}
