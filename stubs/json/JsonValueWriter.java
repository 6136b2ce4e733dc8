// Stands in for Firebase encoders' JsonValueObjectEncoderContext; type only.
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import encoding.EncodingException;

public class JsonValueWriter {
    public final Writer jsonWriter;

    public JsonValueWriter(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = writer;
    }

    public JsonValueWriter write(Object value) throws EncodingException, IOException {
        throw new EncodingException("datatransport is not present");
    }

    public void finish() throws IOException {
    }
}
