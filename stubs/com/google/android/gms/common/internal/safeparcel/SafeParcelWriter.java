package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Stand-in for Play services' SafeParcelWriter (not served). A field is a header int (id in the
 * low 16 bits, 0xFFFF in the high ones) and an int length, then its data.
 */
public final class SafeParcelWriter {
    private SafeParcelWriter() {}

    /**
     * Takes the header id from the caller, where Play services' version takes none and always
     * writes the fixed id 20293 that validateObjectHeader demands.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginField(parcel, id);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                parcel.writeInt(id | 0xFFFF0000);
                parcel.writeInt(0);
            }
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, start);
    }

    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
