package com.normero.mvp.lib.api;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.utils.upload_file.TokenModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A call of the app's own code (the upload token of TokenModel) against a local server that
 * answers in the envelope: data reaches the caller, another http_code becomes an error with the
 * server's message, and the stored ticket goes with the call.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiFactoryTest {
    private HttpServer server;
    private String reply;
    private final List<String> tickets = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            tickets.add(exchange.getRequestHeaders().getFirst(ApiFactory.TICKET_HEADER));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private Object fetchToken() throws InterruptedException {
        new TokenModel().getToken().subscribe(results::add, results::add);
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.get(0);
    }

    @Test
    public void dataOfTheEnvelopeReachesTheCallerWithTheTicketSent() throws Exception {
        TicketBean ticket = new TicketBean();
        ticket.service_id = "ticket-1";
        TicketBean.updateUserBean(MyApplication.getContext(), ticket);
        reply = "{\"http_code\":\"200\",\"message\":\"ok\",\"data\":{\"token\":\"up-token\",\"domin\":\"http://cdn.example/\"}}";

        TokenModel token = (TokenModel) fetchToken();

        assertEquals("up-token", token.token);
        assertEquals("http://cdn.example/", token.domin);
        assertEquals("ticket-1", tickets.get(0));
    }

    @Test
    public void anotherHttpCodeBecomesAnErrorWithTheServersMessage() throws Exception {
        reply = "{\"http_code\":\"500\",\"message\":\"服务器繁忙\",\"data\":null}";

        Throwable error = (Throwable) fetchToken();

        assertEquals("服务器繁忙", error.getMessage());
    }
}
