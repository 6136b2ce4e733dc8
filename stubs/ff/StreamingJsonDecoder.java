// Stands in for kotlinx-serialization's StreamingJsonDecoder: the lexer it reads longs from.
package ff;

import codec.encoding.AbstractTaggedCoder;

public abstract class StreamingJsonDecoder extends AbstractTaggedCoder {
    public AbstractJsonLexer lexer;

    public interface AbstractJsonLexer {
        long consumeNumericLiteral();
    }
}
