// Backend stand-in: stands in for the app's web API (/webApisafty/api/...) on all its placeholder
// hosts. An HTTPS server on port 443 of the address the hosts file gives them (127.0.0.1) over in-memory state seeded from stubs/server/seed.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** Tests call start() (idempotent, one server per JVM), state() to read or change it, reset() to reseed. */
public final class StandInServer {
  public static final String BASE = "https://service.example/";
  static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
  static final Map<String, Handler> ROUTES = new HashMap<>();
  static final Map<String, byte[]> PICTURES = new HashMap<>();
  static final Map<String, Object> STATE = new LinkedHashMap<>();
  private static HttpsServer server;

  interface Handler { Object on(Req r) throws Exception; }

  /** One request: query and form fields (case-insensitive), JSON body objects, uploaded files. */
  static final class Req {
    final Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final List<Map<String, Object>> rows = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    String q(String k) { return q.getOrDefault(k, "").trim(); }
    Map<String, Object> row() { return rows.isEmpty() ? new HashMap<>() : rows.get(0); }
  }

  // Test code may run in Robolectric's sandbox class loader: the one server lives in the system loader's copy.
  public static void start() { call("start0"); }
  @SuppressWarnings("unchecked")
  public static Map<String, Object> state() { return (Map<String, Object>) call("state0"); }
  public static void reset() { call("reset0"); }
  public static void main(String[] a) { start(); }

  private static Object call(String m) {
    try {
      java.lang.reflect.Method x = Class.forName(StandInServer.class.getName(), true, ClassLoader.getSystemClassLoader()).getDeclaredMethod(m);
      x.setAccessible(true);
      return x.invoke(null);
    } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
  }

