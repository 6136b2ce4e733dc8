// Stands in for Google datatransport's Uploader; fields only.
package scheduling;

import store.EventStore;

public class UploadTask {
    public EventStore store;
}
