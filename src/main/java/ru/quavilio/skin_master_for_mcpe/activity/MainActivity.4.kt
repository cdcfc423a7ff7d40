package ru.quavilio.skin_master_for_mcpe.activity

import adapter.StoreAdapter
import app.ads.AdManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.SoundPool
import android.opengl.GLES20
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.a0_2
import androidx.recyclerview.widget.RecyclerView
import appcompat.CompatActivity
import billing.ProductIds
import databinding.IncludeBinding
import databinding.MainBinding
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.ExecutorService
import listener.ActivityCallback
import app.anim.BackPressCallback
import listener.ButtonAction
import listener.ClickAction
import listener.EditorSeekBarListener
import listener.ImageClickAction
import listener.TapAction
import listener.ToolToggleAction
import loader.ImageLoader
import loader.LoaderTask
import prefs.Preferences
import prefs.Serializer
import presenter.MainPresenter
import presenter.PresenterTask
import ru.quavilio.skin_master_for_mcpe.App
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor
import ru.quavilio.skin_master_for_mcpe.render.SkinRenderSurfaceView
import tasks.TaskDispatcher
import ui.ActivityRef
import utils.Utils

class MainActivity :
    CompatActivity(), ActivityRef {

    lateinit var presenter: MainPresenter
    lateinit var binding: MainBinding
    var storeAdapter: StoreAdapter? = null
    var imageLoader: ImageLoader? = null
    val contract2Launcher = registerForActivityResult(a0_2(2), ActivityCallback(this, 2))
    val contract1Launcher = registerForActivityResult(a0_2(1), ActivityCallback(this, 3))
    val contract8Launcher = registerForActivityResult(a0_2(8), ActivityCallback(this, 4))
    val contract3Launcher = registerForActivityResult(a0_2(3), ActivityCallback(this, 5))
    val contract6Launcher = registerForActivityResult(a0_2(6), ActivityCallback(this, 6))
    val contract5Launcher = registerForActivityResult(a0_2(5), ActivityCallback(this, 7))
    val contract7Launcher = registerForActivityResult(a0_2(7), ActivityCallback(this, 8))
    val backPressCallback = BackPressCallback(this)

    override fun onDestroy() {
        binding.skinDetails.skinsList.setAdapter(null)
        val mainBinding = binding
        mainBinding.belbeNex.state.listener = null
        mainBinding.colorPicker.controller.callback = null
        val editor = mainBinding.imageEditorLayout.editorView as ImageEditor
        val thread = editor.workerThread
        if (thread != null && thread.isAlive) {
            thread.interrupt()
            editor.workerThread = null
        }
        editor.listener = null
        val settings = binding.imageEditorLayout.settingsView as ImageEditorSettings
        settings.brushPanel.listener = null
        settings.toolPanel.listener = null
        settings.colorPanel.listener = null
        val mainPresenter = presenter
        val view = mainPresenter.view
        if (view != null) {
            (view as MainActivity).binding.adContainer.removeAllViews()
            val adManager = mainPresenter.adManager
            val banner = adManager.bannerController
            banner.loaded = false
            banner.loading = false
            banner.showing = false
            banner.resumePending = false
            banner.callback = null
            banner.destroyBanner()
            banner.adContainer = null
            banner.adActivity = null
            val handler = banner.handler
            handler.removeCallbacks(banner.loadTask)
            handler.removeCallbacks(banner.retryTask)
            handler.removeCallbacks(banner.refreshTask)
            adManager.interstitial.release()
            adManager.handler.removeCallbacks(adManager.timeoutTask)
            val packManager = mainPresenter.assetPackManager
            val packListener = mainPresenter.packListener
            // Detach the asset pack state listener from the Play Core registry
            val registry = (packManager as com.google.android.play.core.assetpacks.a_2).b
            synchronized(registry) {
                registry.logger.log("unregisterListener")
                if (packListener == null) {
                    throw NullPointerException("Unregistered Play Core listener should not be null.")
                }
                registry.listeners.remove(packListener)
                registry.updateRegistration()
            }
            mainPresenter.dialogController.dismiss()
            val billing = mainPresenter.billing
            billing.purchaseListener = null
            val client = billing.client
            if (client != null && client.isReady()) {
                client.endConnection()
            }
            billing.client = null
            mainPresenter.pendingCallbacks.release()
            (mainPresenter.soundPlayer.soundPool as SoundPool).release()
            GLES20.glClear(17664)
            val holder = mainPresenter.weakHolder
            if (holder != null) {
                (holder.reference as WeakReference<*>).clear()
                holder.callback = null
                mainPresenter.weakHolder = null
            }
            mainPresenter.eventHub.listener = null
        }
        presenter.view = null
        if (imageLoader != null) {
            imageLoader!!.callback = null
            imageLoader!!.requests.clear()
            imageLoader = null
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter.openSkinDetailsFromIntent(intent)
    }

    override fun onPause() {
        val mainPresenter = presenter
        if (mainPresenter.view != null) {
            val dialogController = mainPresenter.dialogController
            if (!dialogController.activity.isFinishing) {
                val dialog = dialogController.dialog
                if (dialog != null && dialog.isShowing) {
                    dialog.hide()
                }
            }
            val banner = mainPresenter.adManager.bannerController
            val adView = banner.adView
            if (adView != null) {
                adView.pause()
            }
            mainPresenter.pendingCallbacks.listener = null
            mainPresenter.handler.removeCallbacks(mainPresenter.delayedTask)
            if (mainPresenter.currentView == "VIEW_SKIN_DETAILS" ||
                mainPresenter.currentView == "VIEW_EDITOR" ||
                mainPresenter.currentView == "VIEW_PAPER"
            ) {
                val skin = mainPresenter.skinSelection.skin
                if (skin != null) {
                    Preferences.getInstance().putString("PREF_CURRENT_SKIN", Serializer.serialize(skin))
                }
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val mainPresenter = presenter
        if (mainPresenter.view != null) {
            val dialogController = mainPresenter.dialogController
            if (!dialogController.activity.isFinishing) {
                val dialog = dialogController.dialog
                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
            }
            val banner = mainPresenter.adManager.bannerController
            val adView = banner.adView
            if (adView != null) {
                adView.resume()
            }
            val bannerView = banner.adView
            if (bannerView != null) {
                bannerView.setAdListener(banner.adListener)
            }
            // Run the action that was waiting for the activity to come back
            if (banner.resumePending) {
                val callback = banner.callback
                if (callback != null) {
                    val adManager = callback.owner as AdManager
                    val action = adManager.pendingAction
                    if (action != null) {
                        action.run()
                    }
                    adManager.pendingAction = null
                }
                banner.resumePending = false
            }
            val pendingCallbacks = mainPresenter.pendingCallbacks
            val resumeListener = mainPresenter.resumeListener
            pendingCallbacks.listener = resumeListener
            if (resumeListener != null && pendingCallbacks.pending) {
                resumeListener.onReady()
                pendingCallbacks.pending = false
            }
            val billing = mainPresenter.billing
            if (billing.client!!.isReady()) {
                billing.queryProductDetails("inapp", Arrays.asList(*ProductIds.INAPP_EXTRA_PRODUCTS))
                billing.queryProductDetails("inapp", Arrays.asList(*ProductIds.INAPP_PRODUCTS))
                billing.queryProductDetails("subs", Arrays.asList(*ProductIds.SUBSCRIPTIONS))
                billing.queryPurchases()
            }
            billing.ensureConnected()
            val prices = billing.prices
            (mainPresenter.view as MainActivity).applyPriceTexts(prices)
            if (mainPresenter.currentView == "VIEW_MORE_APPS") {
                mainPresenter.refreshMoreApps()
            } else {
                mainPresenter.refreshCurrentView()
            }
            mainPresenter.refreshViews()
            val showPreview = Preferences.getInstance().showPreviewImage
            (mainPresenter.view as MainActivity).setPreviewImageVisible(showPreview)
            val context: Context = mainPresenter.view as MainActivity
            val systemService = context.getSystemService("notification")
            (systemService as NotificationManager).cancelAll()
            if (Preferences.getInstance().sharedPreferences.getBoolean("PREF_LOCKED_PACK_RATING", true) &&
                mainPresenter.lockedPack != null
            ) {
                Preferences.getInstance().putBoolean("PREF_LOCKED_PACK_RATING", false)
                Handler(Looper.getMainLooper()).postDelayed(PresenterTask(mainPresenter, 9), 1000L)
            }
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        val mainPresenter = presenter
        if (mainPresenter.view != null) {
            bundle.putInt("EXTRA_SKIN_TYPE", mainPresenter.skinType.ordinal)
            val selection = mainPresenter.skinSelection
            val skin = selection.skin
            if (skin != null) {
                bundle.putSerializable("EXTRA_SKIN_MODEL", skin)
                val history = selection.history
                val preferences = Preferences.getInstance()
                val items = history.items as ArrayList<*>
                preferences.putString("PREF_SKIN_HISTORY", Serializer().serializeList(items))
            }
            bundle.putSerializable("EXTRA_PRODUCT_PRICES", HashMap(mainPresenter.billing.prices))
            bundle.putBoolean("EXTRA_SECONDARY_LAYER", mainPresenter.secondaryLayer)
            bundle.putString("EXTRA_CURRENT_VIEW", mainPresenter.currentView)
            bundle.putString("EXTRA_MORE_APPS_FROM", mainPresenter.moreAppsFrom)
            bundle.putString("EXTRA_SETTINGS_FROM", mainPresenter.settingsFrom)
            bundle.putString("EXTRA_HELP_FROM", mainPresenter.helpFrom)
            bundle.putString("EXTRA_PRO_FROM", mainPresenter.proFrom)
            bundle.putString("EXTRA_STORE_FROM", mainPresenter.storeFrom)
            bundle.putString("EXTRA_PROFILE_FROM", mainPresenter.profileFrom)
            bundle.putString("EXTRA_IMAGE_EDITOR_FROM", mainPresenter.imageEditorFrom)
            bundle.putString("EXTRA_IMAGE_EDITOR_GALLERY_FROM", mainPresenter.imageEditorGalleryFrom)
            bundle.putBoolean("EXTRA_SKIN_DETAILS_MENU", mainPresenter.skinDetailsMenu)
            bundle.putBoolean("EXTRA_IS_FULLSCREEN", mainPresenter.fullscreen)
            bundle.putInt("EXTRA_PREMIUM_VARIANT", mainPresenter.premiumVariant)
            bundle.putString("EXTRA_SUPPORT_PROJECT_FROM", mainPresenter.supportProjectFrom)
            bundle.putBoolean("EXTRA_IS_ADS_AFTER_MORE_APPS", mainPresenter.adsAfterMoreApps)
            val currentView = mainPresenter.currentView
            if (currentView != "VIEW_PACK_DETAILS") {
                if (currentView == "VIEW_PRO") {
                    bundle.putBoolean("EXTRA_IS_PRO_FROM_ONBOARDING", mainPresenter.proFromOnboarding)
                    bundle.putBoolean("EXTRA_IS_ADS_AFTER_PRO", mainPresenter.adsAfterPro)
                }
            } else {
                bundle.putString(
                    "EXTRA_PACK_DETAILS_NAME",
                    (mainPresenter.view as MainActivity).binding.packDetails.getPackName(),
                )
            }
            GLES20.glClear(17664)
            val adManager = mainPresenter.adManager
            bundle.putBoolean("EXTRA_INTERSTITIAL_SHOWED", adManager.interstitialShowed)
        }
        val editorState = binding.belbeNex.state
        val bitmap = editorState.skinBitmap
        if (bitmap != null) {
            bundle.putByteArray(
                "EXTRA_EDITOR_SKIN",
                Utils.toByteArray(bitmap),
            )
            val preferences = Preferences.getInstance()
            val history = editorState.history
            preferences.putString("PREF_EDITOR_HISTORY", Serializer().serializeList(history))
            bundle.putInt("EXTRA_EDITOR_CURRENT_PART", editorState.currentPart)
            bundle.putInt("EXTRA_EDITOR_CURRENT_SIDE", editorState.currentSide)
            bundle.putBoolean("EXTRA_EDITOR_HAS_CHANGES", editorState.hasChanges)
        }

        val imageEditor = (binding.imageEditorLayout.editorView as ImageEditor)
        bundle.putString(
            "EXTRA_IMAGE_EDITOR_IMAGE_BACKGROUND_SAVED",
            imageEditor.savedBackground,
        )
        bundle.putString(
            "EXTRA_IMAGE_EDITOR_IMAGE_BACKGROUND_TEMP",
            imageEditor.tempBackground,
        )
        bundle.putString(
            "EXTRA_IMAGE_EDITOR_IMAGE_NAME",
            imageEditor.imageName,
        )
        bundle.putInt("EXTRA_IMAGE_EDITOR_MODE", imageEditor.mode)
        bundle.putBoolean("EXTRA_IMAGE_EDITOR_IS_CHANGED", imageEditor.changed)
        bundle.putBoolean(
            "EXTRA_IMAGE_EDITOR_SETTINGS_SHOW_PALETTE",
            (((binding.imageEditorLayout.settingsView as ImageEditorSettings).colorPanel.binding.paletteInclude as IncludeBinding)
                .container as LinearLayout).visibility == View.VISIBLE,
        )
        bundle.putInt(
            "EXTRA_STORE_CATEGORY",
            if ((binding.store.content.categoryLayout as LinearLayout).visibility == View.VISIBLE) {
                0
            } else {
                1
            },
        )
        super.onSaveInstanceState(bundle)
    }

    fun setupBottomNavClicks() {
        binding.bottomNav.skinsTab.setOnClickListener(ClickAction(this, 29))
        binding.bottomNav.editorTab.setOnClickListener(TapAction(this, 0))
        binding.bottomNav.storeTab.setOnClickListener(TapAction(this, 1))
        binding.bottomNav.packsTab.setOnClickListener(TapAction(this, 2))
        binding.bottomNav.profileTab.setOnClickListener(TapAction(this, 3))
        updateSubscriptionViews()
    }

    fun setupMenuClicks() {
        binding.menu.closeItem.setOnClickListener(ClickAction(this, 4))
        binding.menu.settingsItem.setOnClickListener(ClickAction(this, 10))
        binding.menu.helpItem.setOnClickListener(ClickAction(this, 11))
        binding.menu.proItem.setOnClickListener(ClickAction(this, 12))
        binding.menu.storeItem.setOnClickListener(ClickAction(this, 13))
        binding.menu.profileItem.setOnClickListener(ClickAction(this, 14))
        binding.menu.moreAppsItem.setOnClickListener(ClickAction(this, 15))
        binding.menu.rateItem.setOnClickListener(ClickAction(this, 16))
        binding.menu.shareItem.setOnClickListener(ClickAction(this, 17))
        binding.menu.privacyItem.setOnClickListener(ClickAction(this, 18))
        binding.menu.supportItem.setOnClickListener(ClickAction(this, 5))
        binding.menu.feedbackItem.setOnClickListener(ClickAction(this, 7))
        binding.menu.languageItem.setOnClickListener(ClickAction(this, 8))
        binding.menu.headerItem.setOnClickListener(ClickAction(this, 9))
    }

    fun setupEditorClicks() {
        val editorTools = binding.editorTools
        editorTools.undoButton.setOnClickListener(ButtonAction(this, 15))
        editorTools.redoButton.setOnClickListener(ButtonAction(this, 20))
        editorTools.pencilButton.setOnClickListener(ButtonAction(this, 22))
        editorTools.eraserButton.setOnClickListener(ButtonAction(this, 23))
        editorTools.fillButton.setOnClickListener(ButtonAction(this, 24))
        editorTools.pipetteButton.setOnClickListener(ToolToggleAction(editorTools, 0))
        editorTools.mirrorButton.setOnClickListener(ToolToggleAction(editorTools, 1))
        editorTools.noiseButton.setOnClickListener(ButtonAction(this, 25))
        editorTools.colorButton.setOnClickListener(ButtonAction(this, 26))
        editorTools.layerButton.setOnClickListener(ButtonAction(this, 27))
        editorTools.backButton.setOnClickListener(ButtonAction(this, 16))
        editorTools.zoomInButton.setOnClickListener(ButtonAction(this, 17))
        editorTools.zoomOutButton.setOnClickListener(ButtonAction(this, 18))
        editorTools.gridButton.setOnClickListener(ButtonAction(this, 19))
        editorTools.sizeSeekBar.setOnSeekBarChangeListener(EditorSeekBarListener(this, editorTools))
    }

    fun setupRenderClicks() {
        val skinDetails = binding.skinDetails
        val viewerBinding: SkinRenderSurfaceView = skinDetails.renderView
        viewerBinding.setPerspective(2.0f)
        viewerBinding.setAutoRotate(true)
        val controls = skinDetails.viewControls
        (controls.playIcon as ImageView).setOnClickListener(TapAction(this, 19))
        (controls.zoomIcon as ImageView).setOnClickListener(
            TapAction(
                this,
                29,
            ),
        )
        (controls.resetIcon as ImageView).setOnClickListener(ImageClickAction(this, 0))
        (controls.rotateIcon as ImageView).setOnClickListener(ButtonAction(this, 1))
        (controls.modeIcon as ImageView).setOnClickListener(ButtonAction(this, 2))
        skinDetails.backButton.setOnClickListener(ButtonAction(this, 3))
        skinDetails.editButton.setOnClickListener(ButtonAction(this, 4))
        skinDetails.downloadButton.setOnClickListener(ButtonAction(this, 5))
        skinDetails.shareButton.setOnClickListener(ButtonAction(this, 6))
        skinDetails.favoriteButton.setOnClickListener(ButtonAction(this, 7))
        skinDetails.installButton.setOnClickListener(TapAction(this, 20))
        skinDetails.deleteButton.setOnClickListener(TapAction(this, 21))
        skinDetails.exportButton.setOnClickListener(TapAction(this, 22))
        skinDetails.renameButton.setOnClickListener(TapAction(this, 23))
        skinDetails.copyButton.setOnClickListener(TapAction(this, 24))
        skinDetails.historyButton.setOnClickListener(TapAction(this, 25))
        skinDetails.infoButton.setOnClickListener(TapAction(this, 26))
        skinDetails.menuButton.setOnClickListener(TapAction(this, 27))
        skinDetails.closeMenuButton.setOnClickListener(TapAction(this, 28))
    }

    fun setupProfileClicks() {
        val loginText = (binding.profile.loginText as TextView)
        loginText.setOnClickListener(ButtonAction(this, 12))
        val imageView: View? = (binding.profile.avatarImage as ImageView?)
        imageView?.setOnClickListener(
            ButtonAction(this, 13),
        )
    }

    fun setupStoreClicks() {
        binding.store.backButton.setOnClickListener(ButtonAction(this, 0))
        binding.store.searchButton.setOnClickListener(ButtonAction(this, 21))
        binding.store.filterButton.setOnClickListener(
            ClickAction(
                this,
                0,
            ),
        )
        binding.store.categoriesButton.setOnClickListener(
            ClickAction(
                this,
                6,
            ),
        )
        selectTab2(0)
        if (imageLoader != null) {
            imageLoader!!.callback = null
            imageLoader!!.requests.clear()
            imageLoader = null
        }
        val loader = ImageLoader(this, App.services)
        imageLoader = loader
        val width = Utils.getScreenWidth() / 2
        val height = Utils.getScreenHeight() / 2
        loader.callback = TaskDispatcher(this as Any, 25)
        loader.width = width
        loader.height = height
        loader.placeholderRes = 2131165698
        val task = LoaderTask(loader, 1)
        ((loader.services.executor as TaskDispatcher).target as ExecutorService).execute(task)
        val adapter = StoreAdapter(ActivityCallback(this, 1))
        storeAdapter = adapter
        (binding.store.content.recyclerView as RecyclerView).adapter = adapter
        (binding.store.bannerArea.bannerLayout as ConstraintLayout).setOnClickListener(
            ClickAction(
                this,
                20,
            ),
        )
        updateStatusIcons()
    }

    fun setupPackClicks() {
        binding.packs.closeButton.setOnClickListener(ClickAction(this, 19))
        binding.packs.classicButton.setOnClickListener(ClickAction(this, 21))
        binding.packs.slimButton.setOnClickListener(ClickAction(this, 22))
        binding.packs.capeButton.setOnClickListener(ClickAction(this, 23))
        binding.packs.elytraButton.setOnClickListener(ClickAction(this, 24))
        binding.packs.hatButton.setOnClickListener(ClickAction(this, 25))
        binding.packs.jacketButton.setOnClickListener(ClickAction(this, 26))
        binding.packs.sleeveButton.setOnClickListener(ClickAction(this, 27))
        binding.packs.pantsButton.setOnClickListener(ClickAction(this, 28))
        updateColorValues()
    }
}
