/*
 * Static helpers that join strings, numbers and objects into text, most by chaining StringBuilder
 * appends, plus a few that read an object wrapper from a Parcel, build a RemoteException or put an
 * entry into a map. The methods share no state and each works only on its arguments. Methods given
 * a StringBuilder append to it in place, so the caller's builder keeps the added text after the
 * call.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.w.z;

import com.google.android.gms.dynamic.IObjectWrapper;

import d.c.b.a.a.w.b.h1;
import d.c.b.a.h.a.yb3;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

    public static String concat2(String str, String str2) {
        return str + str2;
    }

    public static String concat3(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static int sumInts(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    /**
     * Passes the message and cause to h1.h, then returns a new RemoteException that carries
     * neither, leaving it to the caller to throw it.
     */
    public static RemoteException remoteError(String msg, Throwable e) {
        h1.h(msg, e);
        return new RemoteException();
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String appendPositionDescription(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * The leading int is the builder's initial capacity, not text, so buildMixed(16, "a", 1, "b",
     * 2) holds "a1b2".
     */
    public static StringBuilder buildMixed(int i, String str, int i2, String str2, int i3) {
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3);
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Both z.P0 calls run before the put, so if either throws, the map is left unchanged; value is
     * only passed to z.P0, and item is what gets stored under key3.
     */
    public static void putChecked(String key1, String key2, yb3 value, String val, LinkedHashMap map, String key3, yb3 item) {
        z.P0(key1, key2);
        z.P0(value, val);
        map.put(key3, item);
    }

    public static String appendViewText(RecyclerView holder, StringBuilder builder) {
        builder.append(holder.exceptionLabel());
        return builder.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String a, String b, String c, String txt) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(txt);
        return sb.toString();
    }

    /**
     * Writes into sb and returns nothing; val is appended as decimal digits, so appendLong(sb,
     * "[", 42L, "]") adds "[42]".
     */
    public static void appendLong(StringBuilder sb, String a, long val, String b) {
        sb.append(a);
        sb.append(val);
        sb.append(b);
    }

    public static void appendFourTo(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not use it again.
     */
    public static IObjectWrapper readBinder(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * As in buildMixed, a sets only the capacity: joinWithInt(32, "n=", 5) returns "n=5".
     */
    public static String joinWithInt(int a, String txt, int i) {
        return new StringBuilder(a).append(txt).append(i).toString();
    }

    public static String joinMixed(int a, String txt, int i, String b, int c) {
        return new StringBuilder(a).append(txt).append(i).append(b).append(c).toString();
    }

    public static String joinWithLong(int a, String txt, long val, String pct) {
        return new StringBuilder(a).append(txt).append(val).append(pct).toString();
    }
}