  private static synchronized Object start0() throws Exception {
    if (server != null) return null;
    reset0();
    Area.routes();
    Work.routes();
    Office.routes();
    char[] pw = "changeit".toCharArray();
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream("target/standin/server.p12")) { ks.load(in, pw); }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, pw);
    server = HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getByName("service.example"), 443), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(new SSLContext(new Tls(kmf.getKeyManagers()), null, "TLS") { }));
    server.createContext("/", StandInServer::handle);
    server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "standin"); t.setDaemon(true); return t; }));
    server.start();
    return null;
  }

  private static synchronized Object state0() { return STATE; }

  private static synchronized Object reset0() throws Exception {
    STATE.clear();
    PICTURES.clear();
    STATE.putAll(GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), UTF_8), Map.class));
    return null;
  }

  /** TLS chosen at each connection: Robolectric's Conscrypt once it is installed (JDK TLS beside it breaks), else the JDK's. */
  private static final class Tls extends SSLContextSpi {
    private final KeyManager[] keys;
    private final Map<Provider, SSLContext> made = new HashMap<>();
    Tls(KeyManager[] keys) { this.keys = keys; }
    private synchronized SSLContext ctx() {
      Provider p = Security.getProvider("Conscrypt");
      return made.computeIfAbsent(p, k -> { try {
        SSLContext c = k != null ? SSLContext.getInstance("TLS", k) : SSLContext.getInstance("TLS");
        c.init(keys, null, new SecureRandom());
        return c;
      } catch (Exception e) { throw new IllegalStateException(e); } });
    }
    @Override protected void engineInit(KeyManager[] k, TrustManager[] t, SecureRandom r) { }
    @Override protected SSLSocketFactory engineGetSocketFactory() { return ctx().getSocketFactory(); }
    @Override protected SSLServerSocketFactory engineGetServerSocketFactory() { return ctx().getServerSocketFactory(); }
    @Override protected SSLEngine engineCreateSSLEngine() { return ctx().createSSLEngine(); }
    @Override protected SSLEngine engineCreateSSLEngine(String h, int p) { return ctx().createSSLEngine(h, p); }
    @Override protected SSLSessionContext engineGetServerSessionContext() { return ctx().getServerSessionContext(); }
    @Override protected SSLSessionContext engineGetClientSessionContext() { return ctx().getClientSessionContext(); }
    @Override protected SSLParameters engineGetDefaultSSLParameters() { return ctx().getDefaultSSLParameters(); }
    @Override protected SSLParameters engineGetSupportedSSLParameters() { return ctx().getSupportedSSLParameters(); }
  }

  private static void handle(HttpExchange x) {
    int code = 200;
    byte[] out;
    String type = "application/json; charset=utf-8";
    try {
      String path = x.getRequestURI().getPath().toLowerCase(Locale.ROOT);
      byte[] body = x.getRequestBody().readAllBytes();
      synchronized (StandInServer.class) {
        if (path.startsWith("/uploads/")) {
          out = PICTURES.get(path.substring(9));
          type = path.endsWith(".png") ? "image/png" : "image/jpeg";
          if (out == null) { code = 404; out = new byte[0]; }
        } else {
          Handler h = ROUTES.get(path.replaceFirst("^/webapisafty/api/", ""));
          if (h == null) { code = 404; out = "[]".getBytes(UTF_8); }
          else out = GSON.toJson(h.on(parse(x, body))).getBytes(UTF_8);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      code = 500;
      out = String.valueOf(e).getBytes(UTF_8);
    }
    try {
      x.getResponseHeaders().set("Content-Type", type);
      x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
      x.getResponseBody().write(out);
    } catch (Exception e) { e.printStackTrace(); }
    x.close();
  }

  private static Req parse(HttpExchange x, byte[] body) {
    Req r = new Req();
    fields(x.getRequestURI().getRawQuery(), r.q);
    String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
    String text = new String(body, UTF_8).trim();
    if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
      Map<String, Object> row = new HashMap<>();
      String boundary = "--" + ct.replaceFirst("(?i).*boundary=\"?([^\";]+).*", "$1");
      for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
        int h = part.indexOf("\r\n\r\n");
        Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
        if (!n.find()) continue;
        byte[] v = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1);
        if (part.substring(0, h).contains("filename=")) r.files.put(n.group(1), v);
        else row.put(n.group(1), new String(v, UTF_8));
      }
      r.rows.add(row);
    } else if (text.startsWith("[") || text.startsWith("{")) {
      Object o = GSON.fromJson(text, Object.class);
      for (Object e : o instanceof List ? (List<?>) o : List.of(o)) if (e instanceof Map) r.rows.add(cast(e));
    } else if (!text.isEmpty()) {
      Map<String, String> f = new HashMap<>();
      fields(text, f);
      r.rows.add(new HashMap<>(f));
    }
    return r;
  }

  private static void fields(String raw, Map<String, String> into) {
    if (raw == null) return;
    for (String kv : raw.split("&")) {
      int i = kv.indexOf('=');
      if (i > 0) into.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
    }
  }

  private static String decode(String s) {
    try { return URLDecoder.decode(s, UTF_8); } catch (IllegalArgumentException e) { return s; }
  }

  // ---- helpers shared by the handlers (Area, Work, Office) ----

  static void on(String path, Handler h) { ROUTES.put(path.toLowerCase(Locale.ROOT), h); }

  @SuppressWarnings("unchecked")
  static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }

  @SuppressWarnings("unchecked")
  static List<Map<String, Object>> t(String table) {
    return (List<Map<String, Object>>) STATE.computeIfAbsent(table, k -> new ArrayList<>());
  }

  /** A value as the app reads text: "" for missing or null, whole numbers without ".0". */
  static String s(Map<String, ?> m, String k) {
    Object v = m == null ? null : m.get(k);
    if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
    return v == null ? "" : String.valueOf(v).trim();
  }

  static double num(Map<String, ?> m, String k) {
    try { return Double.parseDouble(s(m, k)); } catch (NumberFormatException e) { return 0; }
  }

  static Map<String, Object> find(String table, String key, String value) {
    for (Map<String, Object> row : t(table)) if (!value.isEmpty() && s(row, key).equalsIgnoreCase(value)) return row;
    return null;
  }

  static String look(String table, String key, String value, String field) { return s(find(table, key, value), field); }

  static Map<String, Object> m(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  static List<Object> status(String status) { return List.of(m("status", status)); }

  static List<Object> ok() { return status("SUCCESS"); }

  static String now(String pattern) { return new SimpleDateFormat(pattern, Locale.US).format(new Date()); }

  static String today() { return now("dd-MM-yyyy"); }

  /** Stores a posted picture (base64 text or bytes) and gives the URL it is served back on. */
  static String picture(String name, Object data) {
    byte[] b = data instanceof byte[] ? (byte[]) data : Base64.getMimeDecoder().decode(String.valueOf(data));
    name += b.length > 1 && b[1] == 'P' ? ".png" : ".jpg";
    PICTURES.put(name.toLowerCase(Locale.ROOT), b);
    return BASE + "Uploads/" + name;
  }
}
