/*
 * Sends HTTP GET and POST requests over HttpURLConnection and returns the body text with the
 * response headers. Each overload funnels into connectTo, which appends a query string when given,
 * sets any headers, reads the whole body from the success or error stream, and disconnects in
 * every case. A null return means the request threw or no body stream was available. A non-200
 * status still yields a Response holding the error body, so callers cannot tell success from
 * failure by null alone.
 */
package com.zoho.accounts.clientframework;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class NetworkingUtil {
	private static final String TAG = "IAMSDK-NETWORKING";

	static Response connectToPOSTData(String urlWithoutParam, String param) {
		return connectToPOSTData(urlWithoutParam, param, null);
	}

	static Response connectToPOSTData(String urlWithoutParam,
	                                  Map<String, String> headers) {
		return connectToPOSTData(urlWithoutParam, null, headers);
	}

	static Response connectToPOSTData(String urlWithoutParam, String param,
	                                  Map<String, String> headers) {
		// The param given here is appended to the URL as a query string, like GET data; nothing is
		// written to the request body.
		return connectTo(urlWithoutParam, param, headers, true);
	}

	static Response connectToGETData(String urlWithParam,
	                                 String dataForGetRequest, Map<String, String> headers) {
		return connectTo(urlWithParam, dataForGetRequest, headers, false);
	}

	private static Response connectTo(String urlWithParam,
	                                  String dataForGetRequest, Map<String, String> headers, boolean isPost) {

		Response response = null;
		HttpURLConnection urlConnection = null;
		try {

			// The data passes through Util.encodeParams before being joined to the URL with '?'.
			if (dataForGetRequest != null) {
				urlWithParam = urlWithParam + "?"
						+ Util.encodeParams(dataForGetRequest);
			}
			URL url = new URL(urlWithParam);
			// logged without the query, which can carry credentials
			String logUrl = url.getHost() + url.getPath();
			urlConnection = (HttpURLConnection) url.openConnection();

			urlConnection.setDoInput(true);

			// Only a POST enables output: with output on, the platform's connection sends a GET as a POST.
			urlConnection.setDoOutput(isPost);

			if (isPost) {
				urlConnection.setRequestMethod("POST");
			}
			if (headers != null && !headers.isEmpty()) {
				Set<String> keySet = headers.keySet();
				Iterator<String> iterator = keySet.iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					String value = headers.get(key);
					urlConnection.setRequestProperty(key, value);
				}
			}
			urlConnection.connect();
			InputStream inputStream = null;
			// Any status other than exactly 200, including 201 or 204, reads the error stream,
			// which can be null and is handled just below.
			if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.networkLog("Failed response from " + logUrl);
				inputStream = urlConnection.getErrorStream();
			} else {
				Log.networkLog("Success response from " + logUrl);
				inputStream = urlConnection.getInputStream();

			}

			if (inputStream == null) {
				return null;
			}

			StringBuilder stringBuffer = new StringBuilder();
			String line = "";

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(inputStream));
			// Lines are joined without their line breaks, so a multi-line body comes back as one
			// line.
			line = bufferedReader.readLine();
			while (line != null) {
				stringBuffer.append(line);

				line = bufferedReader.readLine();
			}
			bufferedReader.close();
			inputStream.close();

			Log.networkLog("Response from HttpUrlConnection, length "
					+ stringBuffer.length());
			// Headers are read here, before the connection is disconnected in finally.
			response = new Response(stringBuffer.toString(),
					urlConnection.getHeaderFields());

		} catch (Exception e) {

			// Any failure, from a malformed URL to an I/O error mid-read, ends in a null return;
			// the exception does not reach the caller.
			Log.networkLog("Exception while getting data");
			e.printStackTrace();
			response = null;

		} finally {

			if (urlConnection != null) {
				urlConnection.disconnect();
			}

		}

		return response;
	}

	/**
	 * Holder for the raw body text and the header map as the connection returned it, each header
	 * name mapped to its list of values.
	 */
	static class Response {
		private String response;
		private Map<String, List<String>> header;

		public Response(String response, Map<String, List<String>> header) {
			this.response = response;
			this.header = header;
		}

		public Map<String, List<String>> getHeader() {
			return header;
		}

		public String getResponse() {
			return response;
		}
	}

}
