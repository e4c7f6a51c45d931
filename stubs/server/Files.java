/*
 * Stand-in game server (see GameServer): the static files the app downloads, as small placeholders, and the profile
 * pictures players upload (POST /profileUpload), served back at the address the upload answers.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipOutputStream;

public class Files {
    /** A 1x1 transparent PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** uploaded pictures by path ("/upload/profile<n>.jpg") */
    public static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    /**
     * POST /profileUpload, a multipart form with the picture in part "image" (Utils/MultipartUploadRequest): stores it
     * and answers {"data":{"img"}} with the path it is served at, which the client then sets as its picture (UUP pp).
     */
    static byte[] upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"image\"");
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        if (part < 0 || start < 4 || end < 0) {
            return null;
        }
        String path = "upload/profile" + (uploads.size() + 1) + ".jpg";
        uploads.put("/" + path, Arrays.copyOfRange(body, start, end));
        return ("{\"data\":{\"img\":\"" + path + "\"}}").getBytes(StandardCharsets.UTF_8);
    }

    /** The body served for a path, or null (404) for a kind of file the app never asks for. */
    static byte[] placeholder(String path) throws Exception {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            return PNG;
        }
        if (path.equals("/Museum.zip")) {
            return Master.zip();
        }
        if (path.endsWith(".zip")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ZipOutputStream(bytes).close();
            return bytes.toByteArray();
        }
        return null;
    }
}
