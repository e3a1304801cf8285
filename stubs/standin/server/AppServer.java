// Stand-in for the app's server (not to be had): serves the config, policy pages and pictures from the data folder stubs/server-data,
// and keeps the feedback it receives there, a JSON line each in feedback.txt.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class AppServer {

    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/queryConfigByKey", ex -> {
            String key = form(ex).get("key");
            JsonObject configs = data(dataDir).getAsJsonObject("configs");
            if (key != null && configs.has(key)) {
                json(ex, configs.get(key).toString());
            } else {
                json(ex, "{\"code\":404,\"msg\":\"no such key\"}");
            }
        });
        server.createContext("/api/getPolicyInfo", ex -> {
            String id = form(ex).get("umengid");
            JsonObject policies = data(dataDir).getAsJsonObject("policies");
            if (id != null && policies.has(id)) {
                JsonObject obj = new JsonObject();
                obj.addProperty("pageUrl", policies.get(id).getAsString());
                JsonObject out = new JsonObject();
                out.addProperty("code", 200);
                out.add("obj", obj);
                json(ex, out.toString());
            } else {
                json(ex, "{\"code\":404,\"msg\":\"no such page\"}");
            }
        });
        server.createContext("/api/addFeedback", ex -> {
            Map<String, String> form = form(ex);
            String content = form.get("content");
            if (content == null || content.isBlank()) {
                json(ex, "{\"code\":400,\"msg\":\"no content\"}");
                return;
            }
            JsonObject line = new JsonObject();
            line.addProperty("key", form.get("key"));
            line.addProperty("content", content);
            synchronized (AppServer.class) {
                Files.writeString(new File(dataDir, "feedback.txt").toPath(), line + "\n", StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            json(ex, "{\"code\":200,\"msg\":\"ok\"}");
        });
        server.createContext("/m/", ex -> file(ex, new File(dataDir, "m"), "text/html; charset=utf-8"));
        server.createContext("/img/", ex -> file(ex, new File(dataDir, "img"), "image/png"));
        server.createContext("/", ex -> send(ex, 404, "text/plain", new byte[0]));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server-data");
        start(port, dir);
        System.out.println("server on http://127.0.0.1:" + port + "/");
    }

    private static JsonObject data(File dataDir) throws IOException {
        String text = Files.readString(new File(dataDir, "data.json").toPath());
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void file(HttpExchange ex, File dir, String type) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.indexOf('/', 1) + 1);
        File f = new File(dir, name);
        if (name.isEmpty() || name.contains("..") || !f.isFile()) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, type, Files.readAllBytes(f.toPath()));
        }
    }

    private static void json(HttpExchange ex, String text) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
