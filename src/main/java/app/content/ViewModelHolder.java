/*
 * Holds a version repository, which can be replaced, and a version-check view that stays null
 * until it is set.
 */
package app.content;

import app.security.VersionRepository;
import app.view.VersionCheckView;

public final class ViewModelHolder {
    public static final int DEFAULT_VALUE = 0;
    public VersionCheckView view;
    public VersionRepository store;

    public ViewModelHolder(VersionRepository versionRepository) {
        this.store = versionRepository;
    }

}
