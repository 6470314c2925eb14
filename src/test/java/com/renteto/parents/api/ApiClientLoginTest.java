/*
 * Checks the log-in request and its handling end to end against a MockWebServer that each test
 * starts fresh, with the API base set through the api.server property. Each test queues its
 * replies in the order its requests will use them. await() subscribes an Outcome and runs the main
 * looper until the observer's callbacks finish. Outcome records which callback fired and with what
 * arguments, and the tests assert on those fields and on the database afterwards.
 */
package com.renteto.parents.api;

import android.app.Application;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.observers.RxNetworkResponseObserver;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.response.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A log-in through RequestClient and ApiClient against a loopback server: the reply is parsed,
 * the parent and token land in the database, the next request carries the token, and the
 * failure and kicked codes reach the observer's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientLoginTest {
    /**
     * A successful reply: status true, with a parent and a token pair under result; the first test
     * expects these values in the Parent, Token and User tables.
     */
    private static final String LOGIN_REPLY = "{\"status\":true,\"code\":\"API_COMM_001\",\"result\":{"
            + "\"parent\":{\"id\":\"33\",\"phone\":\"13800000001\",\"username\":\"家长一\"},"
            + "\"token_infos\":{\"token_key\":\"key-33\",\"token_val\":\"val-33\"}}}";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before ApiConfig.config so that the client is built against this test's server.
        System.setProperty("api.server", server.url("/").toString());
        // The three ids passed here are the values the body assertions look for as merchant_id,
        // project_id and brand_id.
        ApiConfig.config(RuntimeEnvironment.getApplication(), "7", "8", Api.ApiStatus.OnLine, false, "9");
        // The token visitor is static configuration, so each test starts with none and only the
        // second test sets one.
        ApiConfig.setTokenVisitor(null);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("api.server");
        server.shutdown();
    }

    @Test
    public void logInStoresParentAndToken() throws Exception {
        server.enqueue(new MockResponse().setBody(LOGIN_REPLY));

        Outcome<LoginResponse> outcome = await(RequestClient.parentLogin(
                new LoginParams.Builder().phone("13800000001").verificationCode("123456").build()));

        // The request is already recorded by the time await returns, so this does not wait.
        RecordedRequest request = server.takeRequest();
        assertEquals("/ArtParentsLogin/hopeArtLogin", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"merchant_id\":\"7\"") && body.contains("\"project_id\":\"8\"")
                && body.contains("\"brand_id\":\"9\"") && body.contains("\"phone\":\"13800000001\""));

        assertNull(outcome.failure);
        assertNotNull(outcome.response);
        assertEquals("13800000001", outcome.response.result.parent.getPhone());
        // Exactly one token row is expected from this single log-in.
        List<Token> tokens = DbCoreManager.getDaoSession().getTokenDao().loadAll();
        assertEquals(1, tokens.size());
        assertEquals("key-33", tokens.get(0).getToken_key());
        assertEquals("val-33", tokens.get(0).getToken_val());
        Parent parent = DbCoreManager.getDaoSession().getParentDao().load("33");
        assertEquals("家长一", parent.getUsername());
        // The user row is keyed by the phone number, not by the parent id.
        assertNotNull(DbCoreManager.getDaoSession().getUserDao().load("13800000001"));
    }

    @Test
    public void laterRequestsCarryTheTokenAndFailuresReachTheObserver() throws Exception {
        // The request body then carries this key and value as token_key and token_val.
        ApiConfig.setTokenVisitor(new ParamsFactory.TokenVisitor() {
            @Override
            public String key() {
                return "key-33";
            }

            @Override
            public String value() {
                return "val-33";
            }
        });
        server.enqueue(new MockResponse().setBody(
                "{\"status\":false,\"code\":\"API_LOGIN_002\",\"code_user_msg\":\"验证码错误\"}"));
        server.enqueue(new MockResponse().setBody(
                "{\"status\":false,\"code\":\"" + ApiClient.CODE_BE_KICKED + "\"}"));

        // Uses the first queued reply, a status failure carrying a code and a user message.
        Outcome<LoginResponse> failed = await(RequestClient.parentLogin(new LoginParams.Builder().build()));
        // Only the first request is taken from the server; the second one's body is not checked.
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"token_key\":\"key-33\"") && body.contains("\"token_val\":\"val-33\""));
        assertNull(failed.response);
        assertEquals("API_LOGIN_002", failed.statusCode);
        assertEquals("验证码错误", failed.message);

        // The kicked code goes to onBeKicked rather than onResponseStatusFail, so statusCode stays
        // null.
        Outcome<LoginResponse> kicked = await(RequestClient.parentLogin(new LoginParams.Builder().build()));
        assertTrue(kicked.kicked);
        assertNull(kicked.statusCode);
    }

    /**
     * Subscribes and runs the main looper until the observer has had a reply or an error.
     */
    private static <T> Outcome<T> await(rx.Observable<T> observable) throws InterruptedException {
        Outcome<T> outcome = new Outcome<>();
        observable.subscribe(outcome);
        // Callbacks posted to the main looper only run when the loop idles it, so the wait pumps
        // the looper every 10 ms for up to 10 seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!outcome.done && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Fails the test if no callback ended the wait before the deadline.
        assertTrue("no answer in time", outcome.done);
        return outcome;
    }

    static class Outcome<T> extends RxNetworkResponseObserver<T> {
        /**
         * Volatile because the wait loop reads it repeatedly while a callback may set it.
         */
        volatile boolean done;
        T response;
        String statusCode;
        String message;
        String failure;
        boolean kicked;

        @Override
        public void onResponse(T data) {
            response = data;
        }

        @Override
        public void onResponseFail(String msg) {
            failure = msg;
        }

        @Override
        public void onResponseStatusFail(String code, String msg) {
            statusCode = code;
            message = msg;
        }

        @Override
        public void onBeKicked() {
            kicked = true;
        }

        @Override
        public void onNextFinally() {
            // Set once the reply has been handled, after onResponse or a failure callback.
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            // The base observer handles the error first; setting done afterwards ends the wait
            // even when onNextFinally is not reached.
            super.onError(e);
            done = true;
        }
    }
}
