// Stands in for kotlinx-serialization's StreamingJsonEncoder: quoting flag and composer.
package ff;

import codec.encoding.AbstractTaggedCoder;

public abstract class t_2 extends AbstractTaggedCoder {
    public boolean g;
    public Composer a;

    public static class Composer {
        public Writer a;
    }

    public interface Writer {
        void b(long value);
    }
}
