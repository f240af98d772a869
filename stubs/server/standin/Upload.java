/*
 * Issues upload tokens and accepts uploads and CDN reads through State: newToken records each
 * token with its deadline in uploadTokens, upload checks the token and writes finished files to
 * uploads, and cdn reads uploads or qrCodes back. A resumable upload starts with mkblk, whose
 * reply ctx keys the bytes in uploadBlocks. Each bput removes that ctx and stores the longer block
 * under a fresh one, and mkfile removes the listed ctxs and joins them in order. Form bodies are
 * split on raw bytes, so binary file parts pass through unchanged.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Uploads: the upload token (qn/token), a stand-in for Qiniu's upload hosts, and the CDN host.
 * The token has Qiniu's form "accessKey:sign:base64url(policy)", the policy holding "scope" and
 * "deadline", so qiniu-android-sdk 7.3.3 takes it. The SDK's default zone posts to
 * upload.qiniu.com (backup up.qiniu.com, or their fixed IPs); through the proxy those requests
 * arrive here. A form upload (multipart: token, key, crc32, x:..., file) or a resumable one
 * (mkblk, bput, mkfile) with a valid token stores the bytes under the key and answers
 * {"key":...,"hash":...} as Qiniu does. GET http://cdn.example/<key> serves them back; any other
 * path of the CDN gets a PNG drawn from the path (the seed pictures), except the invite QR
 * images under qr/, which are real QR codes of the link they were made for.
 */
class Upload {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Base64.Encoder URL_SAFE = Base64.getUrlEncoder();
    private static final Set<String> QINIU_IPS = new HashSet<>(Arrays.asList(
            "183.136.139.10", "115.231.182.136", "106.38.227.27", "106.38.227.28",
            "183.60.214.197", "14.152.37.7", "23.236.102.3", "23.236.102.2"));
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");

    static void register(StandInServer server) {
        State state = server.state;

        server.route("qn/token", true, call -> StandInServer.object(
                "token", newToken(state),
                "domin", state.config.cdn_domain));

        server.raw(call -> isQiniuHost(call.host) ? upload(state, call) : null);

        server.raw(call -> state.config.cdn_domain.equalsIgnoreCase(call.host) && "GET".equals(call.method)
                ? cdn(state, call) : null);
    }

    static String newToken(State state) {
        long deadline = state.now() / 1000 + 3600;
        String policy = GSON.toJson(StandInServer.object("scope", state.config.qiniu_bucket, "deadline", deadline));
        String encoded = URL_SAFE.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        String token = state.config.qiniu_access_key + ":" + URL_SAFE.encodeToString(hmacSha1(state.config.qiniu_secret_key, encoded)) + ":" + encoded;
        state.uploadTokens.put(token, deadline);
        return token;
    }

    private static boolean isQiniuHost(String host) {
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return QINIU_IPS.contains(host) || host.matches("(up|upload)[-a-z0-9]*\\.qiniup?\\.com");
    }

