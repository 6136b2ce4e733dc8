package app.webfragment;

import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.list.BaseFragment;

import com.twicejapan.sp.R;

import jp.soltara.tixpluslib.helper.SoltaraHelper;

import navigation.BackHandler;

/**
 * Hosts the ticket library's web view, like RedirectWebFragment: the "mUri" argument (else the
 * start URI) is opened through SoltaraHelper against getBaseUrl().
 */
public abstract class TicketBaseFragment extends BaseFragment implements BackHandler {
	public SoltaraHelper soltaraHelper;
	public ViewGroup webContainer;

	public abstract Uri getStartUri();

	public abstract void prepareArguments();

	public abstract String getBaseUrl();

	public abstract void onContentLoaded();

	public abstract void onReturnFromLogin();

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prepareArguments();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		webContainer = (ViewGroup) inflater.inflate(R.layout.fragment_emtg_web_view, container, false);
		return webContainer;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		soltaraHelper = new SoltaraHelper(getFragmentManager(), getContext());
		soltaraHelper.setOnLoadInterface(this::onContentLoaded);
		reloadWebView();
	}

	/** Takes the arguments afresh and opens the page again. */
	public final void refreshPage() {
		prepareArguments();
		reloadWebView();
	}

	public final void reloadWebView() {
		final String url = getArguments().getString("mUri");
		webContainer.removeAllViews();
		soltaraHelper.openWebView(webContainer, null, url != null ? url : getStartUri().toString(), 1.0f,
				new Point(0, 0), getBaseUrl(), "ja", "4.5.2", "artist");
	}
}
