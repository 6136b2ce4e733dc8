package studio.gallatec.kudanar.helper.enums;

public enum MarkerMode {
    None, Scan, ShowContent, ShowPreviewImage
}
