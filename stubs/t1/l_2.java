// Stands in for Glide's DiskCacheStrategy (the stand-in keeps images in memory only).
package t1;

public final class l_2 {
    public static final l_2 a = new l_2();
}
