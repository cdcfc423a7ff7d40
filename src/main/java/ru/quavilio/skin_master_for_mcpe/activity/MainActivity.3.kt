package ru.quavilio.skin_master_for_mcpe.activity

import adapter.GalleryAdapter
import adapter.OnboardingAdapter
import adapter.PackAdapter
import adapter.SkinAdapter
import ads.AdsConfig
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.a0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import appbase.BaseCompatActivity
import bundles.BundleHelper
import app.anim.ActivityResultHandler
import app.anim.BackPressCallback
import app.anim.PostRunnable
import colorpanel.ColorPanelState
import common.CommonUtils
import contract.ActivityRef
import databinding.ActivityMainBinding
import databinding.PaletteBinding
import insets.InsetsListener
import managers.UpdateListener
import managers.UpdateSuccessListener
import prefs.AppPreferences
import prefs.PrefsSerializer
import presenter.PackListCallback
import app.belbenex.BelbeNexPresenter
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor
import ru.quavilio.skin_master_for_mcpe.model.SkinModel
import ru.quavilio.skin_master_for_mcpe.model.SkinParameters
import tasks.ModeRunnable
import update.UpdateManager
import app.utils.AppUtilsKt
import viewcompat.ViewInsetsHelper
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

open class MainActivity : BaseCompatActivity(), ActivityRef {

    var presenter: BelbeNexPresenter? = null
    lateinit var binding: ActivityMainBinding
    var skinAdapter: SkinAdapter? = null
    var colorPanel: ColorPanelState? = null

    val imagePickerLauncher = registerForActivityResult(a0_2(2), ActivityResultHandler(this, 2))
    val cameraLauncher = registerForActivityResult(a0_2(1), ActivityResultHandler(this, 3))
    val permissionLauncher = registerForActivityResult(a0_2(8), ActivityResultHandler(this, 4))
    val cameraLauncher2 = registerForActivityResult(a0_2(3), ActivityResultHandler(this, 5))
    val documentLauncher = registerForActivityResult(a0_2(6), ActivityResultHandler(this, 6))
    val exportLauncher = registerForActivityResult(a0_2(5), ActivityResultHandler(this, 7))
    val contentLauncher = registerForActivityResult(a0_2(7), ActivityResultHandler(this, 8))

    val eventListener = BackPressCallback(this)

