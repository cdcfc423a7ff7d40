/*
 * Round-trips Play services parcelables through AuthParcelCreator: each object is written by the
 * library's own writeToParcel, rewound, and read back by a creator built with the kind number the
 * test pairs it with, then checked by equality or through getters. The second test builds a
 * GetServiceRequest field by field with SafeParcelWriter and reads it with kind 23. It then checks
 * that AuthParcelCreator.writeGetServiceRequest gives the same bytes as the library's
 * writeToParcel.
 */
package app.auth.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthParcelCreatorTest {

    private static Object readBack(Parcelable written, int kind) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so without rewinding,
        // createFromParcel would start reading past everything written.
        parcel.setDataPosition(0);
        Object read = new AuthParcelCreator(kind).createFromParcel(parcel);
        // Recycling only after createFromParcel has returned means the parcel goes back to the
        // pool once the object has been built from it.
        parcel.recycle();
        return read;
    }

    @Test
    public void parcelsWrittenByTheLibraryAreReadBack() {
        Feature feature = new Feature("auth_api", 3, 7L);
        assertEquals(feature, readBack(feature, 27));

        ConnectionResult result = new ConnectionResult(4, null, "sign in required");
        assertEquals(result, readBack(result, 26));

        RootTelemetryConfiguration root = (RootTelemetryConfiguration) readBack(
                new RootTelemetryConfiguration(2, true, false, 30, 40), 20);
        assertTrue(root.getMethodInvocationTelemetryEnabled());
        assertEquals(30, root.getBatchPeriodMillis());
        assertEquals(40, root.getMaxMethodInvocationsInBatch());
        // newArray only sizes the array, so asking for 2 gives length 2.
        assertEquals(2, new AuthParcelCreator(27).newArray(2).length);
    }

    @Test
    public void serviceRequestIsWrittenAsTheLibraryWritesIt() {
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        Parcel source = Parcel.obtain();
        // beginObjectHeader returns the start offset that finishObjectHeader needs to fill in the
        // object's length, so the two calls must bracket every field write.
        int start = SafeParcelWriter.beginObjectHeader(source);
        SafeParcelWriter.writeInt(source, 1, 6);
        SafeParcelWriter.writeInt(source, 2, 12451000);
        SafeParcelWriter.writeString(source, 4, "com.example", false);
        SafeParcelWriter.writeBundle(source, 7, extras, false);
        SafeParcelWriter.writeBoolean(source, 12, true);
        SafeParcelWriter.writeString(source, 15, "tag", false);
        SafeParcelWriter.finishObjectHeader(source, start);
        source.setDataPosition(0);
        GetServiceRequest request = (GetServiceRequest) new AuthParcelCreator(23).createFromParcel(source);
        source.recycle();
        // The extras bundle written under field id 7 must survive the read intact.
        assertEquals("value", request.getExtraArgs().getString("key"));

        Parcel ours = Parcel.obtain();
        Parcel library = Parcel.obtain();
        AuthParcelCreator.writeGetServiceRequest(request, ours, 0);
        request.writeToParcel(library, 0);
        // marshall compares raw bytes, so the header, the field ids, their order and every length
        // must match the library exactly, not just the decoded values.
        assertArrayEquals(library.marshall(), ours.marshall());
        ours.recycle();
        library.recycle();
    }
}
