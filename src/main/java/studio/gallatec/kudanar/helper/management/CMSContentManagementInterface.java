/*
 * Callbacks for a content request. Start, percentage progress, a download error and a missing
 * network must be handled by every implementer. The three set-up hooks have empty defaults and
 * deliver the fetched trackers, one artist's MarkersInfoItem together with its id, or the
 * markerless items.
 */
package studio.gallatec.kudanar.helper.management;

import java.util.ArrayList;

import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem;

/**
 * Outcome of CMSContentManagement's requests. The set-up callbacks do nothing unless the screen
 * that asked for that list overrides them.
 */
public interface CMSContentManagementInterface {
    void startDownload();

    void progressDownload(int percent);

    void cannotDownload(String error);

    void cannotConnectedToNetwork();

    default void setUpTrackers(ArrayList<ArtistDataItem> artistDataItems) {
    }

    default void setUpContent(int artistId, MarkersInfoItem markersInfoItem) {
    }

    default void setUpMarkerlesses(ArrayList<MarkerlessItem> markerlessItems) {
    }
}
