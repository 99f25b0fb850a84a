/*
 * Builds a multipart/form-data body for Volley. getBody writes each text field from getParams,
 * then each file from getByteData, each after a boundary line, and closes with the final boundary.
 * getBodyContentType announces the same boundary so the server can split the body. Subclasses
 * supply the fields and files by overriding getParams and getByteData, and the reply reaches the
 * listener unparsed.
 */
package com.tornevik.volley.ext;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A Volley request that posts multipart/form-data: the text fields of {@link #getParams()} and the
 * files of {@link #getByteData()}, and hands the raw reply to its listener.
 */
public class IntactVolleyMultipartRequest extends Request<NetworkResponse> {
    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * Set once per instance from the clock, so the header from getBodyContentType and the
     * separators written by getBody use the same value.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public IntactVolleyMultipartRequest(int method, String url,
                                        Response.Listener<NetworkResponse> listener,
                                        Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // For boundary B, key name and value Ann this writes
                    // --B\r\nContent-Disposition: form-data; name="name"\r\n\r\nAnn\r\n. The empty
                    // line before the value comes from the leading LINE_END, and a null value is
                    // sent as an empty string.
                    writeHeader(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"");
                    out.write((LINE_END + (entry.getValue() == null ? "" : entry.getValue()) + LINE_END)
                            .getBytes(StandardCharsets.UTF_8));
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    writeHeader(out, "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + part.getFileName() + "\"");
                    // Each file part adds its Content-Type line and an empty line before the raw
                    // bytes, then a CRLF so the next boundary starts on its own line.
                    out.write(("Content-Type: " + part.getType() + LINE_END + LINE_END)
                            .getBytes(StandardCharsets.UTF_8));
                    out.write(part.getContent());
                    out.write(LINE_END.getBytes(StandardCharsets.UTF_8));
                }
            }
            // The closing boundary has hyphens on both sides (--B--) and ends the body; it is
            // written even when there are no fields or files.
            out.write((TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END).getBytes(StandardCharsets.UTF_8));
            return bytes.toByteArray();
        } catch (IOException e) {
            // getBody may only throw AuthFailureError, so a write failure is wrapped in it.
            throw new AuthFailureError("Could not build the multipart body", e);
        }
    }

    private void writeHeader(DataOutputStream out, String disposition) throws IOException {
        out.write((TWO_HYPHENS + boundary + LINE_END + disposition + LINE_END).getBytes(StandardCharsets.UTF_8));
    }

    /** The files to send, by form field name. */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // Returns null here, so a plain instance sends no files; subclasses override it to add
        // parts.
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The raw NetworkResponse is passed on unchanged, with a cache entry taken from its
        // headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /** One file of a multipart body. */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content) {
            // Without a type, the part is sent as application/octet-stream.
            this(fileName, content, "application/octet-stream");
        }

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
