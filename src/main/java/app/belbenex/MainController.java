/*
 * Drives MainActivity's screens and the state behind them. Screens are shown by name: navigateTo
 * fades the named view in over the current one, and onBackPressed chooses the next screen from
 * currentView and the matching return field recorded when that screen was opened. The current skin
 * and its undo history live in belbeNexState; edits, resets and saves go through it, into
 * SkinGallery and the skin list adapter. Diamonds, unlocked packs, donations and premium state are
 * written to AppPreferences, and packs download through the asset pack manager. The constructor
 * builds the helpers and registers the pack listener; initViews must follow once the activity's
 * binding exists, and most methods do nothing while activityRef is null.
 */
package app.belbenex;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.ads.AdsController;
import app.ads.ConsentFailureListener;
import app.prefs.HistoryParser;
import app.editor.BackPressHandler;
import app.ralnolin.EditorClickHandler;
import app.ralnolin.GalleryBinding;
import app.anim.ActionClickListener;
import app.anim.ViewSwitchAnimationListener;
import app.drawer.DrawerController;
import app.prefs.AppPreferences;
import app.prefs.PurchaseChecker;
import app.ralnolin.RalnoLinAdapter;
import app.ralnolin.SkinListAdapter;
import app.ralnolin.BackgroundGalleryAdapter;
import app.solranix.ui.BillingPrefs;
import app.solranix.ui.ClickAction;
import app.solranix.ui.DialogDismissListener;
import app.solranix.ui.ErrorType;
import app.solranix.ui.GalleryIdGenerator;
import app.solranix.ui.ImageBuffer;
import app.solranix.ui.PackInstallListener;
import app.solranix.ui.SkinDialog;
import app.solranix.ui.SkinGallery;
import app.solranix.ui.SoundPlayer;
import app.store.PlayStore;
import app.utils.AppUtilsKt;
import billing.PurchaseManager;
import bitmaps.BitmapCache;
import contract.ActivityRef;
import loader.ImageLoader;
import ru.quavilio.skin_community.models.Skin;
import ru.quavilio.skin_master_for_mcpe.App;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.customview.ShareView;
import ru.quavilio.skin_master_for_mcpe.model.BgGalleryItem;
import ru.quavilio.skin_master_for_mcpe.render.SkinRenderer;
import utils.BitmapUtils;
import ru.quavilio.skin_master_for_mcpe.customview.PackDetails;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_master_for_mcpe.model.RalnoLinItem;
import ru.quavilio.skin_master_for_mcpe.model.SkinModel;
import ru.quavilio.skin_master_for_mcpe.model.SkinParameters;

/**
 * The presenter of MainActivity: which screen shows and where back leads, the current skin,
 * diamonds, packs, purchases, permissions and the components every listener reaches through it.
 */
public final class MainController {
    /**
     * The start screen and the default of every return field. Screen names are plain strings,
     * matched by activity.findViewByName and by the cases of onBackPressed and refreshCurrentView,
     * so a name must be spelled the same in all three places.
     */
    public static final String VIEW_SKIN_GALLERY = "VIEW_SKIN_GALLERY";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms. showDailyDiamonds and HighlightState both compare
     * against it, so the highlight stops at the same moment the bonus dialog is shown.
     */
    static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Methods that touch views check this for null first and then return without doing anything.
     * State held in prefs or in this object is still updated in several of them before that check.
     */
    public ActivityRef activityRef;
    // The activity as the billing callbacks name it
    public final ActivityRef view;
    /**
     * Set by navigateTo before it looks up any view, so it names the requested screen even when no
     * view was found for it.
     */
    public String currentView = VIEW_SKIN_GALLERY;
    /**
     * Each of these return fields records the screen its destination was opened from, and
     * onBackPressed reads it to go back there. showSettings, openSupportProject and openMoreApps
     * refuse to record their own screen as the return, which would otherwise trap back on that
     * screen.
     */
    public String settingsReturnView = VIEW_SKIN_GALLERY;
    public String helpReturnView = VIEW_SKIN_GALLERY;
    public String moreAppsReturnView = VIEW_SKIN_GALLERY;
    public String supportProjectReturnView = VIEW_SKIN_GALLERY;
    public String proReturnView = VIEW_SKIN_GALLERY;
    public String storeReturnView = VIEW_SKIN_GALLERY;
    public String profileReturnView = VIEW_SKIN_GALLERY;
    /**
     * Written when the image editor is entered from another screen (handlePickedImage) and read by
     * onEditorExit.
     */
    public String imageEditorReturnView = VIEW_SKIN_GALLERY;
    public String imageEditorGalleryReturnView = VIEW_SKIN_GALLERY;

    // The pro screen was opened from onboarding ("pao_" SKUs), and whether an interstitial follows it
    public boolean proReturnFlag;
    /**
     * When true, back from the pro screen shows an interstitial first. restoreAfterPro clears it,
     * so the ad is shown at most once per visit.
     */
    public boolean isAdsAfterPro;
    /**
     * Cleared in onBackPressed before the ad starts, so a second back press during the ad does not
     * queue another one.
     */
    public boolean isAdsAfterMoreApps;
    /**
     * Set by enterFullscreenPreview. While it is true, back on the skin details screen leaves
     * fullscreen instead of leaving the screen.
     */
    public boolean isFullscreen;
    /**
     * Shown by updateLayerState as the selected state of the layer button.
     */
    public boolean secondaryLayer;
    /**
     * While true, setPreviewBarsVisible keeps secondaryBar gone even when the other bars come
     * back.
     */
    public boolean adsHidden;
    /**
     * Cleared when a different skin is loaded or the skin is saved, and set by resetSkin.
     */
    public boolean hasUnsavedChanges;
    /**
     * Shown by setSkinDetailsMenu, both in initViews and in updateSkinSlimSelection.
     */
    public boolean isSlimModel;
    public SkinParameters.Type skinType = SkinParameters.Type.SKIN;
    // Plan tab of the pro screen: 0 yearly, 1 weekly, 2 one-time
    public int skinSourceMode = 1;
    // 1 recolours a part, 2 picks the editor colour, while the colour picker shows
    public int pendingAction = -1;

    /**
     * pickEditorImage sets this to 104 before asking for the read permission, so the permission's
     * answer can be matched to this request; -1 means no request is waiting.
     */
    public int notificationRequestCode = -1;
    /**
     * handlePickedImage reads this and resets it to -1 before anything else, so each picker result
     * is handled once. A failed read or an early return also leaves it at -1.
     */
    public int pickMode = -1;
    /**
     * takePhoto sets 0 before launching the camera, together with pendingFileName, because the
     * result arrives later through the activity.
     */
    public int photoSource = -1;
    /**
     * The name of the photo file takePhoto created inside the app's Background gallery folder.
     */
    public String pendingFileName;
    // Folder picker result: 0 the paper PNG, 1 the recorded video
    public int exportTarget = -1;

    public RalnoLinItem pendingPack;
    /**
     * Packs whose download unlockPack has started. It keeps a pack from being fetched twice, and
     * removePackItem takes a pack out by its name when the download ends.
     */
    public final ArrayList pendingPackItems = new ArrayList();
    public boolean packLoadPending;

