/*
 * Maps a numeric action id, fixed at construction, to one handler that runs each time the bound
 * view is clicked. Every branch reads MainActivity's presenter, and most first require
 * presenter.activityRef to be non-null, then cast it to MainActivity to reach bindings, tabs,
 * toasts and dialogs. Navigation branches copy the presenter's currentView into a per-screen
 * return field before calling navigateTo, so that write must come first. Other branches pick a
 * billing product from skinSourceMode and proReturnFlag, move entries between undo and redo lists,
 * toggle the tools panel, build the close-confirm dialog or start and stop screen recording.
 */
package app.anim

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.PermissionChecker
import app.executor.ViewBinder
import app.prefs.AppPreferences
import app.solranix.ui.ClickAction
import app.solranix.ui.DialogActionListener
import app.ui.task.UiTask
import app.utils.isAndroid13OrNewer
import app.utils.isAndroid15OrNewer
import app.utils.isUnlimitedOneTimePurchased
import app.utils.isUnlimitedWeeklySubscribed
import app.utils.isUnlimitedYearlySubscribed
import io.github.japskiddin.screenrecorder.service.ScreenRecorderService
import ru.quavilio.skin_master_for_mcpe.R
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity
import ru.quavilio.skin_master_for_mcpe.model.SkinParameters

