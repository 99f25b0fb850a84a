package com.valnodor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the insurer's server: a reply. Actions usually return a plain object (a
 * JsonObject, Map or POJO), which the core sends as 200 JSON; they return a Reply for another
 * status or for raw bytes (a PDF, an image). JSON bodies are encrypted when the request asked for
 * it (header X-ENCDATA: true, or an encrypted body).
 */
public final class Reply {

    final int status;
    final JsonElement json;
    final byte[] bytes;
    final String contentType;

    private Reply(int status, JsonElement json, byte[] bytes, String contentType) {
        this.status = status;
        this.json = json;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    /** {"status":"200", ...pairs}: the success shape most of the app's models read. */
    public static JsonObject ok(Object... keyValues) {
        JsonObject o = Json.obj("status", "200");
        JsonObject rest = Json.obj(keyValues);
        for (String k : rest.keySet()) o.add(k, rest.get(k));
        return o;
    }

    public static Reply json(int status, Object body) {
        return new Reply(status, Json.tree(body), null, "application/json; charset=utf-8");
    }

    /** Raw bytes sent as they are, never encrypted. */
    public static Reply bytes(String contentType, byte[] data) {
        return new Reply(200, null, data, contentType);
    }

    /** A one-page PDF holding the given lines, as a download reply. */
    public static Reply pdf(String text) {
        return bytes("application/pdf", pdfBytes(text));
    }

    /** A one-page PDF holding the given lines. */
    public static byte[] pdfBytes(String text) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : text.split("\n")) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static Reply of(Object result) {
        return result instanceof Reply ? (Reply) result : json(200, result);
    }
}
