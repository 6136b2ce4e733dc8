// Stands in for Firebase encoders' JsonDataEncoderBuilder settings; fields only.
package com.google.firebase.encoders.json;

import java.util.Map;

public class JsonDataEncoderBuilder {
    public Map<Class<?>, Object> objectEncoders;
    public Map<Class<?>, Object> valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
