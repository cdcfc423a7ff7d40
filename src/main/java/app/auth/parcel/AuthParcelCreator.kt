/*
 * Rebuilds Play services and androidx parcelable objects from a Parcel and allocates typed arrays
 * for them, with one integer kind choosing among thirty branches: 0 to 28 each have their own, and
 * every other value lands on the last. Most branches read a safe-parcel object. They take an end
 * position from ParcelReader, loop over field headers until the parcel position reaches it, store
 * each known field id into a local that keeps its default when the id is absent, skip unknown ids,
 * hand the end back to ParcelReader and then build the result. Where the target constructor is not
 * public, hidden finds it by argument count and calls it reflectively, so the arguments must be
 * passed in the constructor's parameter order. Kinds 13 and 14 read plain parcel layouts with no
 * safe-parcel headers, and the companion writes a GetServiceRequest in the same field ids that
 * kind 23 reads.
 */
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

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import app.parcel.ParcelReader

/** One creator for many parcelable types; [kind] selects which type is read or allocated. */
class AuthParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    /* ---------- Parcelable.Creator ---------- */

    @Suppress("DEPRECATION")
    override fun createFromParcel(parcel: Parcel): Any {
        // kind is fixed for the life of the instance, so one creator always yields one type;
        // createFromParcel and newArray must map each kind number to the same class, or arrays and
        // objects of different types would mix.
        return when (kind) {
            // AuthorizationRequest is read from ids 1 to 10. Booleans start false and references
            // start null, so any id the writer left out reaches the constructor with that default.
            0 -> {
                // The value returned here is treated as an absolute end offset: the loop stops
                // once dataPosition reaches it, so each field reader must advance the position, or
                // the loop would never finish.
                val end = ParcelReader.readHeader(parcel)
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
                    // Int.toChar keeps only the low 16 bits of the header, so the comparisons
                    // match the field id whatever the upper 16 bits hold. For example, a header of
                    // 0x00040003 becomes char 0x0003 and selects field 3. Ids with no branch go to
                    // skipField, so extra fields from a writer are stepped over instead of ending
                    // the read.
                    when (header.toChar()) {
                        // The list is filled through Scope.CREATOR. If id 1 never appears, the
                        // constructor gets null and not an empty list.
                        0x01.toChar() -> description = ParcelReader.readTypedListField(parcel, header, Scope.CREATOR)
                        0x02.toChar() -> text = ParcelReader.readStringField(header, parcel)
                        0x03.toChar() -> firstFlag = ParcelReader.readBooleanField(header, parcel)
                        0x04.toChar() -> secondFlag = ParcelReader.readBooleanField(header, parcel)
                        0x05.toChar() -> account = ParcelReader.readParcelableField(parcel, header, Account.CREATOR)
                        0x06.toChar() -> secondText = ParcelReader.readStringField(header, parcel)
                        0x07.toChar() -> thirdText = ParcelReader.readStringField(header, parcel)
                        0x08.toChar() -> thirdFlag = ParcelReader.readBooleanField(header, parcel)
                        0x09.toChar() -> bundle = ParcelReader.readBundleField(header, parcel)
                        0x0a.toChar() -> trailing = ParcelReader.readBooleanField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                // The same end offset is passed back once the loop stops. This call runs before
                // any construction, so a failure here happens before an object exists.
                ParcelReader.validateEnd(end, parcel)
                // Field 10 is newer than the served library (21.1.1), whose constructor has no place for it.
                hidden(AuthorizationRequest::class.java, description, text, firstFlag, secondFlag, account, secondText, thirdText, thirdFlag, bundle)
            }
            // AuthorizationResult uses the public constructor with six arguments, passed in
            // field-id order 1 to 6.
            1 -> {
                val end = ParcelReader.readHeader(parcel)
                var description: String? = null
                var secondText: String? = null
                var thirdText: String? = null
                var stringList: ArrayList<String>? = null
                var account: GoogleSignInAccount? = null
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readStringField(header, parcel)
                        0x02.toChar() -> secondText = ParcelReader.readStringField(header, parcel)
                        0x03.toChar() -> thirdText = ParcelReader.readStringField(header, parcel)
                        0x04.toChar() -> stringList = ParcelReader.readStringListField(header, parcel)
                        0x05.toChar() -> account = ParcelReader.readParcelableField(parcel, header, GoogleSignInAccount.CREATOR)
                        0x06.toChar() -> pendingIntent = ParcelReader.readParcelableField(parcel, header, PendingIntent.CREATOR)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                // Only the string list carries !!. If id 4 is missing, a NullPointerException is
                // thrown here, while the other five values may stay null.
                AuthorizationResult(description, secondText, thirdText, stringList!!, account, pendingIntent)
            }
            // BeginSignInResult holds a single PendingIntent at id 1.
            2 -> {
                val end = ParcelReader.readHeader(parcel)
                var default: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> default = ParcelReader.readParcelableField(parcel, header, PendingIntent.CREATOR)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                // The PendingIntent is mandatory. A parcel without id 1 fails here with a
                // NullPointerException.
                BeginSignInResult(default!!)
            }
            // GetPhoneNumberHintIntentRequest has one int at id 1, which defaults to 0 when
            // absent. Its constructor is not public, so it goes through hidden with one argument.
            3 -> {
                val end = ParcelReader.readHeader(parcel)
                var default = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> default = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                hidden(GetPhoneNumberHintIntentRequest::class.java, default)
            }
            // GetSignInIntentRequest is read from four strings (ids 1 to 4), a boolean (id 5) and
            // an int (id 6). Absent ids give null, false and 0 respectively.
            4 -> {
                val end = ParcelReader.readHeader(parcel)
                var description: String? = null
                var secondText: String? = null
                var thirdText: String? = null
                var fourthText: String? = null
                var flag = false
                var number = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readStringField(header, parcel)
                        0x02.toChar() -> secondText = ParcelReader.readStringField(header, parcel)
                        0x03.toChar() -> thirdText = ParcelReader.readStringField(header, parcel)
                        0x04.toChar() -> fourthText = ParcelReader.readStringField(header, parcel)
                        0x05.toChar() -> flag = ParcelReader.readBooleanField(header, parcel)
                        0x06.toChar() -> number = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                hidden(GetSignInIntentRequest::class.java, description, secondText, thirdText, fourthText, flag, number)
            }
            // SaveAccountLinkingTokenRequest keeps its PendingIntent at id 1 and its string list
            // at id 4. Both may remain null, because nothing here asserts them.
            5 -> {
                val end = ParcelReader.readHeader(parcel)
                var description: PendingIntent? = null
                var text: String? = null
                var secondText: String? = null
                var stringList: ArrayList<String>? = null
                var thirdText: String? = null
                var number = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readParcelableField(parcel, header, PendingIntent.CREATOR)
                        0x02.toChar() -> text = ParcelReader.readStringField(header, parcel)
                        0x03.toChar() -> secondText = ParcelReader.readStringField(header, parcel)
                        0x04.toChar() -> stringList = ParcelReader.readStringListField(header, parcel)
                        0x05.toChar() -> thirdText = ParcelReader.readStringField(header, parcel)
                        0x06.toChar() -> number = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                hidden(SaveAccountLinkingTokenRequest::class.java, description, text, secondText, stringList, thirdText, number)
            }
            // SaveAccountLinkingTokenResult takes its PendingIntent without !!, unlike kind 8, so
            // a missing id 1 yields an object holding null.
            6 -> {
                val end = ParcelReader.readHeader(parcel)
                var default: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> default = ParcelReader.readParcelableField(parcel, header, PendingIntent.CREATOR)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                SaveAccountLinkingTokenResult(default)
            }
            // SavePasswordRequest nests a SignInPassword at id 1, which is read through
            // SignInPassword.CREATOR.
            7 -> {
                val end = ParcelReader.readHeader(parcel)
                var description: SignInPassword? = null
                var text: String? = null
                var number = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readParcelableField(parcel, header, SignInPassword.CREATOR)
                        0x02.toChar() -> text = ParcelReader.readStringField(header, parcel)
                        0x03.toChar() -> number = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                hidden(SavePasswordRequest::class.java, description, text, number)
            }
            // SavePasswordResult has the same layout as kind 2.
            8 -> {
                val end = ParcelReader.readHeader(parcel)
                var default: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> default = ParcelReader.readParcelableField(parcel, header, PendingIntent.CREATOR)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                // A missing PendingIntent throws a NullPointerException here.
                SavePasswordResult(default!!)
            }
            // SignInCredential is read from ids 1 to 9: seven strings, a Uri at id 5 and a
            // PublicKeyCredential at id 9.
            9 -> {
                val end = ParcelReader.readHeader(parcel)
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
                        0x01.toChar() -> description = ParcelReader.readStringField(header, parcel)
                        0x02.toChar() -> secondText = ParcelReader.readStringField(header, parcel)
                        0x03.toChar() -> thirdText = ParcelReader.readStringField(header, parcel)
                        0x04.toChar() -> fourthText = ParcelReader.readStringField(header, parcel)
                        0x05.toChar() -> uri = ParcelReader.readParcelableField(parcel, header, Uri.CREATOR)
                        0x06.toChar() -> fifthText = ParcelReader.readStringField(header, parcel)
                        0x07.toChar() -> sixthText = ParcelReader.readStringField(header, parcel)
                        else -> when (header.toChar()) {
                            // The nested when only continues the match started above: ids 8 and 9
                            // are handled here and everything else is skipped, which gives the
                            // same result as one flat when.
                            0x08.toChar() -> seventhText = ParcelReader.readStringField(header, parcel)
                            0x09.toChar() -> fifth = ParcelReader.readParcelableField(parcel, header, PublicKeyCredential.CREATOR)
                            else -> ParcelReader.skipField(header, parcel)
                        }
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                // The nine values are passed in field-id order, with the Uri fifth and the
                // PublicKeyCredential last, to the nine-parameter constructor.
                hidden(SignInCredential::class.java, description, secondText, thirdText, fourthText, uri, fifthText, sixthText, seventhText, fifth)
            }
            // SignInPassword has two strings at ids 1 and 2.
            10 -> {
                val end = ParcelReader.readHeader(parcel)
                var description: String? = null
                var secondText: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readStringField(header, parcel)
                        0x02.toChar() -> secondText = ParcelReader.readStringField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                // Both strings are mandatory. If either id is missing, a NullPointerException is
                // thrown after the whole object has been read.
                SignInPassword(description!!, secondText!!)
            }
            // ProxyRequest reads ids 1 to 5 and also id 0x03e8 (1000), whose value becomes the
            // first constructor argument even though it is stored under the highest id.
            11 -> {
                val end = ParcelReader.readHeader(parcel)
                var description = 0
                var text: String? = null
                var number = 0
                var longValue: Long = 0
                var bytes: ByteArray? = null
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Id 0x03e8 has no branch of its own. The else branch tests for it before
                    // falling back to skipField, so every id other than 1 to 5 and 0x03e8 is
                    // skipped.
                    when (header.toChar()) {
                        0x01.toChar() -> text = ParcelReader.readStringField(header, parcel)
                        0x02.toChar() -> number = ParcelReader.readIntField(header, parcel)
                        0x03.toChar() -> longValue = ParcelReader.readLongField(header, parcel)
                        0x04.toChar() -> bytes = ParcelReader.readByteArrayField(header, parcel)
                        0x05.toChar() -> bundle = ParcelReader.readBundleField(header, parcel)
                        else -> if (header.toChar() == 0x03e8.toChar()) description = ParcelReader.readIntField(header, parcel) else ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                hidden(ProxyRequest::class.java, description, text, number, longValue, bytes, bundle)
            }
            // ProxyResponse reads ids 1 to 5 plus id 0x03e8. The branch order below does not match
            // the id order, but only the argument order at the constructor call matters.
            12 -> {
                val end = ParcelReader.readHeader(parcel)
                var description = 0
                var pendingIntent: PendingIntent? = null
                var number = 0
                var bundle: Bundle? = null
                var bytes: ByteArray? = null
                var secondNumber = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Id 1 goes to number and id 3 to secondNumber. The constructor then receives
                    // description (id 0x03e8), number (id 1), pendingIntent (id 2), secondNumber
                    // (id 3), bundle (id 4) and bytes (id 5).
                    when (header.toChar()) {
                        0x02.toChar() -> pendingIntent = ParcelReader.readParcelableField(parcel, header, PendingIntent.CREATOR)
                        0x01.toChar() -> number = ParcelReader.readIntField(header, parcel)
                        0x04.toChar() -> bundle = ParcelReader.readBundleField(header, parcel)
                        0x05.toChar() -> bytes = ParcelReader.readByteArrayField(header, parcel)
                        0x03.toChar() -> secondNumber = ParcelReader.readIntField(header, parcel)
                        else -> if (header.toChar() == 0x03e8.toChar()) description = ParcelReader.readIntField(header, parcel) else ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                hidden(ProxyResponse::class.java, description, number, pendingIntent, secondNumber, bundle, bytes)
            }
            // ActivityResult is read as a plain layout: a result-code int, a presence int and
            // then, if present, the Intent. There is no header and no end offset, so the read
            // order must match the writer exactly.
            13 -> {
                val description = parcel.readInt()
                // A presence value of 0 gives a null Intent. Any other value, for example 1, makes
                // Intent.CREATOR read the Intent that follows.
                val intent: Intent? = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                ActivityResult(description, intent)
            }
            // IntentSenderRequest is read as a plain layout: an IntentSender, an optional fill-in
            // Intent, then two flag ints.
            14 -> {
                @Suppress("DEPRECATION")
                val description = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                @Suppress("DEPRECATION")
                val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                // The first int is passed to setFlags as the mask and the second as the values,
                // because the Builder's signature is setFlags(values, mask). For example, a parcel
                // holding 3 then 1 gives values 1 under mask 3.
                val firstValue = parcel.readInt()
                val secondValue = parcel.readInt()
                IntentSenderRequest.Builder(description).setFillInIntent(intent).setFlags(secondValue, firstValue).build()
            }
            // ClientIdentity takes an int at id 1 and a string at id 2; the string stays null when
            // absent.
            15 -> {
                val end = ParcelReader.readHeader(parcel)
                var description = 0
                var text: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readIntField(header, parcel)
                        0x02.toChar() -> text = ParcelReader.readStringField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                ClientIdentity(description, text)
            }
            // TelemetryData holds an int at id 1 and a MethodInvocation list at id 2. The list
            // stays null if id 2 is absent.
            16 -> {
                val end = ParcelReader.readHeader(parcel)
                var description = 0
                var invocations: ArrayList<MethodInvocation>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readIntField(header, parcel)
                        // Each list element is built through MethodInvocation.CREATOR.
                        0x02.toChar() -> invocations = ParcelReader.readTypedListField(parcel, header, MethodInvocation.CREATOR)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                TelemetryData(description, invocations)
            }
            // MethodInvocation is read from ids 1 to 9: three ints, two longs, two strings and two
            // more ints. All of them go to its public constructor in field order.
            17 -> {
                val end = ParcelReader.readHeader(parcel)
                var description = 0
                var secondNumber = 0
                var thirdNumber = 0
                var firstLong: Long = 0
                var secondLong: Long = 0
                var text: String? = null
                var secondText: String? = null
                var fourthNumber = 0
                // Unlike the other ints, id 9 starts at -1, so a parcel without id 9 passes -1
                // instead of 0.
                var fifthNumber = -1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readIntField(header, parcel)
                        0x02.toChar() -> secondNumber = ParcelReader.readIntField(header, parcel)
                        0x03.toChar() -> thirdNumber = ParcelReader.readIntField(header, parcel)
                        0x04.toChar() -> firstLong = ParcelReader.readLongField(header, parcel)
                        0x05.toChar() -> secondLong = ParcelReader.readLongField(header, parcel)
                        0x06.toChar() -> text = ParcelReader.readStringField(header, parcel)
                        0x07.toChar() -> secondText = ParcelReader.readStringField(header, parcel)
                        0x08.toChar() -> fourthNumber = ParcelReader.readIntField(header, parcel)
                        0x09.toChar() -> fifthNumber = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                MethodInvocation(description, secondNumber, thirdNumber, firstLong, secondLong, text, secondText, fourthNumber, fifthNumber)
            }
            // zat is read from an int, an Account, a second int and a GoogleSignInAccount at ids 1
            // to 4, and built through hidden with four arguments.
            18 -> {
                val end = ParcelReader.readHeader(parcel)
                var description = 0
                var account: Account? = null
                var number = 0
                var signInAccount: GoogleSignInAccount? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readIntField(header, parcel)
                        0x02.toChar() -> account = ParcelReader.readParcelableField(parcel, header, Account.CREATOR)
                        0x03.toChar() -> number = ParcelReader.readIntField(header, parcel)
                        0x04.toChar() -> signInAccount = ParcelReader.readParcelableField(parcel, header, GoogleSignInAccount.CREATOR)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                hidden(zat::class.java, description, account, number, signInAccount)
            }
            // zav gets an int at id 1, a binder at id 2 through readBinderField, a
            // ConnectionResult at id 3 and two booleans at ids 4 and 5.
            19 -> {
                val end = ParcelReader.readHeader(parcel)
                var description = 0
                var binder: IBinder? = null
                var result: ConnectionResult? = null
                var firstFlag = false
                var secondFlag = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readIntField(header, parcel)
                        0x02.toChar() -> binder = ParcelReader.readBinderField(header, parcel)
                        0x03.toChar() -> result = ParcelReader.readParcelableField(parcel, header, ConnectionResult.CREATOR)
                        0x04.toChar() -> firstFlag = ParcelReader.readBooleanField(header, parcel)
                        0x05.toChar() -> secondFlag = ParcelReader.readBooleanField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                hidden(zav::class.java, description, binder, result, firstFlag, secondFlag)
            }
            // RootTelemetryConfiguration is read from an int, two booleans and two ints at ids 1
            // to 5. Absent fields give 0 or false.
            20 -> {
                val end = ParcelReader.readHeader(parcel)
                var description = 0
                var firstFlag = false
                var secondFlag = false
                var secondNumber = 0
                var thirdNumber = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readIntField(header, parcel)
                        0x02.toChar() -> firstFlag = ParcelReader.readBooleanField(header, parcel)
                        0x03.toChar() -> secondFlag = ParcelReader.readBooleanField(header, parcel)
                        0x04.toChar() -> secondNumber = ParcelReader.readIntField(header, parcel)
                        0x05.toChar() -> thirdNumber = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                RootTelemetryConfiguration(description, firstFlag, secondFlag, secondNumber, thirdNumber)
            }
            // zzk is read from a Bundle at id 1, a Feature array at id 2, an int at id 3 and a
            // ConnectionTelemetryConfiguration at id 4. Each may stay at its default.
            21 -> {
                val end = ParcelReader.readHeader(parcel)
                var description: Bundle? = null
                var features: Array<Feature>? = null
                var number = 0
                var configuration: ConnectionTelemetryConfiguration? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readBundleField(header, parcel)
                        // readTypedArrayField builds a typed Feature array through
                        // Feature.CREATOR, matching the Array<Feature> local.
                        0x02.toChar() -> features = ParcelReader.readTypedArrayField(parcel, header, Feature.CREATOR)
                        0x03.toChar() -> number = ParcelReader.readIntField(header, parcel)
                        0x04.toChar() -> configuration = ParcelReader.readParcelableField(parcel, header, ConnectionTelemetryConfiguration.CREATOR)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                hidden(zzk::class.java, description, features, number, configuration)
            }
            // ConnectionTelemetryConfiguration nests a RootTelemetryConfiguration at id 1 and
            // holds two int arrays at ids 4 and 6.
            22 -> {
                val end = ParcelReader.readHeader(parcel)
                var description: RootTelemetryConfiguration? = null
                var firstFlag = false
                var secondFlag = false
                var intArray: IntArray? = null
                var number = 0
                var secondIntArray: IntArray? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readParcelableField(parcel, header, RootTelemetryConfiguration.CREATOR)
                        0x02.toChar() -> firstFlag = ParcelReader.readBooleanField(header, parcel)
                        0x03.toChar() -> secondFlag = ParcelReader.readBooleanField(header, parcel)
                        0x04.toChar() -> intArray = ParcelReader.readIntArrayField(header, parcel)
                        0x05.toChar() -> number = ParcelReader.readIntField(header, parcel)
                        0x06.toChar() -> secondIntArray = ParcelReader.readIntArrayField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                // Only the nested configuration is required; missing id 1 throws a
                // NullPointerException. Either int array may reach the constructor as null.
                ConnectionTelemetryConfiguration(description!!, firstFlag, secondFlag, intArray, number, secondIntArray)
            }
            // GetServiceRequest uses ids 1 to 8 and 10 to 15. Id 9 has no branch, so it is
            // skipped, and the same gap appears in writeGetServiceRequest below.
            23 -> {
                val end = ParcelReader.readHeader(parcel)
                var description = 0
                var secondNumber = 0
                var thirdNumber = 0
                var text: String? = null
                var binder: IBinder? = null
                var scopes: Array<Scope>? = emptyArray() // the library's empty default
                // The Bundle starts as a new empty Bundle, so a parcel without id 7 still passes a
                // non-null Bundle.
                var bundle = Bundle()
                var account: Account? = null
                var features: Array<Feature>? = emptyArray() // the library's empty default
                // secondFeatures starts as the same array instance as features. Reading id 10
                // rebinds only features, so if id 11 is absent, secondFeatures keeps the original
                // empty array, not the array read for id 10.
                var secondFeatures: Array<Feature>? = features
                var trailing = false
                var rest = 0
                var fifth = false
                var tail: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readIntField(header, parcel)
                        0x02.toChar() -> secondNumber = ParcelReader.readIntField(header, parcel)
                        0x03.toChar() -> thirdNumber = ParcelReader.readIntField(header, parcel)
                        0x04.toChar() -> text = ParcelReader.readStringField(header, parcel)
                        0x05.toChar() -> binder = ParcelReader.readBinderField(header, parcel)
                        0x06.toChar() -> scopes = ParcelReader.readTypedArrayField(parcel, header, Scope.CREATOR)
                        0x07.toChar() -> bundle = ParcelReader.readBundleField(header, parcel)
                        else -> when (header.toChar()) {
                            // Ids 8 and 10 to 15 are matched in this nested when. Id 9 and any
                            // unknown id fall through to skipField.
                            0x08.toChar() -> account = ParcelReader.readParcelableField(parcel, header, Account.CREATOR)
                            0x0a.toChar() -> features = ParcelReader.readTypedArrayField(parcel, header, Feature.CREATOR)
                            0x0b.toChar() -> secondFeatures = ParcelReader.readTypedArrayField(parcel, header, Feature.CREATOR)
                            0x0c.toChar() -> trailing = ParcelReader.readBooleanField(header, parcel)
                            0x0d.toChar() -> rest = ParcelReader.readIntField(header, parcel)
                            0x0e.toChar() -> fifth = ParcelReader.readBooleanField(header, parcel)
                            0x0f.toChar() -> tail = ParcelReader.readStringField(header, parcel)
                            else -> ParcelReader.skipField(header, parcel)
                        }
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                // Fourteen values are passed, so GetServiceRequest must have exactly one declared
                // fourteen-parameter constructor, or single inside hidden throws.
                hidden(GetServiceRequest::class.java, description, secondNumber, thirdNumber, text, binder, scopes, bundle, account, features, secondFeatures, trailing, rest, fifth, tail)
            }
            // GoogleSignInOptionsExtensionParcelable takes ints at ids 1 and 2 and a Bundle at id
            // 3.
            24 -> {
                val end = ParcelReader.readHeader(parcel)
                var description: Bundle? = null
                var number = 0
                var secondNumber = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> number = ParcelReader.readIntField(header, parcel)
                        0x02.toChar() -> secondNumber = ParcelReader.readIntField(header, parcel)
                        0x03.toChar() -> description = ParcelReader.readBundleField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                // The Bundle read at id 3 is passed last, after the two ints, to match the
                // constructor's parameter order.
                hidden(GoogleSignInOptionsExtensionParcelable::class.java, number, secondNumber, description)
            }
            // SignInConfiguration reads only ids 2 and 5; ids 1, 3, 4 and any others are skipped.
            25 -> {
                val end = ParcelReader.readHeader(parcel)
                var description: String? = null
                var options: GoogleSignInOptions? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x02.toChar() -> description = ParcelReader.readStringField(header, parcel)
                        0x05.toChar() -> options = ParcelReader.readParcelableField(parcel, header, GoogleSignInOptions.CREATOR)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                // Both the string at id 2 and the GoogleSignInOptions at id 5 are required, and a
                // missing one throws a NullPointerException.
                SignInConfiguration(description!!, options!!)
            }
            // ConnectionResult is read from an int at id 1, an int at id 2, a PendingIntent at id
            // 3 and a string at id 4. They are passed in that same id order even though the locals
            // are declared in another order.
            26 -> {
                val end = ParcelReader.readHeader(parcel)
                var description = 0
                var pendingIntent: PendingIntent? = null
                var number = 0
                var text: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readIntField(header, parcel)
                        0x02.toChar() -> number = ParcelReader.readIntField(header, parcel)
                        0x03.toChar() -> pendingIntent = ParcelReader.readParcelableField(parcel, header, PendingIntent.CREATOR)
                        0x04.toChar() -> text = ParcelReader.readStringField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                hidden(ConnectionResult::class.java, description, number, pendingIntent, text)
            }
            // Feature has a string at id 1, an int at id 2 and a long at id 3.
            27 -> {
                val end = ParcelReader.readHeader(parcel)
                var description: String? = null
                var number = 0
                // The long starts at -1, so a Feature whose parcel lacks id 3 carries -1 and not
                // 0.
                var longValue: Long = -1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readStringField(header, parcel)
                        0x02.toChar() -> number = ParcelReader.readIntField(header, parcel)
                        0x03.toChar() -> longValue = ParcelReader.readLongField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                // The string at id 1 is required; without it a NullPointerException is thrown.
                Feature(description!!, number, longValue)
            }
            // zzo is read from a string, two booleans, a binder at id 4 and two more booleans, and
            // built through hidden with six arguments.
            28 -> {
                val end = ParcelReader.readHeader(parcel)
                var description: String? = null
                var firstFlag = false
                var secondFlag = false
                var binder: IBinder? = null
                var thirdFlag = false
                var fourthFlag = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readStringField(header, parcel)
                        0x02.toChar() -> firstFlag = ParcelReader.readBooleanField(header, parcel)
                        0x03.toChar() -> secondFlag = ParcelReader.readBooleanField(header, parcel)
                        0x04.toChar() -> binder = ParcelReader.readBinderField(header, parcel)
                        0x05.toChar() -> thirdFlag = ParcelReader.readBooleanField(header, parcel)
                        0x06.toChar() -> fourthFlag = ParcelReader.readBooleanField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                hidden(zzo::class.java, description, firstFlag, secondFlag, binder, thirdFlag, fourthFlag)
            }
            else -> {
                // Every kind outside 0 to 28, negatives included, is read as zzq: a boolean at id
                // 1, a string at id 2 and ints at ids 3 and 4, passed as boolean, string, int,
                // int.
                val end = ParcelReader.readHeader(parcel)
                var description = false
                var number = 0
                var secondNumber = 0
                var text: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> description = ParcelReader.readBooleanField(header, parcel)
                        0x02.toChar() -> text = ParcelReader.readStringField(header, parcel)
                        0x03.toChar() -> number = ParcelReader.readIntField(header, parcel)
                        0x04.toChar() -> secondNumber = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                hidden(zzq::class.java, description, text, number, secondNumber)
            }
        }
    }

    /**
     * arrayOfNulls creates an array whose runtime component type is the named class, and the cast
     * to Array<Any> is unchecked. Storing an element of another class in it would throw
     * ArrayStoreException, so the mapping here must stay in step with createFromParcel. Every slot
     * starts null.
     */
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
            // beginObjectHeader returns the start position that finishObjectHeader needs to record
            // the object's size, so every field write must sit between the two calls.
            val start = SafeParcelWriter.beginObjectHeader(dest)
            // The type argument of field is inferred from writeInt's Int parameter. The reflected
            // value is unboxed there, so a null would throw instead of being written.
            SafeParcelWriter.writeInt(dest, 1, source.field("zzc"))
            SafeParcelWriter.writeInt(dest, 2, source.field("zzd"))
            SafeParcelWriter.writeInt(dest, 3, source.field("zze"))
            // With writeNull false, a null string is left out of the parcel entirely, and the kind
            // 23 reader then keeps its default for that id: null for the string, an empty array
            // for ids 6, 10 and 11, and a new Bundle for id 7.
            SafeParcelWriter.writeString(dest, 4, source.field("zzf"), false)
            SafeParcelWriter.writeIBinder(dest, 5, source.field("zzg"), false)
            // The explicit type argument fixes the array type for writeTypedArray. flags is handed
            // on to each element as it is written.
            SafeParcelWriter.writeTypedArray(dest, 6, source.field<Array<Scope>>("zzh"), flags, false)
            SafeParcelWriter.writeBundle(dest, 7, source.field("zzi"), false)
            SafeParcelWriter.writeParcelable(dest, 8, source.field<Account>("zzj"), flags, false)
            // The writes jump from id 8 to id 10, so nothing is written under id 9, matching the
            // kind 23 reader, which has no branch for it.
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
            // Constructors are matched by parameter count only, and single throws if none or more
            // than one has args.size parameters. For example, kind 7 passes three values, so
            // SavePasswordRequest needs exactly one three-parameter constructor. Values in the
            // wrong order surface as an IllegalArgumentException from newInstance.
            val constructor = type.declaredConstructors.single { it.parameterTypes.size == args.size }
            // Without this, newInstance on a non-public constructor throws IllegalAccessException.
            // Boxed Int and Boolean arguments are unboxed by reflection, and a null passed for a
            // primitive parameter throws IllegalArgumentException.
            constructor.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            return constructor.newInstance(*args) as T
        }

        /**
         * The cast to T is unchecked, so a wrong type argument surfaces only where the value is
         * used, as a ClassCastException.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> GetServiceRequest.field(name: String): T {
            // getDeclaredField searches GetServiceRequest itself and not its superclasses. A name
            // not declared there throws NoSuchFieldException.
            val field = GetServiceRequest::class.java.getDeclaredField(name)
            // The field is made accessible before reading, because field.get on a non-public field
            // would otherwise throw IllegalAccessException.
            field.isAccessible = true
            return field.get(this) as T
        }
    }
}
