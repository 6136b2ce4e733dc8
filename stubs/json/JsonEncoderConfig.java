// Stands in for Firebase encoders' JsonDataEncoderBuilder settings; fields only.
package json;

import java.util.Map;

public class JsonEncoderConfig {
    public Map<Class<?>, Object> objectEncoders;
    public Map<Class<?>, Object> valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNulls;
}
