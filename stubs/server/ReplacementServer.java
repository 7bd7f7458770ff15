// A replacement server for the app's backend, for runs and tests on this machine: HTTP transport and the AES envelope.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers POST .../Api/app100/LABEL with header "token" and form fields "random_number" and "params"
 * (hex of AES/CBC/NoPadding of the JSON, space padded), as the app's PrizePollAesCipher builds them.
 * Replies {"encrypt":"hex"} with the reply JSON space padded to a multiple of 16 bytes.
 */
public final class ReplacementServer {
    static final String PREFIX = "/Api/app100/";
    static final String IMAGES = "/images";
    private static final byte[] KEY = "AES_KEY_16_CHARS".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "gvbh6f7j4d8jhk1n".getBytes(StandardCharsets.UTF_8);

    private final HttpServer http;
    private final Backend backend;
    private OfferwallSdkStandIn sdks;

    private ReplacementServer(HttpServer http, Backend backend) {
        this.http = http;
        this.backend = backend;
    }

    public static ReplacementServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            JsonObject seed = loadSeed();
            ReplacementServer server = new ReplacementServer(http, new Backend(seed));
            http.createContext(PREFIX, server::serve);
            http.createContext(IMAGES, ReplacementServer::image);
            server.sdks = OfferwallSdkStandIn.register(http, seed);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    /** The offerwall SDKs' stand-in, to read what it got. */
    public OfferwallSdkStandIn sdks() {
        return sdks;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String label = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> form = new HashMap<>();
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            String token = exchange.getRequestHeaders().getFirst("token");
            JsonObject params;
            try {
                String hex = form.get("params");
                params = hex == null || hex.isEmpty() ? new JsonObject() : JsonParser.parseString(decrypt(hex)).getAsJsonObject();
            } catch (RuntimeException e) {
                params = null;
            }
            JsonObject reply = backend.handle(label, token, params);
            if (reply == null) {
                send(exchange, 404, "{}");
                return;
            }
            JsonObject envelope = new JsonObject();
            // Image fields of the seed read "{images}/name.png": the placeholder images that this server serves.
            envelope.addProperty("encrypt", encrypt(Backend.GSON.toJson(reply).replace("{images}", "http://127.0.0.1:" + port() + IMAGES)));
            send(exchange, 200, envelope.toString());
        } catch (RuntimeException e) {
            send(exchange, 500, "{}");
        } finally {
            exchange.close();
        }
    }

    /** Serves the placeholder images of stubs/server/images from the class path, as seed.json is read. */
    private static void image(HttpExchange exchange) throws IOException {
        try (InputStream in = ReplacementServer.class.getResourceAsStream("/server" + exchange.getRequestURI().getPath())) {
            if (in == null) {
                send(exchange, 404, "{}");
                return;
            }
            send(exchange, 200, "image/png", in.readAllBytes());
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Encrypts text padded with spaces to a multiple of 16 bytes and returns lowercase hex. */
    public static String encrypt(String text) {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        byte[] padded = new byte[(plain.length + 15) / 16 * 16];
        java.util.Arrays.fill(padded, (byte) ' ');
        System.arraycopy(plain, 0, padded, 0, plain.length);
        byte[] out = cipher(Cipher.ENCRYPT_MODE, padded);
        StringBuilder hex = new StringBuilder(out.length * 2);
        for (byte b : out) hex.append(String.format("%02x", b & 0xff));
        return hex.toString();
    }

    /** Decrypts hex and drops the trailing spaces and NULs of the padding. */
    public static String decrypt(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        byte[] plain = cipher(Cipher.DECRYPT_MODE, data);
        int end = plain.length;
        while (end > 0 && (plain[end - 1] == ' ' || plain[end - 1] == 0)) end--;
        return new String(plain, 0, end, StandardCharsets.UTF_8);
    }

    private static byte[] cipher(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static JsonObject loadSeed() throws IOException {
        InputStream in = ReplacementServer.class.getResourceAsStream("/server/seed.json");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
