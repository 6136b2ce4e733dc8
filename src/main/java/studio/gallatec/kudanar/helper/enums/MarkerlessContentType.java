package studio.gallatec.kudanar.helper.enums;

/** The content_info.type strings of markerless items. */
public enum MarkerlessContentType {
    movie, stamp;

    public String getValue() {
        return name();
    }
}