    /**
     * Bound to the main looper, so work posted here from the pool thread (as in
     * openSkinDetailsFromIntent) runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MainActions mainActions;
    public final ViewActions viewActions;
    public final RewardedAdCallback rewardedAdCallback;
    public final PackActions packActions;
    public final SkinDialog dialogFactory;
    public final PurchaseManager supportHelper;
    public final AdsController adsController;
    /**
     * Holds the current SkinModel and its undo and redo lists. recordParameters pushes the model's
     * parameters as a new history entry.
     */
    public final ImageBuffer belbeNexState;
    /**
     * Plays ErrorType.UNLOCK_PACK the first time unlockPack adds a pack to the unlocked list.
     */
    public final SoundPlayer soundPlayer;
    public final BillingPrefs updateChecker;
    // The update checker, as the update snackbar names it
    public final BillingPrefs billingPrefs;
    public final DrawerController drawerController;
    /**
     * Built from the application context rather than the activity, so the manager does not keep
     * the activity itself.
     */
    public final AssetPackManager assetPackManager;
    /**
     * Kept in a field so the same listener object stays reachable after the constructor registers
     * it.
     */
    public final AssetPackStateUpdateListener packListener;
    /**
     * Replaced by refreshSkinGallery and null until that first runs, which is why every user
     * checks it first.
     */
    public SkinListAdapter skinListAdapter;
    public BackgroundGalleryAdapter galleryAdapter;
    public ImageLoader imageLoader;

    // The listeners the editor (its colour panel), the paper sheet and the share view take from the presenter
    public final RewardedAdCallback toolPanelListener;
    public final GalleryBinding menuListener = new GalleryBinding(this, 0);
    public final EventListenerHolder typeSelectorListener = new EventListenerHolder(this);
    public final ControllerRef packDetailsListener = new ControllerRef(this);
    /**
     * A method reference, so a tap in the background gallery calls setBackground on this
     * controller.
     */
    public final BackgroundGalleryAdapter.Listener backgroundListener = this::setBackground;
    public final SkinRenderer renderer = new SkinRenderer();
    public final HighlightState highlightState = new HighlightState();
    // The rate prompt waits until the activity is resumed; the loading screen goes once setup is done
    public final PendingCallbacks pendingCallbacks = new PendingCallbacks();
    /**
     * Runs showRateDialog when PendingCallbacks hands it a request.
     */
    public final ResumeListener resumeListener = this::showRateDialog;
    /**
     * Asks for the rate prompt through pendingCallbacks: the prompt runs at once if a listener is
     * set, otherwise the request is only marked pending.
     */
    public final Runnable rateDialogRunnable = pendingCallbacks::request;
    /**
     * refreshMainView, posted by finishSetup.
     */
    public final Runnable delayedTask;
    // The skin-parts list: the owner a tapped part goes to, and the parts' decoded bitmaps (4 MB)
    public final OwnerHolder partsOwner = new OwnerHolder(this);
    public final BitmapCache partsCache = new BitmapCache(4 * 1024);

    /**
     * Fields are set in dependency order: rewardedAdCallback before toolPanelListener and
     * dialogFactory, which take it; viewActions before delayedTask, adsController and
     * updateChecker; mainActions before supportHelper and drawerController. The asset pack
     * listener is registered last, after every field it may reach is set.
     */
    public MainController(MainActivity activity) {
        this.activityRef = activity;
        this.view = activity;
        this.mainActions = new MainActions(this);
        this.viewActions = new ViewActions(this);
        this.rewardedAdCallback = new RewardedAdCallback(this);
        this.packActions = new PackActions(this);
        this.toolPanelListener = rewardedAdCallback;
        this.delayedTask = viewActions::refreshMainView;
        this.dialogFactory = new SkinDialog(activity, rewardedAdCallback);
        this.supportHelper = new PurchaseManager(activity, mainActions);
        this.adsController = new AdsController(activity, viewActions);
        this.belbeNexState = new ImageBuffer(new ControllerHolder(this));
        this.soundPlayer = new SoundPlayer(activity);
        this.updateChecker = new BillingPrefs(activity, viewActions);
        this.billingPrefs = updateChecker;
        this.drawerController = new DrawerController(activity, mainActions);
        this.assetPackManager = AssetPackManagerFactory.getInstance(activity.getApplicationContext());
        PackInstallListener installListener = new PackInstallListener(this, 1);
        // onUpdate of a PackInstallListener of kind 1, which holds this controller, becomes the
        // listener.
        this.packListener = installListener::onUpdate;
        assetPackManager.registerListener(packListener);
    }

    /** Hands the presenter's parts to the views that call back into it and fills the skin list. */
    public void initViews() {
        // Without an activity there are no views to wire, so initViews does nothing.
        if (activityRef == null) {
            return;
        }
        MainActivity activity = (MainActivity) activityRef;
        // The editor's colour panel calls back into rewardedAdCallback, which also serves as
        // toolPanelListener.
        activity.binding.editor.belbeNex.colorPanel = toolPanelListener;
        activity.binding.paper.setListener(menuListener);
        activity.binding.shareView.setListener(typeSelectorListener);
        // The volume seek bar gets a listener bound to the settings layout.
        android.widget.SeekBar volume = activity.binding.settings.seekBar;
        app.anim.VolumeSeekBarListener volumeListener =
                new app.anim.VolumeSeekBarListener(activity, settingsviews.TextSettingsBinding.bind(activity.binding.settings.root));
        volume.setOnSeekBarChangeListener(volumeListener);
        // Called once by hand with the current progress and fromUser false, so the listener's view
        // matches the bar before the user first moves it.
        volumeListener.onProgressChanged(volume, volume.getProgress(), false);
        // Shows the classic or slim choice that isSlimModel holds, for example after the
        // controller's state was restored.
        activity.setSkinDetailsMenu(isSlimModel);
        // Settings: the background's three choices and the notifications row; the background gallery's photo and image buttons
        activity.binding.paperHolder.defaultBackgroundButton.setOnClickListener(v -> selectBackgroundType(0));
        activity.binding.paperHolder.noBackgroundButton.setOnClickListener(v -> selectBackgroundType(1));
        activity.binding.paperHolder.galleryBackgroundButton.setOnClickListener(v -> selectBackgroundType(2));
        activity.binding.editorPanel.notificationsRow.setOnClickListener(v -> toggleNotifications());
        View backgroundGallery = activity.binding.backgroundGallery;
        // Kinds 0 and 2 of DialogActionListener on dialogFactory serve the take-photo and
        // pick-image buttons of the background gallery.
        backgroundGallery.findViewById(ru.quavilio.skin_master_for_mcpe.R.id.background_take_photo_button)
                .setOnClickListener(new app.solranix.ui.DialogActionListener(dialogFactory, 0));
        backgroundGallery.findViewById(ru.quavilio.skin_master_for_mcpe.R.id.background_pick_image_button)
                .setOnClickListener(new app.solranix.ui.DialogActionListener(dialogFactory, 2));
        // The skin list is filled last, after the views it uses have their listeners.
        refreshSkinGallery();
    }

    /**
     * An unchecked cast of activityRef. Callers check activityRef for null before calling this.
     */
    private MainActivity activity() {
        return (MainActivity) activityRef;
    }

