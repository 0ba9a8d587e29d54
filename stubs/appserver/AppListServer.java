// Stand-in for the more-apps server: serves the app list from applist.json and its icons on 127.0.0.1.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AppListServer {

    /**
     * Serves /applist.json, with {base} in it replaced by this server's address, and
     * /icons/<file>, from the folder dir. Port 0 takes a free port.
     */
    public static HttpServer start(int port, final File dir) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            String path = exchange.getRequestURI().getPath();
            boolean list = path.equals("/applist.json");
            File file = list ? new File(dir, "applist.json") : new File(dir, "icons/" + new File(path).getName());
            byte[] body = (list || path.startsWith("/icons/")) && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            if (list && body != null) {
                String base = "http://127.0.0.1:" + server.getAddress().getPort();
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                OutputStream out = exchange.getResponseBody();
                out.write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * Arguments: the port (8765, as AppConstants.appListUrl expects) and the data folder.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File dir = new File(args.length > 1 ? args[1] : "stubs/appserver");
        start(port, dir);
        System.out.println("App list at http://127.0.0.1:" + port + "/applist.json");
    }
}
