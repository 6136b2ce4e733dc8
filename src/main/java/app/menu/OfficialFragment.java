/*
 * Page that inflates its layout, wires the notice row and the imageInstagram view to
 * MenuFooterClickListener with kinds 0 and 1, and offers badge and link helpers. noticeBadge and
 * setNoticeBadgeVisible both drive the same imageNotice view, and both need onCreateView to have
 * run first.
 */
package app.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import app.databinding.NoticeLayoutBinding;
import app.list.BaseFragment;
import jp.co.jalmevel.emtgapp.EMTGApplication;

/**
 * The OFFICIAL tab: a notice entry with its unread badge and the official social links.
 */
public class OfficialFragment extends BaseFragment {
    public NoticeLayoutBinding binding;
    public Indicator noticeBadge;
    /** The layout has no progress view, so this one shows nothing. */
    public Indicator loadingIndicator = new Indicator(null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself; the
        // result is cast to NoticeLayoutBinding.
        binding = (NoticeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_official, container, false, null);
        noticeBadge = new Indicator(binding.imageNotice);
        binding.layoutNotice.setOnClickListener(new MenuFooterClickListener(this, 0));
        binding.imageInstagram.setOnClickListener(new MenuFooterClickListener(this, 1));
        return binding.getRoot();
    }

    public void setNoticeBadgeVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        binding.imageNotice.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The page shows no loading state of its own. */
    public void setLoading(boolean loading) {
    }

    public void openUrl(String url) {
        // Passes a null title; an empty url ends in onEmptyUrl, and nothing opens.
        openLink(url, null);
    }

    /** A view shown or hidden as a whole; one without a view does nothing. */
    public static final class Indicator {
        public final View view;

        public Indicator(View view) {
            this.view = view;
        }

        public void setVisible(boolean visible) {
            // A null view turns every call into a no-op.
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

        public void setShown(boolean shown) {
            setVisible(shown);
        }
    }

    /** Ends this page's loading state when a push page opens (see ShowPushNotificationActivity). */
    public static final class PlayerListener implements EMTGApplication.PushListener {
        /**
         * Keeps a strong reference to its fragment for as long as the listener lives.
         */
        public final OfficialFragment outer;

        public PlayerListener(OfficialFragment outer) {
            this.outer = outer;
        }
    }
}
