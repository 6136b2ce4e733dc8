/*
 * Builds the Retrofit instance used to reach the AR backend, on top of an OkHttp client that tags
 * every request with a custom User-Agent. That header joins the system agent string with the UID,
 * AID and version held in PreferencesHelper. Basic credentials from Constant are only sent when
 * the server answers with an auth challenge. Each getClient call builds a fresh OkHttpClient and
 * Retrofit, so nothing is cached here and changed preference values take effect on the next call.
 */
package studio.gallatec.kudanar.helper.api;

import android.content.Context;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import adapter.AdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import studio.gallatec.kudanar.config.Constant;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.helper.PreferencesHelper;

public class APIClient {

    private static final String KEY_UID = "X-SMARTPHONE-UID";
    private static final String KEY_AID = "X-SMARTPHONE-AID";
    private static final String KEY_VERSION = "v";
    private static final String KEY_BOUNDARY = "**boundary**";


    public static Retrofit getClient(Context context, String baseUrl) {
        final String userAgent = System.getProperty("http.agent", "");
        final String uid = PreferencesHelper.getInstance(context).getUID();
        final String aid = PreferencesHelper.getInstance(context).getAID();
        final String version = PreferencesHelper.getInstance(context).getVERSION();
        // If the agent has no boundary marker, split returns a one-element array holding the whole
        // agent, so userList[0] is never out of range, even for an empty agent.
        final String[] userList = userAgent.split("\\*\\*boundary\\*\\*");
        final String ua;
        // An agent that already carries the marker is used as is, so the identity fields are never
        // appended twice.
        if(userAgent.contains(KEY_BOUNDARY)) {
            ua = userAgent;

        }else {
            // Example: agent "Agent" with uid "u1", aid "a1" and version "3" gives
            // "Agent**boundary**X-SMARTPHONE-UID:u1;X-SMARTPHONE-AID:a1;v:3;".
            ua = String.format("%s%s%s:%s;%s:%s;%s:%s;",
                    userList[0], KEY_BOUNDARY, KEY_UID, uid, KEY_AID, aid, KEY_VERSION, version);
        }

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        if (Constant.DEBUG) {
            // In debug builds a header-level logger runs first and a body-level logger second, so
            // headers are logged twice.
            httpClient.interceptors().add(new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.HEADERS));

            httpClient.interceptors().add(new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY));

        }

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // The header call replaces any User-Agent already set on the request rather than
                // adding a second one.
                Request request = original.newBuilder()
                        .header("User-Agent", ua)
                        .method(original.method(), original.body())
                        .build();

                if (Constant.DEBUG) {
                    Headers headers = request.headers();
                    String headersString = headers.toString();
                }

                return chain.proceed(request);
            }
        });

        // OkHttp calls this only after a challenge response, such as a 401, and then retries with
        // the returned request carrying Basic credentials.
        httpClient.authenticator(new Authenticator() {
            @Override
            public Request authenticate(Route route, okhttp3.Response response) throws IOException {
                String auth = Credentials.basic(Constant.BASIC_AUTH_USER, Constant.BASIC_AUTH_PASS);
                return response.request().newBuilder().header("Authorization", auth).build();
            }
        });

        OkHttpClient client = httpClient.build();

        GsonBuilder builder = new GsonBuilder();
        // Lenient mode lets Gson accept JSON that strict parsing would reject.
        builder.setLenient();
        Gson gson = builder.create();

        // Retrofit rejects a base URL whose path does not end in "/", and the relative paths in
        // APIInterface resolve against it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new AdapterFactory())
                .client(client)
                .build();
    }

    /**
     * Uses the server base URL from the EtgmARManagement singleton.
     */
    public static Retrofit getClient(Context context) {
        EtgmARManagement etgm = EtgmARManagement.getInstance();
        return getClient(context, etgm.getBaseUrlServer());
    }

}
