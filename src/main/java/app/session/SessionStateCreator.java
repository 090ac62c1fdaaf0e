package app.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class SessionStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        // end is the end position of this object; fields are read until the parcel reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        Bundle bundle = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();

            // The low 16 bits of the header hold the field id.
            switch ((char)header) {
                // Id 2 is the one written by SessionState; if it is absent, bundle stays null.
                case 2:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so extra fields do not break
                    // reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);

        return new SessionState(bundle);
    }

    @Override
    public Object[] newArray(int size) {
        return new SessionState[size];
    }

}
