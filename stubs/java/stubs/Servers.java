// Stand-in for the game's two servers, on one small HTTP server at 127.0.0.1:80 (stubs/hosts
// points www.games.example and www.scores.example there):
// - www.games.example POST /app.php answers the game list from stubs/games.json;
// - www.scores.example POST /MusicM4/register_Music4.php decrypts name, fraction (level) and
//   country (coins) and keeps the latest record per nickname; POST /MusicM4/ranking_Music4.php
//   answers those records, best level first.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class Servers implements HttpHandler {

    // the secret the app and the scores server share, and the app's IV
    static final byte[] KEY = "REPLACE_WITH_32_BYTE_SECRET_KEY!".getBytes(StandardCharsets.UTF_8);
    static final byte[] IV = "1234560617abcdef".getBytes(StandardCharsets.UTF_8);

    // the latest record per nickname: {level, coins}
    public static final Map<String, int[]> records = new ConcurrentHashMap<String, int[]>();
    static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (BindException e) {
            return; // already serving
        }
        server.createContext("/", new Servers());
        server.start();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String answer;
        int status = 200;
        try {
            if (path.equals("/app.php")) {
                answer = new String(Files.readAllBytes(Paths.get("stubs/games.json")), StandardCharsets.UTF_8);
            } else if (path.equals("/MusicM4/register_Music4.php")) {
                Map<String, String> form = form(body);
                records.put(decrypt(form.get("name")), new int[] {
                        Integer.parseInt(decrypt(form.get("fraction"))), Integer.parseInt(decrypt(form.get("country")))});
                answer = "1";
            } else if (path.equals("/MusicM4/ranking_Music4.php")) {
                answer = ranking();
            } else {
                status = 404;
                answer = "";
            }
        } catch (Exception e) {
            status = 400;
            answer = String.valueOf(e);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    static String ranking() throws Exception {
        List<Map.Entry<String, int[]>> best = new ArrayList<Map.Entry<String, int[]>>(records.entrySet());
        best.sort((x, y) -> y.getValue()[0] - x.getValue()[0]);
        JSONArray answer = new JSONArray();
        for (Map.Entry<String, int[]> record : best) {
            answer.put(new JSONObject().put("name", record.getKey()).put("level", record.getValue()[0])
                    .put("coins", record.getValue()[1]));
        }
        return answer.toString();
    }
}