// Shared click listener for MainActivity's views; actionId selects which presenter action runs.
class ActionClickListener(
    val activity: MainActivity,
    val actionId: Int
) : View.OnClickListener {
    /**
     * Dispatches on actionId alone; the clicked view v is never read, so one instance behaves the
     * same whichever view it is attached to.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            // Opens the store. The skin tools are hidden and the current view is kept as
            // storeReturnView before navigating.
            5 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    // Captured before navigateTo so the saved value is the view that was showing
                    // when the click happened.
                    presenter.storeReturnView = presenter.currentView
                    (presenter.activityRef as MainActivity).setSkinToolsVisible(false)
                    presenter.navigateTo("VIEW_STORE", true)
                }
            }

            // Ids 0, 1 and 2 each set skinSourceMode to the same number as the tab they select, so
            // the mode later read by id 3 matches the chosen tab.
            0 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    presenter.skinSourceMode = 0
                    (presenter.activityRef as MainActivity).selectTab(0)
                }
            }

            1 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    presenter.skinSourceMode = 1
                    (presenter.activityRef as MainActivity).selectTab(1)
                }
            }

            2 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    presenter.skinSourceMode = 2
                    (presenter.activityRef as MainActivity).selectTab(2)
                }
            }

            // Purchase button. The product comes from skinSourceMode (0 weekly, 1 yearly, any
            // other value one-time), and proReturnFlag chooses the pao_ prefix over ua_.
            3 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    // Mode -1 ends the click with no purchase and no message.
                    if (presenter.skinSourceMode == -1) return
                    // A weekly or yearly purchase is refused with a long toast when the one-time
                    // unlimited item is already owned; mode 2 is not blocked here.
                    if ((presenter.skinSourceMode == 0 || presenter.skinSourceMode == 1) && isUnlimitedOneTimePurchased) {
                        val activity2 = presenter.activityRef as MainActivity
                        Toast.makeText(
                            activity2.applicationContext,
                            R.string.skin_access_denied,
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                    val productId: String
                    when (presenter.skinSourceMode) {
                        // Example: mode 0 with proReturnFlag true gives pao_sub_unlimited_weekly,
                        // and with it false gives ua_sub_unlimited_weekly.
                        0 -> productId =
                            if (presenter.proReturnFlag) "pao_sub_unlimited_weekly" else "ua_sub_unlimited_weekly"

                        1 -> productId =
                            if (presenter.proReturnFlag) "pao_sub_unlimited_yearly" else "ua_sub_unlimited_yearly"

                        else -> productId =
                            if (presenter.proReturnFlag) "pao_unlimited_one_time" else "ua_unlimited_one_time"
                    }
                    if (TextUtils.isEmpty(productId)) return
                    if (presenter.activityRef != null) {
                        val inst = AppPreferences.getInstance()
                        // With debugPurchases set, no billing flow starts: the id is written
                        // straight into boughtSkus and the presenter is told a subscription became
                        // active.
                        if (inst.debugPurchases) {
                            // Holding the other subscription period than the one chosen clears the
                            // entire stored list, including any other entries. For example, yearly
                            // owned with mode 0 empties the list, and weekly is then added below.
                            if ((isUnlimitedWeeklySubscribed && presenter.skinSourceMode == 1) || (isUnlimitedYearlySubscribed && presenter.skinSourceMode == 0)) {
                                val inst2 = AppPreferences.getInstance()
                                inst2.boughtSkus.clear()
                                inst2.saveBoughtSkus()
                            }
                            val inst3 = AppPreferences.getInstance()
                            val list = inst3.boughtSkus
                            // A duplicate id is not added again, and saveBoughtSkus runs only when
                            // the list actually changed.
                            if (!list.contains(productId) && !TextUtils.isEmpty(productId)) {
                                list.add(productId)
                                inst3.saveBoughtSkus()
                            }
                            presenter.onSubscriptionActivated()
                        } else if (isUnlimitedWeeklySubscribed && presenter.skinSourceMode == 1) {
                            val activity3 = presenter.activityRef as MainActivity
                            val list2 = AppPreferences.getInstance().boughtSkus
                            // Returns with nothing launched when no SKU is stored.
                            if (list2.isEmpty()) return
                            if (list2.contains("sub_unlimited_weekly")) {
                                presenter.supportHelper.launchSubscriptionFlow(
                                    activity3,
                                    "sub_unlimited_yearly",
                                    "sub_unlimited_weekly"
                                )
                            } else if (list2.contains("pao_sub_unlimited_weekly")) {
                                presenter.supportHelper.launchSubscriptionFlow(
                                    activity3,
                                    "pao_sub_unlimited_yearly",
                                    "pao_sub_unlimited_weekly"
                                )
                            } else {
                                // When none of the three weekly ids is stored, the click ends
                                // here.
                                if (!list2.contains("ua_sub_unlimited_weekly")) return
                                presenter.supportHelper.launchSubscriptionFlow(
                                    activity3,
                                    "ua_sub_unlimited_yearly",
                                    "ua_sub_unlimited_weekly"
                                )
                            }
                        } else if (isUnlimitedYearlySubscribed && presenter.skinSourceMode == 0) {
                            // A yearly subscriber choosing weekly mirrors the branch above, but
                            // checks stored ids in the order plain, ua_, pao_.
                            val activity4 = presenter.activityRef as MainActivity
                            val list3 = AppPreferences.getInstance().boughtSkus
                            if (list3.isEmpty()) return
                            if (list3.contains("sub_unlimited_yearly")) {
                                presenter.supportHelper.launchSubscriptionFlow(
                                    activity4,
                                    "sub_unlimited_weekly",
                                    "sub_unlimited_yearly"
                                )
                            } else if (list3.contains("ua_sub_unlimited_yearly")) {
                                presenter.supportHelper.launchSubscriptionFlow(
                                    activity4,
                                    "ua_sub_unlimited_weekly",
                                    "ua_sub_unlimited_yearly"
                                )
                            } else {
                                if (!list3.contains("pao_sub_unlimited_yearly")) return
                                presenter.supportHelper.launchSubscriptionFlow(
                                    activity4,
                                    "pao_sub_unlimited_weekly",
                                    "pao_sub_unlimited_yearly"
                                )
                            }
                        } else {
                            // Every other case starts a normal purchase of productId. For example,
                            // mode 2 without proReturnFlag buys ua_unlimited_one_time.
                            presenter.supportHelper.launchPurchaseFlow(
                                presenter.activityRef as MainActivity,
                                productId
                            )
                        }
                    }
                }
            }

            4 -> {
                val presenter = activity.presenter
                // Navigates only when community is not already the current view. Notification
                // permission is then requested when showNotificationsByDefault is on.
                if (presenter.activityRef != null && presenter.currentView != "VIEW_COMMUNITY" && presenter.activityRef != null) {
                    presenter.navigateTo("VIEW_COMMUNITY", false)
                    if (AppPreferences.getInstance().showNotificationsByDefault) {
                        presenter.requestNotificationPermission()
                    }
                }
            }

            // Saves the rendered skin. If the skin surface has no bitmap, a short toast is shown;
            // otherwise UiTask runs on a new thread with a main-looper Handler and task code 10.
            6 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    val activity5 = presenter.activityRef as MainActivity
                    if (activity5.binding.skinDetails.skinSurface.bitmap == null) {
                        Toast.makeText(
                            activity5.applicationContext,
                            R.string.no_skin_to_save,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Thread(
                            UiTask(
                                presenter,
                                Handler(Looper.getMainLooper()),
                                10
                            )
                        ).start()
                    }
                }
            }

            7 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null && presenter.activityRef != null) {
                    // The return view is recorded before leaving for the image editor gallery.
                    presenter.imageEditorGalleryReturnView = presenter.currentView
                    presenter.navigateTo("VIEW_IMAGE_EDITOR_GALLERY", false)
                }
            }

            // Ids 8, 9, 10, 14, 15, 16, 20, 21, 26, 27 and 28 call the presenter directly, with no
            // activityRef check.
            8 -> {
                activity.presenter.openSupportProject()
            }

            9 -> {
                activity.presenter.showPromoDialog()
            }

            10 -> {
                activity.presenter.hideEditorOverlay()
            }

            11 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null && presenter.currentView != "VIEW_PROFILE") {
                    // The return view is saved first. After the profile is shown, prices is read
                    // right after updatePrices is called and passed to the activity as a
                    // String-to-String map.
                    presenter.profileReturnView = presenter.currentView
                    presenter.navigateTo("VIEW_PROFILE", false)
                    presenter.showProfile()
                    val supportHelper = presenter.supportHelper
                    supportHelper.updatePrices()
                    val priceTexts = supportHelper.prices
                    (presenter.activityRef as MainActivity).applyPriceTexts(priceTexts as Map<String, String>)
                }
            }

            // Record toggle. A running recording is stopped by stopping ScreenRecorderService.
            // Otherwise recording starts at once below Android 13, and on 13 or newer only when
            // POST_NOTIFICATIONS is granted.
            12 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    val drawerController = presenter.drawerController
                    if (drawerController.isRecording) {
                        val context = drawerController.context as Context
                        context.stopService(
                            Intent(
                                context,
                                ScreenRecorderService::class.java
                            )
                        )
                    } else if (isAndroid13OrNewer) {
                        // PermissionChecker returns 0, PERMISSION_GRANTED, when the permission is
                        // held.
                        if (PermissionChecker.checkSelfPermission(
                                presenter.activityRef as MainActivity,
                                "android.permission.POST_NOTIFICATIONS"
                            ) == 0
                        ) {
                            presenter.startRecording()
                        } else {
                            // Without the permission, request code 112 is stored on the presenter,
                            // and the activity's openUrl is called with the permission name
                            // instead of recording.
                            presenter.notificationRequestCode = 112
                            (presenter.activityRef as MainActivity).openUrl("android.permission.POST_NOTIFICATIONS")
                        }
                    } else {
                        presenter.startRecording()
                    }
                }
            }

            13 -> {
                val presenter = activity.presenter
                // Does nothing when settings is already showing. The return view is overwritten
                // only when arriving from a screen other than more apps, about, help, pro or
                // profile, so opening settings from one of those keeps the return view saved
                // earlier.
                if (presenter.activityRef != null && presenter.currentView != "VIEW_SETTINGS") {
                    if (presenter.currentView != "VIEW_MORE_APPS" && presenter.currentView != "VIEW_ABOUT" && presenter.currentView != "VIEW_HELP" && presenter.currentView != "VIEW_PRO" && presenter.currentView != "VIEW_PROFILE") {
                        presenter.settingsReturnView = presenter.currentView
                    }
                    if (presenter.activityRef != null) {
                        presenter.navigateTo("VIEW_SETTINGS", false)
                    }
                }
            }

            14 -> {
                activity.presenter.showConfirmDialog()
            }

            15 -> {
                activity.presenter.openMoreApps()
            }

            16 -> {
                activity.presenter.onBackPressed()
            }

            // Toggles the tools panel. adsHidden true means the panel is hidden now, so it is made
            // visible with the close icon; otherwise it is hidden with the open icon.
            17 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    if (presenter.adsHidden) {
                        val activity6 = presenter.activityRef as MainActivity
                        activity6.binding.toolsPanel.visibility = View.VISIBLE
                        activity6.binding.toggleButton.setImageResource(R.drawable.ic_close)
                    } else {
                        val activity7 = presenter.activityRef as MainActivity
                        activity7.binding.toolsPanel.visibility = View.GONE
                        activity7.binding.toggleButton.setImageResource(R.drawable.ic_open)
                    }
                    // Flipped after the views are set, so the test above always reads the state
                    // from before this click.
                    presenter.adsHidden = !presenter.adsHidden
                }
            }

            18 -> {
                val presenter = activity.presenter
                // Help follows the same rule as settings. Settings joins the screens that leave
                // helpReturnView unchanged, and help itself is excluded by the outer check.
                if (presenter.activityRef != null && presenter.currentView != "VIEW_HELP") {
                    if (presenter.currentView != "VIEW_SETTINGS" && presenter.currentView != "VIEW_ABOUT" && presenter.currentView != "VIEW_MORE_APPS" && presenter.currentView != "VIEW_PRO" && presenter.currentView != "VIEW_PROFILE") {
                        presenter.helpReturnView = presenter.currentView
                    }
                    presenter.navigateTo("VIEW_HELP", false)
                }
            }

            19 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    // Builds the close-confirm dialog. Any current dialog is dismissed, and the
                    // layout is inflated with no parent. Each of its four required children must
                    // be found, or a NullPointerException naming the missing resource is thrown.
                    val dialogFactory = presenter.dialogFactory
                    dialogFactory.dismiss()
                    val activity8 = dialogFactory.activity
                    val inflate = LayoutInflater.from(activity8)
                        .inflate(R.layout.dialog_close_confirm, null as ViewGroup?, false)
                    val rootLayout = inflate as RelativeLayout
                    val findChildView: ImageView? =
                        ViewBinder.findChildView(inflate, R.id.btnCloseDialog)
                    if (findChildView != null) {
                        val findChildView2: LinearLayout? =
                            ViewBinder.findChildView(inflate, R.id.itemCancel)
                        if (findChildView2 != null) {
                            val findChildView3: LinearLayout? =
                                ViewBinder.findChildView(inflate, R.id.itemOk)
                            if (findChildView3 != null) {
                                val findChildView4: LinearLayout? =
                                    ViewBinder.findChildView(inflate, R.id.itemRate)
                                if (findChildView4 != null) {
                                    // The new dialog is stored on dialogFactory before show(),
                                    // which is called on the factory rather than on this local.
                                    val dialog: Dialog = Dialog(activity8)
                                    dialogFactory.dialog = dialog
                                    dialog.setContentView(rootLayout)
                                    // Cancel and OK get DialogActionListener with codes 11 and 12;
                                    // rate and the close button get ClickAction with 0 and 1.
                                    findChildView2.setOnClickListener(
                                        DialogActionListener(
                                            dialogFactory,
                                            11
                                        )
                                    )
                                    findChildView3.setOnClickListener(
                                        DialogActionListener(
                                            dialogFactory,
                                            12
                                        )
                                    )
                                    findChildView4.setOnClickListener(
                                        ClickAction(
                                            dialogFactory,
                                            0
                                        )
                                    )
                                    findChildView.setOnClickListener(
                                        ClickAction(
                                            dialogFactory,
                                            1
                                        )
                                    )
                                    dialogFactory.show()
                                    // Returns once the dialog is shown. The else branches below
                                    // run only when a lookup yields null.
                                    return
                                } else {
                                    throw NullPointerException("Missing required view with ID: " + inflate.getResources()
                                        .getResourceName(R.id.itemRate))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: " + inflate.getResources()
                                    .getResourceName(R.id.itemOk))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: " + inflate.getResources()
                                .getResourceName(R.id.itemCancel))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: " + inflate.getResources()
                            .getResourceName(R.id.btnCloseDialog))
                    }
                }
            }

            20 -> {
                // Ids 20 and 21 switch the edited type between PANTS and SKIN.
                activity.presenter.setSkinType(SkinParameters.Type.PANTS)
            }

            21 -> {
                activity.presenter.setSkinType(SkinParameters.Type.SKIN)
            }

            22 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    // Redraws the current skinType with null as the second argument and the slim
                    // flag, only when belbeNexState reports that a model is present.
                    val imageBuffer = presenter.belbeNexState
                    if (!imageBuffer.isModelMissing()) {
                        imageBuffer.setPartAndRedraw(
                            presenter.skinType,
                            null,
                            presenter.isSlimModel
                        )
                    }
                }
            }

            23 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    // Undo moves the newest undo entry onto the redo list, but one undo entry is
                    // always kept. With two entries one undo is allowed; with one entry the click
                    // does nothing.
                    val history = presenter.belbeNexState.history
                    val pair = history.undoList as ArrayList<Any?>
                    if (pair.size > 1) {
                        val pair2 = history.redoList as ArrayList<Any?>
                        // removeLast is called only on Android 15 or newer. Older versions use
                        // removeAt(size - 1), which removes the same last element.
                        pair2.add(
                            if (isAndroid15OrNewer) pair.removeLast() else pair.removeAt(
                                pair.size - 1
                            )
                        )
                        // update runs only after an entry actually moved, so an ignored click
                        // leaves the history untouched.
                        history.update()
                    }
                }
            }

            24 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    // Redo is the reverse move. It is allowed whenever the redo list holds any
                    // entry, and update follows it.
                    val history = presenter.belbeNexState.history
                    val pair = history.redoList as ArrayList<Any?>
                    if (!pair.isEmpty()) {
                        val pair2 = history.undoList as ArrayList<Any?>
                        pair2.add(
                            if (isAndroid15OrNewer) pair.removeLast() else pair.removeAt(
                                pair.size - 1
                            )
                        )
                        history.update()
                    }
                }
            }

            25 -> {
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    // pendingAction is set to 1 before the skin tools are hidden and the color
                    // picker is opened with false.
                    presenter.pendingAction = 1
                    (presenter.activityRef as MainActivity).setSkinToolsVisible(false)
                    (presenter.activityRef as MainActivity).showColorPicker(false)
                }
            }

            26 -> {
                activity.presenter.onBackPressed()
            }

            27 -> {
                val presenter = activity.presenter
                // Ids 27 and 28 set the slim-model flag false or true, then refresh the selection
                // so it shows the new value.
                presenter.isSlimModel = false
                presenter.updateSkinSlimSelection()
            }

            28 -> {
                val presenter = activity.presenter
                presenter.isSlimModel = true
                presenter.updateSkinSlimSelection()
            }

            else -> {
                // Any id without its own branch, such as 29 or a negative id, opens the fullscreen
                // preview when activityRef is set.
                val presenter = activity.presenter
                if (presenter.activityRef != null) {
                    presenter.enterFullscreenPreview()
                }
            }
        }
    }
}
