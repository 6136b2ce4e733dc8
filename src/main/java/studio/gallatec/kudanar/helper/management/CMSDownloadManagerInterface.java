/*
 * Callbacks of CMSDownloadManager, all run on the main thread: start, whole-queue percentage, one
 * of two completions, or an error message.
 */
package studio.gallatec.kudanar.helper.management;

import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;

public interface CMSDownloadManagerInterface {
    void startDownload();

    void progressDownload(int process);

    void finishedKARMarkerDownload();

    void finishedContentDownload(int artistId, MarkersInfoItem markersInfoItem);

    void couldNotDownloadFile(String errorMessage);
}
