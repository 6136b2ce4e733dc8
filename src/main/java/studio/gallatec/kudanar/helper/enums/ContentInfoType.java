package studio.gallatec.kudanar.helper.enums;

public enum ContentInfoType {
    None, Model, Url, Stamp, Movie
}
