package app.auth.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SavePasswordResult
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.auth.api.proxy.ProxyRequest
import com.google.android.gms.auth.api.proxy.ProxyResponse
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zzk
import com.google.android.gms.common.zzo
import com.google.android.gms.common.zzq
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential

import java.util.ArrayList

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/** One creator for many parcelable types; [kind] selects which type is read or allocated. */
class AuthParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    /* ---------- Parcelable.Creator ---------- */

    @Suppress("DEPRECATION")
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description: ArrayList<Scope>? = null
                var text: String? = null
                var firstFlag = false
                var secondFlag = false
                var account: Account? = null
                var secondText: String? = null
                var thirdText: String? = null
                var thirdFlag = false
                var bundle: Bundle? = null
                var trailing = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR)
                        0x02.toChar() -> text = SafeParcelReader.createString(parcel, header)
                        0x03.toChar() -> firstFlag = SafeParcelReader.readBoolean(parcel, header)
                        0x04.toChar() -> secondFlag = SafeParcelReader.readBoolean(parcel, header)
                        0x05.toChar() -> account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR)
                        0x06.toChar() -> secondText = SafeParcelReader.createString(parcel, header)
                        0x07.toChar() -> thirdText = SafeParcelReader.createString(parcel, header)
                        0x08.toChar() -> thirdFlag = SafeParcelReader.readBoolean(parcel, header)
                        0x09.toChar() -> bundle = SafeParcelReader.createBundle(parcel, header)
                        0x0a.toChar() -> trailing = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Field 10 is newer than the served library (21.1.1), whose constructor has no place for it.
                hidden(AuthorizationRequest::class.java, description, text, firstFlag, secondFlag, account, secondText, thirdText, thirdFlag, bundle)
            }
            1 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description: String? = null
                var secondText: String? = null
                var thirdText: String? = null
                var stringList: ArrayList<String>? = null
                var account: GoogleSignInAccount? = null
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.createString(parcel, header)
                        0x02.toChar() -> secondText = SafeParcelReader.createString(parcel, header)
                        0x03.toChar() -> thirdText = SafeParcelReader.createString(parcel, header)
                        0x04.toChar() -> stringList = SafeParcelReader.createStringList(parcel, header)
                        0x05.toChar() -> account = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR)
                        0x06.toChar() -> pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                AuthorizationResult(description, secondText, thirdText, stringList!!, account, pendingIntent)
            }
            2 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var default: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> default = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                BeginSignInResult(default!!)
            }
            3 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var default = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> default = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(GetPhoneNumberHintIntentRequest::class.java, default)
            }
            4 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description: String? = null
                var secondText: String? = null
                var thirdText: String? = null
                var fourthText: String? = null
                var flag = false
                var number = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.createString(parcel, header)
                        0x02.toChar() -> secondText = SafeParcelReader.createString(parcel, header)
                        0x03.toChar() -> thirdText = SafeParcelReader.createString(parcel, header)
                        0x04.toChar() -> fourthText = SafeParcelReader.createString(parcel, header)
                        0x05.toChar() -> flag = SafeParcelReader.readBoolean(parcel, header)
                        0x06.toChar() -> number = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(GetSignInIntentRequest::class.java, description, secondText, thirdText, fourthText, flag, number)
            }
            5 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description: PendingIntent? = null
                var text: String? = null
                var secondText: String? = null
                var stringList: ArrayList<String>? = null
                var thirdText: String? = null
                var number = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        0x02.toChar() -> text = SafeParcelReader.createString(parcel, header)
                        0x03.toChar() -> secondText = SafeParcelReader.createString(parcel, header)
                        0x04.toChar() -> stringList = SafeParcelReader.createStringList(parcel, header)
                        0x05.toChar() -> thirdText = SafeParcelReader.createString(parcel, header)
                        0x06.toChar() -> number = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(SaveAccountLinkingTokenRequest::class.java, description, text, secondText, stringList, thirdText, number)
            }
            6 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var default: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> default = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                SaveAccountLinkingTokenResult(default)
            }
            7 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description: SignInPassword? = null
                var text: String? = null
                var number = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.createParcelable(parcel, header, SignInPassword.CREATOR)
                        0x02.toChar() -> text = SafeParcelReader.createString(parcel, header)
                        0x03.toChar() -> number = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(SavePasswordRequest::class.java, description, text, number)
            }
            8 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var default: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> default = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                SavePasswordResult(default!!)
            }
            9 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description: String? = null
                var secondText: String? = null
                var thirdText: String? = null
                var fourthText: String? = null
                var uri: Uri? = null
                var fifthText: String? = null
                var sixthText: String? = null
                var seventhText: String? = null
                var fifth: PublicKeyCredential? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.createString(parcel, header)
                        0x02.toChar() -> secondText = SafeParcelReader.createString(parcel, header)
                        0x03.toChar() -> thirdText = SafeParcelReader.createString(parcel, header)
                        0x04.toChar() -> fourthText = SafeParcelReader.createString(parcel, header)
                        0x05.toChar() -> uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR)
                        0x06.toChar() -> fifthText = SafeParcelReader.createString(parcel, header)
                        0x07.toChar() -> sixthText = SafeParcelReader.createString(parcel, header)
                        else -> when (header.toChar()) {
                            0x08.toChar() -> seventhText = SafeParcelReader.createString(parcel, header)
                            0x09.toChar() -> fifth = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredential.CREATOR)
                            else -> SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(SignInCredential::class.java, description, secondText, thirdText, fourthText, uri, fifthText, sixthText, seventhText, fifth)
            }
            10 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description: String? = null
                var secondText: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.createString(parcel, header)
                        0x02.toChar() -> secondText = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                SignInPassword(description!!, secondText!!)
            }
            11 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description = 0
                var text: String? = null
                var number = 0
                var longValue: Long = 0
                var bytes: ByteArray? = null
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> text = SafeParcelReader.createString(parcel, header)
                        0x02.toChar() -> number = SafeParcelReader.readInt(parcel, header)
                        0x03.toChar() -> longValue = SafeParcelReader.readLong(parcel, header)
                        0x04.toChar() -> bytes = SafeParcelReader.createByteArray(parcel, header)
                        0x05.toChar() -> bundle = SafeParcelReader.createBundle(parcel, header)
                        else -> if (header.toChar() == 0x03e8.toChar()) description = SafeParcelReader.readInt(parcel, header) else SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(ProxyRequest::class.java, description, text, number, longValue, bytes, bundle)
            }
            12 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description = 0
                var pendingIntent: PendingIntent? = null
                var number = 0
                var bundle: Bundle? = null
                var bytes: ByteArray? = null
                var secondNumber = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x02.toChar() -> pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        0x01.toChar() -> number = SafeParcelReader.readInt(parcel, header)
                        0x04.toChar() -> bundle = SafeParcelReader.createBundle(parcel, header)
                        0x05.toChar() -> bytes = SafeParcelReader.createByteArray(parcel, header)
                        0x03.toChar() -> secondNumber = SafeParcelReader.readInt(parcel, header)
                        else -> if (header.toChar() == 0x03e8.toChar()) description = SafeParcelReader.readInt(parcel, header) else SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(ProxyResponse::class.java, description, number, pendingIntent, secondNumber, bundle, bytes)
            }
            13 -> {
                val description = parcel.readInt()
                val intent: Intent? = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                ActivityResult(description, intent)
            }
            14 -> {
                @Suppress("DEPRECATION")
                val description = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                @Suppress("DEPRECATION")
                val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val firstValue = parcel.readInt()
                val secondValue = parcel.readInt()
                IntentSenderRequest.Builder(description).setFillInIntent(intent).setFlags(secondValue, firstValue).build()
            }
            15 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description = 0
                var text: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.readInt(parcel, header)
                        0x02.toChar() -> text = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                ClientIdentity(description, text)
            }
            16 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description = 0
                var invocations: ArrayList<MethodInvocation>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.readInt(parcel, header)
                        0x02.toChar() -> invocations = SafeParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                TelemetryData(description, invocations)
            }
            17 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description = 0
                var secondNumber = 0
                var thirdNumber = 0
                var firstLong: Long = 0
                var secondLong: Long = 0
                var text: String? = null
                var secondText: String? = null
                var fourthNumber = 0
                var fifthNumber = -1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.readInt(parcel, header)
                        0x02.toChar() -> secondNumber = SafeParcelReader.readInt(parcel, header)
                        0x03.toChar() -> thirdNumber = SafeParcelReader.readInt(parcel, header)
                        0x04.toChar() -> firstLong = SafeParcelReader.readLong(parcel, header)
                        0x05.toChar() -> secondLong = SafeParcelReader.readLong(parcel, header)
                        0x06.toChar() -> text = SafeParcelReader.createString(parcel, header)
                        0x07.toChar() -> secondText = SafeParcelReader.createString(parcel, header)
                        0x08.toChar() -> fourthNumber = SafeParcelReader.readInt(parcel, header)
                        0x09.toChar() -> fifthNumber = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                MethodInvocation(description, secondNumber, thirdNumber, firstLong, secondLong, text, secondText, fourthNumber, fifthNumber)
            }
            18 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description = 0
                var account: Account? = null
                var number = 0
                var signInAccount: GoogleSignInAccount? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.readInt(parcel, header)
                        0x02.toChar() -> account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR)
                        0x03.toChar() -> number = SafeParcelReader.readInt(parcel, header)
                        0x04.toChar() -> signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(zat::class.java, description, account, number, signInAccount)
            }
            19 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description = 0
                var binder: IBinder? = null
                var result: ConnectionResult? = null
                var firstFlag = false
                var secondFlag = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.readInt(parcel, header)
                        0x02.toChar() -> binder = SafeParcelReader.readIBinder(parcel, header)
                        0x03.toChar() -> result = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR)
                        0x04.toChar() -> firstFlag = SafeParcelReader.readBoolean(parcel, header)
                        0x05.toChar() -> secondFlag = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(zav::class.java, description, binder, result, firstFlag, secondFlag)
            }
            20 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description = 0
                var firstFlag = false
                var secondFlag = false
                var secondNumber = 0
                var thirdNumber = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.readInt(parcel, header)
                        0x02.toChar() -> firstFlag = SafeParcelReader.readBoolean(parcel, header)
                        0x03.toChar() -> secondFlag = SafeParcelReader.readBoolean(parcel, header)
                        0x04.toChar() -> secondNumber = SafeParcelReader.readInt(parcel, header)
                        0x05.toChar() -> thirdNumber = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                RootTelemetryConfiguration(description, firstFlag, secondFlag, secondNumber, thirdNumber)
            }
            21 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description: Bundle? = null
                var features: Array<Feature>? = null
                var number = 0
                var configuration: ConnectionTelemetryConfiguration? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.createBundle(parcel, header)
                        0x02.toChar() -> features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR)
                        0x03.toChar() -> number = SafeParcelReader.readInt(parcel, header)
                        0x04.toChar() -> configuration = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(zzk::class.java, description, features, number, configuration)
            }
            22 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description: RootTelemetryConfiguration? = null
                var firstFlag = false
                var secondFlag = false
                var intArray: IntArray? = null
                var number = 0
                var secondIntArray: IntArray? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR)
                        0x02.toChar() -> firstFlag = SafeParcelReader.readBoolean(parcel, header)
                        0x03.toChar() -> secondFlag = SafeParcelReader.readBoolean(parcel, header)
                        0x04.toChar() -> intArray = SafeParcelReader.createIntArray(parcel, header)
                        0x05.toChar() -> number = SafeParcelReader.readInt(parcel, header)
                        0x06.toChar() -> secondIntArray = SafeParcelReader.createIntArray(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                ConnectionTelemetryConfiguration(description!!, firstFlag, secondFlag, intArray, number, secondIntArray)
            }
            23 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description = 0
                var secondNumber = 0
                var thirdNumber = 0
                var text: String? = null
                var binder: IBinder? = null
                var scopes: Array<Scope>? = emptyArray() // the library's empty default
                var bundle = Bundle()
                var account: Account? = null
                var features: Array<Feature>? = emptyArray() // the library's empty default
                var secondFeatures: Array<Feature>? = features
                var trailing = false
                var rest = 0
                var fifth = false
                var tail: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.readInt(parcel, header)
                        0x02.toChar() -> secondNumber = SafeParcelReader.readInt(parcel, header)
                        0x03.toChar() -> thirdNumber = SafeParcelReader.readInt(parcel, header)
                        0x04.toChar() -> text = SafeParcelReader.createString(parcel, header)
                        0x05.toChar() -> binder = SafeParcelReader.readIBinder(parcel, header)
                        0x06.toChar() -> scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR)
                        0x07.toChar() -> bundle = SafeParcelReader.createBundle(parcel, header)
                        else -> when (header.toChar()) {
                            0x08.toChar() -> account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR)
                            0x0a.toChar() -> features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR)
                            0x0b.toChar() -> secondFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR)
                            0x0c.toChar() -> trailing = SafeParcelReader.readBoolean(parcel, header)
                            0x0d.toChar() -> rest = SafeParcelReader.readInt(parcel, header)
                            0x0e.toChar() -> fifth = SafeParcelReader.readBoolean(parcel, header)
                            0x0f.toChar() -> tail = SafeParcelReader.createString(parcel, header)
                            else -> SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(GetServiceRequest::class.java, description, secondNumber, thirdNumber, text, binder, scopes, bundle, account, features, secondFeatures, trailing, rest, fifth, tail)
            }
            24 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description: Bundle? = null
                var number = 0
                var secondNumber = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> number = SafeParcelReader.readInt(parcel, header)
                        0x02.toChar() -> secondNumber = SafeParcelReader.readInt(parcel, header)
                        0x03.toChar() -> description = SafeParcelReader.createBundle(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(GoogleSignInOptionsExtensionParcelable::class.java, number, secondNumber, description)
            }
            25 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description: String? = null
                var options: GoogleSignInOptions? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x02.toChar() -> description = SafeParcelReader.createString(parcel, header)
                        0x05.toChar() -> options = SafeParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                SignInConfiguration(description!!, options!!)
            }
            26 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description = 0
                var pendingIntent: PendingIntent? = null
                var number = 0
                var text: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.readInt(parcel, header)
                        0x02.toChar() -> number = SafeParcelReader.readInt(parcel, header)
                        0x03.toChar() -> pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        0x04.toChar() -> text = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(ConnectionResult::class.java, description, number, pendingIntent, text)
            }
            27 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description: String? = null
                var number = 0
                var longValue: Long = -1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.createString(parcel, header)
                        0x02.toChar() -> number = SafeParcelReader.readInt(parcel, header)
                        0x03.toChar() -> longValue = SafeParcelReader.readLong(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                Feature(description!!, number, longValue)
            }
            28 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description: String? = null
                var firstFlag = false
                var secondFlag = false
                var binder: IBinder? = null
                var thirdFlag = false
                var fourthFlag = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.createString(parcel, header)
                        0x02.toChar() -> firstFlag = SafeParcelReader.readBoolean(parcel, header)
                        0x03.toChar() -> secondFlag = SafeParcelReader.readBoolean(parcel, header)
                        0x04.toChar() -> binder = SafeParcelReader.readIBinder(parcel, header)
                        0x05.toChar() -> thirdFlag = SafeParcelReader.readBoolean(parcel, header)
                        0x06.toChar() -> fourthFlag = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(zzo::class.java, description, firstFlag, secondFlag, binder, thirdFlag, fourthFlag)
            }
            else -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var description = false
                var number = 0
                var secondNumber = 0
                var text: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = SafeParcelReader.readBoolean(parcel, header)
                        0x02.toChar() -> text = SafeParcelReader.createString(parcel, header)
                        0x03.toChar() -> number = SafeParcelReader.readInt(parcel, header)
                        0x04.toChar() -> secondNumber = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                hidden(zzq::class.java, description, text, number, secondNumber)
            }
        }
    }

    override fun newArray(size: Int): Array<Any> = when (kind) {
        0 -> arrayOfNulls<AuthorizationRequest>(size) as Array<Any>
        1 -> arrayOfNulls<AuthorizationResult>(size) as Array<Any>
        2 -> arrayOfNulls<BeginSignInResult>(size) as Array<Any>
        3 -> arrayOfNulls<GetPhoneNumberHintIntentRequest>(size) as Array<Any>
        4 -> arrayOfNulls<GetSignInIntentRequest>(size) as Array<Any>
        5 -> arrayOfNulls<SaveAccountLinkingTokenRequest>(size) as Array<Any>
        6 -> arrayOfNulls<SaveAccountLinkingTokenResult>(size) as Array<Any>
        7 -> arrayOfNulls<SavePasswordRequest>(size) as Array<Any>
        8 -> arrayOfNulls<SavePasswordResult>(size) as Array<Any>
        9 -> arrayOfNulls<SignInCredential>(size) as Array<Any>
        10 -> arrayOfNulls<SignInPassword>(size) as Array<Any>
        11 -> arrayOfNulls<ProxyRequest>(size) as Array<Any>
        12 -> arrayOfNulls<ProxyResponse>(size) as Array<Any>
        13 -> arrayOfNulls<ActivityResult>(size) as Array<Any>
        14 -> arrayOfNulls<IntentSenderRequest>(size) as Array<Any>
        15 -> arrayOfNulls<ClientIdentity>(size) as Array<Any>
        16 -> arrayOfNulls<TelemetryData>(size) as Array<Any>
        17 -> arrayOfNulls<MethodInvocation>(size) as Array<Any>
        18 -> arrayOfNulls<zat>(size) as Array<Any>
        19 -> arrayOfNulls<zav>(size) as Array<Any>
        20 -> arrayOfNulls<RootTelemetryConfiguration>(size) as Array<Any>
        21 -> arrayOfNulls<zzk>(size) as Array<Any>
        22 -> arrayOfNulls<ConnectionTelemetryConfiguration>(size) as Array<Any>
        23 -> arrayOfNulls<GetServiceRequest>(size) as Array<Any>
        24 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size) as Array<Any>
        25 -> arrayOfNulls<SignInConfiguration>(size) as Array<Any>
        26 -> arrayOfNulls<ConnectionResult>(size) as Array<Any>
        27 -> arrayOfNulls<Feature>(size) as Array<Any>
        28 -> arrayOfNulls<zzo>(size) as Array<Any>
        else -> arrayOfNulls<zzq>(size) as Array<Any>
    }

    /* ---------- Shared writers ---------- */

    companion object {
        /** Writes every field of [source] into [dest] as one safe-parcel object. */
        @JvmStatic
        fun writeGetServiceRequest(source: GetServiceRequest, dest: Parcel, flags: Int) {
            val start = SafeParcelWriter.beginObjectHeader(dest)
            SafeParcelWriter.writeInt(dest, 1, source.field("zzc"))
            SafeParcelWriter.writeInt(dest, 2, source.field("zzd"))
            SafeParcelWriter.writeInt(dest, 3, source.field("zze"))
            SafeParcelWriter.writeString(dest, 4, source.field("zzf"), false)
            SafeParcelWriter.writeIBinder(dest, 5, source.field("zzg"), false)
            SafeParcelWriter.writeTypedArray(dest, 6, source.field<Array<Scope>>("zzh"), flags, false)
            SafeParcelWriter.writeBundle(dest, 7, source.field("zzi"), false)
            SafeParcelWriter.writeParcelable(dest, 8, source.field<Account>("zzj"), flags, false)
            SafeParcelWriter.writeTypedArray(dest, 10, source.field<Array<Feature>>("zzk"), flags, false)
            SafeParcelWriter.writeTypedArray(dest, 11, source.field<Array<Feature>>("zzl"), flags, false)
            SafeParcelWriter.writeBoolean(dest, 12, source.field("zzm"))
            SafeParcelWriter.writeInt(dest, 13, source.field("zzn"))
            SafeParcelWriter.writeBoolean(dest, 14, source.field("zzo"))
            SafeParcelWriter.writeString(dest, 15, source.field("zzp"), false)
            SafeParcelWriter.finishObjectHeader(dest, start)
        }

        /* The library keeps these constructors and fields package-private for its own creators and writers. */

        private fun <T> hidden(type: Class<T>, vararg args: Any?): T {
            val constructor = type.declaredConstructors.single { it.parameterTypes.size == args.size }
            constructor.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            return constructor.newInstance(*args) as T
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T> GetServiceRequest.field(name: String): T {
            val field = GetServiceRequest::class.java.getDeclaredField(name)
            field.isAccessible = true
            return field.get(this) as T
        }
    }
}