    // ------------------------------------------------------------------ screens

    /** Shows the named screen in place of the current one; instant skips the fade. */
    public void navigateTo(String viewName, boolean instant) {
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activity();
        // The menu overlay is hidden on any navigation, including one that then changes nothing.
        activity.binding.menu.root.setVisibility(View.GONE);
        ViewGroup from = activity.findViewByName(currentView);
        ViewGroup to = activity.findViewByName(viewName);
        // currentView changes even when the method returns early below, so a missing target view
        // still counts as the current screen.
        currentView = viewName;
        // With no view for the target, or the target already showing, there is nothing to switch.
        if (to == null || to == from) {
            return;
        }
        // With no view for the old screen, the new one is shown at once and no animation listener
        // is built.
        if (from == null) {
            to.setVisibility(View.VISIBLE);
            return;
        }
        // The listener finishes the switch: it hides from and clears the touch flag (see below)
        // once the fade ends.
        ViewSwitchAnimationListener switcher = new ViewSwitchAnimationListener(activity, to, from, viewName);
        if (instant) {
            // An instant switch calls the listener's start and end directly with a null animation,
            // which gives the same end state without the fade.
            switcher.onAnimationStart(null);
            switcher.onAnimationEnd(null);
            return;
        }
        // Touches wait for the switch; the listener clears the flag at its end
        activity.getWindow().setFlags(16, 16);
        // A gone view is never drawn, so its animation would never start
        to.setVisibility(View.VISIBLE);
        // Fades the new screen in from fully transparent to opaque over 200 ms, on top of the old
        // one until the listener hides it.
        Animation fade = new AlphaAnimation(0.0f, 1.0f);
        fade.setDuration(200L);
        fade.setAnimationListener(switcher);
        to.startAnimation(fade);
    }

    /**
     * Back is handled in order of precedence: an open colour picker closes first, then an open
     * menu, and only then does the current screen decide where back leads.
     */
    public void onBackPressed() {
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activity();
        // pendingAction is -1 only while the colour picker is closed, so any other value means
        // back should close the picker.
        if (pendingAction != -1) {
            hideEditorOverlay();
            return;
        }
        if (activity.binding.menu.root.getVisibility() == View.VISIBLE) {
            activity.binding.menu.root.setVisibility(View.GONE);
            return;
        }
        switch (currentView) {
            case VIEW_SKIN_GALLERY:
                // The close-confirm dialog; its OK is onDialogConfirmed
                new ActionClickListener(activity, 19).onClick(null);
                return;
            case "VIEW_SKIN_DETAILS":
                if (isFullscreen) {
                    exitFullscreenPreview();
                } else {
                    navigateTo(VIEW_SKIN_GALLERY, false);
                }
                return;
            case "VIEW_EDITOR":
                // The edited texture is taken into the current skin before the details screen
                // shows it.
                applyEditedSkin(activity);
                navigateTo("VIEW_SKIN_DETAILS", false);
                return;
            case "VIEW_PAPER":
                navigateTo("VIEW_SKIN_DETAILS", false);
                return;
            case "VIEW_IMAGE_EDITOR":
                ((ImageEditor) activity.binding.imageEditorLayout.imageEditor).handleBack();
                return;
            case "VIEW_BACKGROUND_GALLERY":
                navigateTo("VIEW_SETTINGS", false);
                return;
            case "VIEW_PACK_DETAILS":
                navigateTo("VIEW_PACK_GALLERY", false);
                return;
            case "VIEW_PRO":
                if (isAdsAfterPro) {
                    // The interstitial comes first; ScreenActionRunnable 10 runs after it, or when
                    // AdsManager's timeout gives up waiting for the ad.
                    adsController.showAdThen(new ScreenActionRunnable(this, 10));
                } else {
                    restoreAfterPro();
                }
                return;
            case "VIEW_MORE_APPS":
                if (isAdsAfterMoreApps) {
                    isAdsAfterMoreApps = false;
                    adsController.showAdThen(new ScreenActionRunnable(this, 12));
                } else {
                    // Opened instantly by openMoreApps, and left instantly as well.
                    navigateTo(moreAppsReturnView, true);
                }
                return;
            case "VIEW_SETTINGS":
                navigateTo(settingsReturnView, false);
                return;
            case "VIEW_HELP":
                navigateTo(helpReturnView, false);
                return;
            case "VIEW_STORE":
                navigateTo(storeReturnView, false);
                return;
            case "VIEW_PROFILE":
                navigateTo(profileReturnView, false);
                return;
            case "VIEW_SUPPORT_PROJECT":
                navigateTo(supportProjectReturnView, false);
                return;
            case "VIEW_IMAGE_EDITOR_GALLERY":
                navigateTo(imageEditorGalleryReturnView, false);
                return;
            // Screens without a case, such as VIEW_ABOUT or VIEW_PACK_GALLERY, go back to the skin
            // gallery.
            default:
                navigateTo(VIEW_SKIN_GALLERY, false);
        }
    }

    /** A texture changed in the pixel editor becomes the current skin (its parts drawn in), undoable, not yet saved. */
    void applyEditedSkin(MainActivity activity) {
        byte[] edited = activity.binding.editor.getSkinArray();
        SkinModel model = belbeNexState.getModel();
        if (edited == null || model == null || !activity.binding.editor.belbeNex.locked) {
            return;
        }
        SkinParameters parameters = new SkinParameters();
        // The whole edited texture becomes the SKIN part of a fresh SkinParameters, which then
        // replaces the model's parameters.
        parameters.setPart(SkinParameters.Type.SKIN, edited, false);
        model.setParameters(parameters);
        // A new history entry is pushed, so undo can step back to the skin as it was before the
        // edit.
        belbeNexState.recordParameters(model);
        buildCubeTextures(model.drawParts());
        // ScreenActionRunnable 0 is posted to the handler rather than run here, so it runs after
        // the current back press finishes, including the navigateTo that follows.
        handler.post(new ScreenActionRunnable(this, 0));
    }

    /** The image editor was left with nothing to save. */
    public void onEditorExit() {
        navigateTo(imageEditorReturnView, false);
    }

    public void showHome() {
        navigateTo(VIEW_SKIN_GALLERY, false);
    }

    public void showSettings() {
        // The return is recorded only when settings is not already showing, which keeps
        // VIEW_SETTINGS from becoming its own return screen.
        if (activityRef != null && !currentView.equals("VIEW_SETTINGS")) {
            settingsReturnView = currentView;
            navigateTo("VIEW_SETTINGS", false);
        }
    }

    public void showAbout() {
        navigateTo("VIEW_ABOUT", false);
    }

    public void openSupportProject() {
        if (activityRef == null || currentView.equals("VIEW_SUPPORT_PROJECT")) {
            return;
        }
        supportProjectReturnView = currentView;
        navigateTo("VIEW_SUPPORT_PROJECT", false);
        // The support screen shows whatever prices supportHelper holds at this moment.
        activity().applyPriceTexts(supportHelper.prices);
    }

    public void openMoreApps() {
        if (activityRef == null || currentView.equals("VIEW_MORE_APPS")) {
            return;
        }
        moreAppsReturnView = currentView;
        // Opened instantly; onBackPressed leaves it instantly as well.
        navigateTo("VIEW_MORE_APPS", true);
        loadMoreApps();
    }

