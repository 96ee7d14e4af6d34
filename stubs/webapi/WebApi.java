/*
 * Stand-in for the wedding's web API at http://wedding-api.example/WebServices/, a server not had
 * here. It answers from the files beside it: invitation_details.json, the pictures/ that
 * gallery.php lists, and images/ for the card and the couple. It keeps and prints each token and
 * wish that it is sent.
 * Start it from the project's root: java stubs/webapi/WebApi.java [port]   (0 picks a free one)
 * The app reaches it through its JVM's HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=port
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class WebApi {

    static final Path DIR = Path.of("stubs", "webapi");
    static final List<String> kept = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        server.createContext("/WebServices/", WebApi::handle);
        server.start();
        System.out.println("WebApi listening on " + server.getAddress().getPort());
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/WebServices/".length());
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
        }
        String result = "";
        if (name.equals("invitation_details.php")) {
            result = Files.readString(DIR.resolve("invitation_details.json"));
        } else if (name.equals("gallery.php")) {
            String address = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/WebServices/pictures/";
            try (Stream<Path> pictures = Files.list(DIR.resolve("pictures"))) {
                result = pictures.map(p -> "{\"image\":\"" + address + p.getFileName() + "\"}").sorted().collect(Collectors.joining(","));
            }
        } else if (name.equals("fcm_insert.php")) {
            keep("fcm_token: " + form.get("fcm_token"));
        } else if (name.equals("wish_insert.php")) {
            keep("wish from " + form.get("name") + ": " + form.get("wish"));
        } else {
            Path file = DIR.resolve(name).normalize();
            boolean served = (file.startsWith(DIR.resolve("pictures")) || file.startsWith(DIR.resolve("images"))) && Files.isRegularFile(file);
            reply(exchange, served ? 200 : 404, served ? Files.readAllBytes(file) : new byte[0]);
            return;
        }
        reply(exchange, 200, ("[{\"status\":\"1\",\"result\":[" + result + "]}]").getBytes(StandardCharsets.UTF_8));
    }

    static void keep(String entry) {
        kept.add(entry);
        System.out.println(entry);
    }

    static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
