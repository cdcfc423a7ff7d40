/*
 * Rebuilds FIDO2, U2F and location objects from the safe-parcel wire format, with one creator
 * instance per target class, chosen by an integer code. createFromParcel switches on that code.
 * Most branches read an object header to learn where the object's bytes end, then loop over field
 * headers up to that position, store each recognised field in a local that starts at a default,
 * skip unrecognised fields, check the end position and call the target's constructor. Where that
 * constructor cannot be called directly, construct finds a fitting declared constructor by
 * reflection. A few codes read a bare string or int and map it through the library's lookup method
 * instead, and newArray allocates typed arrays from the same code table.
 */
package fido.parcel2;

import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzac;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import app.parcel.ParcelReader;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance serves one target class, fixed by type at construction. createFromParcel and
 * newArray switch on the same numbering, so a code added to one switch needs the matching entry in
 * the other.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Codes 0 through 28 map to explicit cases in both switches. Any other value, including a
     * negative one, falls to the default branch, which yields LocationResult.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    /* Calls the library's own constructor of the type (package-private there) with these arguments. */
    public static Object construct(Class<?> type, Object... args) {
        // Scans every declared constructor, public or not, and uses the first whose parameter list
        // fits the arguments one by one. That is first in the order getDeclaredConstructors
        // returns, which Java does not specify.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            // Arity must match exactly, so callers pass a null for each absent field rather than
            // leaving it out.
            boolean fits = params.length == args.length;
            for (int i = 0; fits && i < params.length; i++) {
                // A null argument fits any reference parameter but no primitive one. Otherwise the
                // parameter type is boxed through MethodType.wrap before the isInstance test.
                // Example: the arguments (Integer 5, Short 2, Short 3) fit an (int, short, short)
                // constructor. No widening is done, so an Integer does not fit a long parameter.
                fits = args[i] == null ? !params[i].isPrimitive() : MethodType.methodType(params[i]).wrap().returnType().isInstance(args[i]);
            }
            if (fits) {
                try {
                    // Access is forced on the matched constructor. newInstance then unboxes each
                    // wrapper argument into its primitive parameter.
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                } catch (InvocationTargetException e) {
                    // An exception thrown inside the target constructor reaches the caller as
                    // itself if it is unchecked, instead of being wrapped in
                    // InvocationTargetException. Checked causes and Errors are wrapped in a
                    // RuntimeException.
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    // Other reflective failures, such as an abstract target or refused access,
                    // mean the matched constructor could not be used at all, so they are reported
                    // as IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }
        }
        // Reached when no constructor has both the right arity and fitting argument types, for
        // example when a case passes its values in an order the target does not declare.
        throw new IllegalArgumentException("No constructor of " + type.getName() + " takes these values");
    }

    /**
     * Reads one object of the class selected by type, starting at the current parcel position. In
     * the object-shaped cases, each header's id routes its payload into one local. A local whose
     * field never appears keeps its initial value, and that value is what the target receives.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Cases 0, 13, 17 and 21 read a bare value with no object header. Every other case,
        // including the default, expects a header-framed object.
        switch (this.type) {
            case 0:
                try {
                    // The value is written as a plain string, not a framed object, so it is read
                    // directly and looked up. An unknown string becomes an unchecked
                    // RuntimeException because createFromParcel cannot declare checked exceptions.
                    return AttestationConveyancePreference.fromString(parcel.readString());
                } catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException e) {
                    throw new RuntimeException(e);
                }
            case 1: {
                // end marks where this object's fields stop. The loop below uses it as its bound
                // so it never reads into whatever the parcel holds after this object.
                int end = ParcelReader.validateObjectHeader(parcel);
                short secondShort = 0;
                int firstInt = 0;
                short thirdShort = 0;
                // Fields may come in any order and any number of times; a repeated id simply
                // overwrites the earlier value.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // the low 16 bits of a header hold the field id
                    char field = (char) header;
                    // Field 1 is an int and fields 2 and 3 are shorts; each stays 0 when absent.
                    if (field == 1) {
                        firstInt = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        secondShort = SafeParcelReader.readShort(parcel, header);
                    } else if (field != 3) {
                        // Skipping an unknown id moves past its payload, so the next iteration
                        // again starts on a header.
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        thirdShort = SafeParcelReader.readShort(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The primitive locals are boxed here and unboxed again by newInstance inside
                // construct, which needs an (int, short, short)-compatible constructor.
                return ParcelCreator.construct(UvmEntry.class, firstInt, secondShort, thirdShort);
            }
            // Four nested parcelables, each parsed by its own CREATOR. A missing one stays null,
            // which construct accepts for any reference parameter.
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                UvmEntries uvmEntries = null;
                zzf byteArrayOutputs = null;
                AuthenticationExtensionsCredPropsOutputs authenticationExtensionsCredPropsOutputs = null;
                zzh flagOutputs = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        uvmEntries = (UvmEntries) ParcelReader.createParcelable(parcel, header, UvmEntries.CREATOR);
                    } else if (field == 2) {
                        byteArrayOutputs = (zzf) ParcelReader.createParcelable(parcel, header, zzf.CREATOR);
                    } else if (field == 3) {
                        authenticationExtensionsCredPropsOutputs = (AuthenticationExtensionsCredPropsOutputs) ParcelReader.createParcelable(parcel, header, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        flagOutputs = (zzh) ParcelReader.createParcelable(parcel, header, zzh.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow field order 1 to 4.
                return ParcelCreator.construct(AuthenticationExtensionsClientOutputs.class, uvmEntries, byteArrayOutputs, authenticationExtensionsCredPropsOutputs, flagOutputs);
            }
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                FidoAppIdExtension fidoAppIdExtension = null;
                zzs keyListExtension = null;
                UserVerificationMethodExtension userVerificationMethodExtension = null;
                zzz fifthExtension = null;
                zzab sixthExtension = null;
                zzad seventhExtension = null;
                zzu flagExtension = null;
                zzag ninthExtension = null;
                GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension = null;
                zzai eleventhExtension = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Extension fields use ids 2 to 11. Id 1 is not read here and is skipped by
                    // the default branch, like any id above 11.
                    switch ((char) header) {
                        case 2:
                            fidoAppIdExtension = (FidoAppIdExtension) ParcelReader.createParcelable(parcel, header, FidoAppIdExtension.CREATOR);
                            break;
                        case 3:
                            keyListExtension = (zzs) ParcelReader.createParcelable(parcel, header, zzs.CREATOR);
                            break;
                        case 4:
                            userVerificationMethodExtension = (UserVerificationMethodExtension) ParcelReader.createParcelable(parcel, header, UserVerificationMethodExtension.CREATOR);
                            break;
                        case 5:
                            fifthExtension = (zzz) ParcelReader.createParcelable(parcel, header, zzz.CREATOR);
                            break;
                        case 6:
                            sixthExtension = (zzab) ParcelReader.createParcelable(parcel, header, zzab.CREATOR);
                            break;
                        case 7:
                            seventhExtension = (zzad) ParcelReader.createParcelable(parcel, header, zzad.CREATOR);
                            break;
                        case 8:
                            flagExtension = (zzu) ParcelReader.createParcelable(parcel, header, zzu.CREATOR);
                            break;
                        case 9:
                            ninthExtension = (zzag) ParcelReader.createParcelable(parcel, header, zzag.CREATOR);
                            break;
                        case 10:
                            googleThirdPartyPaymentExtension = (GoogleThirdPartyPaymentExtension) ParcelReader.createParcelable(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;
                        case 11:
                            eleventhExtension = (zzai) ParcelReader.createParcelable(parcel, header, zzai.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Ten arguments in field order 2 to 11. Any extension that was absent is passed as
                // null.
                return ParcelCreator.construct(AuthenticationExtensions.class, fidoAppIdExtension, keyListExtension, userVerificationMethodExtension, fifthExtension, sixthExtension, seventhExtension, flagExtension, ninthExtension, googleThirdPartyPaymentExtension, eleventhExtension);
            }
            // A single boolean at field 1, false when absent. The constructor used below is
            // public, so no reflection is involved.
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        flag = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new AuthenticationExtensionsCredPropsOutputs(flag);
            }
            // Two byte arrays from fields 1 and 2, either of which stays null if it is not
            // written.
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstBytes = ParcelReader.createByteArray(header, parcel);
                    } else if (field != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        secondBytes = ParcelReader.createByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzf(firstBytes, secondBytes);
            }
            // Field 1 is a boolean and field 2 a byte array; the constructor call below takes them
            // in that same order.
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = ParcelReader.readBoolean(header, parcel);
                    } else if (field != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bytes = ParcelReader.createByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzh(flag, bytes);
            }
            // The assertion response's byte arrays occupy fields 2 to 6. Field 1 is not read and
            // is skipped like an unknown id.
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                byte[] fifthBytes = null;
                byte[] sixthBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        secondBytes = ParcelReader.createByteArray(header, parcel);
                    } else if (field == 3) {
                        thirdBytes = ParcelReader.createByteArray(header, parcel);
                    } else if (field == 4) {
                        fourthBytes = ParcelReader.createByteArray(header, parcel);
                    } else if (field == 5) {
                        fifthBytes = ParcelReader.createByteArray(header, parcel);
                    } else if (field != 6) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        sixthBytes = ParcelReader.createByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Five byte arrays in field order. Absent ones are passed as null, which construct
                // matches against array parameters.
                return ParcelCreator.construct(AuthenticatorAssertionResponse.class, secondBytes, thirdBytes, fourthBytes, fifthBytes, sixthBytes);
            }
            // Fields 2 to 4 are byte arrays and field 5 is a string array. Field 1 is skipped.
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        secondBytes = ParcelReader.createByteArray(header, parcel);
                    } else if (field == 3) {
                        thirdBytes = ParcelReader.createByteArray(header, parcel);
                    } else if (field == 4) {
                        fourthBytes = ParcelReader.createByteArray(header, parcel);
                    } else if (field != 5) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        strings = ParcelReader.createStringArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return ParcelCreator.construct(AuthenticatorAttestationResponse.class, secondBytes, thirdBytes, fourthBytes, strings);
            }
            // Field 2 is an int, field 3 a string and field 4 another int. Both ints stay 0 when
            // absent.
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String message = null;
                int code = 0;
                int fourthInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = ParcelReader.readInt(header, parcel);
                    } else if (field == 3) {
                        message = ParcelReader.createString(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        fourthInt = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments are passed in field order (field 2, field 3, field 4), not in the
                // order the locals are declared.
                return ParcelCreator.construct(AuthenticatorErrorResponse.class, code, message, fourthInt);
            }
            // Fields 2, 4 and 5 are strings and field 3 a boolean. Field 1 is skipped.
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String secondString = null;
                // A boxed Boolean lets an absent field 3 stay null, which differs from an explicit
                // false.
                Boolean flag = null;
                String fourthString = null;
                String fifthString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        secondString = ParcelReader.createString(header, parcel);
                    } else if (field == 3) {
                        flag = ParcelReader.readBooleanObject(header, parcel);
                    } else if (field == 4) {
                        fourthString = ParcelReader.createString(header, parcel);
                    } else if (field != 5) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        fifthString = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return ParcelCreator.construct(AuthenticatorSelectionCriteria.class, secondString, flag, fourthString, fifthString);
            }
            // Nested creation options come from field 2, a Uri from field 3 and raw bytes from
            // field 4. Case 12 repeats this layout with request options in field 2.
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        publicKeyCredentialCreationOptions = (PublicKeyCredentialCreationOptions) ParcelReader.createParcelable(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
                    } else if (field == 3) {
                        uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bytes = ParcelReader.createByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Each argument may be null when its field is missing, and construct still matches
                // it to a reference parameter.
                return ParcelCreator.construct(BrowserPublicKeyCredentialCreationOptions.class, publicKeyCredentialCreationOptions, uri, bytes);
            }
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        publicKeyCredentialRequestOptions = (PublicKeyCredentialRequestOptions) ParcelReader.createParcelable(parcel, header, PublicKeyCredentialRequestOptions.CREATOR);
                    } else if (field == 3) {
                        uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bytes = ParcelReader.createByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return ParcelCreator.construct(BrowserPublicKeyCredentialRequestOptions.class, publicKeyCredentialRequestOptions, uri, bytes);
            }
            case 13:
                try {
                    // The algorithm identifier arrives as a bare int rather than a framed object.
                    // A value fromCoseValue does not recognise is rethrown unchecked.
                    return COSEAlgorithmIdentifier.fromCoseValue(parcel.readInt());
                } catch (COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException e) {
                    throw new RuntimeException(e);
                }
            // One long and three byte arrays from fields 1 to 4. The long defaults to 0 when
            // absent.
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long longValue = 0;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        longValue = ParcelReader.readLong(header, parcel);
                    } else if (field == 2) {
                        secondBytes = ParcelReader.createByteArray(header, parcel);
                    } else if (field == 3) {
                        thirdBytes = ParcelReader.createByteArray(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        fourthBytes = ParcelReader.createByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The long is boxed to Long, which fits only a long parameter in construct's
                // matching.
                return ParcelCreator.construct(zzq.class, longValue, secondBytes, thirdBytes, fourthBytes);
            }
            // Field 1 holds a typed list. Its elements are each rebuilt through zzq.CREATOR, so
            // this case nests the objects produced by case 14's layout.
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // The list stays null when field 1 is absent, and null is what the
                        // constructor then receives.
                        list = ParcelReader.createTypedList(parcel, header, zzq.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzs(list);
            }
            // A single boolean at field 1, false when absent, passed straight to the constructor.
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        flag = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzu(flag);
            }
            case 17:
                try {
                    // The error code is written as a bare int.
                    return ErrorCode.toErrorCode(parcel.readInt());
                } catch (ErrorCode.UnsupportedErrorCodeException e) {
                    // Unlike cases 0, 13 and 21, an unrecognised value here is reported as
                    // IllegalArgumentException, which is still unchecked.
                    throw new IllegalArgumentException(e);
                }
            // Only field 2 is read. The app id stays null when absent, and every other id is
            // skipped.
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String appId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        appId = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new FidoAppIdExtension(appId);
            }
            // Field 2 is an int and fields 3 and 4 are strings. The call below passes them as
            // (int, string, string) in field order.
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String thirdString = null;
                int intValue = 0;
                String fourthString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        intValue = ParcelReader.readInt(header, parcel);
                    } else if (field == 3) {
                        thirdString = ParcelReader.createString(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        fourthString = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return ParcelCreator.construct(ChannelIdValue.class, intValue, thirdString, fourthString);
            }
            // Field 1 is an int, field 2 bytes, field 3 a string and field 4 a list of transports
            // rebuilt through Transport.CREATOR.
            case 20: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                ArrayList transports = null;
                int intValue = 0;
                String string = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intValue = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        bytes = ParcelReader.createByteArray(header, parcel);
                    } else if (field == 3) {
                        string = ParcelReader.createString(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        transports = ParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes fields 1 to 4 in order, which differs from the order the
                // locals are declared in.
                return ParcelCreator.construct(KeyHandle.class, intValue, bytes, string, transports);
            }
            case 21:
                try {
                    // The protocol version is written as a bare string and looked up. An unknown
                    // string becomes an unchecked RuntimeException.
                    return ProtocolVersion.fromString(parcel.readString());
                } catch (ProtocolVersion.UnsupportedProtocolException e) {
                    throw new RuntimeException(e);
                }
            // Field 1 is an int, field 2 the version string, field 3 bytes and field 4 a string.
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String secondString = null;
                String fourthString = null;
                int intValue = 0;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intValue = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        secondString = ParcelReader.createString(header, parcel);
                    } else if (field == 3) {
                        bytes = ParcelReader.createByteArray(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        fourthString = ParcelReader.createString(header, parcel);
                    }
                }
                // SafeParcelReader.ensureAtEnd throws its ParseException when the parcel position
                // after the loop is not exactly end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                try {
                    // Field 2 arrives as a string and is converted to a ProtocolVersion before the
                    // public constructor runs. A version string fromString rejects is rethrown as
                    // IllegalArgumentException.
                    return new RegisterRequest(ProtocolVersion.fromString(secondString), bytes, fourthString);
                } catch (ProtocolVersion.UnsupportedProtocolException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            // Fields 2 to 8 each feed one constructor argument in order. Field 1 and higher ids
            // are skipped.
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Integer and Double are boxed so that an absent field 2 or 3 reaches the
                // constructor as null instead of 0.
                Integer integer = null;
                Double doubleValue = null;
                Uri uri = null;
                ArrayList registerRequests = null;
                ArrayList registeredKeys = null;
                ChannelIdValue channelIdValue = null;
                String string = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            integer = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            doubleValue = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            registerRequests = ParcelReader.createTypedList(parcel, header, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            registeredKeys = ParcelReader.createTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) ParcelReader.createParcelable(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            string = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Seven arguments in field order 2 to 8. The two lists come from createTypedList
                // with the RegisterRequest and RegisteredKey creators.
                return ParcelCreator.construct(RegisterRequestParams.class, integer, doubleValue, uri, registerRequests, registeredKeys, channelIdValue, string);
            }
            // The key handle in field 2 is parsed by KeyHandle.CREATOR. Fields 3 and 4 are
            // strings, and the public constructor takes all three in field order.
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                KeyHandle keyHandle = null;
                String thirdString = null;
                String fourthString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        keyHandle = (KeyHandle) ParcelReader.createParcelable(parcel, header, KeyHandle.CREATOR);
                    } else if (field == 3) {
                        thirdString = ParcelReader.createString(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        fourthString = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RegisteredKey(keyHandle, thirdString, fourthString);
            }
            // Same layout as case 23, except that field 5 holds raw bytes instead of a list of
            // register requests.
            case 25: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Integer integer = null;
                Double doubleValue = null;
                Uri uri = null;
                byte[] bytes = null;
                ArrayList registeredKeys = null;
                ChannelIdValue channelIdValue = null;
                String string = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            integer = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            doubleValue = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            bytes = ParcelReader.createByteArray(header, parcel);
                            break;
                        case 6:
                            registeredKeys = ParcelReader.createTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) ParcelReader.createParcelable(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            string = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow field order 2 to 8. A missing field is passed as null.
                return ParcelCreator.construct(SignRequestParams.class, integer, doubleValue, uri, bytes, registeredKeys, channelIdValue, string);
            }
            // Field 1 is a list rebuilt through zzdh.CREATOR, field 2 an int, and fields 3 and 4
            // strings.
            case 26: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Unlike the other string locals, this one starts as an empty string rather than
                // null, so an absent field 3 still passes a non-null string.
                String thirdString = "";
                ArrayList entries = null;
                String fourthString = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        entries = ParcelReader.createTypedList(parcel, header, zzdh.CREATOR);
                    } else if (field == 2) {
                        intValue = ParcelReader.readInt(header, parcel);
                    } else if (field == 3) {
                        thirdString = ParcelReader.createString(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        fourthString = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow fields 1 to 4 in order: the list, the int, then the two
                // strings.
                return ParcelCreator.construct(GeofencingRequest.class, entries, intValue, thirdString, fourthString);
            }
            // Fields 1, 2 and 4 are ints that default to 1, 1 and 1000. Field 3 is a long, and
            // field 5 a typed array rebuilt through zzac.CREATOR.
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long longValue = 0;
                zzac[] statuses = null;
                int firstInt = 1;
                int secondInt = 1;
                int fourthInt = 1000;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        secondInt = ParcelReader.readInt(header, parcel);
                    } else if (field == 3) {
                        longValue = ParcelReader.readLong(header, parcel);
                    } else if (field == 4) {
                        fourthInt = ParcelReader.readInt(header, parcel);
                    } else if (field != 5) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        statuses = ParcelReader.createTypedArray(parcel, header, zzac.CREATOR);
                    }
                }
                // Uses the library check, which throws SafeParcelReader.ParseException if the loop
                // did not stop exactly at end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes field 4 first, then fields 1, 2, 3 and 5, then a flag
                // derived from field 4. With field 4 absent the value is 1000 and the flag is
                // false. A written 999 gives true, and any value of 1000 or more gives false.
                LocationAvailability locationAvailability = (LocationAvailability) ParcelCreator.construct(LocationAvailability.class, fourthInt, firstInt, secondInt, longValue, statuses, fourthInt < 1000);
                return locationAvailability;
            }
            // Fields 1 to 9 are read into the locals below. Field 4 is a boolean, field 7 a float
            // and field 9 a boolean.
            case 28: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Each local starts at the value used when its field is missing: 102 for field 1,
                // 3600000 and 600000 for fields 2 and 3, Long.MAX_VALUE for field 5,
                // Integer.MAX_VALUE for field 6, 0.0f for field 7 and 0 for field 8.
                int firstInt = 102;
                long secondLong = 3600000;
                long thirdLong = 600000;
                boolean fourthFlag = false;
                long eighthLong = 0;
                float seventhFloat = 0.0f;
                int sixthInt = Integer.MAX_VALUE;
                long fifthLong = Long.MAX_VALUE;
                boolean ninthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            secondLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 3:
                            thirdLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            fourthFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            fifthLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            sixthInt = ParcelReader.readInt(header, parcel);
                            break;
                        case 7:
                            seventhFloat = ParcelReader.readFloat(header, parcel);
                            break;
                        case 8:
                            eighthLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 9:
                            ninthFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Built through the public no-argument constructor and setters instead of
                // construct. Each setter receives the parsed or default value of one field, in the
                // order listed.
                LocationRequest request = new LocationRequest();
                request.setPriority(firstInt);
                request.setInterval(secondLong);
                request.setFastestInterval(thirdLong);
                request.setExpirationTime(fifthLong);
                request.setNumUpdates(sixthInt);
                request.setSmallestDisplacement(seventhFloat);
                request.setMaxWaitTime(eighthLong);
                request.setWaitForAccurateLocation(ninthFlag);
                return request;
            }
            // Any type outside 0 to 28 lands here and reads a LocationResult from a single typed
            // list in field 1.
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // The list starts as an empty list, so an absent field 1 never passes null to
                // construct.
                List list = java.util.Collections.emptyList();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        list = ParcelReader.createTypedList(parcel, header, Location.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Elements are Location objects rebuilt through Location.CREATOR.
                return ParcelCreator.construct(LocationResult.class, list);
            }
        }
    }

    /**
     * Allocates an array of the class that createFromParcel returns for the same type. Arrays
     * filled through this creator therefore get the matching component type.
     */
    @Override
    public final Object[] newArray(int i) {
        // Codes and classes mirror the createFromParcel switch one for one.
        switch (this.type) {
            case 0:
                return new AttestationConveyancePreference[i];
            case 1:
                return new UvmEntry[i];
            case 2:
                return new AuthenticationExtensionsClientOutputs[i];
            case 3:
                return new AuthenticationExtensions[i];
            case 4:
                return new AuthenticationExtensionsCredPropsOutputs[i];
            case 5:
                return new zzf[i];
            case 6:
                return new zzh[i];
            case 7:
                return new AuthenticatorAssertionResponse[i];
            case 8:
                return new AuthenticatorAttestationResponse[i];
            case 9:
                return new AuthenticatorErrorResponse[i];
            case 10:
                return new AuthenticatorSelectionCriteria[i];
            case 11:
                return new BrowserPublicKeyCredentialCreationOptions[i];
            case 12:
                return new BrowserPublicKeyCredentialRequestOptions[i];
            case 13:
                return new COSEAlgorithmIdentifier[i];
            case 14:
                return new zzq[i];
            case 15:
                return new zzs[i];
            case 16:
                return new zzu[i];
            case 17:
                return new ErrorCode[i];
            case 18:
                return new FidoAppIdExtension[i];
            case 19:
                return new ChannelIdValue[i];
            case 20:
                return new KeyHandle[i];
            case 21:
                return new ProtocolVersion[i];
            case 22:
                return new RegisterRequest[i];
            case 23:
                return new RegisterRequestParams[i];
            case 24:
                return new RegisteredKey[i];
            case 25:
                return new SignRequestParams[i];
            case 26:
                return new GeofencingRequest[i];
            case 27:
                return new LocationAvailability[i];
            case 28:
                return new LocationRequest[i];
            default:
                // Every code outside 0 to 28 gives LocationResult[], the same fallback
                // createFromParcel uses.
                return new LocationResult[i];
        }
    }
}
