// Stands in for Glide's LazyHeaders and its Builder (the headers built are not used by any request).
package x1;

import headers.HeaderFactory;

public final class i_2 {
    public static final class a_2 {
        public a_2 a(HeaderFactory factory) {
            return this;
        }

        public i_2 b() {
            return new i_2();
        }
    }
}
