// Stands in for kotlinx-serialization's StreamingJsonEncoder: quoting flag and composer.
package ff;

import codec.encoding.AbstractTaggedCoder;

public abstract class StreamingJsonEncoder extends AbstractTaggedCoder {
    public boolean forceQuoting;
    public Composer composer;

    public static class Composer {
        public InternalJsonWriter writer;
    }

    public interface InternalJsonWriter {
        void writeLong(long value);
    }
}
