/*
 * Part of the backend stand-in (see Backend): one answer, JSON unless bytes are given. Errors carry
 * {"message", "title"}, the body the app's data.network.NetworkException reads.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {
    /** Thrown by a handler to answer with an error. */
    public static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            super(reply.text);
            this.reply = reply;
        }
    }

    final int status;
    final String contentType;
    private final String text;
    private final byte[] bytes;

    private Reply(int status, String contentType, String text, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.text = text;
        this.bytes = bytes;
    }

    public static Reply json(JsonElement body) {
        return new Reply(200, "application/json; charset=utf-8", body.toString(), null);
    }

    /** 200 with an empty JSON object (for Completable calls and the ones whose body isn't read). */
    public static Reply ok() {
        return json(new JsonObject());
    }

    public static Reply bytes(String contentType, byte[] data) {
        return new Reply(200, contentType, null, data);
    }

    public static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("title", status == 401 ? "Unauthorized" : "Error");
        return new Reply(status, "application/json; charset=utf-8", body.toString(), null);
    }

    /** An error to throw from a handler: `throw Reply.fail(404, "No such listing")`. */
    public static Failure fail(int status, String message) {
        return new Failure(error(status, message));
    }

    byte[] body() {
        return bytes != null ? bytes : text.getBytes(StandardCharsets.UTF_8);
    }
}
