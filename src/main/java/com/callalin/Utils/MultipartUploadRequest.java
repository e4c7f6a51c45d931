/*
 * Uploads one image file as a multipart POST with Volley and hands the server's reply to the
 * caller's listener as a string. The constructor adds the file part to the entity builder. Volley
 * then calls getBody, which builds the entity, records its content type and writes it into memory,
 * and getBodyContentType returns that recorded type. parseNetworkResponse decodes the reply bytes,
 * and deliverResponse passes the result on.
 */
package com.callalin.Utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.callalin.Activity.ProfileScreen;

import app.socket.ServerRequests;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class MultipartUploadRequest extends Request<String> {

    public MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
    public Response.Listener listener;
    public String logTag = ">>MULTIPART";

    /**
     * This stays null until getBody has run, because the content type only exists once the entity
     * is built, so the request header depends on getBody being called first.
     */
    public String multipartContentType;
    public File file;
    public String fileName;
    public Context context;

    public MultipartUploadRequest(Context context, String url, File imgUri, String fileName,
                                  Response.ErrorListener errorListener,
                                  Response.Listener listener) {
        super(Method.POST, url, errorListener);
        Log.d(">>MULTIPART", "MultipartEntityBuilder constructore called ");
        this.context = context;
        this.listener = listener;
        this.fileName = fileName;
        this.file = imgUri;
        Log.d(logTag, "buildMultiPartEntity called");
        // The file goes in a part named "image", typed image/jpg, with the given file name.
        entityBuilder.addBinaryBody("image", file, ContentType.create("image/jpg"), fileName);
        entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
    }

    @Override
    public void deliverResponse(String response) {
        Log.d(logTag, "deliverResponse called");
        listener.onResponse(response);
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        // The whole file is written into this in-memory buffer, so memory use grows with the image
        // size.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            HttpEntity entity = entityBuilder.build();
            multipartContentType = entity.getContentType().getValue();
            entity.writeTo(bos);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure, the profile screen gets message 1042 if its handler exists and
            // the error is reported remotely. Whatever bytes were written, possibly none, are
            // still sent.
            Handler mainHandler = ProfileScreen.mainHandler;
            if (mainHandler != null)
                mainHandler.sendEmptyMessage(1042);
            ServerRequests.sendExceptionLog(context, "ProfileUplodFaile", "MultiPart", e);
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        return multipartContentType;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        Log.d(logTag, "parseNetworkResponse called");
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If the header names a charset the runtime does not support, the platform default
            // charset is used instead.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
