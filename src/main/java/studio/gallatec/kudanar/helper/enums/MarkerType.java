package studio.gallatec.kudanar.helper.enums;

/** value names the kind of download; id is the analytics log's type field. */
public enum MarkerType {
    marker(1), markerless(2);

    private final int id;

    MarkerType(int id) {
        this.id = id;
    }

    public String getValue() {
        return name();
    }

    public int getId() {
        return id;
    }
}
