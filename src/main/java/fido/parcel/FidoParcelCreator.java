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

import fido.parcel2.ParcelCreator;

import java.util.ArrayList;

/* One creator shared by several parcelable types; kind selects which type is read. */
public final class FidoParcelCreator implements Parcelable.Creator {
    public final int kind;

    public FidoParcelCreator(int kind) {
        this.kind = kind;
    }

    // javac 17 refuses the class file of fido's enum zzay (parameter annotations of its constructor), so it is named by string
    private static Class<?> zzayClass() {
        try {
            return Class.forName("com.google.android.gms.fido.fido2.api.common.zzay");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Transport transport;
        switch (this.kind) {
            case 0: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                IBinder iBinder = null;
                String text = null;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        iBinder = SafeParcelReader.readIBinder(parcel, header);
                    } else if (fieldId == 3) {
                        thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(zzs.class, text, iBinder, thirdFlag, fourthFlag);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RemoteMessage(bundle);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                StringToIntConverter stringToIntConverter = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        stringToIntConverter = (StringToIntConverter) SafeParcelReader.createParcelable(parcel, header, StringToIntConverter.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(zaa.class, number, stringToIntConverter);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList entries = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        entries = SafeParcelReader.createTypedList(parcel, header, zac.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(StringToIntConverter.class, number, entries);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstNumber = 0;
                int thirdNumber = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstNumber = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        thirdNumber = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(zac.class, firstNumber, text, thirdNumber);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int number = 0;
                FastJsonResponse.Field field = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field = (FastJsonResponse.Field) SafeParcelReader.createParcelable(parcel, header, FastJsonResponse.Field.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(zam.class, number, text, field);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList list = null;
                String text = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        list = SafeParcelReader.createTypedList(parcel, header, zal.CREATOR);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(zan.class, number, list, text);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int number = 0;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        list = SafeParcelReader.createTypedList(parcel, header, zam.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(zal.class, number, text, list);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                zan nested = null;
                Parcel payload = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            // Copy the embedded bytes into a parcel of their own
                            Parcel copy = Parcel.obtain();
                            copy.appendFrom(parcel, dataPosition, size);
                            parcel.setDataPosition(dataPosition + size);
                            payload = copy;
                        } else {
                            payload = null;
                        }
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        nested = (zan) SafeParcelReader.createParcelable(parcel, header, zan.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(SafeParcelResponse.class, number, payload, nested);
            }
            case 9: {
                String readString = parcel.readString();
                try {
                    Transport[] values = Transport.values();
                    for (int index = 0; index < values.length; index++) {
                        transport = values[index];
                        if (readString.equals(transport.toString())) {
                            return transport;
                        }
                    }
                    if (readString.equals("hybrid")) {
                        return Transport.HYBRID;
                    }
                    throw new Transport.UnsupportedTransportException("Transport " + readString + " not supported");
                } catch (Transport.UnsupportedTransportException e) {
                    throw new RuntimeException(e);
                }
            }
            case 10: {
                String readString = parcel.readString();
                try {
                    return Attachment.fromString(readString);
                } catch (Attachment.UnsupportedAttachmentException e) {
                    throw new RuntimeException(e);
                }
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzz(value);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzab(value);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzad(value);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GoogleThirdPartyPaymentExtension(value);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzag(value);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            int count = parcel.readInt();
                            byte[][] read = new byte[count][];
                            for (int index = 0; index < count; index++) {
                                read[index] = parcel.createByteArray();
                            }
                            parcel.setDataPosition(dataPosition + size);
                            arrays = read;
                        } else {
                            arrays = null;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzai(arrays);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PublicKeyCredentialRpEntity publicKeyCredentialRpEntity = null;
                PublicKeyCredentialUserEntity publicKeyCredentialUserEntity = null;
                byte[] bytes = null;
                ArrayList parameters = null;
                Double doubleValue = null;
                ArrayList descriptors = null;
                AuthenticatorSelectionCriteria authenticatorSelectionCriteria = null;
                Integer integerValue = null;
                TokenBinding tokenBinding = null;
                String text = null;
                AuthenticationExtensions authenticationExtensions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            publicKeyCredentialRpEntity = (PublicKeyCredentialRpEntity) SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            publicKeyCredentialUserEntity = (PublicKeyCredentialUserEntity) SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            parameters = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 7:
                            descriptors = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            authenticatorSelectionCriteria = (AuthenticatorSelectionCriteria) SafeParcelReader.createParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case 9:
                            integerValue = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 10:
                            tokenBinding = (TokenBinding) SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 11:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            authenticationExtensions = (AuthenticationExtensions) SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(PublicKeyCredentialCreationOptions.class, publicKeyCredentialRpEntity, publicKeyCredentialUserEntity, bytes, parameters, doubleValue, descriptors, authenticatorSelectionCriteria, integerValue, tokenBinding, text, authenticationExtensions);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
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
                    switch ((char) header) {
                        case 1:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            authenticatorAttestationResponse = (AuthenticatorAttestationResponse) SafeParcelReader.createParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 5:
                            authenticatorAssertionResponse = (AuthenticatorAssertionResponse) SafeParcelReader.createParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case 6:
                            authenticatorErrorResponse = (AuthenticatorErrorResponse) SafeParcelReader.createParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case 7:
                            authenticationExtensionsClientOutputs = (AuthenticationExtensionsClientOutputs) SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case 8:
                            lastText = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(PublicKeyCredential.class, firstText, secondText, bytes, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, lastText);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                ArrayList transports = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialDescriptor(text, bytes, transports);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                Integer integerValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        integerValue = SafeParcelReader.readIntegerObject(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialParameters(text, integerValue);
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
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
                    switch ((char) header) {
                        case 2:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 4:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            descriptors = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            integerValue = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 7:
                            tokenBinding = (TokenBinding) SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 8:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            authenticationExtensions = (AuthenticationExtensions) SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        case 10:
                            longValue = SafeParcelReader.readLongObject(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(PublicKeyCredentialRequestOptions.class, bytes, doubleValue, firstText, descriptors, integerValue, tokenBinding, secondText, authenticationExtensions, longValue);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        firstText = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        secondText = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        thirdText = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialRpEntity(firstText, secondText, thirdText);
            }
            case 23: {
                String readString = parcel.readString();
                try {
                    return PublicKeyCredentialType.fromString(readString);
                } catch (PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (fieldId == 3) {
                        firstText = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 4) {
                        secondText = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        thirdText = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialUserEntity(bytes, firstText, secondText, thirdText);
            }
            case 25: {
                String readString = parcel.readString();
                try {
                    if (readString == null) {
                        readString = "";
                    }
                    return ResidentKeyRequirement.fromString(readString);
                } catch (ResidentKeyRequirement.UnsupportedResidentKeyRequirementException e) {
                    throw new RuntimeException(e);
                }
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        firstText = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondText = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(TokenBinding.class, firstText, secondText);
            }
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new UserVerificationMethodExtension(value);
            }
            case 28: {
                String readString = parcel.readString();
                try {
                    return zzayClass().getMethod("zza", String.class).invoke(null, readString);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        entries = SafeParcelReader.createTypedList(parcel, header, UvmEntry.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return ParcelCreator.construct(UvmEntries.class, entries);
            }
        }
    }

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
                return (Object[]) java.lang.reflect.Array.newInstance(zzayClass(), size);
            default:
                return new UvmEntries[size];
        }
    }
}
