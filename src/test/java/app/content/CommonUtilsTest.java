/*
 * Checks getAutoPlayStringRes for codes 1 to 3 and for an unknown code, and checks that two
 * concatenation helpers join their parts with no separator.
 */
package app.content;

import static org.junit.Assert.assertEquals;

import com.twicejapan.sp.R;

import org.junit.Test;

/** The auto-play setting's label, and the log-string helpers. */
public class CommonUtilsTest {

    @Test
    public void autoPlayValuesMapToTheirLabelsAndUnknownToWifiOnly() {
        assertEquals(R.string.emtg_settings_movie_auto_play_entries_auto_play, CommonUtils.getAutoPlayStringRes(1));
        assertEquals(R.string.emtg_settings_movie_auto_play_entries_wifi_only, CommonUtils.getAutoPlayStringRes(2));
        assertEquals(R.string.emtg_settings_movie_auto_play_entries_no_auto_play, CommonUtils.getAutoPlayStringRes(3));
        // Any other code, 9 here, falls back to the Wi-Fi-only label.
        assertEquals(R.string.emtg_settings_movie_auto_play_entries_wifi_only, CommonUtils.getAutoPlayStringRes(9));
    }

    @Test
    public void logStringsAreJoined() {
        // concatTwo's result is compared through toString.
        assertEquals("onPageStarted: url", CommonUtils.concatTwo("onPageStarted: ", "url").toString());
        assertEquals("ab", ProviderUtils.concatStrings("a", "b"));
    }
}
