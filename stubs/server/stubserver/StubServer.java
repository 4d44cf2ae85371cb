// Stand-in for the three servers the app names (catalog.example, promo.example, content.example),
// reached as the HTTP proxy; it serves the tables and images in stubs/data.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class StubServer {
    private static final Path DATA = Path.of("stubs/data");
    private static HttpServer server;

    public static synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", StubServer::handle);
        Thread starter = new Thread(server::start); // a daemon starter makes the dispatcher a daemon
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private static void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost(); // the proxy gets the absolute address
        String path = uri.getPath(), type = "application/json; charset=utf-8";
        byte[] body = null;
        if (path.endsWith("get_all_products.php")) {
            String rows = table(host.equals("catalog.example") ? "catalog" : "content");
            body = ("{\"success\":" + (rows == null ? "0,\"products\":[]}" : "1,\"products\":" + rows + "}"))
                    .getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith("CategoryJson.php")) {
            body = Files.readAllBytes(DATA.resolve("promo.json"));
        } else if (path.contains("/image/")) {
            Path file = DATA.resolve(path.substring(path.lastIndexOf("/image/") + 7));
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                type = "image/png";
            }
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private static String table(String name) throws IOException {
        String text = Files.readString(DATA.resolve(name + ".json"));
        return text.replaceAll("\\s", "").equals("[]") ? null : text;
    }
}
