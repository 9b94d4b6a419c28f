// Stand-in for the licence server: it refuses every licence query, always.
package example;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

public class LicenseServer {

    /** Starts it on 127.0.0.1 at a free port; returns its base URL. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/checklicense/index.php", exchange -> {
            byte[] refusal = "DENY".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, refusal.length);
            exchange.getResponseBody().write(refusal);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
