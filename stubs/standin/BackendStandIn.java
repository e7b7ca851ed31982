/*
 * Stand-in for the app's HTTP backend (the API host in Contain.HTTPCONFIG and the Qiniu upload
 * host): a local okhttp MockWebServer on 127.0.0.1 that answers from a folder of files and records
 * what the app sent.
 */
package standin;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers a request from {@code <dataDir>/<METHOD>/<path>.json} (for example
 * {@code GET /api/user/info} from {@code <dataDir>/GET/api/user/info.json}), with the headers listed
 * in {@code <dataDir>/<METHOD>/<path>.headers} beside it: one {@code Name: value} a line (a login's
 * {@code Set-Cookie} lines, say), and an optional {@code Status: 401} line for the HTTP code.
 * <ul>
 * <li>A POST, PUT, PATCH or DELETE with no file gets the app's success envelope
 * {@code {"code":200,"message":"success","data":null}}.</li>
 * <li>A GET with no file gets 404 with {@code {"code":404,"message":"no stand-in data for GET /path"}}.</li>
 * <li>A POST to {@code /} with no file is a Qiniu form upload: it gets {@code {"key":..,"hash":..}},
 * the key being the form's {@code key} field (or a new one).</li>
 * </ul>
 * Every request is recorded (method, path, query, form fields, body) in {@link #requests()}.
 * {@link #useAsAppHost()} points the app at it through the {@value #HOST_PROPERTY} system property,
 * which Contain.HTTPCONFIG reads once, when it is first used.
 */
public class BackendStandIn implements Closeable {
    public static final String HOST_PROPERTY = "juyiting.host";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
    static final String SUCCESS = "{\"code\":200,\"message\":\"success\",\"data\":null}";

    private final File dataDir;
    private final MockWebServer server = new MockWebServer();
    private final List<Call> requests = new CopyOnWriteArrayList<>();

    public BackendStandIn(File dataDir) {
        this.dataDir = dataDir;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Call call = new Call(request);
                requests.add(call);
                try {
                    return answer(call);
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
    }

    /** Starts on a free port of 127.0.0.1. */
    public BackendStandIn start() throws IOException {
        return start(0);
    }

    public BackendStandIn start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    /** The base url, e.g. {@code http://127.0.0.1:40123/}. */
    public String url() {
        return server.url("/").toString();
    }

    public int port() {
        return server.getPort();
    }

    /** Sets {@value #HOST_PROPERTY} to {@link #url()}; call it before the app starts. */
    public BackendStandIn useAsAppHost() {
        System.setProperty(HOST_PROPERTY, url());
        return this;
    }

    public File dataDir() {
        return dataDir;
    }

    /** The file that answers {@code method path} (the path without its query). */
    public File file(String method, String path) {
        return new File(new File(dataDir, method.toUpperCase()), trimSlash(path) + ".json");
    }

    /** The file of headers sent with {@code method path}'s answer. */
    public File headersFile(String method, String path) {
        return new File(new File(dataDir, method.toUpperCase()), trimSlash(path) + ".headers");
    }

    /** Every request so far, oldest first. */
    public List<Call> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests with this method and path (without query), oldest first. */
    public List<Call> requests(String method, String path) {
        List<Call> result = new ArrayList<>();
        for (Call each : requests) {
            if (each.method().equalsIgnoreCase(method) && each.path().equals(path)) result.add(each);
        }
        return result;
    }

    /** The newest request with this method and path, or null. */
    public Call last(String method, String path) {
        List<Call> found = requests(method, path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    public void clearRequests() {
        requests.clear();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    @Override
    public void close() throws IOException {
        shutdown();
    }

    private MockResponse answer(Call call) throws IOException {
        String method = call.method().toUpperCase();
        File body = file(method, call.path());
        MockResponse response = new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8");
        if (body.isFile()) {
            response.setBody(new String(Files.readAllBytes(body.toPath()), UTF_8));
            File headers = headersFile(method, call.path());
            if (headers.isFile()) {
                for (String line : Files.readAllLines(headers.toPath(), UTF_8)) {
                    int colon = line.indexOf(':');
                    if (colon <= 0) continue;
                    String name = line.substring(0, colon).trim();
                    String value = line.substring(colon + 1).trim();
                    if (name.equalsIgnoreCase("Status")) {
                        response.setResponseCode(Integer.parseInt(value));
                    } else {
                        response.addHeader(name, value);
                    }
                }
            }
            return response;
        }
        if (method.equals("POST") && call.path().equals("/")) {
            String key = call.form().get("key");
            if (key == null) key = UUID.randomUUID().toString();
            return response.setHeader("X-Reqid", UUID.randomUUID().toString())
                    .setBody("{\"key\":\"" + key + "\",\"hash\":\"" + Integer.toHexString(call.body().hashCode()) + "\"}");
        }
        if (method.equals("GET") || method.equals("HEAD")) {
            return response.setResponseCode(404)
                    .setBody("{\"code\":404,\"message\":\"no stand-in data for " + method + " " + call.path() + "\"}");
        }
        return response.setBody(SUCCESS);
    }

    private static String trimSlash(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.isEmpty() ? "index" : p;
    }

    /** One recorded request. */
    public static class Call {
        private final String method;
        private final String path;
        private final Map<String, String> query = new LinkedHashMap<>();
        private final Map<String, String> form = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final String body;

        Call(RecordedRequest request) {
            method = request.getMethod();
            HttpUrl url = request.getRequestUrl();
            path = url.encodedPath();
            for (String name : url.queryParameterNames()) {
                query.put(name, url.queryParameter(name));
            }
            for (String name : request.getHeaders().names()) {
                headers.put(name, request.getHeader(name));
            }
            byte[] bytes = request.getBody().readByteArray();
            body = new String(bytes, UTF_8);
            String type = request.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                HttpUrl parsed = HttpUrl.parse("http://form/?" + body);
                if (parsed != null) {
                    for (String name : parsed.queryParameterNames()) {
                        form.put(name, parsed.queryParameter(name));
                    }
                }
            } else if (type != null && type.startsWith("multipart/")) {
                readMultipart(type, bytes);
            }
        }

        /** Fields of a multipart body: a file part is recorded as its file name. */
        private void readMultipart(String type, byte[] bytes) {
            int at = type.indexOf("boundary=");
            if (at < 0) return;
            String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
            String text = new String(bytes, LATIN_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                String name = attribute(head, "name");
                if (name == null) continue;
                String fileName = attribute(head, "filename");
                form.put(name, fileName != null ? fileName : new String(value.getBytes(LATIN_1), UTF_8));
            }
        }

        private static String attribute(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        public String method() {
            return method;
        }

        /** The path without its query, e.g. {@code /api/user/info}. */
        public String path() {
            return path;
        }

        public Map<String, String> query() {
            return Collections.unmodifiableMap(query);
        }

        public String query(String name) {
            return query.get(name);
        }

        /** Form fields of a url-encoded or multipart body. */
        public Map<String, String> form() {
            return Collections.unmodifiableMap(form);
        }

        public String form(String name) {
            return form.get(name);
        }

        public String header(String name) {
            for (Map.Entry<String, String> each : headers.entrySet()) {
                if (each.getKey().equalsIgnoreCase(name)) return each.getValue();
            }
            return null;
        }

        /** The body as UTF-8 text (a JSON body, say). */
        public String body() {
            return body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " " + query) + (form.isEmpty() ? "" : " " + form);
        }
    }
}
