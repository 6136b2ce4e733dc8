package app.webfragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.twicejapan.sp.R;

import java.net.HttpURLConnection;
import java.net.URL;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.activities.TicketModalActivity;

import navigation.MainNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppHost;

/** The library's addresses open the ticket server's pages, which the server answers. */
@RunWith(RobolectricTestRunner.class)
public class TicketAddressTest {
    @Rule
    public final AppHost host = new AppHost();

    /** The library page in the container loaded the setting's server at path, and the server answers it. */
    static void assertServerPage(String path, ViewGroup container) throws Exception {
        String url = shadowOf(TicketPagesTest.libraryPage(container)).getLastLoadedUrl();
        assertEquals(container.getContext().getString(R.string.ticket_base_url) + path, url);
        // A real HTTP request to the loaded URL must return 200, so the loaded address has to
        // reach a server that answers it.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void hostTabAndModalLoadTheTicketServersPages() throws Exception {
        MainActivity first = host.start(null);
        AppHost.runUntil(() -> first.getWideOverlayFragment() instanceof ModalWebFragment);
        ModalWebFragment walkthrough = (ModalWebFragment) first.getWideOverlayFragment();
        WebPagesTest.client(walkthrough).shouldOverrideUrlLoading(walkthrough.webView,
                "https://secure.member.example/login?url=https://sp.fanclub.example/mypage");
        shadowOf(Looper.getMainLooper()).idle();
        RedirectWebFragment redirect = (RedirectWebFragment) first.getWideOverlayFragment();
        assertServerPage("/ipass_login/artist?url=https://sp.fanclub.example/mypage", redirect.binding.webContainer);

        MainActivity later = host.home();
        later.selectTab(MainNavigator.Tab.TICKET, true);
        // The ticket holder, its fragment and the fragment's binding may not exist yet when
        // selectTab returns, so each is checked before it is used.
        AppHost.runUntil(() -> later.ticketHolder != null && later.ticketHolder.rootFragment instanceof TicketLoginFragment
                && ((TicketLoginFragment) later.ticketHolder.rootFragment).binding.webContainer != null);
        assertServerPage("/myticket/artist", ((TicketLoginFragment) later.ticketHolder.rootFragment).binding.webContainer);

        // The modal reads the address it shows from the intent_extra_url extra.
        Intent intent = new Intent(later, TicketModalActivity.class).putExtra("intent_extra_url", "myapp:///ticketsdk/myticket/artist");
        TicketModalActivity modal = Robolectric.buildActivity(TicketModalActivity.class, intent).setup().get();
        // Idling lets the modal's fragment transaction run before the fragment is looked up by its
        // layout id.
        shadowOf(Looper.getMainLooper()).idle();
        assertServerPage("/myticket/artist", ((TicketFragment) modal.fragmentManager.findFragmentById(R.id.base_layout)).binding.webContainer);
    }
}
