#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path,
# makes R and target/resources.ap_ with Debian's aapt, and gathers the sources to compile.
set -euo pipefail
cd "$(dirname "$0")"
out=target; gen=$out/generated-sources/r; src=$out/generated-sources/app
mkdir -p $out/classes $gen
res=() pkgs=()
for a in $out/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $out/classes
  if [ -d "$d/res" ]; then
    # aapt 1 reads the older form: no <id> tags, no format on framework attrs, no API-31 lStar
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#<attr name="android:lStar"/>##g' \
      -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
    # nor forward @id/ references in layouts
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # nor what API 30 and later add (its framework is API 29)
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
    # and has no <macro>: each @macro/x is replaced by its value
    if grep -q '<macro ' "$d/res/values/values.xml" 2>/dev/null; then
      sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1"|\2"|g;s|@macro/\1<|\2<|g#p' "$d/res/values/values.xml" > "$d/macros.sed"
      sed -i '/<macro /d' "$d/res/values/values.xml"
      grep -rl '@macro/' "$d/res" | xargs sed -i -f "$d/macros.sed"
    fi
    res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -J $gen -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk -F $out/resources.ap_
# android:lStar went from the styleables above; the libraries still read its index, which is app:lStar's
grep -rl 'ColorStateListItem_lStar = ' $gen | xargs -r sed -i \
  's/\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'

