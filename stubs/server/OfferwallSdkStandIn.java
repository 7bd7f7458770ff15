// A plain stand-in for the servers of the three offerwall SDKs (ad services): init is accepted, the offers come from the seed file,
// AlvaRel's analytics events and device payloads are kept.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Paths: VALMENEX (validate, offers, track, usage, wall) and MELRAFEN (uploadAppIcon, createProfile, sdkInit,
 * exploreEvent) and ALVAREL (event, payload), reached through the SDKs' base URL settings.
 */
public final class OfferwallSdkStandIn {
    static final String VALMENEX = "/valmenex/", MELRAFEN = "/melrafen/", ALVAREL = "/alvarel/";
    private final JsonArray offers;
    private final List<JsonObject> alvaRelEvents = new CopyOnWriteArrayList<>(), alvaRelDevices = new CopyOnWriteArrayList<>();

    private OfferwallSdkStandIn(JsonArray offers) {
        this.offers = offers;
    }

    static OfferwallSdkStandIn register(HttpServer http, JsonObject seed) {
        OfferwallSdkStandIn sdk = new OfferwallSdkStandIn(seed.getAsJsonArray("sdkOffers"));
        http.createContext(VALMENEX, sdk::valmeNex);
        http.createContext(MELRAFEN, e -> reply(e, 200, "application/json", "{\"status\":\"1\",\"exploreFilter\":\"\"}"));
        http.createContext(ALVAREL, sdk::alvaRel);
        return sdk;
    }

    /** The AlvaRel analytics events got: name, uid, ts and the properties. */
    public List<JsonObject> alvaRelEvents() {
        return alvaRelEvents;
    }

    /** The device data AlvaRel's payloads held, once opened. */
    public List<JsonObject> alvaRelDevices() {
        return alvaRelDevices;
    }

    /** Keeps an event, or a payload opened with its key header; a body that can't be opened is refused. */
    private void alvaRel(HttpExchange e) throws IOException {
        String op = e.getRequestURI().getPath().substring(ALVAREL.length());
        Map<String, String> meta = new HashMap<>();
        ReplacementServer.parseForm(e.getRequestURI().getRawQuery(), meta);
        String body = new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            switch (op) {
                case "event":
                    JsonObject event = new JsonObject();
                    meta.forEach(event::addProperty);
                    event.add("properties", JsonParser.parseString(body));
                    alvaRelEvents.add(event);
                    break;
                case "payload":
                    String payload = JsonParser.parseString(body).getAsJsonObject().get("payload").getAsString();
                    String key = e.getRequestHeaders().getFirst("key");
                    alvaRelDevices.add(JsonParser.parseString(open(key, meta.get("iv"), payload)).getAsJsonObject());
                    break;
                default: reply(e, 404, "application/json", "{}"); return;
            }
        } catch (RuntimeException | GeneralSecurityException ex) {
            reply(e, 400, "application/json", "{}");
            return;
        }
        reply(e, 200, "application/json", "{}");
    }

    /** Opens what the SDK's PayloadEncryptor sealed: AES/GCM under the SHA-256 of the key, the IV Base64 in the query. */
    private static String open(String key, String iv, String payload) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        byte[] secret = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"), new GCMParameterSpec(128, Base64.getDecoder().decode(iv)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(payload)), StandardCharsets.UTF_8);
    }

    private void valmeNex(HttpExchange e) throws IOException {
        String op = e.getRequestURI().getPath().substring(VALMENEX.length());
        String appId = e.getRequestHeaders().getFirst("app-id");
        JsonObject r = new JsonObject();
        r.addProperty("status", appId == null || appId.isEmpty() ? "0" : "1");
        switch (op) {
            case "validate": break;
            case "offers":
                r.addProperty("latest_offer", "");
                r.add("offers", offers.deepCopy());
                break;
            case "track": case "usage": reply(e, 200, "application/json", r.toString()); return;
            case "wall":
                StringBuilder page = new StringBuilder("<html><body><h1>Offers</h1><ul>");
                for (int i = 0; i < offers.size(); i++) {
                    page.append("<li>").append(offers.get(i).getAsJsonObject().get("task_offer_name").getAsString()).append("</li>");
                }
                reply(e, 200, "text/html", page.append("</ul></body></html>").toString());
                return;
            default: reply(e, 404, "application/json", "{}"); return;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("encrypt", encrypt(String.valueOf(appId), r.toString()));
        reply(e, 200, "application/json", envelope.toString());
    }

    /** Base64 of a random 16-byte IV and AES/CBC/PKCS5Padding of the text under the SHA-256 of the app id. */
    static String encrypt(String appId, String text) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] key = MessageDigest.getInstance("SHA-256").digest(appId.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + body.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(body, 0, out, 16, body.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (java.security.GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void reply(HttpExchange e, int status, String type, String body) throws IOException {
        e.getRequestBody().readAllBytes();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        e.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        e.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = e.getResponseBody()) {
            out.write(bytes);
        }
    }
}
