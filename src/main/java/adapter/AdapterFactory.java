/*
 * Claims only the interface methods whose return type is AdaptedCall.Stream. For those it has
 * Retrofit deliver the body as a raw ResponseBody and wraps each created call in a Stream.
 */
package adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/** Adapts interface methods returning AdaptedCall.Stream; every other return type is left to Retrofit. */
public final class AdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // getRawType drops any generic arguments before the comparison; returning null lets
        // Retrofit try its next factory for every other type.
        if (getRawType(returnType) != AdaptedCall.Stream.class) {
            return null;
        }
        return new CallAdapter<ResponseBody, AdaptedCall.Stream>() {
            @Override
            public Type responseType() {
                return ResponseBody.class;
            }

            @Override
            public AdaptedCall.Stream adapt(Call<ResponseBody> call) {
                return new AdaptedCall.Stream(call);
            }
        };
    }
}
