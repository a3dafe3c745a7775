/*
 * Builds the network interface the screens use, and shows short toasts. Each call of initRetrofit
 * creates a fresh OkHttp client and Retrofit instance and reads the api.host setting at that
 * moment. It returns an ApiInterface whose callbacks are posted to the main looper. Both calls
 * take an absolute url, which replaces the Pinterest base url.
 */
package love.hot.salmanphotos.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.IOException;
import java.util.concurrent.Executor;

import love.hot.salmanphotos.model.PModel.MyData;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public class Global {

    public interface ApiInterface {
        /**
         * Sends the three given header values with a GET of the full url, and Gson parses the JSON
         * answer into MyData.
         */
        @GET
        Call<MyData> searchPins(@Header("X-APP-VERSION") String appVersion, @Header("X-Pinterest-AppState") String appState,
                                @Header("X-Requested-With") String requestedWith, @Url String url);

        /**
         * Returns the raw body, for pages that are read as text rather than JSON.
         */
        @GET
        Call<ResponseBody> getPage(@Url String url);
    }

    public static ApiInterface initRetrofit(Context context) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // The setting api.host ("http://127.0.0.1:8123") sends every request to that scheme, host
        // and port, path and query kept.
        String apiHost = System.getProperty("api.host");
        // When the setting is unset, requests go to the urls as written. HttpUrl.get throws
        // IllegalArgumentException for a value that is not an http or https url.
        if (apiHost != null) {
            final HttpUrl host = HttpUrl.get(apiHost);
            client.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder().url(request.url().newBuilder()
                            .scheme(host.scheme()).host(host.host()).port(host.port()).build()).build());
                }
            });
        }
        return new Retrofit.Builder()
                .baseUrl("https://www.pinterest.com/")
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, where they touch the views.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        new Handler(Looper.getMainLooper()).post(runnable);
                    }
                })
                .build()
                .create(ApiInterface.class);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