    final override fun onCreate(savedInstanceState: Bundle?) {
        if (AppUtilsKt.needsEdgeToEdge()) {
            enableEdgeToEdge()
        }

        super.onCreate(savedInstanceState)

        inflateAndBindLayout()
        setContentView(binding.root)

        if (AppUtilsKt.needsEdgeToEdge()) {
            ViewInsetsHelper.setOnApplyInsetsListener(window.decorView, InsetsListener(8))
        }

        onBackPressedDispatcher.addCallback(eventListener)

        val p = BelbeNexPresenter(this)
        presenter = p

        if (p.view == null) {
            p.view = this
        }

        if (p.view != null) {
            (p.view as MainActivity).binding.skinDetails.skinSurface.setRenderer(p.renderer)
            (p.view as MainActivity).binding.toolPanel.setListener(p.toolPanelListener)

            val packLoader = p.packLoader
            val ralnoLinListener = p.ralnoLinListener
            val gallery = (p.view as MainActivity).binding.ralnoLin
            val packAdapter = PackAdapter(packLoader, gallery.context, ralnoLinListener)
            gallery.adapter = packAdapter
            gallery.binding.recycler.adapter = packAdapter

            ((p.view as MainActivity).binding.skinGallery.skinList as RecyclerView).adapter = p.skinGalleryAdapter
            (p.view as MainActivity).binding.menuView.setListener(p.menuListener)
            (p.view as MainActivity).binding.typeSelector.setListener(p.typeSelectorListener)
            (p.view as MainActivity).setPremiumPrices(AppPreferences.getInstance().premiumPriceIndex)
            (p.view as MainActivity).binding.settings.seekBar.progress =
                (AppPreferences.getInstance().sliderValue * 10.0f).toInt()
            (p.view as MainActivity).setSkinType(p.skinType)

            p.premiumVariant = 1
            (p.view as MainActivity).setPremiumVariant(1)
            p.initViews()

            val showRewardedVideo = AppPreferences.getInstance().showRewardedVideo
            AdsConfig.instance.getSettings().enabled = showRewardedVideo
            (p.view as MainActivity).binding.rewardedVideoButton.visibility =
                if (showRewardedVideo) View.VISIBLE else View.GONE

            run restore@{
                if (savedInstanceState != null) {
                    // Restore the presenter state saved before recreation
                    val currentView = savedInstanceState.getString("EXTRA_CURRENT_VIEW", "VIEW_SKIN_GALLERY")
                    p.settingsFrom = savedInstanceState.getString("EXTRA_SETTINGS_FROM", "VIEW_SKIN_GALLERY")
                    p.helpFrom = savedInstanceState.getString("EXTRA_HELP_FROM", "VIEW_SKIN_GALLERY")
                    p.moreAppsFrom = savedInstanceState.getString("EXTRA_MORE_APPS_FROM", "VIEW_SKIN_GALLERY")
                    p.supportProjectFrom =
                        savedInstanceState.getString("EXTRA_SUPPORT_PROJECT_FROM", "VIEW_SKIN_GALLERY")
                    p.proFrom = savedInstanceState.getString("EXTRA_PRO_FROM", "VIEW_SKIN_GALLERY")
                    p.storeFrom = savedInstanceState.getString("EXTRA_STORE_FROM", "VIEW_SKIN_GALLERY")
                    p.profileFrom = savedInstanceState.getString("EXTRA_PROFILE_FROM", "VIEW_SKIN_GALLERY")
                    p.imageEditorFrom = savedInstanceState.getString("EXTRA_IMAGE_EDITOR_FROM", "VIEW_SKIN_GALLERY")
                    p.imageEditorGalleryFrom =
                        savedInstanceState.getString("EXTRA_IMAGE_EDITOR_GALLERY_FROM", "VIEW_SKIN_GALLERY")
                    p.isProFromOnboarding = savedInstanceState.getBoolean("EXTRA_IS_PRO_FROM_ONBOARDING", false)
                    p.isAdsAfterPro = savedInstanceState.getBoolean("EXTRA_IS_ADS_AFTER_PRO", false)
                    p.isAdsAfterMoreApps = savedInstanceState.getBoolean("EXTRA_IS_ADS_AFTER_MORE_APPS", false)
                    p.skinType = SkinParameters.Type.values()[
                        savedInstanceState.getInt("EXTRA_SKIN_TYPE", SkinParameters.Type.SKIN.ordinal)]
                    p.isFullscreen = savedInstanceState.getBoolean("EXTRA_IS_FULLSCREEN", false)
                    p.skinDetailsMenu = savedInstanceState.getBoolean("EXTRA_SKIN_DETAILS_MENU")
                    val premiumVariant = savedInstanceState.getInt("EXTRA_PREMIUM_VARIANT", 1)
                    p.premiumVariant = premiumVariant
                    (p.view as MainActivity).setPremiumVariant(premiumVariant)

                    val skinHistory = p.skinHistory
                    val serializable = if (AppUtilsKt.hasTypedSerializable()) {
                        BundleHelper.getSkinModel(savedInstanceState)
                    } else {
                        savedInstanceState.getSerializable("EXTRA_SKIN_MODEL") as? SkinModel
                    }
                    val model = serializable as SkinModel?
                    skinHistory.skin = model
                    if (model != null) {
                        val history = skinHistory.history
                        val savedHistory = AppPreferences.getInstance().prefs.getString("PREF_SKIN_HISTORY", "")
                        val list = if (savedHistory != null && !TextUtils.isEmpty(savedHistory)) {
                            PrefsSerializer.deserializeSkins(savedHistory)
                        } else {
                            ArrayList<SkinModel>()
                        }
                        history.items.addAll(list)
                        AppPreferences.getInstance().remove("PREF_SKIN_HISTORY")
                        if (history.items.isEmpty()) {
                            skinHistory.addSkin(model)
                        }
                    }

                    p.secondaryLayer = savedInstanceState.getBoolean("EXTRA_SECONDARY_LAYER", false)
                    p.updateLayerState()
                    (p.view as MainActivity).setSkinDetailsMenu(p.skinDetailsMenu)
                    (p.view as MainActivity).setSkinType(p.skinType)
                    p.adsController.interstitialShowed =
                        savedInstanceState.getBoolean("EXTRA_INTERSTITIAL_SHOWED", false)

                    if (skinHistory.skin != null) {
                        p.showSkin(skinHistory.getCurrentSkin())
                        val fromEditor = p.settingsFrom == "VIEW_EDITOR" || p.helpFrom == "VIEW_EDITOR"
                                || p.moreAppsFrom == "VIEW_EDITOR" || p.proFrom == "VIEW_EDITOR"
                                || p.profileFrom == "VIEW_EDITOR"
                        val fromPaper = p.settingsFrom == "VIEW_PAPER" || p.helpFrom == "VIEW_PAPER"
                                || p.moreAppsFrom == "VIEW_PAPER" || p.proFrom == "VIEW_PAPER"
                                || p.profileFrom == "VIEW_PAPER"
                        if (fromEditor) {
                            val editorSkin = savedInstanceState.getByteArray("EXTRA_EDITOR_SKIN")
                            if (editorSkin != null) {
                                (p.view as MainActivity).setSkinBytes(editorSkin, true)
                            } else {
                                (p.view as MainActivity).setSkinBytes(skinHistory.getSkinBytes(), true)
                            }
                            (p.view as MainActivity).restoreEditorState(savedInstanceState)
                        } else if (fromPaper) {
                            (p.view as MainActivity).openPaper(skinHistory.getSkinBytes())
                        }
                    }

                    val prices = if (AppUtilsKt.hasTypedSerializable()) {
                        BundleHelper.getProductPrices(savedInstanceState) as HashMap<String, String>?
                    } else {
                        savedInstanceState.getSerializable("EXTRA_PRODUCT_PRICES") as HashMap<String, String>?
                    }
                    (p.view as MainActivity).setProductPrices(prices ?: HashMap())

                    when (currentView) {
                        "VIEW_COMMUNITY" -> p.showView("VIEW_COMMUNITY", false)
                        "VIEW_PACK_DETAILS" -> {
                            val packName = savedInstanceState.getString("EXTRA_PACK_DETAILS_NAME", null)
                            if (packName == null) {
                                p.showView("VIEW_PACK_GALLERY", false)
                            } else {
                                p.showView("VIEW_PACK_DETAILS", false)
                                val activity = p.view as MainActivity
                                val detailsLoader = p.packLoader
                                val detailsListener = p.packDetailsListener
                                val details = activity.binding.packDetails
                                val detailsAdapter = PackAdapter(detailsLoader, packName, detailsListener)
                                details.adapter = detailsAdapter
                                details.binding.recycler.adapter = detailsAdapter
                            }
                        }
                        "VIEW_BACKGROUND_GALLERY" -> {
                            p.showView("VIEW_BACKGROUND_GALLERY", false)
                            val activity = p.view
                            val backgroundListener = p.backgroundListener
                            val backgroundGallery = (activity as MainActivity).binding.backgroundGallery
                            val backgroundAdapter = GalleryAdapter(backgroundGallery.context, backgroundListener)
                            backgroundGallery.adapter = backgroundAdapter
                            (backgroundGallery.binding.recycler as RecyclerView).adapter = backgroundAdapter
                        }
                        "VIEW_IMAGE_EDITOR_GALLERY" -> p.showView("VIEW_IMAGE_EDITOR_GALLERY", false)
                        "VIEW_PROFILE" -> {
                            p.showView("VIEW_PROFILE", false)
                            p.loadProfile()
                        }
                        "VIEW_SKIN_DETAILS" -> {
                            p.showView("VIEW_SKIN_DETAILS", false)
                            if (p.isFullscreen) {
                                p.enterFullscreen()
                            }
                        }
                        "VIEW_ABOUT" -> p.showView("VIEW_ABOUT", false)
                        "VIEW_PAPER" -> {
                            p.showView("VIEW_PAPER", false)
                            (p.view as MainActivity).openPaper(skinHistory.getSkinBytes())
                        }
                        "VIEW_STORE" -> p.showView("VIEW_STORE", false)
                        "VIEW_SETTINGS" -> p.showView("VIEW_SETTINGS", false)
                        "VIEW_EDITOR" -> {
                            p.showView("VIEW_EDITOR", false)
                            val editorSkin = savedInstanceState.getByteArray("EXTRA_EDITOR_SKIN")
                            if (editorSkin != null) {
                                (p.view as MainActivity).setSkinBytes(editorSkin, true)
                            } else {
                                (p.view as MainActivity).setSkinBytes(skinHistory.getSkinBytes(), true)
                            }
                            (p.view as MainActivity).restoreEditorState(savedInstanceState)
                        }
                        "VIEW_SUPPORT_PROJECT" -> {
                            val activity = p.view
                            if (activity != null) {
                                (activity as MainActivity).setupSupportProject(false)
                                p.showView("VIEW_SUPPORT_PROJECT", false)
                            }
                        }
                        "VIEW_IMAGE_EDITOR" -> p.showView("VIEW_IMAGE_EDITOR", false)
                        "VIEW_PACK_GALLERY" -> p.showView("VIEW_PACK_GALLERY", false)
                        "VIEW_HELP" -> p.showView("VIEW_HELP", false)
                        "VIEW_MORE_APPS" -> {
                            p.showView("VIEW_MORE_APPS", true)
                            p.loadMoreApps()
                        }
                        "VIEW_PRO" -> {
                            p.showView("VIEW_PRO", false)
                            p.loadProOffers()
                        }
                        else -> p.showView("VIEW_SKIN_GALLERY", false)
                    }

                    if (p.view != null && p.highlightState.shouldHighlight()) {
                        val activity = p.view
                        val animation = BelbeNexPresenter.createFadeAnimation()
                        (activity as MainActivity).binding.highlightView.startAnimation(animation)
                    }
                } else {
                    if (p.view != null) {
                        // Skin that was open when the app was closed, stored as a serialized object
                        val savedSkin = AppPreferences.getInstance().prefs.getString("PREF_CURRENT_SKIN", "")
                        val model: SkinModel?
                        if (savedSkin != null && !TextUtils.isEmpty(savedSkin)) {
                            val bytes = Base64.decode(savedSkin, 0)
                            val skinObject: Any? = try {
                                ObjectInputStream(ByteArrayInputStream(bytes)).use { stream -> stream.readObject() }
                            } catch (e: Exception) {
                                null
                            } catch (e: OutOfMemoryError) {
                                null
                            }
                            model = skinObject as SkinModel?
                        } else {
                            model = null
                        }
                        if (model == null) {
                            p.refreshSkinGallery()
                        } else {
                            model.normalize()
                            p.loadSkin(model)
                        }
                    }
                    p.refreshSkinGallery()

                    if (p.view != null) {
                        if (AppPreferences.getInstance().prefs.getBoolean("PREF_SHOW_ONBOARDING", true)) {
                            val activity = p.view as MainActivity
                            (activity.binding.onboarding.root as ConstraintLayout).visibility = View.VISIBLE
                            (activity.binding.onboarding.pager as ViewPager).currentItem = 0
                            (activity.binding.onboarding.indicator1 as AppCompatImageView).isSelected = true
                            (activity.binding.onboarding.indicator2 as AppCompatImageView).isSelected = false
                            (activity.binding.onboarding.indicator3 as AppCompatImageView).isSelected = false
                            (activity.binding.onboarding.indicator4 as AppCompatImageView).isSelected = false
                            (activity.binding.onboarding.pager as ViewPager).adapter = OnboardingAdapter()
                        } else {
                            // Offer the other apps once if any of them is not installed
                            if (p.view != null
                                && AppPreferences.getInstance().prefs.getBoolean("PREF_SHOW_OFFER_WALL", true)
                            ) {
                                val hasApp1 = AppUtilsKt.isAppInstalled(p.view as MainActivity,
                                    "ru.quavilio.hag_mcbox")
                                val hasApp2 = AppUtilsKt.isAppInstalled(p.view as MainActivity,
                                    "ru.quavilio.avatarmaker")
                                val hasApp3 = AppUtilsKt.isAppInstalled(p.view as MainActivity,
                                    "ru.quavilio.skin_pack_for_mcpe")
                                val hasApp4 = AppUtilsKt.isAppInstalled(p.view as MainActivity,
                                    "funcraft.live_wallpaper_minecraft")
                                val hasApp5 = AppUtilsKt.isAppInstalled(p.view as MainActivity,
                                    "ru.quavilio.skin_maker_for_mcpe")
                                val hasApp6 = AppUtilsKt.isAppInstalled(p.view as MainActivity,
                                    "ru.quavilio.cosmo_connect_game_star_puzzle_dots")
                                if (!hasApp1 || !hasApp2 || !hasApp3 || !hasApp4 || !hasApp5 || !hasApp6) {
                                    p.isAdsAfterMoreApps = true
                                    if (p.currentView == "VIEW_SKIN_DETAILS") {
                                        val activity = p.view as MainActivity
                                        activity.binding.skinDetails.root.post(PostRunnable(activity, 1))
                                    } else {
                                        val activity = p.view as MainActivity
                                        (activity.binding.skinGallery.root as ConstraintLayout)
                                            .post(PostRunnable(activity, 2))
                                    }
                                    AppPreferences.getInstance().putBoolean("PREF_SHOW_OFFER_WALL", false)
                                    return@restore
                                }
                            }

                            val preferences = AppPreferences.getInstance()
                            preferences.putInt(++preferences.appLaunchCounter, "PREF_APP_LAUNCH_COUNTER")
                            // Every tenth launch offers pro or a donation
                            if (AppPreferences.getInstance().appLaunchCounter % 10 == 0) {
                                if (!AppPreferences.getInstance().isPro) {
                                    p.openPro(false, true)
                                } else if (AppPreferences.getInstance().donation1Count == 0
                                    && AppPreferences.getInstance().donation2Count == 0
                                    && AppPreferences.getInstance().donation3Count == 0
                                    && AppPreferences.getInstance().donation4Count == 0
                                    && AppPreferences.getInstance().donation5Count == 0
                                    && AppPreferences.getInstance().donation6Count == 0
                                    && AppPreferences.getInstance().donation7Count == 0
                                    && AppPreferences.getInstance().donation8Count == 0
                                    && AppPreferences.getInstance().donationsShowCount < 2
                                ) {
                                    p.showDonationOffer()
                                    val counters = AppPreferences.getInstance()
                                    counters.putInt(++counters.donationsShowCount, "PREF_DONATIONS_SHOW_COUNT")
                                    p.onLaunchFinished()
                                } else {
                                    p.onLaunchFinished()
                                }
                            } else {
                                p.onLaunchFinished()
                            }
                        }
                    }
                }
            }

            p.setSkinDisplayType(AppPreferences.getInstance().prefs.getInt("PREF_SKIN_DISPLAY_TYPE", 1))
            when (AppPreferences.getInstance().prefs.getInt("PREF_BACKGROUND_TYPE", 0)) {
                0 -> p.setDefaultBackground()
                1 -> {
                    val activity = p.view
                    if (activity != null) {
                        (activity as MainActivity).setBackgroundBitmap(null)
                        (p.view as MainActivity).setBackgroundType(1)
                    }
                }
                2 -> {
                    val item = AppPreferences.getInstance().getBackgroundItem()
                    val activity = p.view
                    if (activity != null && item != null) {
                        val bitmap = CommonUtils.loadBackgroundBitmap(item, activity as MainActivity)
                        (p.view as MainActivity).setBackgroundBitmap(bitmap)
                        (p.view as MainActivity).setBackgroundType(2)
                    }
                }
            }

            p.updateLayerState()

            val ads = p.adsController
            if (!CommonUtils.isAdFree()) {
                ads.adLoader.load()
                ads.bannerManager.prepare()
            }
            val ads2 = p.adsController
            if (!CommonUtils.isAdFree()) {
                ads2.bannerManager.loadAds()
            }
            p.adsController.bannerManager.refresh()

            // Rate dialog after five launches once a skin has been saved
            if (p.view != null && (!AppPreferences.getInstance().prefs.getBoolean("PREF_RATE_SHOWED", false)
                        && (AppPreferences.getInstance().prefs.getInt("PREF_RATE_START_APP_COUNT", 0) >= 5
                        && AppPreferences.getInstance().prefs.getBoolean("PREF_RATE_SKIN_SAVED", false)))
            ) {
                p.handler.postDelayed(p.rateDialogRunnable, 10000L)
            }

            if (p.view != null) {
                val packListAdapter = GalleryAdapter(PackListCallback(p))
                p.packListAdapter = packListAdapter
                ((p.view as MainActivity).binding.packList.recycler as RecyclerView).adapter = packListAdapter
                val activity = p.view
                (activity as MainActivity).setPackListVisible(p.packListAdapter.items.size > 0)
            }

            (p.view as MainActivity).updateSubscriptionButtons()
            val isPro = AppPreferences.getInstance().isPro
            (p.view as MainActivity).setProgressVisible(isPro)

            p.finishSetup()

            // Ask for an app update when the stored version is older than this build
            val updateChecker = p.updateChecker
            if (61 > AppPreferences.getInstance().prefs.getInt("PREF_LAST_UPDATE_VERSION", 0)) {
                AppPreferences.getInstance().putBoolean("PREF_ASK_UPDATE_APP", true)
            }
            if (AppPreferences.getInstance().prefs.getBoolean("PREF_ASK_UPDATE_APP", true)) {
                val updateManager = updateChecker.updateManager as UpdateManager
                val updateListener = updateChecker.updateListener as UpdateListener
                synchronized(updateManager) {
                    updateManager.listeners.register(updateListener)
                }
                (updateChecker.updateManager as UpdateManager).getUpdateInfo()
                    .addOnSuccessListener(UpdateSuccessListener(updateChecker, 0))
            }
        }

        presenter!!.handleIntent(intent)

        if (savedInstanceState != null) {
            val imageEditor = binding.imageEditorLayout.imageEditor as ImageEditor
            imageEditor.backgroundSaved =
                savedInstanceState.getString("EXTRA_IMAGE_EDITOR_IMAGE_BACKGROUND_SAVED", null)
            imageEditor.backgroundTemp =
                savedInstanceState.getString("EXTRA_IMAGE_EDITOR_IMAGE_BACKGROUND_TEMP", null)
            imageEditor.imageName = savedInstanceState.getString("EXTRA_IMAGE_EDITOR_IMAGE_NAME")
            imageEditor.isChanged = savedInstanceState.getBoolean("EXTRA_IMAGE_EDITOR_IS_CHANGED", false)
            val editorMode = savedInstanceState.getInt("EXTRA_IMAGE_EDITOR_MODE", 0)
            imageEditor.canvasView.post(ModeRunnable(imageEditor, editorMode, 1))

            val imageEditorSettings = binding.imageEditorLayout.imageEditorSettings as ImageEditorSettings
            if (savedInstanceState.getBoolean("EXTRA_IMAGE_EDITOR_SETTINGS_SHOW_PALETTE", false)) {
                val textSettingsPanel = imageEditorSettings.textSettingsPanel
                (textSettingsPanel.binding.settingsScroll as NestedScrollView).visibility = View.INVISIBLE
                ((textSettingsPanel.binding.palette as PaletteBinding).root as LinearLayout).visibility =
                    View.VISIBLE
            }

            selectTab2(savedInstanceState.getInt("EXTRA_STORE_CATEGORY", 0))
        }
    }
}
