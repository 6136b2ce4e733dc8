// Stands in for kotlinx-serialization's StreamingJsonDecoder: the lexer it reads longs from.
package ff;

import codec.encoding.AbstractTaggedCoder;

public abstract class s_2 extends AbstractTaggedCoder {
    public Lexer c;

    public interface Lexer {
        long j();
    }
}
