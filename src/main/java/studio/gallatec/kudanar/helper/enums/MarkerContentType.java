package studio.gallatec.kudanar.helper.enums;

/** The content_info.type strings of the CMS. */
public enum MarkerContentType {
    model, url, stamp;

    public String getValue() {
        return name();
    }
}
