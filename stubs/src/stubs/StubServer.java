/*
 * Listens on a free loopback port. Each of its two paths answers only requests whose headers match
 * a user row, and returns, inside a data array, the rows whose five scope fields and any per-path
 * fields equal those of the posted JSON body.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's REST server, which can't be had here: serves the calls of LGRestService on
 * 127.0.0.1 from a JSON data file (stubs/data.json), keeping the rows whose fields equal the
 * request's, and answers 401 when the Authorization and userid headers match no user of the data.
 */
public class StubServer {

    private static final String[] SCOPE = {"institute_id", "department_id", "grade_id", "division_id", "status_id"};

    public final JsonObject data;
    private final HttpServer server;

    public StubServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/subjectgrade/list", exchange -> answer(exchange, "subject_grades"));
        server.createContext("/api/studyresource/list", exchange -> answer(exchange, "study_resources", "subject_id", "content_type_id"));
        server.start();
    }

    /** The base address for LGConstants.baseUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String table, String... fields) throws IOException {
        if (!authorized(exchange)) {
            send(exchange, 401, "{\"message\":\"Unauthorized\"}");
            return;
        }
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (matches(row.getAsJsonObject(), request, SCOPE) && matches(row.getAsJsonObject(), request, fields)) {
                rows.add(row);
            }
        }
        JsonObject body = new JsonObject();
        body.add("data", rows);
        send(exchange, 200, body.toString());
    }

    private static boolean matches(JsonObject row, JsonObject request, String[] fields) {
        for (String field : fields) {
            if (!row.get(field).equals(request.get(field))) {
                return false;
            }
        }
        return true;
    }

    private boolean authorized(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String userId = exchange.getRequestHeaders().getFirst("userid");
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject users = user.getAsJsonObject().getAsJsonObject("users");
            if (users.get("android_authentication_code").getAsString().equals(auth) && users.get("id").getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
