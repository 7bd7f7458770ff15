/*
 * Small static helpers for combining hashes, building strings, logging and filling maps, plus
 * methods that sum sizes. sumVarintSizes and the three sizeOf methods add caller-supplied counts
 * to a value that a library method computes from base. The string helpers return a new String
 * built left to right from their arguments.
 */
package com.valmenex;

import android.util.Log;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.clearcut.zzbn;
import com.google.android.gms.internal.vision.zzii;
import com.google.android.recaptcha.internal.zzln;

import java.util.HashMap;

public abstract class ValueFormatUtils {
    public static int hashCombineInt(int value, int hash, int multiplier) {
        // The value's hash is added to the running hash and the sum is scaled. For example, value
        // 5, hash 0 and multiplier 31 give (5 + 0) * 31 = 155. Overflow wraps silently in int
        // arithmetic.
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int sumVarintSizes(int base, int a, int b, int c) {
        // computeUInt32SizeNoTag counts base as an unsigned varint: 127 takes 1 byte and 300 takes
        // 2, so sumVarintSizes(300, 1, 2, 3) returns 2 + 6 = 8. A negative base counts as a large
        // unsigned value and takes 5 bytes.
        return CodedOutputStream.computeUInt32SizeNoTag(base) + a + b + c;
    }

    public static int hashCombineLong(long value, int hash, int multiplier) {
        // Long.hashCode XORs the high 32 bits into the low ones. So 1L << 32 hashes to 1, and with
        // hash 0 and multiplier 31 the result is 31.
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        // The label is appended in place, so the caller's builder keeps it after the call as well
        // as in the returned String.
        sb.append(view.exceptionLabel());
        return sb.toString();
    }

    public static String formatMixed(String prefix, int length, String suffix, int value1, int value2) {
        // Here length only sets the builder's initial capacity and does not limit the output. For
        // example, formatMixed("w=", 8, ", h=", 3, 4) gives w=3, h=4.
        return new StringBuilder(length).append(prefix).append(value1).append(suffix).append(value2).toString();
    }

    public static String concat2(String a, String b) {
        // A null first argument throws NullPointerException from the StringBuilder constructor; a
        // later null argument is appended as the text null.
        return new StringBuilder(a).append(b).toString();
    }

    public static String concat3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concat4(String a, String b, String c, String d) {
        // Unlike the builder-based variants, a null first argument here is written as the text
        // null.
        return a + b + c + d;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static String appendLongAndString(StringBuilder sb, long value, String suffix) {
        // The caller's builder is changed and a snapshot is returned, so repeated calls with one
        // builder keep growing the same text.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static void putIntPair(int first, HashMap map, String key1, int second, String key2) {
        // The ints are autoboxed to Integer. If key1 equals key2, the second put overwrites the
        // first, leaving only second.
        map.put(key1, first);
        map.put(key2, second);
    }

    public static void logError(String prefix, String msg, String tag) {
        // The tag is the last parameter here but Log.e's first argument, so callers must keep that
        // order in mind.
        Log.e(tag, new StringBuilder(prefix).append(msg).toString());
    }

    public static int sizeOfVarint1(int base, int a, int b) {
        // Like sumVarintSizes, this and the next two methods add the caller's counts to an int a
        // library static method returns for base.
        return zzln.zzA(base) + a + b;
    }

    public static int sizeOfVarint2(int base, int a, int b, int c) {
        return zzbn.zzt(base) + a + b + c;
    }

    public static int sizeOfVarint3(int base, int a, int b, int c) {
        return zzii.zzg(base) + a + b + c;
    }
}
