/*
 * getBody builds the whole body in memory. Each getParams entry becomes a text part and each
 * getByteData entry a file part, all separated by one boundary that getBodyContentType also
 * announces. A closing delimiter ends the body. On reply, parseNetworkResponse first hands the
 * response to getResponseHeader, then decodes the body with the charset the headers name, and
 * deliverResponse passes that text to the listener.
 */
package com.fenlelix.chat.api;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A multipart/form-data request: the text fields of getParams() first, then the files of
 * getByteData(). The reply is delivered as text ("" for an empty body, e.g. an S3 upload's 204);
 * subclasses see the whole response, headers included, through getResponseHeader.
 */
public class VolleyMultipartRequest extends Request<String> {

    private static final String TWO_HYPHENS = "--";
    private static final String LINE_END = "\r\n";

    /**
     * The boundary is made once per request, so the body and the Content-Type header always carry
     * the same value.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<String> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<String> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * The files to send, keyed by form field name. None by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // A null map means getBody writes no file parts.
        return null;
    }

    /**
     * Called with every parsed response before its body is read; overriders keep the headers and
     * return the response.
     */
    protected NetworkResponse getResponseHeader(NetworkResponse response) {
        return response;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Volley's default getParams returns null, which leaves out the text parts.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    writeTextPart(bos, entry.getKey(), entry.getValue());
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    writeDataPart(bos, entry.getKey(), entry.getValue());
                }
            }
            // The closing delimiter adds two trailing hyphens; for example, "--apiclient-123--"
            // followed by CRLF.
            bos.write((TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END).getBytes("UTF-8"));
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null body is sent as no body at all.
        return null;
    }

    private void writeTextPart(ByteArrayOutputStream out, String name, String value) throws IOException {
        StringBuilder part = new StringBuilder();
        part.append(TWO_HYPHENS).append(boundary).append(LINE_END);
        part.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_END);
        // The part header is written as UTF-8, but the value uses getParamsEncoding, which is the
        // same charset this header announces.
        part.append("Content-Type: text/plain; charset=").append(getParamsEncoding()).append(LINE_END);
        part.append(LINE_END);
        out.write(part.toString().getBytes("UTF-8"));
        // A null value becomes an empty part.
        out.write((value == null ? "" : value).getBytes(getParamsEncoding()));
        out.write(LINE_END.getBytes("UTF-8"));
    }

    private void writeDataPart(ByteArrayOutputStream out, String name, DataPart dataPart) throws IOException {
        StringBuilder part = new StringBuilder();
        part.append(TWO_HYPHENS).append(boundary).append(LINE_END);
        part.append("Content-Disposition: form-data; name=\"").append(name).append("\"; filename=\"")
                .append(dataPart.getFileName()).append("\"").append(LINE_END);
        // If the type is null or blank, the part has no Content-Type line.
        if (dataPart.getType() != null && !dataPart.getType().trim().isEmpty()) {
            part.append("Content-Type: ").append(dataPart.getType()).append(LINE_END);
        }
        part.append(LINE_END);
        out.write(part.toString().getBytes("UTF-8"));
        // Null content sends an empty file part instead of throwing.
        if (dataPart.getContent() != null) {
            out.write(dataPart.getContent());
        }
        // This CRLF ends each part, so the next boundary starts on its own line.
        out.write(LINE_END.getBytes("UTF-8"));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // An override may return null; the original response is then used.
        NetworkResponse kept = getResponseHeader(response);
        if (kept == null) {
            kept = response;
        }
        try {
            // Null data gives "". Otherwise the charset comes from the Content-Type header and
            // falls back to UTF-8 when the header names none.
            String body = kept.data == null ? ""
                    : new String(kept.data, HttpHeaderParser.parseCharset(kept.headers, "UTF-8"));
            return Response.success(body, HttpHeaderParser.parseCacheHeaders(kept));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name reaches the error listener as a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        // With no listener, the text is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
