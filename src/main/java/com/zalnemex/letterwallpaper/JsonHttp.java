package com.zalnemex.letterwallpaper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;

/**
 * Sends a request and parses the reply as a JSON object. GET puts the params in the query, POST
 * sends them as a form. A failed request or parse gives an empty object.
 */
public class JsonHttp {

    public static JSONObject request(String url, String method, List<NameValuePair> params) {
        try {
            String query = URLEncodedUtils.format(params, "UTF-8");
            if (method.equals("GET") && !query.isEmpty()) {
                url += "?" + query;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            return new JSONObject(scanner.hasNext() ? scanner.next() : "");
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