    private static StandInServer.RawReply upload(State state, StandInServer.Call call) {
        if (!"POST".equals(call.method)) {
            return qiniuReply(405, StandInServer.object("error", "method not allowed"));
        }
        String path = call.path == null ? "/" : call.path;
        if (path.startsWith("/mkblk/") || path.startsWith("/bput/") || path.startsWith("/mkfile/")) {
            String authorization = call.headers.get("authorization");
            String token = authorization != null && authorization.startsWith("UpToken ") ? authorization.substring(8).trim() : null;
            if (!validToken(state, token)) {
                return qiniuReply(401, StandInServer.object("error", "bad token"));
            }
            return resumable(state, call, path);
        }
        Map<String, byte[]> form = multipart(call);
        if (form == null || !form.containsKey("file")) {
            return qiniuReply(400, StandInServer.object("error", "file is required"));
        }
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : null;
        if (!validToken(state, token)) {
            return qiniuReply(401, StandInServer.object("error", "bad token"));
        }
        byte[] data = form.get("file");
        if (form.containsKey("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(data);
            if (!String.valueOf(crc.getValue()).equals(new String(form.get("crc32"), StandardCharsets.UTF_8).trim())) {
                return qiniuReply(406, StandInServer.object("error", "crc32 not match"));
            }
        }
        String hash = etag(data);
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : hash;
        state.uploads.put(key, data);
        return qiniuReply(200, StandInServer.object("key", key, "hash", hash));
    }

    private static StandInServer.RawReply resumable(State state, StandInServer.Call call, String path) {
        String[] parts = path.substring(1).split("/");
        if ("mkblk".equals(parts[0])) {
            // The block size in the mkblk path is ignored and the body is stored as it came,
            // whereas Qiniu takes that size as the block's declared length.
            return block(state, call.bodyBytes, new byte[0]);
        }
        if ("bput".equals(parts[0])) {
            byte[] before = parts.length > 2 ? state.uploadBlocks.remove(parts[1]) : null;
            if (before == null || before.length != Integer.parseInt(parts[2])) {
                return qiniuReply(701, StandInServer.object("error", "invalid ctx or offset"));
            }
            return block(state, call.bodyBytes, before);
        }
        // mkfile/<size>[/key/<b64>][/mimeType/<b64>][/fname/<b64>][/x:name/<b64>]...
        long size = Long.parseLong(parts[1]);
        String key = null;
        // Only the key segment is read; mimeType, fname and x: values are skipped, whereas Qiniu
        // stores them with the file.
        for (int i = 2; i + 1 < parts.length; i += 2) {
            if ("key".equals(parts[i])) {
                key = new String(Base64.getUrlDecoder().decode(parts[i + 1]), StandardCharsets.UTF_8);
            }
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        for (String ctx : call.body.trim().split(",")) {
            byte[] block = state.uploadBlocks.remove(ctx.trim());
            if (block == null) {
                return qiniuReply(701, StandInServer.object("error", "invalid ctx"));
            }
            file.write(block, 0, block.length);
        }
        byte[] data = file.toByteArray();
        if (data.length != size) {
            return qiniuReply(400, StandInServer.object("error", "size mismatch"));
        }
        String hash = etag(data);
        state.uploads.put(key == null ? hash : key, data);
        return qiniuReply(200, StandInServer.object("key", key == null ? hash : key, "hash", hash));
    }

    private static StandInServer.RawReply block(State state, byte[] chunk, byte[] before) {
        byte[] grown = Arrays.copyOf(before, before.length + chunk.length);
        System.arraycopy(chunk, 0, grown, before.length, chunk.length);
        String ctx = State.randomHex(12);
        state.uploadBlocks.put(ctx, grown);
        CRC32 crc = new CRC32();
        crc.update(chunk);
        return qiniuReply(200, StandInServer.object(
                "ctx", ctx,
                "checksum", URL_SAFE.encodeToString(Common.sha1(grown)),
                "crc32", crc.getValue(),
                "offset", grown.length,
                "host", "http://upload.qiniu.com",
                "expired_at", state.now() / 1000 + 86400));
    }

    /**
     * Qiniu checks a token by its HMAC signature and policy. This stub accepts only a token that
     * newToken issued and whose deadline has not passed, and it never checks the scope.
     */
    private static boolean validToken(State state, String token) {
        Long deadline = token == null ? null : state.uploadTokens.get(token);
        return deadline != null && deadline > state.now() / 1000;
    }

    private static StandInServer.RawReply qiniuReply(int status, Object body) {
        return new StandInServer.RawReply(status, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8))
                .header("X-Reqid", State.randomHex(8));
    }

    private static StandInServer.RawReply cdn(State state, StandInServer.Call call) {
        String path = call.path == null || call.path.length() <= 1 ? "" : call.path.substring(1);
        byte[] stored = state.uploads.get(path);
        if (stored != null) {
            // The type is guessed from the PNG signature, and anything else is served as
            // image/jpeg, whereas Qiniu's CDN serves the MIME type stored with the file.
            boolean png = stored.length > 3 && stored[1] == 'P' && stored[2] == 'N' && stored[3] == 'G';
            return new StandInServer.RawReply(200, png ? "image/png" : "image/jpeg", stored);
        }
        if (path.startsWith("qr/") && path.endsWith(".png")) {
            String url = state.qrCodes.get(path.substring(3, path.length() - 4));
            if (url == null) {
                return new StandInServer.RawReply(404, "text/plain", "no such QR image".getBytes(StandardCharsets.UTF_8));
            }
            return new StandInServer.RawReply(200, "image/png", Common.qrPng(url));
        }
        return new StandInServer.RawReply(200, "image/png", Common.patternPng(path, 21));
    }

    /** Qiniu's etag: 0x16 + sha1 for up to 4 MB, else 0x96 + sha1 of the blocks' sha1s; URL-safe base64. */
    static String etag(byte[] data) {
        int blockSize = 4 * 1024 * 1024;
        byte[] tagged;
        if (data.length <= blockSize) {
            tagged = concat(new byte[] {0x16}, Common.sha1(data));
        } else {
            ByteArrayOutputStream sums = new ByteArrayOutputStream();
            for (int from = 0; from < data.length; from += blockSize) {
                byte[] sum = Common.sha1(Arrays.copyOfRange(data, from, Math.min(from + blockSize, data.length)));
                sums.write(sum, 0, sum.length);
            }
            tagged = concat(new byte[] {(byte) 0x96}, Common.sha1(sums.toByteArray()));
        }
        return URL_SAFE.encodeToString(tagged);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] both = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }

    private static byte[] hmacSha1(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parts of a multipart/form-data body by name, or null when it is not one. */
    static Map<String, byte[]> multipart(StandInServer.Call call) {
        String type = call.headers.get("content-type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = type.substring(at + 9).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] body = call.bodyBytes;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersFrom = start + delimiter.length;
            if (headersFrom + 2 <= body.length && body[headersFrom] == '-' && body[headersFrom + 1] == '-') {
                break;
            }
            headersFrom += 2;
            int headersTo = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersFrom);
            int next = indexOf(body, delimiter, headersFrom);
            if (headersTo < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersFrom, headersTo - headersFrom, StandardCharsets.UTF_8);
            String name = null;
            for (String line : headers.split("\r\n")) {
                Matcher matcher = NAME.matcher(line);
                if (line.toLowerCase().startsWith("content-disposition") && matcher.find()) {
                    name = matcher.group(1);
                }
            }
            int contentTo = next - 2;
            if (name != null && contentTo >= headersTo + 4) {
                parts.put(name, Arrays.copyOfRange(body, headersTo + 4, contentTo));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