    public void openProScreen(boolean fromOnboarding, boolean adsAfter) {
        if (activityRef == null) {
            return;
        }
        // Reopening the pro screen while it is showing keeps the screen it was first opened from
        // as the way back.
        if (!currentView.equals("VIEW_PRO")) {
            proReturnView = currentView;
        }
        proReturnFlag = fromOnboarding;
        isAdsAfterPro = adsAfter;
        navigateTo("VIEW_PRO", false);
        loadProOffers();
    }

    /** Prices and plan buttons of the pro screen, with the chosen plan tab. */
    public void loadProOffers() {
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activity();
        supportHelper.updatePrices();
        activity.applyPriceTexts(supportHelper.prices);
        activity.updateSubscriptionButtons();
        activity.selectTab(skinSourceMode);
    }

    /** Leaves the pro screen for the one it was opened from. */
    public void restoreAfterPro() {
        // Both flags are cleared before leaving, so the next back press does not show an ad or
        // treat the screen as opened from onboarding.
        isAdsAfterPro = false;
        proReturnFlag = false;
        navigateTo(proReturnView, false);
    }

    /** Fills the profile: diamonds, premium state and the daily bonus. */
    public void showProfile() {
        if (activityRef == null) {
            return;
        }
        activity().setItemCountLabel(AppPreferences.getInstance().diamonds);
        activity().updateStatusIcons();
        showDailyDiamonds();
    }

    /** Closes the colour picker without taking its colour. */
    public void hideEditorOverlay() {
        if (activityRef == null) {
            return;
        }
        // Resetting pendingAction to -1 tells onBackPressed that the picker is closed.
        pendingAction = -1;
        if (currentView.equals("VIEW_SKIN_DETAILS")) {
            // The skin tools come back only on the details screen, the only place where they are
            // shown.
            activity().setSkinToolsVisible(true);
        }
        ((View) activity().binding.colorPicker.container).setVisibility(View.GONE);
    }

    public void enterFullscreenPreview() {
        if (activityRef == null) {
            return;
        }
        // The flag is set before the bars hide, so a back press from now on returns to the bars
        // instead of leaving the screen.
        isFullscreen = true;
        setPreviewBarsVisible(false);
    }

    void exitFullscreenPreview() {
        isFullscreen = false;
        setPreviewBarsVisible(true);
    }

    /**
     * The header, bottom bar, gallery button, details panel and top actions all follow visible.
     */
    private void setPreviewBarsVisible(boolean visible) {
        MainActivity activity = activity();
        int shown = visible ? View.VISIBLE : View.GONE;
        activity.binding.headerBar.setVisibility(shown);
        activity.binding.bottomBar.setVisibility(shown);
        activity.binding.galleryButton.setVisibility(shown);
        activity.binding.skinDetailsPanel.setVisibility(shown);
        activity.binding.topPanel.skinDetailsActions.setVisibility(shown);
        // The secondary bar also stays hidden while adsHidden is set.
        activity.binding.secondaryBar.setVisibility(visible && !adsHidden ? View.VISIBLE : View.GONE);
    }

    // ------------------------------------------------------------------ skin

    public void setSkinType(SkinParameters.Type type) {
        // The type is stored even without an activity; only the selection shown in the UI needs
        // one.
        skinType = type;
        if (activityRef != null) {
            activity().selectSkinType(type);
        }
    }

    /**
     * Shows the classic or slim menu state and redraws the current skin into the preview; without
     * a current skin only the menu changes.
     */
    public void updateSkinSlimSelection() {
        if (activityRef == null) {
            return;
        }
        activity().setSkinDetailsMenu(isSlimModel);
        SkinModel model = belbeNexState.getModel();
        if (model != null) {
            buildCubeTextures(model.drawParts());
        }
    }

    /** The classic/slim choice (isSlimModel) under the name the saved state keeps it by. */
    public boolean getSkinDetailsMenu() {
        return isSlimModel;
    }

    public void setSkinDetailsMenu(boolean slim) {
        isSlimModel = slim;
    }

    /** Hands the drawn skin to the preview. */
    public void buildCubeTextures(Bitmap skin) {
        if (activityRef != null) {
            activity().binding.skinDetails.skinSurface.setBitmap(skin);
        }
    }

    /** Makes the model the current skin (a 64x32 one upgraded to 64x64) and opens its details. */
    public void loadSkin(SkinModel model) {
        // A skin restored after recreation is already current and keeps its history
        if (model != belbeNexState.getModel()) {
            model.normalize();
            belbeNexState.setModel(model);
            belbeNexState.getHistory().undoList.clear();
            belbeNexState.getHistory().redoList.clear();
            belbeNexState.recordParameters(model);
            hasUnsavedChanges = false;
        }
        // The model becomes current even without an activity, so the state is ready when views
        // come back.
        if (activityRef == null) {
            return;
        }
        buildCubeTextures(model.drawParts());
        navigateTo("VIEW_SKIN_DETAILS", false);
    }

    /** A pack skin becomes a new saved skin, 64x32 ones upgraded to 64x64. */
    public void loadSkinBytes(byte[] bytes) {
        addNewSkin(new SkinModel(GalleryIdGenerator.getInstance().nextId(), bytes));
    }

    /**
     * Normalises the skin, writes its TEMP map to the gallery under its id, puts "<id>.png" in the
     * list (id 7 gives "7.png"), shows the list and then loads the skin. Because the model is new,
     * loadSkin starts it with a fresh history.
     */
    void addNewSkin(SkinModel model) {
        if (activityRef == null) {
            return;
        }
        model.normalize();
        SkinGallery.getInstance().saveSkin(activity(), model.getId(), model.getMap(SkinModel.MapType.TEMP));
        if (skinListAdapter != null) {
            skinListAdapter.insertItem(model.getId() + ".png");
        }
        activity().setPackListVisible(true);
        loadSkin(model);
    }

    /** Back to the default skin, undoable from the history. */
    public void resetSkin() {
        SkinModel model = belbeNexState.getModel();
        if (model == null) {
            return;
        }
        model.reset();
        belbeNexState.recordParameters(model);
        hasUnsavedChanges = true;
        buildCubeTextures(model.drawParts());
    }

    /** Stores the current skin in the gallery under its id. */
    public static void saveSkin(MainController controller) {
        SkinModel model = controller.belbeNexState.getModel();
        if (model == null || controller.activityRef == null) {
            return;
        }
        model.saveTempMapToDefault();
        String fileName = model.getId() + ".png";
        SkinGallery gallery = SkinGallery.getInstance();
        boolean known = gallery.files.contains(fileName);
        gallery.saveSkin(controller.activity(), model.getId(), model.getMap(SkinModel.MapType.DEFAULT));
        if (known) {
            gallery.files.remove(fileName);
        }
        SkinListAdapter adapter = controller.skinListAdapter;
        if (adapter != null) {
            // A file not yet in the list is inserted; one already there is redrawn in place.
            int index = adapter.items.indexOf(fileName);
            if (index == -1) {
                adapter.insertItem(fileName);
            } else {
                adapter.notifyItemChanged(index);
            }
        }
        controller.hasUnsavedChanges = false;
        // Records in the prefs that a skin has been saved.
        AppPreferences.getInstance().putBoolean2("PREF_RATE_SKIN_SAVED", true);
    }

