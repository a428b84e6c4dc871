// Stand-in for the app's remote catalog server (the theme list, HD list and app list behind the
// native library's URLs). Answers from this folder: themes/ and hd/ images, apps.tsv
// (name, package, icon file in icons/, tab-separated). Run from the repo root:
// java stubs/catalog/CatalogServer.java [port]   (or -Dcatalog.port=...; default 8642)
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class CatalogServer {

    /** The folder holding themes/, hd/, icons/ and apps.tsv: stubs/catalog under the working directory, or the working directory itself. */
    static final Path DIR = Files.isDirectory(Paths.get("stubs", "catalog"))
            ? Paths.get("stubs", "catalog") : Paths.get(".");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("catalog.port", 8642);
        start(port);
        System.out.println("Catalog on http://127.0.0.1:" + port + "/ from " + DIR.toAbsolutePath().normalize());
    }

    /** Starts the server on 127.0.0.1; the caller stops it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/themes.json", exchange -> send(exchange, "application/json", imageList(exchange, "themes")));
        server.createContext("/hd.json", exchange -> send(exchange, "application/json", imageList(exchange, "hd")));
        server.createContext("/apps.json", exchange -> send(exchange, "application/json", appList(exchange)));
        for (String folder : new String[]{"themes", "hd", "icons"}) {
            server.createContext("/" + folder + "/", exchange -> sendFile(exchange, folder));
        }
        server.start();
        return server;
    }

    /** {"success":1,"img_list":[{"img_url":...},...]} for the image files in the folder, by name. */
    static byte[] imageList(HttpExchange exchange, String folder) throws IOException {
        String base = baseUrl(exchange) + "/" + folder + "/";
        List<String> items;
        try (Stream<Path> files = Files.list(DIR.resolve(folder))) {
            items = files.map(file -> file.getFileName().toString())
                    .filter(CatalogServer::isImage)
                    .sorted()
                    .map(name -> "{\"img_url\":" + quote(base + name) + "}")
                    .collect(Collectors.toList());
        }
        return ("{\"success\":1,\"img_list\":[" + String.join(",", items) + "]}").getBytes(StandardCharsets.UTF_8);
    }

    /** {"success":1,"app_list":[{"app_name","p_name","icon_url"},...]} from the lines of apps.tsv. */
    static byte[] appList(HttpExchange exchange) throws IOException {
        String base = baseUrl(exchange) + "/icons/";
        List<String> items = Files.readAllLines(DIR.resolve("apps.tsv"), StandardCharsets.UTF_8).stream()
                .filter(line -> !line.isBlank())
                .map(line -> line.split("\t"))
                .map(cells -> "{\"app_name\":" + quote(cells[0]) + ",\"p_name\":" + quote(cells[1])
                        + ",\"icon_url\":" + quote(base + cells[2]) + "}")
                .collect(Collectors.toList());
        return ("{\"success\":1,\"app_list\":[" + String.join(",", items) + "]}").getBytes(StandardCharsets.UTF_8);
    }

    static void sendFile(HttpExchange exchange, String folder) throws IOException {
        // Only the last path segment names the file, so nothing outside the folder is reachable.
        Path name = Paths.get(exchange.getRequestURI().getPath()).getFileName();
        Path file = name == null ? null : DIR.resolve(folder).resolve(name.toString());
        if (file == null || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, URLConnection.guessContentTypeFromName(file.toString()), Files.readAllBytes(file));
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** http://host:port as the client addressed the server. */
    static String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
    }

    static boolean isImage(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type != null && type.startsWith("image/");
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
