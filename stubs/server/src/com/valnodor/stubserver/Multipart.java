/*
 * Splits a multipart/form-data body at the boundary named in its Content-Type: parse searches the
 * bytes for each delimiter, trims the line break before the next one and hands the part to
 * addPart, which splits headers from data at the first blank line and stores the part under its
 * name, as a file when it has a filename. Parts lacking a blank line or name are dropped; a
 * repeated name keeps the last.
 */
package com.valnodor.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the insurer's server: a small multipart/form-data parser for the app's uploads
 * (IntactVolleyMultipartRequest: text fields from getParams, files from getByteData). Uploads are
 * not encrypted.
 */
public final class Multipart {

    /** One uploaded file part. */
    public static final class FilePart {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        FilePart(String field, String fileName, String contentType, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, FilePart> files = new LinkedHashMap<>();

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    public static boolean isMultipart(String contentType) {
        return contentType != null && contentType.toLowerCase().startsWith("multipart/form-data");
    }

    public static Multipart parse(String contentType, byte[] body) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) throw new IllegalArgumentException("multipart without boundary");
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Multipart result = new Multipart();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            result.addPart(Arrays.copyOfRange(body, start, end));
            pos = next;
        }
        return result;
    }

    private void addPart(byte[] part) {
        byte[] separator = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(part, separator, 0);
        int bodyStart = headerEnd + separator.length;
        if (headerEnd < 0) {
            separator = "\n\n".getBytes(StandardCharsets.ISO_8859_1);
            headerEnd = indexOf(part, separator, 0);
            bodyStart = headerEnd + separator.length;
        }
        if (headerEnd < 0) return;
        String headers = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
        byte[] data = Arrays.copyOfRange(part, bodyStart, part.length);
        String name = find(NAME, headers);
        if (name == null) return;
        String fileName = find(FILE_NAME, headers);
        if (fileName == null) {
            fields.put(name, new String(data, StandardCharsets.UTF_8));
        } else {
            String type = null;
            for (String line : headers.split("\r?\n")) {
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            }
            files.put(name, new FilePart(name, fileName, type, data));
        }
    }

    private static String find(Pattern p, String s) {
        Matcher m = p.matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