# The files of src/main/java that do not compile yet stay out of the build until they do; this list only shrinks.
rm -rf $src; cp -r src/main/java $src
while read -r f; do [ -n "$f" ] && rm "$src/$f"; done <<'LIST'
app/ads/ActionRunnable.java
app/ads/AdManager.kt
app/ads/AdManagerBase.java
app/ads/AdsController.kt
app/ads/AdsManager.java
app/ads/ConsentCallback.java
app/ads/ConsentFailureListener.java
app/ads/ConsentUpdateListener.java
app/ads/DispatchingCallback.java
app/ads/RewardedLoadListener.kt
app/anim/ActionClickListener.kt
app/anim/ActivityResultHandler.java
app/anim/BackPressCallback.java
app/anim/ClickHandler.java
app/anim/ColorPickerListener.java
app/anim/FadeAnimationListener.java
app/anim/HideOnAnimationEnd.java
app/anim/MainActivityClickListener.java
app/anim/PostRunnable.java
app/anim/ScaleAnimationListener.java
app/anim/SettingsDialogClickListener.java
app/anim/TabClickListener.java
app/anim/TabPageListener.java
app/anim/TextSettingsSelector.java
app/anim/ViewSwitchAnimationListener.java
app/anim/VisibilityToggleListener.java
app/anim/VolumeSeekBarListener.java
app/belbenex/AdShowTask.java
app/belbenex/AnimationUpdater.java
app/belbenex/AnimationVisibilityListener.java
app/belbenex/BelbeNexState.java
app/belbenex/ColorPickerTouchListener.java
app/belbenex/ControllerHolder.java
app/belbenex/ControllerRef.java
app/belbenex/DelayedUpdateTask.java
app/belbenex/EditorClickListener.java
app/belbenex/EditorTouchListener.java
app/belbenex/EventListenerHolder.java
app/belbenex/ListUpdateTask.java
app/belbenex/MainActions.java
app/belbenex/MainController.java
app/belbenex/MainTask.java
app/belbenex/OwnerHolder.java
app/belbenex/PackActions.java
app/belbenex/RewardedAdCallback.java
app/belbenex/ScreenActionRunnable.java
app/belbenex/ViewActions.java
app/billing/PriceListener.java
app/compat/PackageManagerCompat.java
app/crash/CrashHandler.kt
app/drawer/DrawerController.java
app/editor/AnimationEndListener.java
app/editor/BackPressHandler.java
app/editor/BankTouchView.java
app/editor/DialogDismissClickListener.java
app/editor/EditorBitmapObserver.java
app/editor/EditorCallbackRunnable.java
app/editor/EditorDialogClickListener.java
app/editor/EditorTask.java
app/editor/GalleryListener.java
app/editor/GalleryRunnable.java
app/editor/ImageEditorActionRunnable.java
app/editor/ImageSaveThread.java
app/editor/StickerViewModel.java
app/editor/TextConfirmClickListener.java
app/editor/TextDialogDismissListener.java
app/editor/ui/ColorChangeListener.java
app/editor/ui/FontViewHolder.java
app/editor/ui/PanelClickListener.java
app/editor/ui/ToggleClickListener.java
app/install/MultiHandler.kt
app/ralnolin/ActionClickListener.java
app/ralnolin/AdShowTask.java
app/ralnolin/BackgroundGalleryAdapter.java
app/ralnolin/ButtonClickListener.java
app/ralnolin/EditorClickHandler.kt
app/ralnolin/GalleryTask.java
app/ralnolin/ImagePreviewHolder.java
app/ralnolin/ItemClickListener.java
app/ralnolin/PackItemHolder.java
app/ralnolin/PreviewHolder.java
app/ralnolin/RalnoLinAdapter.java
app/ralnolin/SingleSkinHolder.java
app/ralnolin/SkinItemAdapter.kt
app/ralnolin/SkinListAdapter.java
app/ralnolin/SkinPartHolder.java
app/ralnolin/SkinPreviewHolder.java
app/ralnolin/SkinSlotHolder.java
app/ralnolin/StickerListAdapter.java
app/ralnolin/StickerViewHolder.java
app/ralnolin/TabIndexAdapter.java
app/settings/EditorSettingsListener.java
app/settings/MainBinding.java
app/solranix/ui/ActionClickListener.java
app/solranix/ui/BillingPrefs.java
app/solranix/ui/ClickAction.kt
app/solranix/ui/DialogActionListener.java
app/solranix/ui/DialogDismissListener.java
app/solranix/ui/ImageBuffer.kt
app/solranix/ui/ItemClickAction.java
app/solranix/ui/PackClickAction.java
app/solranix/ui/PackInstallListener.java
app/solranix/ui/RatingClickAction.java
app/solranix/ui/SkinDialog.java
app/solranix/ui/SkinGallery.java
app/solranix/ui/SwitchToggleListener.java
app/solranix/ui/UpdateSuccessListener.kt
app/tasks/TaggedTask.kt
app/ui/task/UiTask.kt
app/ui/task/WalkDirection.java
billing/BillingResponseListener.java
billing/DispatchRunnable.kt
billing/PurchaseManager.java
billing/PurchaseQueryListener.java
databinding/ActivityMainBinding.java
databinding/MainImageEditorBinding.java
editor/ModeCloseThread.java
imaging/ImageEditorListener.java
listeners/ActionClickListener.java
listeners/ApiManagerListener.java
listeners/DismissClickListener.java
listeners/EditorToolClickListener.java
listeners/PaperClickListener.java
listeners/ShareClickListener.java
ru/quavilio/skin_community/ApiManager.java
ru/quavilio/skin_community/glide/OkHttpGlideModule.java
ru/quavilio/skin_community/models/Comment.java
ru/quavilio/skin_community/models/Skin.java
ru/quavilio/skin_community/models/User.java
ru/quavilio/skin_community/widget/SkinViewer.java
ru/quavilio/skin_master_for_mcpe/activity/MainActivity.kt
ru/quavilio/skin_master_for_mcpe/customview/BackgroundGallery.java
ru/quavilio/skin_master_for_mcpe/customview/CustomSnackbar.java
ru/quavilio/skin_master_for_mcpe/customview/EditorView.java
ru/quavilio/skin_master_for_mcpe/customview/PackDetails.java
ru/quavilio/skin_master_for_mcpe/customview/PaperView.java
ru/quavilio/skin_master_for_mcpe/customview/RalnoLin.java
ru/quavilio/skin_master_for_mcpe/customview/ShareView.java
ru/quavilio/skin_master_for_mcpe/image_editor/widget/ImageEditorSettings.java
ru/quavilio/skin_master_for_mcpe/image_editor/widget/background_picker/BackgroundPicker.java
ru/quavilio/skin_master_for_mcpe/image_editor/widget/image_editor/ImageEditor.kt
ru/quavilio/skin_master_for_mcpe/image_editor/widget/image_editor/ImageStickerView.java
ru/quavilio/skin_master_for_mcpe/image_editor/widget/image_editor/ImageViewTouch.java
ru/quavilio/skin_master_for_mcpe/image_editor/widget/image_editor/TextStickerView.java
ru/quavilio/skin_master_for_mcpe/image_editor/widget/sticker_picker/StickerPicker.java
ru/quavilio/skin_master_for_mcpe/image_editor/widget/text_settings_panel/TextSettingsPanel.java
sticker/StickerHolder.java
tasks/ImageLoadTask.java
tasks/ModeRunnable.java
tasks/TaskDispatcher.java
ui/background/BackgroundClickListener.java
ui/background/BackgroundPickerState.java
ui/background/BackgroundViewHolder.java
viewer/SkinViewerClickListener.java
LIST
