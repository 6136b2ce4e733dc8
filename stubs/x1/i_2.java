// Stands in for Glide's LazyHeaders and its Builder.
package x1;

import java.util.ArrayList;
import java.util.List;

import headers.HeaderFactory;

public final class i_2 {
    public final List<HeaderFactory> headers;

    i_2(List<HeaderFactory> headers) {
        this.headers = headers;
    }

    public static final class a_2 {
        private final List<HeaderFactory> headers = new ArrayList<>();

        public a_2 a(HeaderFactory factory) {
            headers.add(factory);
            return this;
        }

        public i_2 b() {
            return new i_2(new ArrayList<>(headers));
        }
    }
}
