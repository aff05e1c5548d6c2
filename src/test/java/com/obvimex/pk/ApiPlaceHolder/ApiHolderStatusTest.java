/*
 * Checks both quote endpoints of ApiHolderStatus against a MockWebServer, without Robolectric.
 * Each call sends its path argument under the base URL, and every JSON field is parsed into
 * LoveStatusQu, compared through toString.
 */
package com.obvimex.pk.ApiPlaceHolder;

import static org.junit.Assert.assertEquals;

import com.obvimex.pk.Model.LoveStatusQu;

import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class ApiHolderStatusTest {

    @Test
    public void getStatusAndGetModelReadEveryField() throws Exception {
        MockWebServer server = new MockWebServer();
        String body = "[{\"_id\": 7, \"category_id\": 3, \"quote\": \"Q\", \"liked\": 5, \"utp\": \"u\"}]";
        server.enqueue(new MockResponse().setBody(body));
        server.enqueue(new MockResponse().setBody(body));
        ApiHolderStatus api = RetrofitClient.getInstance(server.url("/").toString()).create(ApiHolderStatus.class);

        // execute runs the call on this thread, so the reply is already parsed when it returns.
        LoveStatusQu status = api.getStatus("a/quotes").execute().body().get(0);
        LoveStatusQu model = api.getModel("b/quotes").execute().body().get(0);

        // The relative path "a/quotes" joined to the base "/" becomes "/a/quotes".
        assertEquals("/a/quotes", server.takeRequest().getPath());
        assertEquals("/b/quotes", server.takeRequest().getPath());
        for (LoveStatusQu loveStatusQu : new LoveStatusQu[]{status, model}) {
            assertEquals("LoveStatusQu{id=7, categoryId=3, quote='Q', liked=5, utp='u'}", loveStatusQu.toString());
        }
        server.shutdown();
    }
}
