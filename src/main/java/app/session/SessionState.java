package app.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable wrapper for one Bundle in the SafeParcelable layout. writeToParcel opens an object
 * header, writes the bundle as field 2 and closes the header. SessionStateCreator reads field 2
 * back and skips other fields.
 */
public final class SessionState extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SessionState> CREATOR = new SessionStateCreator();

    public Bundle bundle;

    public SessionState(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The header's start position is kept in i because finishObjectHeader needs it to record
        // the object's length.
        i = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeBundle(parcel, 2, bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }

}
