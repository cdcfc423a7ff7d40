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

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    /* Calls the library's own constructor of the type (package-private there) with these arguments. */
    public static Object construct(Class<?> type, Object... args) {
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            boolean fits = params.length == args.length;
            for (int i = 0; fits && i < params.length; i++) {
                fits = args[i] == null ? !params[i].isPrimitive() : MethodType.methodType(params[i]).wrap().returnType().isInstance(args[i]);
            }
            if (fits) {
                try {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("No constructor of " + type.getName() + " takes these values");
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                try {
                    return AttestationConveyancePreference.fromString(parcel.readString());
                } catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException e) {
                    throw new RuntimeException(e);
                }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                short secondShort = 0;
                int firstInt = 0;
                short thirdShort = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // the low 16 bits of a header hold the field id
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondShort = SafeParcelReader.readShort(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        thirdShort = SafeParcelReader.readShort(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(UvmEntry.class, firstInt, secondShort, thirdShort);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                UvmEntries uvmEntries = null;
                zzf byteArrayOutputs = null;
                AuthenticationExtensionsCredPropsOutputs authenticationExtensionsCredPropsOutputs = null;
                zzh flagOutputs = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        uvmEntries = (UvmEntries) SafeParcelReader.createParcelable(parcel, header, UvmEntries.CREATOR);
                    } else if (field == 2) {
                        byteArrayOutputs = (zzf) SafeParcelReader.createParcelable(parcel, header, zzf.CREATOR);
                    } else if (field == 3) {
                        authenticationExtensionsCredPropsOutputs = (AuthenticationExtensionsCredPropsOutputs) SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flagOutputs = (zzh) SafeParcelReader.createParcelable(parcel, header, zzh.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(AuthenticationExtensionsClientOutputs.class, uvmEntries, byteArrayOutputs, authenticationExtensionsCredPropsOutputs, flagOutputs);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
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
                    switch ((char) header) {
                        case 2:
                            fidoAppIdExtension = (FidoAppIdExtension) SafeParcelReader.createParcelable(parcel, header, FidoAppIdExtension.CREATOR);
                            break;
                        case 3:
                            keyListExtension = (zzs) SafeParcelReader.createParcelable(parcel, header, zzs.CREATOR);
                            break;
                        case 4:
                            userVerificationMethodExtension = (UserVerificationMethodExtension) SafeParcelReader.createParcelable(parcel, header, UserVerificationMethodExtension.CREATOR);
                            break;
                        case 5:
                            fifthExtension = (zzz) SafeParcelReader.createParcelable(parcel, header, zzz.CREATOR);
                            break;
                        case 6:
                            sixthExtension = (zzab) SafeParcelReader.createParcelable(parcel, header, zzab.CREATOR);
                            break;
                        case 7:
                            seventhExtension = (zzad) SafeParcelReader.createParcelable(parcel, header, zzad.CREATOR);
                            break;
                        case 8:
                            flagExtension = (zzu) SafeParcelReader.createParcelable(parcel, header, zzu.CREATOR);
                            break;
                        case 9:
                            ninthExtension = (zzag) SafeParcelReader.createParcelable(parcel, header, zzag.CREATOR);
                            break;
                        case 10:
                            googleThirdPartyPaymentExtension = (GoogleThirdPartyPaymentExtension) SafeParcelReader.createParcelable(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;
                        case 11:
                            eleventhExtension = (zzai) SafeParcelReader.createParcelable(parcel, header, zzai.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(AuthenticationExtensions.class, fidoAppIdExtension, keyListExtension, userVerificationMethodExtension, fifthExtension, sixthExtension, seventhExtension, flagExtension, ninthExtension, googleThirdPartyPaymentExtension, eleventhExtension);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthenticationExtensionsCredPropsOutputs(flag);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstBytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondBytes = SafeParcelReader.createByteArray(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzf(firstBytes, secondBytes);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzh(flag, bytes);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                byte[] fifthBytes = null;
                byte[] sixthBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        secondBytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field == 3) {
                        thirdBytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field == 4) {
                        fourthBytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field == 5) {
                        fifthBytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field != 6) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        sixthBytes = SafeParcelReader.createByteArray(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(AuthenticatorAssertionResponse.class, secondBytes, thirdBytes, fourthBytes, fifthBytes, sixthBytes);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        secondBytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field == 3) {
                        thirdBytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field == 4) {
                        fourthBytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        strings = SafeParcelReader.createStringArray(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(AuthenticatorAttestationResponse.class, secondBytes, thirdBytes, fourthBytes, strings);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String message = null;
                int code = 0;
                int fourthInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        message = SafeParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fourthInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(AuthenticatorErrorResponse.class, code, message, fourthInt);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String secondString = null;
                Boolean flag = null;
                String fourthString = null;
                String fifthString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        secondString = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        flag = SafeParcelReader.readBooleanObject(parcel, header);
                    } else if (field == 4) {
                        fourthString = SafeParcelReader.createString(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fifthString = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(AuthenticatorSelectionCriteria.class, secondString, flag, fourthString, fifthString);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        publicKeyCredentialCreationOptions = (PublicKeyCredentialCreationOptions) SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
                    } else if (field == 3) {
                        uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(BrowserPublicKeyCredentialCreationOptions.class, publicKeyCredentialCreationOptions, uri, bytes);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        publicKeyCredentialRequestOptions = (PublicKeyCredentialRequestOptions) SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRequestOptions.CREATOR);
                    } else if (field == 3) {
                        uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(BrowserPublicKeyCredentialRequestOptions.class, publicKeyCredentialRequestOptions, uri, bytes);
            }
            case 13:
                try {
                    return COSEAlgorithmIdentifier.fromCoseValue(parcel.readInt());
                } catch (COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException e) {
                    throw new RuntimeException(e);
                }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long longValue = 0;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        longValue = SafeParcelReader.readLong(parcel, header);
                    } else if (field == 2) {
                        secondBytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field == 3) {
                        thirdBytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fourthBytes = SafeParcelReader.createByteArray(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(zzq.class, longValue, secondBytes, thirdBytes, fourthBytes);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        list = SafeParcelReader.createTypedList(parcel, header, zzq.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzs(list);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzu(flag);
            }
            case 17:
                try {
                    return ErrorCode.toErrorCode(parcel.readInt());
                } catch (ErrorCode.UnsupportedErrorCodeException e) {
                    throw new IllegalArgumentException(e);
                }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String appId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        appId = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FidoAppIdExtension(appId);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String thirdString = null;
                int intValue = 0;
                String fourthString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        thirdString = SafeParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fourthString = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(ChannelIdValue.class, intValue, thirdString, fourthString);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                ArrayList transports = null;
                int intValue = 0;
                String string = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field == 3) {
                        string = SafeParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(KeyHandle.class, intValue, bytes, string, transports);
            }
            case 21:
                try {
                    return ProtocolVersion.fromString(parcel.readString());
                } catch (ProtocolVersion.UnsupportedProtocolException e) {
                    throw new RuntimeException(e);
                }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String secondString = null;
                String fourthString = null;
                int intValue = 0;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondString = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fourthString = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                try {
                    return new RegisterRequest(ProtocolVersion.fromString(secondString), bytes, fourthString);
                } catch (ProtocolVersion.UnsupportedProtocolException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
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
                            integer = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 3:
                            doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 4:
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            registerRequests = SafeParcelReader.createTypedList(parcel, header, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            registeredKeys = SafeParcelReader.createTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) SafeParcelReader.createParcelable(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            string = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(RegisterRequestParams.class, integer, doubleValue, uri, registerRequests, registeredKeys, channelIdValue, string);
            }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                KeyHandle keyHandle = null;
                String thirdString = null;
                String fourthString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        keyHandle = (KeyHandle) SafeParcelReader.createParcelable(parcel, header, KeyHandle.CREATOR);
                    } else if (field == 3) {
                        thirdString = SafeParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fourthString = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RegisteredKey(keyHandle, thirdString, fourthString);
            }
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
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
                            integer = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 3:
                            doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 4:
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 6:
                            registeredKeys = SafeParcelReader.createTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) SafeParcelReader.createParcelable(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            string = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(SignRequestParams.class, integer, doubleValue, uri, bytes, registeredKeys, channelIdValue, string);
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String thirdString = "";
                ArrayList entries = null;
                String fourthString = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        entries = SafeParcelReader.createTypedList(parcel, header, zzdh.CREATOR);
                    } else if (field == 2) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        thirdString = SafeParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fourthString = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(GeofencingRequest.class, entries, intValue, thirdString, fourthString);
            }
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long longValue = 0;
                zzac[] statuses = null;
                int firstInt = 1;
                int secondInt = 1;
                int fourthInt = 1000;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        longValue = SafeParcelReader.readLong(parcel, header);
                    } else if (field == 4) {
                        fourthInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        statuses = SafeParcelReader.createTypedArray(parcel, header, zzac.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                LocationAvailability locationAvailability = (LocationAvailability) ParcelCreator.construct(LocationAvailability.class, fourthInt, firstInt, secondInt, longValue, statuses, fourthInt < 1000);
                return locationAvailability;
            }
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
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
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            secondLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            thirdLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            fifthLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            sixthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            seventhFloat = SafeParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            eighthLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            ninthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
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
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                List list = java.util.Collections.emptyList();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        list = SafeParcelReader.createTypedList(parcel, header, Location.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(LocationResult.class, list);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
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
                return new LocationResult[i];
        }
    }
}
