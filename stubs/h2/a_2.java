// Stands in for Glide's LibraryGlideModule (nothing registers modules in the stand-in).
package h2;

public abstract class a_2 {
}
