/*
 * Round-trips two FIDO API objects through an Android Parcel under Robolectric. Each object is
 * written with its own writeToParcel and read back by one of the app's creators. The creator must
 * rebuild an object equal to the one written.
 */
package fido;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;

import fido.parcel.FidoParcelCreator;
import fido.parcel2.ParcelCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelCreatorTest {

    /**
     * Rewinding to position 0 after writing is needed, or the creator would start reading at the
     * end of the data. The parcel is recycled only after the object has been read.
     */
    private static Object readBack(Parcelable written, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void userEntityComesBackWhole() {
        PublicKeyCredentialUserEntity user = new PublicKeyCredentialUserEntity(new byte[] {1, 2, 3}, "steve", "icon.png", "Steve");
        assertEquals(user, readBack(user, new FidoParcelCreator(24)));
    }

    @Test
    public void registerRequestComesBackWhole() {
        RegisterRequest request = new RegisterRequest(ProtocolVersion.V2, new byte[] {9, 8}, "https://example.org");
        assertEquals(request, readBack(request, new ParcelCreator(22)));
    }
}
