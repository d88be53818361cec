/*
 * Stateless static helpers that build strings by concatenation or StringBuilder, plus helpers for
 * a Parcel reply and for error reporting. The adapters use startBuilder to begin their drawable
 * names and spoken sentences.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbae;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
  public static int lengthPlus(String lhs, int numRights) {
    // String.valueOf turns null into "null", so lengthPlus(null, 2) is 6 and lengthPlus("abc", 5)
    // is 8.
    return String.valueOf(lhs).length() + numRights;
  }

  public static RemoteException toRemoteException(String renderedMessage, Throwable cause) {
    // Passes the message and cause to zzbae.zzc; the returned RemoteException carries neither of
    // them.
    zzbae.zzc(renderedMessage, cause);
    return new RemoteException();
  }

  public static IObjectWrapper readWrapper(Parcel reply) {
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    // The reply is recycled once the binder is read, so the caller must not use the Parcel
    // afterward.
    reply.recycle();
    return wrapper;
  }

  public static String buildWithInt(int capacity, String first, int second) {
    // capacity only sizes the initial buffer and does not limit the result; a negative value
    // throws NegativeArraySizeException.
    return new StringBuilder(capacity).append(first).append(second).toString();
  }

  public static String buildWithInts(int capacity, String s1, int i1, String s2, int i2) {
    // buildWithInts(16, "x", 1, "y", 2) gives "x1y2".
    return new StringBuilder(capacity).append(s1).append(i1).append(s2).append(i2).toString();
  }

  public static String buildWithStrings(int capacity, String s1, String s2, String s3) {
    return new StringBuilder(capacity).append(s1).append(s2).append(s3).toString();
  }

  public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
    // RecyclerView.exceptionLabel() is package-private: the same label, built from its parts.
    builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager()
        + ", context:" + recyclerView.getContext());
    // The caller's builder is changed as well as read, so it keeps the appended label after the
    // call.
    return builder.toString();
  }

  public static String concatWithFragment(String s1, Fragment fragment, String s2) {
    return s1 + fragment + s2;
  }

  public static String concat(String s1, String s2) {
    return s1 + s2;
  }

  public static String concatThree(String s1, String s2, String s3) {
    return s1 + s2 + s3;
  }

  public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
    builder.append(parser.getPositionDescription());
    builder.append(suffix);
    // Like appendExceptionLabel, this changes the caller's builder and then returns its whole
    // contents.
    return builder.toString();
  }

  public static StringBuilder buildFourStrings(int capacity, String s1, String s2, String s3, String s4) {
    return new StringBuilder(capacity).append(s1).append(s2).append(s3).append(s4);
  }

  public static StringBuilder startBuilder(String str) {
    // Returns the builder rather than a String, so callers keep appending and call toString
    // themselves.
    return new StringBuilder().append(str);
  }

  public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
    builder.append(fragment);
    // The fragment text is appended to the caller's builder before logging and stays there
    // afterward.
    Log.d(tag, builder.toString());
  }
}
