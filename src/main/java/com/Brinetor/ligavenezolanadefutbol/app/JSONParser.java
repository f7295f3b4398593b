/*
 * Serves as the one network helper for every round screen; it keeps no state between calls, so
 * each call opens and closes its own connection.
 */
package com.Brinetor.ligavenezolanadefutbol.app;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches a url with an HTTP GET and parses its body, read as UTF-8, as a JSON array. The screens
 * call json.length() at once, so every failure (no connection, an answer other than 200, a body
 * that is not a JSON array) is logged and gives an empty array, which leaves the list empty.
 */
public class JSONParser {

    private static final String TAG = "JSONParser";

    public JSONArray GetJSONfromUrl(String url) {
        HttpURLConnection conexion = null;
        try {
            conexion = (HttpURLConnection) new URL(url).openConnection();
            // Connects and sends the default GET request; any status but 200, such as 404, returns
            // an empty array without reading the body.
            int codigo = conexion.getResponseCode();
            if (codigo != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "HTTP " + codigo + " de " + url);
                return new JSONArray();
            }
            InputStream entrada = conexion.getInputStream();
            ByteArrayOutputStream cuerpo = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int leidos;
            // Copies the body 4096 bytes at a time until read returns -1, so the whole answer is
            // in memory before any parsing starts.
            while ((leidos = entrada.read(buffer)) != -1) {
                cuerpo.write(buffer, 0, leidos);
            }
            entrada.close();
            // Decoding the whole buffer at once keeps intact any multi-byte UTF-8 character that
            // was split across two reads.
            return new JSONArray(cuerpo.toString("UTF-8"));
        } catch (IOException e) {
            Log.e(TAG, "Error de conexion con " + url, e);
        } catch (JSONException e) {
            Log.e(TAG, "Error convirtiendo el resultado de " + url, e);
        } finally {
            // Runs on every path, including the early return for a status other than 200.
            if (conexion != null) {
                conexion.disconnect();
            }
        }
        return new JSONArray();
    }
}
