// Stand-in for the app's backend: an HTTP server on 127.0.0.1 answering every ApiUrl path from State.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class StubServer {
    interface Route { Object handle(Req r); }

    /** One API request: the caller's account (null on open paths), form fields and uploaded files. */
    static class Req {
        State.Account me;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        String opt(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        String str(String name) {
            String v = opt(name);
            if (v.isEmpty()) throw new State.Fail(400, "参数错误：缺少" + name);
            return v;
        }

        BigDecimal amount(String name) {
            BigDecimal b = number(name);
            if (b.signum() > 0) return b;
            throw new State.Fail(400, "数量格式错误");
        }

        BigDecimal number(String name) {
            try {
                BigDecimal b = new BigDecimal(str(name));
                if (b.signum() >= 0) return b;
            } catch (NumberFormatException ignored) {
            }
            throw new State.Fail(400, "数量格式错误");
        }

        int integer(String name) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                throw new State.Fail(400, "参数格式错误：" + name);
            }
        }
    }

    static final List<String> OPEN = Arrays.asList("v2/login", "v2/register", "v2/api/email/canUse", "v2/api/email/sendCode",
            "v2/api/email/verify", "v2/api/member/resetLoginPwd", "v2/api/mobile/version/update");

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    State state = State.load();

    private StubServer(int port) throws IOException {
        UserApi.register(this, routes);
        WalletApi.register(this, routes);
        ShopApi.register(this, routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public int getPort() { return http.getAddress().getPort(); }

    public synchronized void reset() { state = State.load(); }

    public void stop() { http.stop(0); }

    public synchronized String lastEmailCode(String account) { return state.emailCodes.get(account.toLowerCase()); }

    public synchronized String tokenFor(String account) { return state.login(state.account(account)); }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("files/")) {
            file(ex, path.substring(6));
            return;
        }
        Map<String, Object> answer;
        synchronized (this) {
            try {
                Route route = routes.get(path);
                if (route == null) throw new State.Fail(404, "接口不存在");
                Req r = parse(ex, body);
                state.settle();
                if (!OPEN.contains(path)) {
                    String token = ex.getRequestHeaders().getFirst("token");
                    if (token == null || token.isEmpty()) throw new State.Fail(401, "请先登录");
                    r.me = state.account(state.tokens.getOrDefault(token, ""));
                    if (r.me == null) throw new State.Fail(401, "登录已失效，请重新登录");
                }
                Object data = route.handle(r);
                answer = State.m("code", 200, "msg", "成功", "data", data == null ? State.m() : data);
            } catch (State.Fail f) {
                answer = State.m("code", f.code, "msg", f.getMessage());
            }
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String json = new Gson().toJson(answer).replace("\"/files/", "\"http://" + (host == null ? "127.0.0.1:" + getPort() : host) + "/files/");
        System.out.println(ex.getRequestMethod() + " /" + path + " " + brief(new String(body, StandardCharsets.ISO_8859_1)) + " -> " + brief(json));
        send(ex, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String brief(String s) { return s.length() > 300 ? s.substring(0, 300) + "...(" + s.length() + " chars)" : s; }

    private Req parse(HttpExchange ex, byte[] body) throws IOException {
        Req r = new Req();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    r.files.put(name, content);
                    r.fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else {
                    r.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) r.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return r;
    }

    /** An uploaded file, a notice or news page, or a plain one-colour picture for any other name. */
    private void file(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        String type = "image/png";
        synchronized (this) {
            bytes = state.files.get(name);
            java.util.regex.Matcher page = java.util.regex.Pattern.compile("(notice|news)-(\\d+)\\.html").matcher(name);
            if (bytes == null && page.matches()) {
                type = "text/html; charset=utf-8";
                boolean notice = page.group(1).equals("notice");
                int i = Integer.parseInt(page.group(2));
                if (i < (notice ? state.notices.size() : state.news.size())) {
                    String title = notice ? state.notices.get(i).title : state.news.get(i).title;
                    String text = notice ? state.notices.get(i).content : state.news.get(i).content;
                    bytes = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text
                            + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        if (bytes == null && name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color color = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        send(ex, type, bytes);
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
