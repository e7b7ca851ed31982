/*
 * Sends one real request, MeAPI's order status for o1, through RetrofitClient, HttpController's
 * service and an HttpResponseBodyCall, and checks how each outcome reaches the callback. Both
 * success and failure are added to the shared results list, which each test reads at index 0. The
 * cases covered are a parsed success, a 401 that also ends the login, a refused connection, and a
 * body whose code is not a number.
 */
package com.vellelio.juyiting.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The service layer that every screen's request goes through: RetrofitClient, HttpController, HttpService. */
public class HttpServiceTest extends AppTestBase {
    /**
     * Holds what the callback delivered: a ResponseData on success or an HttpException on failure.
     * The third test clears it between its two calls so that index 0 is always the latest outcome.
     */
    private final List<Object> results = new ArrayList<>();

    private void call(String host) {
        MeAPI api = RetrofitClient.getApi(host).create(MeAPI.class);
        HttpController.getInstance().getService().setRequsetApi(api.orderStatus("o1"))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> body) {
                        results.add(body);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        results.add(e);
                    }
                });
        // Idles at most five times and stops once a result has arrived; if the answer takes
        // longer, results stays empty and the test's get(0) throws.
        for (int i = 0; i < 5 && results.isEmpty(); i++) idle();
    }

    @Test
    public void successIsParsedFromTheBackend() throws Exception {
        answer("GET", "/api/v2/my/order/o1/status", ok("\"paid\""));
        call(Contain.HTTPCONFIG.HOST);
        ResponseData<?> data = (ResponseData<?>) results.get(0);
        assertEquals(200, data.getCode());
        assertEquals("paid", data.getData());
        assertNotNull(backend.last("GET", "/api/v2/my/order/o1/status"));
    }

    @Test
    public void unauthorizedEndsTheSessionAndAsksForLogin() throws Exception {
        logIn();
        assertTrue(LoginManager.getInstance().isLogin());
        answer("GET", "/api/v2/my/order/o1/status", "{\"code\":401,\"message\":\"expired\"}");
        // The 401 is given both in the body's code and as the HTTP status.
        answerHeaders("GET", "/api/v2/my/order/o1/status", "Status: 401");
        call(Contain.HTTPCONFIG.HOST);
        assertEquals(401, ((HttpException) results.get(0)).getCode());
        // Besides passing the 401 code to onFailed, the service must also have ended the session.
        assertTrue(!LoginManager.getInstance().isLogin());
    }

    @Test
    public void refusedConnectionAndBadJsonGiveTheirCodes() throws Exception {
        // Port 1 on the loopback address is expected to refuse the connection, which gives the
        // network error code.
        call("http://127.0.0.1:1/");
        assertEquals(HttpException.NETWORK_CONNECTION_ERROR_CODE, ((HttpException) results.get(0)).getCode());
        results.clear();
        // Here code holds a string where a number belongs, so reading the body fails and gives the
        // parse error code rather than a backend code.
        answer("GET", "/api/v2/my/order/o1/status", "{\"code\":\"not a number\"}");
        call(Contain.HTTPCONFIG.HOST);
        assertEquals(HttpException.PARSE_ERROR_CODE, ((HttpException) results.get(0)).getCode());
    }
}
