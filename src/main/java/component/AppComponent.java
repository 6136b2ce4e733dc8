/*
 * Builds one Retrofit setup (Gson bodies, RxJava2 call types, and the base URL from resources) and
 * creates the version, content and long-timeout API interfaces from it. The long-timeout interface
 * differs only in its client's read timeout.
 */
package component;

import android.content.Context;

import com.twicejapan.sp.R;

import java.util.concurrent.TimeUnit;

import jp.co.jalmevel.emtgapp.api.IEmtgApi;
import jp.co.jalmevel.emtgapp.api.IEmtgLongTimeoutApi;
import jp.co.jalmevel.emtgapp.api.IVersionApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the content API services on the base URL setting (R.string.api_base_url).
 */
public final class AppComponent {

    public final IVersionApi versionApi;
    public final IEmtgApi api;
    public final IEmtgLongTimeoutApi longTimeoutApi;

    public AppComponent(Context context) {
        // One OkHttpClient with the default timeouts serves the version and content APIs.
        OkHttpClient client = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        versionApi = retrofit.create(IVersionApi.class);
        api = retrofit.create(IEmtgApi.class);
        // The receipt check may take long, so its client waits longer for the answer.
        longTimeoutApi = retrofit.newBuilder()
                .client(client.newBuilder().readTimeout(60, TimeUnit.SECONDS).build())
                .build()
                .create(IEmtgLongTimeoutApi.class);
    }
}
