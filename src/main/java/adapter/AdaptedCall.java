/*
 * Wraps a Retrofit call whose body stays a raw ResponseBody, so an interface method can return a
 * Stream and run it synchronously.
 */
package adapter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/** Call shapes that AdapterFactory makes from Retrofit calls. */
public final class AdaptedCall {

    /** A download whose body is read while it arrives, run on the caller's thread. */
    public static final class Stream {
        private final Call<ResponseBody> call;

        Stream(Call<ResponseBody> call) {
            this.call = call;
        }

        /**
         * Runs the call on the current thread; a Retrofit call can be executed only once.
         */
        public Response<ResponseBody> execute() throws IOException {
            return call.execute();
        }
    }
}
