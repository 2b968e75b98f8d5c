/*
 * Talks to a stub server through the program's request class. setUp starts the server on a port it
 * picks and builds a Volley queue, and tearDown stops both. call() sends one request and waits for
 * its answer. It returns either the parsed response or the error, because both listeners write
 * into the same reference, and each test casts the result to what it expects. login() gets a
 * session token from guest-login for the calls that need one.
 */
package unnamed;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The server protocol the screens rest on, through the program's own request classes: guest login,
 * Bearer calls, 401 carrying a fresh token, 400 asking for a new login, and paging of a template list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerTokenFlowTest {
    /**
     * The queue is built in setUp and stopped in tearDown, so each test sends its requests on a
     * fresh queue.
     */
    private RequestQueue queue;
    /**
     * The base URL, ending in "/api/", is joined in front of each relative path passed to call().
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        // The server is asked for port 0, and the port it returns is used to build the base URL.
        int port = StubServer.start(0);
        base = "http://127.0.0.1:" + port + "/api/";
        queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The queue is stopped before the server, so no request is still running when the server
        // goes away.
        queue.stop();
        StubServer.stop();
    }

    private <T> Object call(String path, Object body, Class<T> type, String token) {
        AtomicReference<Object> result = new AtomicReference<>();
        HashMap<String, String> headers = new HashMap<>();
        if (token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        // A null body is sent as "{}". Success and failure both go to result::set, so whichever
        // listener fires decides what call() returns.
        queue.add(new ApiRequest<>(base + path, body == null ? "{}" : new Gson().toJson(body), type, headers,
                result::set, result::set));
        // Volley delivers answers on the main looper, so the loop idles it, then sleeps 20 ms, for
        // at most 500 rounds, which is about 10 s.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(20_000_000L);
        }
        // If no answer has arrived when the loop ends, the path is named in the failure.
        assertNotNull("no answer from " + path, result.get());
        return result.get();
    }

    private String login() {
        ApiResponse login = (ApiResponse) call("guest-login", null, ApiResponse.class, null);
        // The session token is read from the nested response object of the login reply.
        return login.getResponse().getSessionToken();
    }

    @Test
    public void staleTokenIsAnsweredWith401AndAFreshTokenThatWorks() {
        assertFalse(login().isEmpty());
        // A stale token makes call() return the error object rather than a response, so the result
        // is cast to VolleyRequestError.
        Object stale = call("templates", new CatalogQuery(), SampleListResponse.class, "stale-token");
        VolleyRequestError error = (VolleyRequestError) stale;
        assertEquals(Integer.valueOf(401), error.getCode());
        // The 401 error's cause holds the new token, and the next call sends it as the Bearer
        // value.
        String fresh = error.getErrCause();
        assertTrue(call("templates", new CatalogQuery(), SampleListResponse.class, fresh) instanceof SampleListResponse);
    }

    @Test
    public void missingTokenAsksForANewLogin() {
        Object answer = call("templates", new CatalogQuery(), SampleListResponse.class, null);
        assertTrue(answer instanceof VolleyError);
        // With no Authorization header, the answer is an error whose code is 400.
        assertEquals(Integer.valueOf(400), ((VolleyRequestError) answer).getCode());
    }

    @Test
    public void templatesArePagedByPageAndItemCount() {
        String token = login();
        CatalogQuery query = new CatalogQuery();
        query.setSubCategoryId(1);
        // Two items per page: page 1 must hold exactly 2 and report a next page, and page 2 must
        // hold at least one item.
        query.setItemCount(2);
        query.setPage(1);
        SampleListResponse first = (SampleListResponse) call("templates", query, SampleListResponse.class, token);
        query.setPage(2);
        SampleListResponse second = (SampleListResponse) call("templates", query, SampleListResponse.class, token);
        assertEquals(2, first.getData().getTemplateList().size());
        assertTrue(first.getData().getIsNextPage());
        assertFalse(second.getData().getTemplateList().isEmpty());
        // The first entries of the two pages are compared by toString, so the same item coming
        // back on both pages fails the test.
        assertFalse(first.getData().getTemplateList().get(0).toString()
                .equals(second.getData().getTemplateList().get(0).toString()));
    }
}
