package app.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class SessionStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        // i is the end position of this object; fields are read until the parcel reaches it.
        int i = SafeParcelReader.validateObjectHeader(parcel);

        Bundle bundle = null;

        while (parcel.dataPosition() < i) {
            int j = parcel.readInt();

            // The low 16 bits of the header hold the field id.
            switch ((char)j) {
                // Id 2 is the one written by SessionState; if it is absent, bundle stays null.
                case 2:
                    bundle = SafeParcelReader.createBundle(parcel, j);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so extra fields do not break
                    // reading.
                    SafeParcelReader.skipUnknownField(parcel, j);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, i);

        return new SessionState(bundle);
    }

    @Override
    public Object[] newArray(int size) {
        return new SessionState[size];
    }

}
