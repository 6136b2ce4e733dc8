/*
 * Button callbacks of a markerless list row. The play callback also passes the row position and a
 * Boolean flag that may be null.
 */
package studio.gallatec.kudanar.helper.interfaces;

import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem;

public interface MarkerlessRecyclerViewAdapterListener {
    void onAreaMarkerlessButtonClicked(MarkerlessItem markerlessItem);

    void onPlayMarkerlessButtonClicked(int position, MarkerlessItem markerlessItem, Boolean isOpenFromSaveArea);
}
