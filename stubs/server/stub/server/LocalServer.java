// Stand-in for the app's own API server (and the Amostyle UUID service), which cannot be had here:
// HTTPS on localhost:443 with the self-signed certificate stubs/localhost.p12. Every answer is
// computed from the request and the data files under stubs/data. Started once per JVM by the tests
// and by the start command (AppStart).
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LocalServer {
    public static final String HEADER_ACTIVATION_CODE = "X-Activation-Code";
    /** The data files this server answers from. */
    public static final Path DATA = Paths.get("stubs", "data");

    private static LocalServer instance;

    /** Each device registration received: the activation code and the query's parameters. */
    public final List<Map<String, String>> registrations = new CopyOnWriteArrayList<>();
    /** The UUIDs the Amostyle stand-in received. */
    public final List<String> uuids = new CopyOnWriteArrayList<>();
    /** The device ids that announced their start. */
    public final List<String> bootstraps = new CopyOnWriteArrayList<>();
    /** Each request as "METHOD /path". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Set<String> issuedAdids = Collections.synchronizedSet(new HashSet<>());
    /** The form API (Form2Api) and the answers it accepted. */
    public final Form2Api form2 = new Form2Api();

    private LocalServer() {
    }

    /** Starts the server once for this JVM; later calls return the running one. */
    public static synchronized LocalServer start() throws Exception {
        if (instance != null) return instance;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        try (InputStream in = new FileInputStream("stubs/localhost.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        // Under Robolectric, Conscrypt is the JVM's first security provider and the JDK's own TLS
        // engine cannot start beside it; the server then uses Conscrypt's, as the app does.
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext ssl = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        LocalServer server = new LocalServer();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("localhost", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", server::handle);
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        https.start();
        instance = server;
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        try {
            Answer answer = route(exchange, path);
            byte[] body = answer.body;
            exchange.getResponseHeaders().set("Content-Type", answer.type);
            exchange.sendResponseHeaders(answer.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Answer route(HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String code = exchange.getRequestHeaders().getFirst(HEADER_ACTIVATION_CODE);
        switch (path) {
            case "/api/tabbar":
                return json(code == null ? null : dataFile("tabbar", code));
            case "/api/notifications":
                return json(code == null ? null : dataFile("notifications", code));
            case "/api/beacon":
                return json(code == null ? null : dataFile("beacon", code));
            case "/api/device/register":
                if (!"GET".equals(method) || !knownCode(code) || isEmpty(query.get("token"))) {
                    return Answer.status(400);
                }
                Map<String, String> registration = new LinkedHashMap<>(query);
                registration.put("code", code);
                registrations.add(registration);
                return new Answer(200, "{\"status\":\"registered\"}");
            case "/api/bigbang/device": {
                String uuid = exchange.getRequestHeaders().getFirst("X-UUID");
                String udid = exchange.getRequestHeaders().getFirst("X-UDID");
                String sku = exchange.getRequestHeaders().getFirst("X-SKU");
                if (isEmpty(uuid) || isEmpty(udid) || isEmpty(sku)) return Answer.status(400);
                String adid = sha256(uuid + "|" + udid + "|" + sku).substring(0, 32);
                issuedAdids.add(adid);
                return new Answer(200, "{\"adid\":\"" + adid + "\"}");
            }
            case "/api/bigbang/bootstrap": {
                String adid = exchange.getRequestHeaders().getFirst("X-ADID");
                if (!"POST".equals(method) || adid == null || !issuedAdids.contains(adid)) {
                    return Answer.status(403);
                }
                bootstraps.add(adid);
                return Answer.status(204);
            }
            case "/amostyle/uuid": {
                String uuid = parseForm(readBody(exchange)).get("uuid");
                if (!"POST".equals(method) || isEmpty(uuid)) return Answer.status(400);
                uuids.add(uuid);
                return Answer.status(204);
            }
            default:
                if (path.startsWith("/api/ebook/")) return ebook(path.substring("/api/ebook/".length()));
                if (path.startsWith("/api/music/")) return music(path.substring("/api/music/".length()));
                if (path.startsWith("/api/point2/")) return pointCard(exchange, path.substring("/api/point2/".length()));
                if (path.startsWith("/api/form2/")) {
                    return form2.handle(method, path.substring("/api/form2/".length()), query,
                            "POST".equals(method) ? readBody(exchange) : "");
                }
                return Answer.status(404);
        }
    }

    /** {id}: the book (stubs/data/ebook); {id}/pages/{n}-{w}x{h}.png: a page image of that size. */
    private static Answer ebook(String rest) throws IOException {
        Matcher page = Pattern.compile("[A-Za-z0-9_-]+/pages/(\\d+)-(\\d+)x(\\d+)\\.png").matcher(rest);
        if (page.matches()) {
            return png(Integer.parseInt(page.group(1)), Integer.parseInt(page.group(2)), Integer.parseInt(page.group(3)));
        }
        Path book = dataFile("ebook", rest);
        return book == null ? Answer.status(404) : json(book);
    }

    /** Member tokens issued at member login, by activation code. */
    private final Map<String, Set<String>> memberTokens = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * {id}: the card (stubs/data/point2) for a member token issued for the code named by the
     * "<code>.member" cookie, else "not logged in"; {id}/login: a member login (form code, id,
     * password, checked against stubs/data/point2/members.txt) that issues the cookie; {id}/logout:
     * drops the member's token.
     */
    private Answer pointCard(HttpExchange exchange, String rest) throws IOException {
        String[] parts = rest.split("/");
        Path card = dataFile("point2", parts[0]);
        if (card == null) return Answer.status(404);
        String[] member = memberCookie(exchange.getRequestHeaders().getFirst("Cookie"));
        boolean signedIn = member != null && memberTokens.getOrDefault(member[0], Set.of()).contains(member[1]);
        String action = parts.length > 1 ? parts[1] : "";
        if (action.equals("login") && "POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = parseForm(readBody(exchange));
            String code = form.get("code");
            String password = form.get("password");
            if (isEmpty(code) || password == null || !password.equals(members().get(form.get("id")))) return Answer.status(401);
            String token = java.util.UUID.randomUUID().toString();
            memberTokens.computeIfAbsent(code, c -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(token);
            exchange.getResponseHeaders().add("Set-Cookie", code + ".member=" + token + "; Path=/");
            return new Answer(200, "{\"token\":\"" + token + "\"}");
        }
        if (action.equals("logout") && "POST".equals(exchange.getRequestMethod())) {
            if (!signedIn) return Answer.status(401);
            memberTokens.get(member[0]).remove(member[1]);
            return new Answer(200, "{}");
        }
        if (!action.isEmpty()) return Answer.status(404);
        String authentication = "\"authentication\":{\"authorized\":" + signedIn + ",\"login_url\":\"https://localhost:443/api/point2/"
                + parts[0] + "/login\"}";
        if (!signedIn) {
            return new Answer(200, "{" + authentication + ",\"error\":{\"message_from_federated_server\":\"ログインしてください\"}}");
        }
        String body = new String(Files.readAllBytes(card), StandardCharsets.UTF_8).trim();
        return new Answer(200, "{" + authentication + "," + body.substring(1));
    }

    /** The "<code>.member" cookie of a Cookie header as {code, token}, or null. */
    private static String[] memberCookie(String header) {
        if (header == null) return null;
        for (String cookie : header.split(";\\s*")) {
            int eq = cookie.indexOf('=');
            if (eq > 0 && cookie.substring(0, eq).endsWith(".member") && eq + 1 < cookie.length()) {
                return new String[] {cookie.substring(0, eq - ".member".length()), cookie.substring(eq + 1)};
            }
        }
        return null;
    }

    /** The member accounts of stubs/data/point2/members.txt ("id:password" lines). */
    private static Map<String, String> members() throws IOException {
        Map<String, String> accounts = new LinkedHashMap<>();
        for (String line : Files.readAllLines(DATA.resolve("point2").resolve("members.txt"))) {
            int colon = line.indexOf(':');
            if (colon > 0) accounts.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
        return accounts;
    }

    /** {id}: the album (stubs/data/music); {id}/tracks/{n}.m4a: a short tone, higher for each n. */
    private static Answer music(String rest) throws IOException {
        Matcher track = Pattern.compile("[A-Za-z0-9_-]+/tracks/(\\d+)\\.m4a").matcher(rest);
        if (track.matches()) return new Answer(200, tone(Integer.parseInt(track.group(1))), "audio/mp4");
        Path album = dataFile("music", rest);
        return album == null ? Answer.status(404) : json(album);
    }

    /**
     * An MP4 file holding a quarter second of a sine tone as 16-bit mono PCM ('sowt') at 8 kHz,
     * its pitch set by [n].
     */
    static byte[] tone(int n) throws IOException {
        int rate = 8000;
        int samples = rate / 4;
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (int i = 0; i < samples; i++) {
            int v = (int) (8000 * Math.sin(2 * Math.PI * (440 + 110 * n) * i / rate));
            pcm.write(v & 0xff);
            pcm.write((v >> 8) & 0xff);
        }
        byte[] ftyp = box("ftyp", ascii("M4A "), u32(0), ascii("M4A "), ascii("isom"));
        byte[] mdat = box("mdat", pcm.toByteArray());
        int dataOffset = ftyp.length + 8;
        byte[] matrix = concat(u32(0x10000), u32(0), u32(0), u32(0), u32(0x10000), u32(0), u32(0), u32(0), u32(0x40000000));
        byte[] sampleEntry = box("sowt", new byte[6], u16(1), new byte[8], u16(1), u16(16), u16(0), u16(0), u32(rate << 16));
        byte[] stbl = box("stbl",
                box("stsd", u32(0), u32(1), sampleEntry),
                box("stts", u32(0), u32(1), u32(samples), u32(1)),
                box("stsc", u32(0), u32(1), u32(1), u32(samples), u32(1)),
                box("stsz", u32(0), u32(2), u32(samples)),
                box("stco", u32(0), u32(1), u32(dataOffset)));
        byte[] minf = box("minf", box("smhd", u32(0), u32(0)),
                box("dinf", box("dref", u32(0), u32(1), box("url ", u32(1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", u32(0), u32(0), u32(0), u32(rate), u32(samples), u16(0x55c4), u16(0)),
                box("hdlr", u32(0), u32(0), ascii("soun"), new byte[12], ascii("Sound\0")), minf);
        byte[] trak = box("trak", box("tkhd", u32(7), u32(0), u32(0), u32(1), u32(0), u32(samples), new byte[8],
                u16(0), u16(0), u16(0x100), u16(0), matrix, u32(0), u32(0)), mdia);
        byte[] moov = box("moov", box("mvhd", u32(0), u32(0), u32(0), u32(rate), u32(samples), u32(0x10000),
                u16(0x100), new byte[10], matrix, new byte[24], u32(2)), trak);
        return concat(ftyp, mdat, moov);
    }

    private static byte[] box(String type, byte[]... parts) throws IOException {
        byte[] body = concat(parts);
        return concat(u32(body.length + 8), ascii(type), body);
    }

    private static byte[] concat(byte[]... parts) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part);
        return out.toByteArray();
    }

    private static byte[] u32(int v) {
        return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] u16(int v) {
        return new byte[] {(byte) (v >>> 8), (byte) v};
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /** A w x h PNG of one colour, a different one for each page number. */
    private static Answer png(int n, int w, int h) throws IOException {
        if (w < 1 || h < 1 || w > 2000 || h > 2000) return Answer.status(400);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((n * 0.13f) % 1f, 0.5f, 0.9f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Answer(200, out.toByteArray(), "image/png");
    }

    /** Whether the tabbar data knows this activation code. */
    private static boolean knownCode(String code) {
        return code != null && dataFile("tabbar", code) != null;
    }

    /** stubs/data/{dir}/{name}.json, or null when the name is not a plain word or no such file exists. */
    static Path dataFile(String dir, String name) {
        if (!name.matches("[A-Za-z0-9_-]+")) return null;
        Path file = DATA.resolve(dir).resolve(name + ".json");
        return Files.isRegularFile(file) ? file : null;
    }

    private static Answer json(Path file) throws IOException {
        if (file == null) return Answer.status(403);
        return new Answer(200, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static final class Answer {
        final int status;
        final byte[] body;
        final String type;

        Answer(int status, String body) {
            this(status, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        Answer(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        static Answer status(int status) {
            return new Answer(status, new byte[0], "text/plain");
        }
    }
}
