/*
 * Handles results of Play Core app-update info requests for a BillingPrefs owner. With taskId 0 it
 * checks availability. On code 2, if a flexible update is allowed and an activity launcher is at
 * hand, it starts the flexible update flow and registers another listener with taskId 1 on a fresh
 * appUpdateInfo request. Any other taskId checks the install status instead. When availability is
 * 3 or install status is 11, the owner's viewActions fades in its view; without viewActions, the
 * owner's pending flag is set instead.
 */
package app.solranix.ui

import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity

//------------------------------------------------------------------------
class UpdateSuccessListener(val owner: BillingPrefs,
                            val taskId: Int):
    OnSuccessListener<UpdateInfo> {

    //------------------------------------------------------------------------
    override fun onSuccess(updateInfo: UpdateInfo) {

        when (taskId) {
////////////////////////////////////////////////////////////////////////
            0 -> {
                if (updateInfo.updateAvailability() == 2) {

                    // Update options are built with both required properties set
                    val optionFlags = (0 or 1 or 2).toByte()
                    // (0 or 1 or 2) is 3, with bit 1 standing for appUpdateType and bit 2 for
                    // allowAssetPackDeletion, so this test is false and no exception is thrown. A
                    // cleared bit would name its property in the message.
                    if (optionFlags.toInt() != 3) {
                        val builder = StringBuilder()
                        if ((optionFlags.toInt() and 1) == 0) {
                            builder.append(" appUpdateType")
                        }
                        if ((optionFlags.toInt() and 2) == 0) {
                            builder.append(" allowAssetPackDeletion")
                        }
                        throw IllegalStateException("Missing required properties:" + builder.toString())
                    }

                    val updateIntent = updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
                    if (updateIntent) {

                        // Without viewActions, or without a MainActivity holding an
                        // updateLauncher, the method returns, and neither the flow nor the
                        // follow-up listener starts.
                        val actions = owner.viewActions ?: return

                        val launcher = (actions.controller.activityRef as MainActivity?)?.updateLauncher ?: return

                        val launchFlags = (0 or 1 or 2).toByte()
                        // The same mask is built again and is also 3, so the launch goes ahead.
                        if (launchFlags.toInt() != 3) {
                            val builder = StringBuilder()
                            if ((launchFlags.toInt() and 1) == 0) {
                                builder.append(" appUpdateType")
                            }
                            if ((launchFlags.toInt() and 2) == 0) {
                                builder.append(" allowAssetPackDeletion")
                            }
                            throw IllegalStateException("Missing required properties:" + builder.toString())
                        }

                        val updateManager = owner.updateManager
                        updateManager.startUpdateFlowForResult(updateInfo, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
                        // A new appUpdateInfo request gets a listener with taskId 1, so its result
                        // goes to the install-status branch.
                        updateManager.appUpdateInfo.addOnSuccessListener(
                            UpdateSuccessListener(owner, 1)
                        )
                        // The return skips the availability 3 check below.
                        return
                    }
                }
                // This check is also reached when code 2 was seen but the flexible type was not
                // allowed.
                if (updateInfo.updateAvailability() == 3) {

                    val actions = owner.viewActions
                    if (actions != null) {
                        actions.fadeInView()
                    } else {
                        // Without viewActions, the owner's pending flag is set instead of fading
                        // in the view.
                        owner.pending = true
                    }
                }
            }
////////////////////////////////////////////////////////////////////////
            else -> {
                if (updateInfo.installStatus() == 11) {
                    val actions = owner.viewActions
                    if (actions != null) {
                        actions.fadeInView()
                    } else {
                        owner.pending = true
                    }
                }
            }
////////////////////////////////////////////////////////////////////////
        }
////////////////////////////////////////////////////////////////////////
    }
}
//------------------------------------------------------------------------
