/*
 * Reads Google Play Services, FIDO2 and Firebase parcelable values from an Android Parcel through
 * one Parcelable.Creator. The kind field is fixed at construction and picks the branch in both
 * createFromParcel and newArray; it covers 29 numbered kinds plus a default. Most branches walk a
 * length-delimited object: readObjectEnd yields an end position, the low 16 bits of each field
 * header choose a read call, unknown ids are skipped, and the collected values go to a constructor
 * or to ParcelCreator.construct. Five branches instead read one bare string and map it to an
 * enum-like value, one of them by reflection. Both switches send every kind outside 0 to 28 to
 * UvmEntries, so their cases must stay paired by number.
 */
package fido.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.zzs;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.firebase.messaging.RemoteMessage;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import app.parcel.ParcelReader;

import fido.parcel2.ParcelCreator;

import java.util.ArrayList;

/* One creator shared by several parcelable types; kind selects which type is read. */
public final class FidoParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. Because it is final, one creator
     * instance always builds the same type. Values 0 to 28 have their own case, and every other
     * value, negative ones included, takes the default UvmEntries branch in both methods.
     */
    public final int kind;

    /**
     * Stores kind without checking its range. A value such as 40 is not rejected; it is routed to
     * the default branches.
     */
    public FidoParcelCreator(int kind) {
        this.kind = kind;
    }

    // javac 17 refuses the class file of fido's enum zzay (parameter annotations of its constructor), so it is named by string
    private static Class<?> zzayClass() {
        // Looks the class up by name on every call, with no field caching the result, so each kind
        // 28 read and each kind 28 newArray repeats the Class.forName lookup. A missing class
        // surfaces as an unchecked IllegalStateException that carries the ClassNotFoundException
        // as its cause.
        try {
            return Class.forName("com.google.android.gms.fido.fido2.api.common.zzay");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads one value starting at the parcel's current position. The branch depends only on kind,
     * never on the parcel contents, and each object branch reads fields until the position reaches
     * its end. Checked exceptions from lookups are rethrown as RuntimeException, because the
     * Creator method signature declares none.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Declared at method scope but assigned only as the loop variable of the kind 9 branch.
        Transport transport;
        switch (this.kind) {
            case 0: {
                // Gives the position where this object's fields stop. The loop below compares
                // dataPosition against it, so each read or skip call must move the position
                // forward for the loop to finish.
                int end = ParcelReader.readObjectEnd(parcel);
                // Any field missing from the parcel keeps its default here, null or false, and
                // that default is what gets passed on.
                IBinder iBinder = null;
                String text = null;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                while (parcel.dataPosition() < end) {
                    // Each field begins with an int header. The cast to char keeps only its low 16
                    // bits as the field id, so a header of 0x00100003 selects field 3, while the
                    // full header still goes to the read call.
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // If the same id appears twice, the later read overwrites the earlier
                        // value, so the last occurrence wins.
                        text = ParcelReader.readString(header, parcel);
                    } else if (fieldId == 2) {
                        iBinder = ParcelReader.readBinder(header, parcel);
                    } else if (fieldId == 3) {
                        thirdFlag = ParcelReader.readBoolean(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        fourthFlag = ParcelReader.readBoolean(header, parcel);
                    }
                }
                // Called once the loop stops, that is, once dataPosition is no longer below end,
                // and receives the same end value.
                ParcelReader.ensureAtEnd(end, parcel);
                // Values are passed in field-id order 1 to 4 after the class. Reordering them
                // changes which value lands in which position of the construct call.
                return ParcelCreator.construct(zzs.class, text, iBinder, thirdFlag, fourthFlag);
            }
            case 1: {
                int end = ParcelReader.readObjectEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 2 is read. Field 1 and every other id go through skipField.
                    if (((char) header) != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // When field 2 is absent, bundle is still null and RemoteMessage is built with
                // null.
                return new RemoteMessage(bundle);
            }
            case 2: {
                int end = ParcelReader.readObjectEnd(parcel);
                StringToIntConverter stringToIntConverter = null;
                // A primitive int, so a missing field 1 reaches construct as 0 rather than null.
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // The nested value is read through the CREATOR of its declared type and
                        // then cast to that type.
                        stringToIntConverter = (StringToIntConverter) ParcelReader.readParcelable(parcel, header, StringToIntConverter.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The int from field 1 comes before the converter from field 2, the same order as
                // the ids.
                return ParcelCreator.construct(zaa.class, number, stringToIntConverter);
            }
            case 3: {
                int end = ParcelReader.readObjectEnd(parcel);
                // An absent field 2 leaves this null rather than an empty list.
                ArrayList entries = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Each element of the list is built by zac.CREATOR.
                        entries = ParcelReader.readTypedList(parcel, header, zac.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Number and list are passed in field-id order 1 and 2.
                return ParcelCreator.construct(StringToIntConverter.class, number, entries);
            }
            case 4: {
                int end = ParcelReader.readObjectEnd(parcel);
                int firstNumber = 0;
                int thirdNumber = 0;
                // A missing field 2 passes null here, while the two int fields fall back to 0.
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstNumber = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        text = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        thirdNumber = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Passed in id order: firstNumber from field 1, text from field 2, thirdNumber
                // from field 3.
                return ParcelCreator.construct(zac.class, firstNumber, text, thirdNumber);
            }
            case 5: {
                int end = ParcelReader.readObjectEnd(parcel);
                String text = null;
                int number = 0;
                FastJsonResponse.Field field = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        text = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Field 3 holds a nested FastJsonResponse.Field read through its own
                        // CREATOR.
                        field = (FastJsonResponse.Field) ParcelReader.readParcelable(parcel, header, FastJsonResponse.Field.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Passed in id order 1, 2, 3: number, text, field.
                return ParcelCreator.construct(zam.class, number, text, field);
            }
            case 6: {
                int end = ParcelReader.readObjectEnd(parcel);
                ArrayList list = null;
                String text = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        // Field 2 is a list whose elements are built by zal.CREATOR.
                        list = ParcelReader.readTypedList(parcel, header, zal.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        text = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Passed in id order: number from field 1, list from field 2, text from field 3.
                return ParcelCreator.construct(zan.class, number, list, text);
            }
            case 7: {
                int end = ParcelReader.readObjectEnd(parcel);
                String text = null;
                int number = 0;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        text = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Field 3 is a list whose elements are built by zam.CREATOR.
                        list = ParcelReader.readTypedList(parcel, header, zam.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Passed in id order: number, text, list.
                return ParcelCreator.construct(zal.class, number, text, list);
            }
            case 8: {
                int end = ParcelReader.readObjectEnd(parcel);
                zan nested = null;
                // Field 2 is kept as raw bytes in a separate Parcel instead of being decoded here.
                Parcel payload = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        // readSize gives the byte length of field 2's body. The position read
                        // right after it is where that body begins.
                        int size = ParcelReader.readSize(header, parcel);
                        int dataPosition = parcel.dataPosition();
                        // A size of 0 means there is no embedded data, so payload becomes null
                        // rather than an empty Parcel.
                        if (size != 0) {
                            // Copy the embedded bytes into a parcel of their own
                            Parcel copy = Parcel.obtain();
                            // appendFrom copies size bytes of parcel, starting at dataPosition,
                            // into copy. At position 120 with size 40 it copies bytes 120 to 159.
                            copy.appendFrom(parcel, dataPosition, size);
                            // Moves the source past the block, to 160 in that example, so the next
                            // readInt lands on the following field header instead of inside the
                            // copied bytes.
                            parcel.setDataPosition(dataPosition + size);
                            payload = copy;
                        } else {
                            payload = null;
                        }
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Field 3 is a nested zan read through zan.CREATOR.
                        nested = (zan) ParcelReader.readParcelable(parcel, header, zan.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Passed in id order: number from field 1, the copied payload from field 2, the
                // nested zan from field 3.
                return ParcelCreator.construct(SafeParcelResponse.class, number, payload, nested);
            }
            case 9: {
                // Enum-like kinds are written as a bare string with no object header, so no
                // readObjectEnd and ensureAtEnd pair surrounds this read.
                String readString = parcel.readString();
                try {
                    Transport[] values = Transport.values();
                    // Compares the string against each constant's toString in declaration order
                    // and returns the first match.
                    for (int index = 0; index < values.length; index++) {
                        transport = values[index];
                        if (readString.equals(transport.toString())) {
                            return transport;
                        }
                    }
                    // If no constant's toString matched, the literal "hybrid" still maps to
                    // HYBRID.
                    if (readString.equals("hybrid")) {
                        return Transport.HYBRID;
                    }
                    // Any other string throws the checked UnsupportedTransportException. The catch
                    // below immediately rethrows it as a RuntimeException, because
                    // createFromParcel cannot declare it.
                    throw new Transport.UnsupportedTransportException("Transport " + readString + " not supported");
                } catch (Transport.UnsupportedTransportException e) {
                    throw new RuntimeException(e);
                }
            }
            case 10: {
                String readString = parcel.readString();
                try {
                    // fromString decides which strings are accepted. Its checked exception is
                    // wrapped in an unchecked one, the same way as for kind 9.
                    return Attachment.fromString(readString);
                } catch (Attachment.UnsupportedAttachmentException e) {
                    throw new RuntimeException(e);
                }
            }
            case 11: {
                int end = ParcelReader.readObjectEnd(parcel);
                // Defaults to false when field 1 is absent.
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The single boolean from field 1 goes straight to the public constructor.
                return new zzz(value);
            }
            case 12: {
                int end = ParcelReader.readObjectEnd(parcel);
                // Defaults to 0 when field 1 is absent.
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Field 1 is read as a long. All other ids are skipped.
                        value = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The long from field 1, or 0 if it was absent, is passed to the constructor.
                return new zzab(value);
            }
            case 13: {
                int end = ParcelReader.readObjectEnd(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Same one-boolean layout as kind 11, but it builds a different type.
                return new zzad(value);
            }
            case 14: {
                int end = ParcelReader.readObjectEnd(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Same one-boolean layout, read from field 1.
                return new GoogleThirdPartyPaymentExtension(value);
            }
            case 15: {
                int end = ParcelReader.readObjectEnd(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Field 1 is a string. A missing field passes null to the constructor.
                        value = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The string from field 1, or null, is passed to the constructor.
                return new zzag(value);
            }
            case 16: {
                int end = ParcelReader.readObjectEnd(parcel);
                // Stays null when field 1 is absent or has a body size of 0.
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // The body length and start position together bound the array-of-arrays
                        // data for field 1.
                        int size = ParcelReader.readSize(header, parcel);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            // The body starts with the number of arrays, and each array then
                            // follows as read by createByteArray, so a count of 2 reads two arrays
                            // in turn. A negative count makes the allocation throw
                            // NegativeArraySizeException.
                            int count = parcel.readInt();
                            byte[][] read = new byte[count][];
                            for (int index = 0; index < count; index++) {
                                read[index] = parcel.createByteArray();
                            }
                            // Jumps to the end computed from size, not to wherever the last
                            // createByteArray stopped, so the next header is read at the declared
                            // boundary.
                            parcel.setDataPosition(dataPosition + size);
                            arrays = read;
                        } else {
                            // A body size of 0 gives null, not an empty array.
                            arrays = null;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The arrays, or null, go to the constructor unchanged.
                return new zzai(arrays);
            }
            case 17: {
                int end = ParcelReader.readObjectEnd(parcel);
                PublicKeyCredentialRpEntity publicKeyCredentialRpEntity = null;
                PublicKeyCredentialUserEntity publicKeyCredentialUserEntity = null;
                byte[] bytes = null;
                ArrayList parameters = null;
                // Boxed locals start at null, so a missing field reaches the constructor as null
                // rather than 0 or 0.0.
                Double doubleValue = null;
                ArrayList descriptors = null;
                AuthenticatorSelectionCriteria authenticatorSelectionCriteria = null;
                Integer integerValue = null;
                TokenBinding tokenBinding = null;
                String text = null;
                AuthenticationExtensions authenticationExtensions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Switches on the low 16 bits of the header. Id 1 and ids above 12 fall to
                    // default and are skipped.
                    switch ((char) header) {
                        case 2:
                            // Nested entities are each read through the CREATOR of their declared
                            // type and then cast.
                            publicKeyCredentialRpEntity = (PublicKeyCredentialRpEntity) ParcelReader.readParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            publicKeyCredentialUserEntity = (PublicKeyCredentialUserEntity) ParcelReader.readParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 5:
                            // Both lists, fields 5 and 7, stay null when absent rather than
                            // becoming empty.
                            parameters = ParcelReader.readTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            doubleValue = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 7:
                            descriptors = ParcelReader.readTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            authenticatorSelectionCriteria = (AuthenticatorSelectionCriteria) ParcelReader.readParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case 9:
                            integerValue = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 10:
                            tokenBinding = (TokenBinding) ParcelReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 11:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        case 12:
                            authenticationExtensions = (AuthenticationExtensions) ParcelReader.readParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The eleven values are passed in field-id order 2 to 12. Any new field must be
                // inserted at the matching position.
                return ParcelCreator.construct(PublicKeyCredentialCreationOptions.class, publicKeyCredentialRpEntity, publicKeyCredentialUserEntity, bytes, parameters, doubleValue, descriptors, authenticatorSelectionCriteria, integerValue, tokenBinding, text, authenticationExtensions);
            }
            case 18: {
                int end = ParcelReader.readObjectEnd(parcel);
                // Unlike kinds 17 and 21, this type reads field 1. Ids 1 to 8 each have a case.
                String firstText = null;
                String secondText = null;
                byte[] bytes = null;
                AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
                AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
                AuthenticatorErrorResponse authenticatorErrorResponse = null;
                AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
                String lastText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids above 8 fall to default and are skipped.
                    switch ((char) header) {
                        case 1:
                            firstText = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            secondText = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            // Fields 4, 5 and 6 are three separate nested responses, each read
                            // through its own CREATOR. Those missing from the parcel stay null.
                            authenticatorAttestationResponse = (AuthenticatorAttestationResponse) ParcelReader.readParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 5:
                            authenticatorAssertionResponse = (AuthenticatorAssertionResponse) ParcelReader.readParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case 6:
                            authenticatorErrorResponse = (AuthenticatorErrorResponse) ParcelReader.readParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case 7:
                            authenticationExtensionsClientOutputs = (AuthenticationExtensionsClientOutputs) ParcelReader.readParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case 8:
                            lastText = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The eight values are passed in id order 1 to 8.
                return ParcelCreator.construct(PublicKeyCredential.class, firstText, secondText, bytes, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, lastText);
            }
            case 19: {
                int end = ParcelReader.readObjectEnd(parcel);
                byte[] bytes = null;
                ArrayList transports = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Field 1 is not read. Id 2 is the text, 3 the bytes, and 4 the transport
                    // list.
                    if (fieldId == 2) {
                        text = ParcelReader.readString(header, parcel);
                    } else if (fieldId == 3) {
                        bytes = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Each list element is built through Transport.CREATOR.
                        transports = ParcelReader.readTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Passed to the public constructor in id order: text, bytes, transports.
                return new PublicKeyCredentialDescriptor(text, bytes, transports);
            }
            case 20: {
                int end = ParcelReader.readObjectEnd(parcel);
                String text = null;
                Integer integerValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Field 1 is skipped. Id 2 is the text and 3 a nullable Integer.
                    if (fieldId == 2) {
                        text = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        integerValue = ParcelReader.readIntegerObject(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // A missing field 3 passes null rather than 0.
                return new PublicKeyCredentialParameters(text, integerValue);
            }
            case 21: {
                int end = ParcelReader.readObjectEnd(parcel);
                byte[] bytes = null;
                Double doubleValue = null;
                String firstText = null;
                ArrayList descriptors = null;
                Integer integerValue = null;
                TokenBinding tokenBinding = null;
                String secondText = null;
                AuthenticationExtensions authenticationExtensions = null;
                Long longValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 10 are read. Id 1 and anything above 10 are skipped.
                    switch ((char) header) {
                        case 2:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            doubleValue = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            firstText = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            descriptors = ParcelReader.readTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            integerValue = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 7:
                            tokenBinding = (TokenBinding) ParcelReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 8:
                            secondText = ParcelReader.readString(header, parcel);
                            break;
                        case 9:
                            authenticationExtensions = (AuthenticationExtensions) ParcelReader.readParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        case 10:
                            // A boxed Long, so an absent field 10 stays null.
                            longValue = ParcelReader.readLongObject(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The nine values are passed in field-id order 2 to 10.
                return ParcelCreator.construct(PublicKeyCredentialRequestOptions.class, bytes, doubleValue, firstText, descriptors, integerValue, tokenBinding, secondText, authenticationExtensions, longValue);
            }
            case 22: {
                int end = ParcelReader.readObjectEnd(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Three string fields with ids 2, 3 and 4. Field 1 is skipped.
                    if (fieldId == 2) {
                        firstText = ParcelReader.readString(header, parcel);
                    } else if (fieldId == 3) {
                        secondText = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        thirdText = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Passed in id order 2, 3, 4. Any missing one is null.
                return new PublicKeyCredentialRpEntity(firstText, secondText, thirdText);
            }
            case 23: {
                String readString = parcel.readString();
                try {
                    // The bare string is handed to fromString, and its checked exception is
                    // wrapped unchecked below.
                    return PublicKeyCredentialType.fromString(readString);
                } catch (PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 24: {
                int end = ParcelReader.readObjectEnd(parcel);
                byte[] bytes = null;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Field 2 holds bytes and ids 3 to 5 hold strings. Field 1 is skipped.
                    if (fieldId == 2) {
                        bytes = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId == 3) {
                        firstText = ParcelReader.readString(header, parcel);
                    } else if (fieldId == 4) {
                        secondText = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        thirdText = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Passed in id order 2 to 5: bytes, then the three strings.
                return new PublicKeyCredentialUserEntity(bytes, firstText, secondText, thirdText);
            }
            case 25: {
                String readString = parcel.readString();
                try {
                    // A null string is replaced before the lookup, so fromString always receives a
                    // non-null argument. Whether that value is accepted is decided by fromString.
                    if (readString == null) {
                        readString = "";
                    }
                    return ResidentKeyRequirement.fromString(readString);
                } catch (ResidentKeyRequirement.UnsupportedResidentKeyRequirementException e) {
                    // A rejected value reaches the caller as a RuntimeException wrapping the
                    // checked exception.
                    throw new RuntimeException(e);
                }
            }
            case 26: {
                int end = ParcelReader.readObjectEnd(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Two string fields with ids 2 and 3. Field 1 is skipped.
                    if (fieldId == 2) {
                        firstText = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        secondText = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Passed through construct in id order 2 and 3.
                return ParcelCreator.construct(TokenBinding.class, firstText, secondText);
            }
            case 27: {
                int end = ParcelReader.readObjectEnd(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // One boolean from field 1, false when absent.
                return new UserVerificationMethodExtension(value);
            }
            case 28: {
                String readString = parcel.readString();
                try {
                    // Invokes zza(String) with a null receiver, which works only for a static
                    // method, and returns whatever it returns.
                    return zzayClass().getMethod("zza", String.class).invoke(null, readString);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // InvocationTargetException wraps whatever zza threw. Unwrapping it with
                    // getCause makes that exception the direct cause of the RuntimeException.
                    throw new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    // Other reflective failures, such as a missing or inaccessible method, are
                    // wrapped as they are. IllegalStateException from zzayClass is not caught and
                    // passes through unchanged.
                    throw new RuntimeException(e);
                }
            }
            // Reached for every kind not listed above, including negative values and 29 or more.
            // It reads a UvmEntries object.
            default: {
                int end = ParcelReader.readObjectEnd(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Field 1 is a list whose elements are built by UvmEntry.CREATOR. An
                        // absent field leaves it null.
                        entries = ParcelReader.readTypedList(parcel, header, UvmEntry.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The list, or null, is the single argument after the class.
                return ParcelCreator.construct(UvmEntries.class, entries);
            }
        }
    }

    /**
     * Returns an array whose element type is the type createFromParcel builds for the same kind.
     * Each case here must stay paired with the branch of the same number above. size goes straight
     * to the allocation, so a negative size throws NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new zzs[size];
            case 1:
                return new RemoteMessage[size];
            case 2:
                return new zaa[size];
            case 3:
                return new StringToIntConverter[size];
            case 4:
                return new zac[size];
            case 5:
                return new zam[size];
            case 6:
                return new zan[size];
            case 7:
                return new zal[size];
            case 8:
                return new SafeParcelResponse[size];
            case 9:
                return new Transport[size];
            case 10:
                return new Attachment[size];
            case 11:
                return new zzz[size];
            case 12:
                return new zzab[size];
            case 13:
                return new zzad[size];
            case 14:
                return new GoogleThirdPartyPaymentExtension[size];
            case 15:
                return new zzag[size];
            case 16:
                return new zzai[size];
            case 17:
                return new PublicKeyCredentialCreationOptions[size];
            case 18:
                return new PublicKeyCredential[size];
            case 19:
                return new PublicKeyCredentialDescriptor[size];
            case 20:
                return new PublicKeyCredentialParameters[size];
            case 21:
                return new PublicKeyCredentialRequestOptions[size];
            case 22:
                return new PublicKeyCredentialRpEntity[size];
            case 23:
                return new PublicKeyCredentialType[size];
            case 24:
                return new PublicKeyCredentialUserEntity[size];
            case 25:
                return new ResidentKeyRequirement[size];
            case 26:
                return new TokenBinding[size];
            case 27:
                return new UserVerificationMethodExtension[size];
            case 28:
                // The element type is not named in source here, so Array.newInstance builds the
                // array from the reflected class. The cast to Object[] holds because the element
                // type is a class, not a primitive.
                return (Object[]) java.lang.reflect.Array.newInstance(zzayClass(), size);
            default:
                // Matches the default read branch, so any kind outside 0 to 28 yields UvmEntries
                // arrays here too.
                return new UvmEntries[size];
        }
    }
}
