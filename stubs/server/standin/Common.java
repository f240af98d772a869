package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Calls shared by many screens: a random H5 host (common/nologin/randomDomain), the catch-all
 * "url/{id}" that many services declare, and the invite QR image (tscommon/getDimensionUrl). The
 * QR image URL points at the CDN host, where Upload serves it as a real QR code PNG of the URL
 * (ZXing).
 */
class Common {

    static void register(StandInServer server) {
        State state = server.state;

        // No session needed; one of the configured H5 hosts, each ending with "/".
        server.route("common/nologin/randomDomain", false, call ->
                state.config.random_domains.get(State.random(0, state.config.random_domains.size() - 1)));

        // Declared by many services, reached by none: answers what it was asked, either form of id.
        server.route("url/{id}", false, call -> {
            String id = call.query.get("id");
            if (id == null) {
                id = call.pathValues.get("id");
            }
            return StandInServer.object("id", id);
        });

        server.route("tscommon/getDimensionUrl", true, call -> {
            String url = call.query.get("url");
            if (url == null || url.trim().isEmpty()) {
                throw new StandInServer.ApiError("400", "链接不能为空");
            }
            String id = hex(sha1(url.getBytes(StandardCharsets.UTF_8))).substring(0, 16);
            state.qrCodes.put(id, url);
            return StandInServer.object("url", "http://" + state.config.cdn_domain + "/qr/" + id + ".png");
        });
    }

    static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * A square grey-scale PNG of cells x cells blocks of 8 pixels, each block black or white by
     * the bits of the seed's hash, with a white border of one block.
     */
    static byte[] patternPng(String seed, int cells) {
        byte[] hash = sha1(seed.getBytes(StandardCharsets.UTF_8));
        int block = 8;
        int size = (cells + 2) * block;
        byte[] raw = new byte[size * (size + 1)];
        for (int y = 0; y < size; y++) {
            raw[y * (size + 1)] = 0;
            for (int x = 0; x < size; x++) {
                int cx = x / block - 1;
                int cy = y / block - 1;
                boolean dark = false;
                if (cx >= 0 && cy >= 0 && cx < cells && cy < cells) {
                    int bit = (cy * cells + cx) % (hash.length * 8);
                    dark = (hash[bit / 8] >> (bit % 8) & 1) == 1;
                }
                raw[y * (size + 1) + 1 + x] = (byte) (dark ? 0 : 255);
            }
        }
        return grayPng(raw, size);
    }

    /**
     * A real QR code of the text (ZXing, error correction L, its quiet zone of four modules), each
     * module 8 pixels, as a grey-scale PNG.
     */
    static byte[] qrPng(String text) {
        BitMatrix modules;
        try {
            modules = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int block = 8;
        int size = modules.getWidth() * block;
        byte[] raw = new byte[size * (size + 1)];
        for (int y = 0; y < size; y++) {
            raw[y * (size + 1)] = 0;
            for (int x = 0; x < size; x++) {
                raw[y * (size + 1) + 1 + x] = (byte) (modules.get(x / block, y / block) ? 0 : 255);
            }
        }
        return grayPng(raw, size);
    }

    /** A size x size 8-bit grey PNG of the rows in raw, each row led by its filter byte. */
    private static byte[] grayPng(byte[] raw, int size) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(0x89);
        png.write('P');
        png.write('N');
        png.write('G');
        png.write('\r');
        png.write('\n');
        png.write(0x1a);
        png.write('\n');
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, size);
        writeInt(header, size);
        header.write(8);
        header.write(0);
        header.write(0);
        header.write(0);
        header.write(0);
        chunk(png, "IHDR", header.toByteArray());
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        writeInt(png, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(typeBytes, 0, typeBytes.length);
        png.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
