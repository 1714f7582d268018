/*
 * Turns a failed request's Throwable into a message string. getError parses a Retrofit
 * HttpException's error body as JSON and returns its error field. getErrorFromParams first tries
 * to decode an escaped quoted string from a copy of the body, then falls back to getError. Caught
 * read and parse failures are logged through Timber.
 */
package ihor.tv.luganet.utils;

import java.io.IOException;
import java.io.StringReader;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Properties;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

public final class ErrorsUtils {

  public static String getError(Throwable e) {
    if (e instanceof HttpException) {
      String message = null;

      ResponseBody response = ((HttpException) e).response().errorBody();

      try {
        // string() consumes the body, so getErrorFromParams reads only a buffer copy before it
        // calls this.
        String errorBody = response != null ? response.string() : null;

        JSONObject jsonObject = new JSONObject(errorBody);
        // For {"error":"Bad token"} this returns Bad token. A body without that key throws
        // JSONException, and null is returned.
        message = jsonObject.getString("error");

      } catch (IOException | JSONException e1) {
        Timber.e(e1);
      }
      return message;
    }

    // Any Throwable that is not an HttpException gives null.
    return null;
  }

  public static boolean isNetworkError(Throwable e) {
    // Only these two types count; other IOExceptions, such as a refused connection, return false.
    return e instanceof SocketTimeoutException || e instanceof UnknownHostException;
  }


  public static String getErrorFromParams(Throwable e) {
    if (e instanceof HttpException) {
      ResponseBody response = ((HttpException) e).response().errorBody();
      String errorBody =  null;
      try {
        // Retrofit holds an error body whole in a buffer: a copy reads it and leaves it for getError.
        errorBody = response != null ? response.source().buffer().clone().readUtf8() : null;

        if(errorBody != null && errorBody.contains("\"\\")) {
            // Decodes the escaped text between the first "\ and the next quote
            int startInd = errorBody.indexOf("\"\\") + 1;
            int endInd = errorBody.indexOf('"', startInd);
            Properties properties = new Properties();

            properties.load(new StringReader("key=" + errorBody.substring(startInd, endInd)));
            return properties.getProperty("key");
        }
      } catch (IOException | NullPointerException | IndexOutOfBoundsException e1) {
        Timber.e(e1);
      }
    }
    return getError(e);
  }
}
