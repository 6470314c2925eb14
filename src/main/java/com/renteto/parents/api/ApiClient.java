/*
 * Builds and caches one Retrofit service per host code and wraps every call in two extra steps: a
 * token added to the request on the way out, and a check for the kicked code on the way back.
 * getDefault looks in the cache under the class lock and calls create on a miss. reset empties the
 * cache so that the next lookup reads Api's current addresses. ApiConfig.config therefore calls it
 * after Api.init. The interceptor reads ApiConfig.tokenVisitor on every request, so a token set
 * after a service was built still reaches that service.
 */
package com.renteto.parents.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renteto.parents.api.exceptions.BeKickedException;
import com.renteto.parents.api.response.BaseResponse;
import com.renteto.parents.api.utils.Security;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.functions.Func1;

/**
 * One Retrofit ApiService per HostType, built on first use from the base URL that Api read for
 * the current environment. Every JSON request gets the token of ApiConfig.tokenVisitor as the
 * fields "token_key" and "token_val". A reply with status false and code {@link #CODE_BE_KICKED}
 * (the token was taken over by a log-in elsewhere) ends the Observable with a
 * BeKickedException; any other reply, failed or not, is delivered as it is.
 */
public class ApiClient {
    /**
     * A reply matches only when its status is also false; the same code with status true is
     * delivered as a normal reply.
     */
    public static final String CODE_BE_KICKED = "API_TOKEN_001";
    /**
     * Used three times, once each for connect, read and write, so a slow call can wait up to this
     * long in each phase.
     */
    private static final int TIMEOUT_SECONDS = 15;

    /**
     * Keyed by HostType code and touched only inside the synchronized methods, so two threads
     * never build two services for one code.
     */
    private static final Map<Integer, ApiService> services = new HashMap<>();

    /**
     * 旧版接口（HostType.BaoNaoHaoOldVersion）
     */
    public static ApiService getApiService() {
        return getDefault(HostType.BaoNaoHaoOldVersion);
    }

    /**
     * @param hostType a HostType code
     */
    public static synchronized ApiService getDefault(int hostType) {
        // If Api.getHost throws for an unknown or unconfigured code, nothing is put in the map and
        // the next call tries again.
        ApiService service = services.get(hostType);
        if (service == null) {
            service = create(Api.getHost(hostType), hostType);
            services.put(hostType, service);
        }
        return service;
    }

    /**
     * Drops the built services, so the next call uses the addresses Api holds now.
     */
    static synchronized void reset() {
        // Services already handed out keep their old base URL; only lookups made after this see
        // the new addresses.
        services.clear();
    }

    private static ApiService create(String baseUrl, int hostType) {
        OkHttpClient client;
        try {
            // Any exception from Security is rethrown unchecked, so it leaves getDefault with
            // nothing cached.
            client = Security.createSecurityClient(hostType);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // newBuilder keeps everything Security set up and only adds to it. As an application
        // interceptor, TokenInterceptor runs once per call, not again on redirects or retries.
        client = client.newBuilder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
        // Gson decodes each reply into the type an ApiService method declares. When the Rx adapter
        // declines a return type, Retrofit's own adapters still handle it, so Call return types
        // keep working.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(new KickedCallAdapterFactory())
                .build()
                .create(ApiService.class);
    }

    /**
     * Adds the token to every request whose body is JSON.
     */
    static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            RequestBody body = request.body();
            ParamsFactory.TokenVisitor visitor = ApiConfig.tokenVisitor;
            // Requests with no body, such as GETs, and any request made while no token is set pass
            // through untouched.
            if (body == null || visitor == null || visitor.key() == null || visitor.value() == null) {
                return chain.proceed(request);
            }
            MediaType type = body.contentType();
            // Only a subtype of exactly "json" qualifies, which includes "application/json;
            // charset=UTF-8". Form and multipart bodies pass on, and ParamsFactory puts the token
            // into those itself.
            if (type == null || !"json".equals(type.subtype())) {
                return chain.proceed(request);
            }
            // The body is copied out in full so it can be parsed; it is then replaced, so reading
            // it here costs nothing.
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            JsonElement json = new com.google.gson.JsonParser().parse(buffer.readUtf8());
            // A JSON array or a bare value has no object to add fields to, so it goes on
            // unchanged.
            if (!json.isJsonObject()) {
                return chain.proceed(request);
            }
            JsonObject object = json.getAsJsonObject();
            // addProperty overwrites a token field the body already holds; for example {"id":"7"}
            // becomes {"id":"7","token_key":K,"token_val":V}.
            object.addProperty("token_key", visitor.key());
            object.addProperty("token_val", visitor.value());
            // A new body with the same media type is needed because the length has changed; the
            // method is kept so a POST stays a POST.
            RequestBody withToken = RequestBody.create(type, object.toString());
            return chain.proceed(request.newBuilder().method(request.method(), withToken).build());
        }
    }

    /**
     * The RxJava 1 call adapter, followed by the check for the kicked code.
     */
    static class KickedCallAdapterFactory extends CallAdapter.Factory {
        /**
         * This factory only wraps what the Rx factory returns and decides nothing about types
         * itself.
         */
        private final RxJavaCallAdapterFactory rxFactory = RxJavaCallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Object> rxAdapter =
                    (CallAdapter<Object, Object>) rxFactory.get(returnType, annotations, retrofit);
            // Returning null lets Retrofit try its other factories for return types that RxJava
            // cannot adapt.
            if (rxAdapter == null) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // The response type is left unchanged, so for Observable<Foo> Gson still
                    // decodes a Foo.
                    return rxAdapter.responseType();
                }

                @Override
                @SuppressWarnings("unchecked")
                public Object adapt(Call<Object> call) {
                    Object adapted = rxAdapter.adapt(call);
                    // Non-Observable results are returned without the kicked check.
                    if (!(adapted instanceof Observable)) {
                        return adapted;
                    }
                    return ((Observable<Object>) adapted).flatMap(new Func1<Object, Observable<Object>>() {
                        @Override
                        public Observable<Object> call(Object reply) {
                            // For a reply with status=false and code "API_TOKEN_001", the
                            // subscriber gets onError with a BeKickedException carrying code_msg.
                            // A reply with status=false and any other code, and any reply that is
                            // not a BaseResponse, reaches onNext unchanged.
                            if (reply instanceof BaseResponse) {
                                BaseResponse response = (BaseResponse) reply;
                                if (!response.status && CODE_BE_KICKED.equals(response.code)) {
                                    return Observable.error(new BeKickedException(response.code_msg));
                                }
                            }
                            return Observable.just(reply);
                        }
                    });
                }
            };
        }
    }
}