    /** The close-confirm dialog's OK: the app closes. */
    public static void onDialogConfirmed(MainController controller) {
        if (controller.activityRef != null) {
            controller.activity().finish();
        }
    }

    /** Lists the saved skins, newest last, in the skin list. */
    public void refreshSkinGallery() {
        if (activityRef == null) {
            return;
        }
        ArrayList files = new ArrayList(SkinGallery.getInstance().files);
        Collections.sort(files);
        skinListAdapter = new SkinListAdapter(files, packActions);
        ((RecyclerView) activity().binding.skinGallery.skinList).setAdapter(skinListAdapter);
        // The list is shown only when at least one skin is saved.
        activity().setPackListVisible(!files.isEmpty());
    }

    /** 0 list, 1 grid. */
    public void setSkinDisplayType(int displayType) {
        AppPreferences.getInstance().putInt2(displayType, "PREF_SKIN_DISPLAY_TYPE");
        if (skinListAdapter != null) {
            skinListAdapter.displayType = displayType;
            skinListAdapter.notifyDataSetChanged();
        }
    }

    // ------------------------------------------------------------------ camera, pictures, permissions

    static String timeStamp(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** A photo into the background gallery; the result comes back as photoSource 0. */
    public void takePhoto() {
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activity();
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Background gallery");
        // A folder that does not exist and cannot be created stops the photo with a toast.
        if (!folder.exists() && !folder.mkdirs()) {
            activity.showToastResource(2131886300);
            return;
        }
        String fileName = timeStamp("yyyy-MM-dd_HH-mm-ss") + ".jpg";
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(folder, fileName));
        pendingFileName = fileName;
        photoSource = 0;
        try {
            activity.permissionLauncher.launch(uri);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), 2131886283, Toast.LENGTH_LONG).show();
        }
    }

    /** Below API 29: the skin PNG into Pictures/Skin Master. */
    public void saveScreenshot() {
        if (activityRef == null || belbeNexState.getModel() == null) {
            return;
        }
        MainActivity activity = activity();
        Bitmap skin = belbeNexState.getTempBitmap();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Skin Master");
        File file = new File(folder, "solranix_" + timeStamp("yyyyMMdd_HHmmss") + ".png");
        // A missing bitmap or a folder that cannot be created ends with the same error toast as a
        // failed write.
        if (skin == null || (!folder.exists() && !folder.mkdirs())) {
            activity.showToastResource(ru.quavilio.skin_master_for_mcpe.R.string.msg_error_screenshot_build);
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            skin.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            activity.showToastResource(ru.quavilio.skin_master_for_mcpe.R.string.msg_error_screenshot_build);
            return;
        }
        // The media scan makes the new file visible to gallery apps; no callback is passed.
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        AppPreferences.getInstance().putBoolean2("PREF_RATE_SKIN_SAVED", true);
        activity.showToastMessage(activity.getString(ru.quavilio.skin_master_for_mcpe.R.string.msg_screenshot_saved, file.getAbsolutePath()));
    }

    /** A picture from the device for the image editor; without the permission it is asked first (request 104). */
    public void pickEditorImage() {
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activity();
        // From Android 13 reading images needs READ_MEDIA_IMAGES; older versions need
        // READ_EXTERNAL_STORAGE.
        String permission = AppUtilsKt.isAndroid13OrNewer()
                ? android.Manifest.permission.READ_MEDIA_IMAGES
                : android.Manifest.permission.READ_EXTERNAL_STORAGE;
        if (PermissionChecker.checkSelfPermission(activity, permission) == PermissionChecker.PERMISSION_GRANTED) {
            // pickMode 0 tells handlePickedImage to open the picked picture in the image editor.
            pickMode = 0;
            activity.openImagePicker();
        } else {
            notificationRequestCode = 104;
            activity.openUrl(permission);
        }
    }

    /** An image from the picker: pickMode 2 a new skin, 1 a background of the image editor, 0 and 3 a picture the editor opens. */
    public void handlePickedImage(Uri uri) {
        // The mode is taken and cleared before any check, so a null uri or a failed read still
        // ends the pick.
        int mode = pickMode;
        pickMode = -1;
        if (uri == null || activityRef == null) {
            return;
        }
        MainActivity activity = activity();
        byte[] bytes;
        // Reads the whole stream in 8 KB chunks. A null stream leaves the byte array empty, which
        // then fails to decode as a skin in mode 2.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; in != null && (n = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException | SecurityException e) {
            activity.showToastResource(2131886300);
            return;
        }
        switch (mode) {
            case 2: {
                Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // Only 64x64 and 64x32 images are accepted. For example, a 128x128 image or a
                // 64x48 one is rejected with a toast.
                if (image == null || image.getWidth() != 64 || (image.getHeight() != 64 && image.getHeight() != 32)) {
                    activity.showToastResource(ru.quavilio.skin_master_for_mcpe.R.string.skin_access_denied);
                    return;
                }
                addNewSkin(new SkinModel(GalleryIdGenerator.getInstance().nextId(), bytes));
                return;
            }
            case 1: {
                File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Background gallery");
                // The extension comes from the picked uri, so the copy keeps its original format.
                String fileName = timeStamp("yyyy-MM-dd_HH-mm-ss") + "." + AppUtilsKt.getFileExtension(activity, uri);
                if (!folder.exists() && !folder.mkdirs()) {
                    return;
                }
                try (OutputStream out = new FileOutputStream(new File(folder, fileName))) {
                    out.write(bytes);
                } catch (IOException e) {
                    activity.showToastResource(2131886300);
                    return;
                }
                activity.addBackgroundItem(fileName);
                return;
            }
            case 0:
            case 3: {
                // The return screen is recorded only when coming from another screen, so picking a
                // second image inside the editor keeps the original way back.
                if (!"VIEW_IMAGE_EDITOR".equals(currentView)) {
                    imageEditorReturnView = currentView;
                    navigateTo("VIEW_IMAGE_EDITOR", false);
                }
                // Text settings and the editor are reset before the new picture loads into it.
                activity.resetTextSettings();
                ImageEditor editor = (ImageEditor) activity.binding.imageEditorLayout.imageEditor;
                editor.reset();
                new BackPressHandler(editor, uri).start();
                return;
            }
            default:
        }
    }

    /** POST_NOTIFICATIONS from Android 13 (ClickAction 14), code 111. */
    public void requestNotificationPermission() {
        if (activityRef != null) {
            // ClickAction 14 runs straight away as if its button had been clicked; a null view is
            // passed.
            new ClickAction(dialogFactory, 14).onClick(null);
        }
    }

    /** Asks for screen capture; ActivityResultHandler 6 starts the recorder service. */
    public void startRecording() {
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activity();
        // The screen capture consent intent goes through exportLauncher; a device with no app to
        // handle it gets the failure toast.
        MediaProjectionManager projection = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        try {
            activity.exportLauncher.launch(projection.createScreenCaptureIntent());
        } catch (ActivityNotFoundException e) {
            mainActions.showFailureToast();
        }
    }

    // ------------------------------------------------------------------ dialogs

    /** Reset the skin: save it first (ClickAction 2), just reset (3), or keep it (1). */
    public void showConfirmDialog() {
        if (activityRef == null) {
            return;
        }
        dialogFactory.dismiss();
        MainActivity activity = dialogFactory.activity;
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(ru.quavilio.skin_master_for_mcpe.R.string.details_reset_message).create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(ru.quavilio.skin_master_for_mcpe.R.string.details_save_and_reset), (d, w) -> new ClickAction(dialogFactory, 2).onClick(null));
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getString(ru.quavilio.skin_master_for_mcpe.R.string.main_reset_button), (d, w) -> new ClickAction(dialogFactory, 3).onClick(null));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (d, w) -> new ClickAction(dialogFactory, 1).onClick(null));
        dialogFactory.dialog = dialog;
        dialogFactory.show();
    }

    /** The colour picker's hex input; its OK (ActionClickListener 1) checks the text and sets the picker's colour. */
    public void showHexColorDialog() {
        if (activityRef == null) {
            return;
        }
        dialogFactory.dismiss();
        MainActivity activity = dialogFactory.activity;
        android.widget.EditText input = new android.widget.EditText(activity);
        input.setSingleLine(true);
        input.setText(((TextView) activity.binding.colorPicker.hexColor).getText());
        // The wrapper holds the input as its content, where the OK listener reads the typed text.
        app.components.AppComponents views = new app.components.AppComponents(input, input, 0);
        views.content = input;
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(input).create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(android.R.string.ok), (d, w) -> { });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (d, w) -> new ClickAction(dialogFactory, 1).onClick(null));
        dialogFactory.dialog = dialog;
        dialogFactory.show();
        // Set after show, so that a bad colour keeps the dialog open with its message
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new app.ralnolin.ActionClickListener(
                dialogFactory, views, java.util.regex.Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$"), 1));
    }

    /** The app's QR code, shared by ClickAction 11; the app's text is shared by ClickAction 10. */
    public void showPromoDialog() {
        if (activityRef == null) {
            return;
        }
        dialogFactory.dismiss();
        MainActivity activity = dialogFactory.activity;
        ImageView qrCode = new ImageView(activity);
        // A fixed drawable resource is shown in an image view as the dialog's content.
        qrCode.setImageResource(2131165739);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(qrCode).create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(ru.quavilio.skin_master_for_mcpe.R.string.share_image), (d, w) -> new ClickAction(dialogFactory, 11).onClick(null));
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getString(ru.quavilio.skin_master_for_mcpe.R.string.label_share), (d, w) -> new ClickAction(dialogFactory, 10).onClick(null));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (d, w) -> new ClickAction(dialogFactory, 1).onClick(null));
        dialogFactory.dialog = dialog;
        dialogFactory.show();
    }

    /** Once a day the profile offers 10 diamonds, given when the dialog closes. */
    public void showDailyDiamonds() {
        if (activityRef == null) {
            return;
        }
        AppPreferences prefs = AppPreferences.getInstance();
        long now = System.currentTimeMillis();
        if (now - prefs.dailyDiamondBonusMillis < DAY_MILLIS) {
            return;
        }
        prefs.dailyDiamondBonusMillis = now;
        prefs.prefs.edit().putLong("PREF_DAILY_DIAMOND_BONUS_MILLIS", now).apply();
        dialogFactory.dismiss();
        MainActivity activity = dialogFactory.activity;
        dialogFactory.dialog = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(2131886668, 10))
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialogFactory.show();
        // The dismiss listener is attached after show, to the dialog stored in dialogFactory.
        dialogFactory.dialog.setOnDismissListener(new DialogDismissListener(dialogFactory, 1));
    }

    // ------------------------------------------------------------------ diamonds, packs, purchases

    /** Takes the diamonds if there are enough, else shows the not-enough-diamonds dialog. */
    public static boolean spendDiamonds(MainController controller, int count) {
        AppPreferences prefs = AppPreferences.getInstance();
        if (prefs.diamonds < count) {
            // Shown a little later: the caller may still close its own dialog, whose dismiss listener would take this one with it
            controller.handler.postDelayed(new ScreenActionRunnable(controller, 8), 100L);
            return false;
        }
        prefs.diamonds -= count;
        prefs.putInt2(prefs.diamonds, "PREF_DIAMONDS_VALUE");
        if (controller.activityRef != null) {
            controller.activity().setItemCountLabel(prefs.diamonds);
        }
        return true;
    }

    /** Unlocks the image-editor backgrounds, bought by billing or by diamonds. */
    public static void setAdsVisible(MainController controller, boolean billing) {
        if (controller.activityRef == null) {
            return;
        }
        PurchaseChecker.getInstance(controller.activity()).setBackgroundBought(true, billing);
        controller.activity().refreshPurchaseState();
    }

    /** Unlocks a sticker, bought by billing or by diamonds, and marks it in the pickers. */
    public static void addPackToList(MainController controller, String sku, boolean billing) {
        if (controller.activityRef == null || sku == null) {
            return;
        }
        // Billing and diamond purchases go to separate lists; an sku already listed is not added
        // again, and only the chosen list is saved.
        PurchaseChecker checker = PurchaseChecker.getInstance(controller.activity());
        ArrayList stickers = billing ? checker.stickerIdsBilling : checker.stickerIdsDiamonds;
        if (!stickers.contains(sku)) {
            stickers.add(sku);
        }
        checker.saveStickers(billing);
        // DelayedUpdateTask kind 0 runs at once on this thread to update the pickers for this sku.
        new DelayedUpdateTask(controller, sku, 0).run();
    }

    /** Unlocks the pack, then opens it if it is on the device or starts its download. */
    public void unlockPack(RalnoLinItem item) {
        // The first unlock joins the ids with ";" (for example ["a", "b"] gives "a;b"), saves them
        // and plays the unlock sound. Unlocking again skips all of this and goes straight to
        // opening.
        AppPreferences prefs = AppPreferences.getInstance();
        if (!prefs.unlockedPacks.contains(item.id())) {
            prefs.unlockedPacks.add(item.id());
            StringBuilder joined = new StringBuilder();
            for (Object id : prefs.unlockedPacks) {
                joined.append(joined.length() == 0 ? "" : ";").append(id);
            }
            prefs.putString2("UNLOCKED_PACKS", joined.toString());
            soundPlayer.play(ErrorType.UNLOCK_PACK);
        }
        if (activityRef == null) {
            return;
        }
        activity().updatePackState(item.id());
        // A non-null location means the pack is already on the device, so it opens. Otherwise a
        // download is fetched once; pendingPackItems, compared with equals, holds back repeats
        // until the download ends.
        if (assetPackManager.getPackLocation(item.packName()) != null) {
            openPackDetails(item.packName());
        } else if (!pendingPackItems.contains(item)) {
            pendingPackItems.add(item);
            assetPackManager.fetch(Collections.singletonList(item.packName()));
        }
    }

    /** Lists the skins of a downloaded pack. */
    public void openPackDetails(String packName) {
        if (activityRef == null) {
            return;
        }
        PackDetails details = activity().binding.packDetails;
        // The adapter reads the pack's skins through the asset pack manager; taps in it go to
        // packDetailsListener.
        RalnoLinAdapter adapter = new RalnoLinAdapter(assetPackManager, packName, packDetailsListener);
        details.pack = adapter;
        details.adapter.recycler.setAdapter(adapter);
        navigateTo("VIEW_PACK_DETAILS", false);
    }

    /** The download of this pack ended: it leaves the pending list and its progress view. */
    public static void removePackItem(MainController controller, AssetPackState state) {
        // Removes through the iterator, which is safe while iterating, and removes every item with
        // the finished pack's name.
        Iterator it = controller.pendingPackItems.iterator();
        while (it.hasNext()) {
            if (((RalnoLinItem) it.next()).packName().equals(state.name())) {
                it.remove();
            }
        }
        // The progress view hides only when no download is left pending.
        if (controller.activityRef != null && controller.pendingPackItems.isEmpty()) {
            ((View) controller.activity().binding.packProgress.root).setVisibility(View.GONE);
        }
    }

    public void showErrorMessage(int messageId) {
        if (activityRef != null) {
            activity().showToastResource(messageId);
        }
    }

    public void purchase(String sku) {
        if (activityRef != null) {
            supportHelper.launchPurchaseFlow(activity(), sku);
        }
    }

    /** Asks the store again for what is owned, e.g. once debug purchases are off. */
    public static void refreshPurchases(MainController controller) {
        controller.supportHelper.queryPurchases();
    }

    /** Premium is owned: everything unlocked, and the pro screen closes. */
    public void onSubscriptionActivated() {
        setPremium(true);
        if (currentView.equals("VIEW_PRO")) {
            restoreAfterPro();
        }
    }

    public static void cancelSubscription(MainController controller) {
        controller.setPremium(false);
    }

    /**
     * The premium flag is saved to the prefs before the activity check, so it persists even while
     * no views exist.
     */
    void setPremium(boolean active) {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.subscriptionActive = active;
        prefs.putBoolean2("PREF_SUBSCRIPTION_ACTIVE", active);
        if (activityRef == null) {
            return;
        }
        activity().updateStatusIcons();
        activity().refreshPurchaseState();
        activity().updateSubscriptionButtons();
        activity().setProgressVisible(active);
    }

    /** Counts each donation bought and shows the new counts on the support screen. */
    public void applyDonations(ArrayList skus) {
        AppPreferences prefs = AppPreferences.getInstance();
        for (Object sku : skus) {
            switch ((String) sku) {
                case "donate_1_5_dollar": prefs.putInt2(++prefs.donate1Point5Count, "PREF_DONATE_1_POINT_5_DOLLAR_COUNT"); break;
                case "donate_3_dollars": prefs.putInt2(++prefs.donate3Count, "PREF_DONATE_3_DOLLARS_COUNT"); break;
                case "donate_5_dollars": prefs.putInt2(++prefs.donate5Count, "PREF_DONATE_5_DOLLARS_COUNT"); break;
                case "donate_10_dollars": prefs.putInt2(++prefs.donate10Count, "PREF_DONATE_10_DOLLARS_COUNT"); break;
                case "donate_15_dollars": prefs.putInt2(++prefs.donate15Count, "PREF_DONATE_15_DOLLARS_COUNT"); break;
                case "donate_30_dollars": prefs.putInt2(++prefs.donate30Count, "PREF_DONATE_30_DOLLARS_COUNT"); break;
                case "donate_50_dollars": prefs.putInt2(++prefs.donate50Count, "PREF_DONATE_50_DOLLARS_COUNT"); break;
                case "donate_100_dollars": prefs.putInt2(++prefs.donate100Count, "PREF_DONATE_100_DOLLARS_COUNT"); break;
                default:
            }
        }
        if (activityRef != null) {
            activity().updateColorValues();
        }
    }

    // ------------------------------------------------------------------ animations

    /** Blinks in and out without end: the highlight and the got-diamonds sparkles. */
    public static AlphaAnimation createFadeAnimation() {
        AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
        fade.setDuration(500L);
        fade.setRepeatMode(Animation.REVERSE);
        fade.setRepeatCount(Animation.INFINITE);
        return fade;
    }

    /**
     * The same endless blink with the given duration for each half. For example, 300 gives a 600
     * ms cycle.
     */
    public static void animateDismiss(View view, long duration) {
        AlphaAnimation fade = createFadeAnimation();
        fade.setDuration(duration);
        view.startAnimation(fade);
    }

    // ------------------------------------------------------------------ setup and resume

    /** The launch went its ordinary way (no offer wall, no pro screen): it counts toward the rate prompt. */
    public void onLaunchFinished() {
        AppPreferences prefs = AppPreferences.getInstance();
        // The stored count defaults to 0, so the first ordinary launch stores 1.
        int launches = prefs.prefs.getInt("PREF_RATE_START_APP_COUNT", 0) + 1;
        prefs.putInt2(launches, "PREF_RATE_START_APP_COUNT");
    }

    /** Everything is bound: the loading screen goes after the first frame. */
    public void finishSetup() {
        // Posting puts delayedTask (refreshMainView) behind the messages already queued on the
        // main thread instead of running it here.
        handler.post(delayedTask);
    }

    /** Purchase state, diamonds and badges, as they may have changed while the app was away. */
    public void refreshViews() {
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activity();
        activity.setItemCountLabel(AppPreferences.getInstance().diamonds);
        activity.updateStatusIcons();
        activity.refreshPurchaseState();
        activity.updateSubscriptionButtons();
    }

    /** What the current screen shows from the store or the prefs, read again. */
    public void refreshCurrentView() {
        if (activityRef == null) {
            return;
        }
        switch (currentView) {
            case "VIEW_PRO":
                loadProOffers();
                return;
            case "VIEW_SUPPORT_PROJECT":
                activity().applyPriceTexts(supportHelper.prices);
                return;
            case "VIEW_PROFILE":
                activity().setItemCountLabel(AppPreferences.getInstance().diamonds);
                return;
            case VIEW_SKIN_GALLERY:
                if (skinListAdapter != null) {
                    skinListAdapter.notifyDataSetChanged();
                }
                return;
            default:
        }
    }

    /** The other apps that are not installed yet, each opening its store page. */
    public void loadMoreApps() {
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activity();
        ((ViewGroup) activity.binding.moreAppsScroll.scrollLoad).removeAllViews();
        for (String packageName : MORE_APPS) {
            if (AppUtilsKt.isAppInstalled(activity, packageName)) {
                continue;
            }
            TextView item = new TextView(activity);
            item.setText(packageName);
            item.setPadding(24, 24, 24, 24);
            // EditorClickHandler kind 3 receives the package name of the app tapped.
            item.setOnClickListener(new EditorClickHandler(this, packageName, 3));
            activity.addToMoreApps(item);
        }
    }

    /** Back from a store page: an app installed meanwhile leaves the list. */
    public void refreshMoreApps() {
        loadMoreApps();
    }

    /**
     * The package names loadMoreApps checks, listed in this order.
     */
    static final String[] MORE_APPS = {
            "ru.quavilio.hag_mcbox", "ru.quavilio.avatarmaker", "ru.quavilio.skin_pack_for_mcpe",
            "funcraft.live_wallpaper_minecraft", "ru.quavilio.skin_maker_for_mcpe",
            "ru.quavilio.cosmo_connect_game_star_puzzle_dots"};

    /** The layer button shows whether parts and colours go to the overlay layer. */
    public void updateLayerState() {
        if (activityRef != null) {
            activity().binding.editorTools.layerButton.setSelected(secondaryLayer);
        }
    }

    // ------------------------------------------------------------------ background

    /** The plain background, kept in the prefs as type 0. */
    public void setDefaultBackground() {
        AppPreferences.getInstance().putInt2(0, "PREF_BACKGROUND_TYPE");
        if (activityRef != null) {
            activity().setBackgroundBitmap(null);
            activity().setBackgroundType(0);
        }
    }

    /** Settings → Background: 0 the default, 1 none (as the cold start restores them), 2 a picture of the background gallery. */
    public void selectBackgroundType(int type) {
        if (activityRef == null) {
            return;
        }
        if (type == 0) {
            setDefaultBackground();
        } else if (type == 1) {
            AppPreferences.getInstance().putInt2(1, "PREF_BACKGROUND_TYPE");
            activity().setBackgroundBitmap(null);
            activity().setBackgroundType(1);
        } else {
            openBackgroundGallery();
        }
    }

    /** The bundled backgrounds and the photos of the background gallery, in a grid; a picked one is setBackground's. */
    public void openBackgroundGallery() {
        if (activityRef == null) {
            return;
        }
        ru.quavilio.skin_master_for_mcpe.customview.BackgroundGallery gallery = activity().binding.backgroundGallery;
        gallery.adapter = new BackgroundGalleryAdapter(gallery.getContext(), backgroundListener);
        gallery.binding.getRecycler().setAdapter(gallery.adapter);
        navigateTo("VIEW_BACKGROUND_GALLERY", false);
    }

    /** Settings → Notifications: on, the row turns them off; off, it asks for the permission (code 111), whose answer sets them. */
    public void toggleNotifications() {
        AppPreferences prefs = AppPreferences.getInstance();
        if (activityRef == null) {
            return;
        }
        if (!prefs.showNotifications && AppUtilsKt.isAndroid13OrNewer()) {
            requestNotificationPermission();
            return;
        }
        prefs.showNotifications = !prefs.showNotifications;
        prefs.putBoolean2("PREF_SHOW_NOTIFICATIONS", prefs.showNotifications);
        activity().setPreviewImageVisible(prefs.showNotifications);
    }

    /** A background picked in the background gallery becomes the app's (type 2) and the gallery closes. */
    void setBackground(BgGalleryItem item) {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.putString2("PREF_CURRENT_BACKGROUND", HistoryParser.encodeObject(item));
        prefs.putInt2(2, "PREF_BACKGROUND_TYPE");
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activity();
        activity.setBackgroundBitmap(BitmapUtils.loadBackground(item, activity));
        activity.setBackgroundType(2);
        onBackPressed();
    }

    // ------------------------------------------------------------------ intents

    public void handleIntent(Intent intent) {
        openSkinDetailsFromIntent(intent);
    }

    /** A community skin handed in by an intent: its image is fetched and opens as a new saved skin. */
    public void openSkinDetailsFromIntent(Intent intent) {
        if (intent == null || activityRef == null || !intent.hasExtra("EXTRA_COMMUNITY_SKIN")) {
            return;
        }
        // From API 33 the typed lookup goes through PackageManagerCompat; older versions use the
        // untyped getSerializableExtra.
        Serializable extra = android.os.Build.VERSION.SDK_INT >= 33
                ? app.compat.PackageManagerCompat.getCommunitySkinExtra(intent)
                : intent.getSerializableExtra("EXTRA_COMMUNITY_SKIN");
        // Removing the extra stops the same intent from loading the skin a second time if it is
        // handled again.
        intent.removeExtra("EXTRA_COMMUNITY_SKIN");
        if (!(extra instanceof Skin) || ((Skin) extra).getLink() == null) {
            return;
        }
        String link = ((Skin) extra).getLink();
        // The download runs on the app's pool thread. Any failure leaves bytes null, and the
        // result is handed to the main handler.
        App.pool.executor.execute(() -> {
            byte[] bytes = null;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    bytes = response.body().bytes();
                }
            } catch (IOException | IllegalArgumentException e) {
                bytes = null;
            }
            byte[] skin = bytes;
            handler.post(() -> {
                // A body that cannot be decoded as an image gets the same no-internet message as a
                // failed download.
                if (skin == null || BitmapFactory.decodeByteArray(skin, 0, skin.length) == null) {
                    showErrorMessage(ru.quavilio.skin_master_for_mcpe.R.string.error_message_no_internet);
                } else {
                    loadSkinBytes(skin);
                }
            });
        });
    }

    // ------------------------------------------------------------------ rate prompt

    /** Play's in-app review; its end marks the prompt as shown. */
    void showRateDialog() {
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activity();
        ReviewManager manager = PlayStore.reviewManager(activity);
        // Requesting the review flow is asynchronous. activityRef is checked again in the
        // callback, since the activity may be gone by the time the result arrives.
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful() && activityRef != null) {
                ReviewInfo info = task.getResult();
                // ConsentFailureListener kind 11 handles the end of the review flow.
                manager.launchReviewFlow(activity, info).addOnCompleteListener(new ConsentFailureListener(11));
            }
        });
    }

    /** Something that may only run while the activity is resumed. */
    public interface ResumeListener {
        void onReady();
    }

    /** Holds a request until a listener (set on resume, cleared on pause) can take it. */
    public static final class PendingCallbacks {
        public ResumeListener listener;
        public boolean pending;

        public void request() {
            if (listener != null) {
                listener.onReady();
            } else {
                pending = true;
            }
        }

        public void release() {
            listener = null;
            pending = false;
        }
    }

    /** The highlight blinks while the daily diamonds wait to be taken. */
    public static final class HighlightState {
        /**
         * Uses the same 24-hour rule as showDailyDiamonds, so the blinking stops once the bonus
         * dialog has been shown.
         */
        public boolean shouldHighlight() {
            return System.currentTimeMillis() - AppPreferences.getInstance().dailyDiamondBonusMillis >= DAY_MILLIS;
        }
    }

    // ------------------------------------------------------------------ names callers use

    /** The image-editor gallery list, as MainActivity names it. */
    public BackgroundGalleryAdapter getPackListAdapter() {
        // Holds whatever MainActivity set; nothing in this class creates it.
        return galleryAdapter;
    }

    public void setPackListAdapter(BackgroundGalleryAdapter adapter) {
        galleryAdapter = adapter;
    }

    /** The gallery-item load in flight (its activity reference and callback), cleared when the activity goes. */
    public ImageLoader getWeakHolder() {
        // Set and read by the activity; null when no load is held.
        return imageLoader;
    }

    public void setWeakHolder(ImageLoader loader) {
        imageLoader = loader;
    }

    /** The share view, whose listener is the presenter's while the activity lives. */
    public ShareView getEventHub() {
        // Unlike most methods, this one does not check activityRef, so it may only be called while
        // an activity is set.
        return activity().binding.shareView;
    }
}
