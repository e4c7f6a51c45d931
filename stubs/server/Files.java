/* Stand-in game server (see GameServer): the static files the app downloads, as small placeholders. */
package server;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.zip.ZipOutputStream;

public class Files {
    /** A 1x1 transparent PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** The body served for a path, or null (404) for a kind of file the app never asks for. */
    static byte[] placeholder(String path) throws Exception {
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
