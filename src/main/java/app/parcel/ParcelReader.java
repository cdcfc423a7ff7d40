/*
 * Forwards each call to Play services' SafeParcelReader. The two-argument methods take the int
 * first and swap it behind the parcel for the library; those that also take a creator keep the
 * parcel first. Many methods are second names for one library call. The library expects a fixed
 * order: validate the object header to get its end offset, then for each field read its header int
 * and pass it to one reader or to skipUnknownField, then check the end with ensureAtEnd.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * The safe-parcel field reader as the creators call it (the auth, fido and location creators name
 * its members in two forms): each call hands on to Play services' SafeParcelReader, which reads
 * the field that a header introduces.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    /**
     * Same library call as validateObjectHeader and readObjectEnd: it reads the object header at
     * the current position and returns the offset where the object's fields end.
     */
    public static int readHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * The library throws when the data position is not exactly at end, so call this only after
     * every field up to end has been read or skipped.
     */
    public static void validateEnd(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /**
     * Advances past the field's content by the size its header gives; without it the next header
     * read would land inside this field.
     */
    public static void skipField(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * The primitive reads expect the field's stored size to match the type and throw otherwise.
     */
    public static int readIntField(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long readLongField(int header, Parcel parcel) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean readBooleanField(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    /**
     * Returns null when the field was written with no content.
     */
    public static String readStringField(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static ArrayList<String> readStringListField(int header, Parcel parcel) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static Bundle readBundleField(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static IBinder readBinderField(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static byte[] readByteArrayField(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static int[] readIntArrayField(int header, Parcel parcel) {
        return SafeParcelReader.createIntArray(parcel, header);
    }

    /**
     * Parcel comes first here, as in the library; the creator builds the nested value from the
     * field's bytes.
     */
    public static <T extends Parcelable> T readParcelableField(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> T[] readTypedArrayField(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedListField(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * This is the object-header call too, and returns the end offset rather than a position
     * reached later.
     */
    public static int readObjectEnd(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void ensureAtEnd(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * The field content's byte length, taken from its header.
     */
    public static int readSize(int header, Parcel parcel) {
        return SafeParcelReader.readSize(parcel, header);
    }

    public static int readInt(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    /**
     * The boxed reads give null for a field stored with size 0, instead of the primitive read's
     * size failure.
     */
    public static Integer readIntegerObject(int header, Parcel parcel) {
        return SafeParcelReader.readIntegerObject(parcel, header);
    }

    public static long readLong(int header, Parcel parcel) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static Long readLongObject(int header, Parcel parcel) {
        return SafeParcelReader.readLongObject(parcel, header);
    }

    public static float readFloat(int header, Parcel parcel) {
        return SafeParcelReader.readFloat(parcel, header);
    }

    public static Double readDoubleObject(int header, Parcel parcel) {
        return SafeParcelReader.readDoubleObject(parcel, header);
    }

    /**
     * True for any nonzero stored int.
     */
    public static boolean readBoolean(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static Boolean readBooleanObject(int header, Parcel parcel) {
        return SafeParcelReader.readBooleanObject(parcel, header);
    }

    public static String createString(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    /**
     * Same library call as createString and readStringField.
     */
    public static String readString(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static String[] createStringArray(int header, Parcel parcel) {
        return SafeParcelReader.createStringArray(parcel, header);
    }

    public static byte[] createByteArray(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    /**
     * Same as createByteArray; null for an empty field.
     */
    public static byte[] readByteArray(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static Bundle readBundle(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static IBinder readBinder(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /**
     * Same as createParcelable and readParcelableField.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    /**
     * Same as createTypedList and readTypedListField; each element is built by the creator.
     */
    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }
}
