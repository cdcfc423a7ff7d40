package ru.quavilio.skin_master_for_mcpe.activity

import F.e_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.a0_2
import androidx.viewpager.widget.ViewPager
import callbacks.ActivityRef
import com.yalantis.ucrop.UCrop
import data.AppPreferences
import data.PurchaseChecker
import databinding.MainBinding
import app.ralnolin.EditorClickHandler
import f.k_2
import handlers.DismissClickListener
import imaging.ImageEditorListener
import io.github.japskiddin.colorpickerview.ColorPickerView
import io.github.japskiddin.colorpickerview.sliders.AlphaSlideBar
import io.github.japskiddin.colorpickerview.sliders.BrightnessSlideBar
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import app.anim.ActionClickListener
import listeners.ActivityClickListener
import app.anim.ActivityResultHandler
import app.anim.BackPressCallback
import app.anim.ClickHandler
import app.anim.ColorPickerListener
import listeners.ModeClickListener
import app.anim.SettingsDialogClickListener
import listeners.TabClickListener
import app.anim.TabPageListener
import app.anim.TextSettingsSelector
import app.belbenex.BelbeNexPresenter
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor
import ru.quavilio.skin_master_for_mcpe.model.SkinParameters
import utils.PremiumUtils

open class MainActivity : k_2(), ActivityRef {
    lateinit var presenter: BelbeNexPresenter
    lateinit var binding: MainBinding

    // Регистрация (объявляем лаунчеры как поля класса)
    val cameraLauncher = registerForActivityResult(a0_2(1), ActivityResultHandler(this, 3))

    val permissionLauncher = registerForActivityResult(
        a0_2(8),
        ActivityResultHandler(this, 4)
    )

    val cameraLauncher2 = registerForActivityResult(
        a0_2(3),
        ActivityResultHandler(this, 5)
    )

    val documentLauncher = registerForActivityResult(a0_2(6),
        ActivityResultHandler(this, 6)
    )

    val exportLauncher = registerForActivityResult(a0_2(5),
        ActivityResultHandler(this, 7)
    )

    val contentLauncher = registerForActivityResult(a0_2(7),
        ActivityResultHandler(this, 8)
    )

    val eventListener = BackPressCallback(this)

    fun updateSubscriptionViews() {
        if (PremiumUtils.isUnlimitedWeeklySubscribed()) {
            binding.subscriptions.weeklyCompleted.visibility = View.VISIBLE
            PremiumUtils.setViewTreeEnabled(binding.subscriptions.weeklyGoPlus, false)
        } else {
            binding.subscriptions.weeklyCompleted.visibility = View.INVISIBLE
            PremiumUtils.setViewTreeEnabled(binding.subscriptions.weeklyGoPlus, true)
        }
        if (PremiumUtils.isUnlimitedYearlySubscribed()) {
            binding.subscriptions.yearlyCompleted.visibility = View.VISIBLE
            binding.subscriptions.yearlyPromo.visibility = View.INVISIBLE
            PremiumUtils.setViewTreeEnabled(binding.subscriptions.yearlyGoPlus, false)
        } else {
            binding.subscriptions.yearlyCompleted.visibility = View.INVISIBLE
            binding.subscriptions.yearlyPromo.visibility = View.VISIBLE
            PremiumUtils.setViewTreeEnabled(binding.subscriptions.yearlyGoPlus, true)
        }
        if (PremiumUtils.isUnlimitedOneTimePurchased()) {
            binding.subscriptions.oneTimeCompleted.visibility = View.VISIBLE
            PremiumUtils.setViewTreeEnabled(binding.subscriptions.oneTimeGoPlus, false)
        } else {
            binding.subscriptions.oneTimeCompleted.visibility = View.INVISIBLE
            PremiumUtils.setViewTreeEnabled(binding.subscriptions.oneTimeGoPlus, true)
        }
    }

    fun setProgressVisible(visible: Boolean) {
        (binding.menu.renewButton as LinearLayout).visibility = if (visible) View.GONE else View.VISIBLE
        // refresh the data of both lists
        val makePackAdapter = binding.makePackList.a
        if (makePackAdapter != null) {
            makePackAdapter.a.b()
        }
        val skinAdapter = binding.skinList.a
        if (skinAdapter != null) {
            skinAdapter.a.b()
        }
        updateSubscriptionViews()
    }

    fun applyPriceTexts(validProductList: Map<String, String>) {
        binding.subscriptions.weeklyPriceValue.text = validProductList["sub_unlimited_weekly"]
        binding.subscriptions.yearlyPriceValue.text = validProductList["sub_unlimited_yearly"]
        binding.subscriptions.oneTimePriceValue.text = validProductList["unlimited_one_time"]

        binding.premium.priceDonate1_5Value.text = validProductList["donate_1_5_dollar"]
        binding.premium.priceDonate3Value.text = validProductList["donate_3_dollars"]
        binding.premium.priceDonate5Value.text = validProductList["donate_5_dollars"]
        binding.premium.priceDonate10Value.text = validProductList["donate_10_dollars"]
        binding.premium.priceDonate15Value.text = validProductList["donate_15_dollars"]
        binding.premium.priceDonate30Value.text = validProductList["donate_30_dollars"]
        binding.premium.priceDonate50Value.text = validProductList["donate_50_dollars"]
        binding.premium.priceDonate100Value.text = validProductList["donate_100_dollars"]

        binding.donate.priceDonate1_5Value.text = validProductList["donate_1_5_dollar"]
        binding.donate.priceDonate3Value.text = validProductList["donate_3_dollars"]
        binding.donate.priceDonate5Value.text = validProductList["donate_5_dollars"]
        binding.donate.priceDonate10Value.text = validProductList["donate_10_dollars"]
        binding.donate.priceDonate15Value.text = validProductList["donate_15_dollars"]
        binding.donate.priceDonate30Value.text = validProductList["donate_30_dollars"]
        binding.donate.priceDonate50Value.text = validProductList["donate_50_dollars"]
        binding.donate.priceDonate100Value.text = validProductList["donate_100_dollars"]
    }

    fun updateSubscriptionButtons() {
        if (PremiumUtils.isUnlimitedOneTimePurchased()) {
            binding.premium.planTitle.setText(2131886669)
            binding.premium.planInfo.setText(2131886565)
            binding.premium.planDetail.setText(2131886563)
            binding.premium.promoLabel.visibility = View.GONE
            binding.premium.promoBadge.visibility = View.VISIBLE
            binding.premium.planLayout.setSelected(true)
            binding.premium.planInfo.setTextColor(e_2.getColor(this, 2131034920))
            binding.premium.planTitle.setTextColor(e_2.getColor(this, 2131034920))
            binding.premium.promoLabel.setBackground(e_2.getDrawable(this, 2131165730))
        } else if (PremiumUtils.isUnlimitedYearlySubscribed()) {
            binding.premium.planTitle.setText(2131886137)
            binding.premium.planInfo.setText(2131886567)
            binding.premium.planDetail.setText(2131886569)
            binding.premium.promoLabel.visibility = View.VISIBLE
            binding.premium.promoBadge.visibility = View.GONE
            binding.premium.note.setText(2131886386)
            binding.premium.planLayout.setSelected(true)
            binding.premium.planInfo.setTextColor(e_2.getColor(this, 2131034920))
            binding.premium.planTitle.setTextColor(e_2.getColor(this, 2131034920))
            binding.premium.promoLabel.setBackground(e_2.getDrawable(this, 2131165730))
        } else if (PremiumUtils.isUnlimitedWeeklySubscribed()) {
            binding.premium.planTitle.setText(2131886136)
            binding.premium.planInfo.setText(2131886566)
            binding.premium.planDetail.setText(2131886568)
            binding.premium.promoLabel.visibility = View.VISIBLE
            binding.premium.promoBadge.visibility = View.GONE
            binding.premium.note.setText(2131886385)
            binding.premium.planLayout.setSelected(true)
            binding.premium.planInfo.setTextColor(e_2.getColor(this, 2131034920))
            binding.premium.planTitle.setTextColor(e_2.getColor(this, 2131034920))
            binding.premium.promoLabel.setBackground(e_2.getDrawable(this, 2131165730))
        } else {
            binding.premium.planTitle.setText(2131886667)
            binding.premium.planInfo.setText(2131886564)
            binding.premium.planDetail.setText(2131886562)
            binding.premium.promoLabel.visibility = View.VISIBLE
            binding.premium.promoBadge.visibility = View.GONE
            binding.premium.note.setText(2131886626)
            binding.premium.planLayout.setSelected(false)
            binding.premium.planInfo.setTextColor(e_2.getColor(this, 2131034919))
            binding.premium.planTitle.setTextColor(e_2.getColor(this, 2131034919))
            binding.premium.promoLabel.setBackground(e_2.getDrawable(this, 2131165729))
        }
    }

    override fun addBanner(view: View) {
        binding.adsContainer.addView(view)
    }

    override fun addGotDiamondsScreen(view: View) {
        binding.gotDiamondsContainer.addView(view)
    }

    override fun addToMoreApps(view: View) {
        (binding.moreAppsScroll.scrollLoad as LinearLayout).addView(view)
    }

    fun selectSkinType(type: SkinParameters.Type) {
        binding.skinTypes.eyesButton.setSelected(type == SkinParameters.Type.EYES)
        binding.skinTypes.skinButton.setSelected(type == SkinParameters.Type.SKIN)
        binding.skinTypes.hairButton.setSelected(type == SkinParameters.Type.HAIR)
        binding.skinTypes.hatButton.setSelected(type == SkinParameters.Type.HAT)
        binding.skinTypes.glassesButton.setSelected(type == SkinParameters.Type.GLASSES)
        binding.skinTypes.jacketButton.setSelected(type == SkinParameters.Type.JACKET)
        binding.skinTypes.pantsButton.setSelected(type == SkinParameters.Type.PANTS)
    }

    fun setPreviewImageVisible(visible: Boolean) {
        if (visible) {
            binding.editorPanel.previewImage.setImageBitmap(BitmapFactory.decodeResource(resources, 2131165732))
        } else {
            binding.editorPanel.previewImage.setImageBitmap(null)
        }
    }

    fun updateStatusIcons() {
        if (PurchaseChecker.from(this).unlimited || PurchaseChecker.from(this).subscribed) {
            (binding.account.statusPage.champanIcon as AppCompatImageView).setVisibility(View.GONE)
            (binding.account.statusPage.diamondsIcon as AppCompatImageView).setVisibility(View.GONE)
            (binding.account.statusPage.premiumIcon as AppCompatImageView).setVisibility(View.VISIBLE)
            if (PurchaseChecker.from(this).unlimited) {
                (binding.account.statusPage.premiumIcon as AppCompatImageView).setImageResource(2131165564)
            } else {
                (binding.account.statusPage.premiumIcon as AppCompatImageView).setImageResource(2131165565)
            }
        } else {
            (binding.account.statusPage.champanIcon as AppCompatImageView).setVisibility(View.VISIBLE)
            (binding.account.statusPage.diamondsIcon as AppCompatImageView).setVisibility(View.VISIBLE)
            (binding.account.statusPage.premiumIcon as AppCompatImageView).setVisibility(View.GONE)
        }
    }

    fun selectTab2(position: Int) {
        binding.account.tab1Button.setSelected(position == 0)
        binding.account.tab2Button.setSelected(position == 1)
        (binding.account.statusPage.scrollRoot as ScrollView).setVisibility(if (position == 1) View.VISIBLE else View.GONE)
        (binding.account.createPage.content as LinearLayout).setVisibility(if (position == 0) View.VISIBLE else View.GONE)
        if (position == 0) {
            binding.account.titleText.setText(2131886618)
        } else if (position == 1) {
            binding.account.titleText.setText(2131886141)
        }
    }

    fun setSkinToolsVisible(visible: Boolean) {
        binding.skinTypes.toolsLayout.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun updateColorValues() {
        val count1_5 = AppPreferences.instance().count1_5
        val count3 = AppPreferences.instance().count3
        val count5 = AppPreferences.instance().count5
        val count10 = AppPreferences.instance().count10
        val count15 = AppPreferences.instance().count15
        val count30 = AppPreferences.instance().count30
        val count50 = AppPreferences.instance().count50
        val count100 = AppPreferences.instance().count100
        setStatText(binding.donate.countDonate1_5Value, count1_5)
        setStatText(binding.donate.countDonate3Value, count3)
        setStatText(binding.donate.countDonate5Value, count5)
        setStatText(binding.donate.countDonate10Value, count10)
        setStatText(binding.donate.countDonate15Value, count15)
        setStatText(binding.donate.countDonate30Value, count30)
        setStatText(binding.donate.countDonate50Value, count50)
        setStatText(binding.donate.countDonate100Value, count100)
        setStatText(binding.premium.countDonate1_5Value, count1_5)
        setStatText(binding.premium.countDonate3Value, count3)
        setStatText(binding.premium.countDonate5Value, count5)
        setStatText(binding.premium.countDonate10Value, count10)
        setStatText(binding.premium.countDonate15Value, count15)
        setStatText(binding.premium.countDonate30Value, count30)
        setStatText(binding.premium.countDonate50Value, count50)
        setStatText(binding.premium.countDonate100Value, count100)
        if (AppPreferences.instance().count1_5 <= 0 &&
            AppPreferences.instance().count3 <= 0 &&
            AppPreferences.instance().count5 <= 0 &&
            AppPreferences.instance().count10 <= 0 &&
            AppPreferences.instance().count15 <= 0 &&
            AppPreferences.instance().count30 <= 0 &&
            AppPreferences.instance().count50 <= 0 &&
            AppPreferences.instance().count100 <= 0
        ) {
            binding.donate.donateText.setText(2131886629)
        } else {
            binding.donate.donateText.setText(2131886630)
        }
    }

    fun updateSectionVisibility(
        hideFirst: Boolean,
        hideSecond: Boolean,
        hideThird: Boolean,
        hideFourth: Boolean,
        hideFifth: Boolean,
        hideSixth: Boolean,
        hideSeventh: Boolean
    ) {
        val hasHiddenSections = !(hideFirst && hideSecond && hideThird && hideFourth && hideFifth && hideSixth && hideSeventh)
        (binding.menu.panelButtonsLayout as LinearLayout).setVisibility(if (hasHiddenSections) View.VISIBLE else View.GONE)
        binding.panelToolsLayout.setVisibility(if (hasHiddenSections) View.VISIBLE else View.GONE)
        val editorPanel = binding.editorPanel
        editorPanel.changeBlockLayout1.setVisibility(if (hideFirst) View.GONE else View.VISIBLE)
        editorPanel.changeBlockLayout2.setVisibility(if (hideThird) View.GONE else View.VISIBLE)
        editorPanel.changeBlockLayout3.setVisibility(if (hideFourth) View.GONE else View.VISIBLE)
    }

    fun clearAnimations() {
        binding.animateMainImage.clearAnimation()
        binding.animatePaperImage.clearAnimation()
        binding.animatePaperImage.setSaturation(0f)
        binding.animateShadowImage.clearAnimation()
        binding.animateShadowImage.setVisibility(View.INVISIBLE)
        binding.animateGlowImage.setVisibility(View.INVISIBLE)
        binding.premium.weeklyStarIcon.clearAnimation()
        binding.premium.yearlyPromoLabel0.setVisibility(View.INVISIBLE)
        binding.premium.yearlyPromoLabel1.clearAnimation()
        binding.premium.yearlyPromoLabel2.clearAnimation()
        binding.premium.yearlyPromoLabel3.clearAnimation()
        binding.premium.yearlyPromoLabel1.setVisibility(View.INVISIBLE)
        binding.premium.yearlyPromoLabel2.setVisibility(View.INVISIBLE)
        binding.premium.yearlyPromoLabel3.setVisibility(View.INVISIBLE)
        binding.premium.weeklyStarGlowIcon.setVisibility(View.INVISIBLE)
        binding.account.sceneIndex.setVisibility(View.INVISIBLE)
    }

    fun setupClickListeners2() {
        (binding.menu.refreshButton as LinearLayout).setOnClickListener(ModeClickListener(this, 8))
        (binding.menu.panelButtonsLayout as LinearLayout).setOnClickListener(ModeClickListener(this, 9))
        (binding.menu.helpButton as LinearLayout).setOnClickListener(ModeClickListener(this, 10))
        (binding.menu.renewButton as LinearLayout).setOnClickListener(ModeClickListener(this, 11))
        val versionText = String.format(Locale.getDefault(), "%s (%d)", "1.0.61", 61)
        (binding.menu.versionText as AppCompatTextView).text = versionText
        (binding.menu.versionText as AppCompatTextView).setOnClickListener(SettingsDialogClickListener(this))
    }

    fun setupColorPicker() {
        val colorPickerView = binding.colorPickerSK29.colorPickerView as ColorPickerView
        colorPickerView.setColorListener(ColorPickerListener(this, binding.colorPickerSK29))
        val alphaSlideBar2 = binding.colorPickerSK29.alphaSlideBar as AlphaSlideBar
        colorPickerView.h = alphaSlideBar2
        alphaSlideBar2.a = colorPickerView
        alphaSlideBar2.d()
        colorPickerView.preferenceName?.let { alphaSlideBar2.preferenceName = it }
        val brightnessSlideBar2 = binding.colorPickerSK29.brightnessSlideBar as BrightnessSlideBar
        colorPickerView.i = brightnessSlideBar2
        brightnessSlideBar2.a = colorPickerView
        brightnessSlideBar2.d()
        colorPickerView.preferenceName?.let { brightnessSlideBar2.preferenceName = it }
        (binding.colorPickerSK29.rgbColor as ConstraintLayout).setOnClickListener(ActionClickListener(this, 10))
        (binding.colorPickerSK29.dialogCloseButton as View).setOnClickListener(DismissClickListener(2))
        (binding.colorPickerSK29.colorCopyButton as ImageView).setOnClickListener(ClickHandler(this, 1))
        (binding.colorPickerSK29.colorPasteButton as ImageView).setOnClickListener(EditorClickHandler(this, binding.colorPickerSK29, 5))
        (binding.colorPickerSK29.hexColor as AppCompatTextView).setOnClickListener(ModeClickListener(this, 14))
    }

    fun setupButtonListener() {
        (binding.header.cancelButton as AppCompatImageView).setOnClickListener(ModeClickListener(this, 28))
    }

    fun setupImageEditor() {
        val imageEditor = binding.imageEditorLayout.imageEditor as ImageEditor
        imageEditor.selector = TextSettingsSelector(this)
        (binding.imageEditorLayout.settings as ImageEditorSettings).setListener(
            ImageEditorListener(
                imageEditor,
                6
            )
        )
    }

    fun setupSnackbar() {
        (binding.purchaseTerms.privacyPolicy as TextView).setOnClickListener(ActivityClickListener(this, 2))
        val snackbar = binding.snack
        val message = getString(2131886649)
        val action = getString(2131886576)
        snackbar.message.text = message
        snackbar.button.text = action
        binding.snack.setOnClickListener(ActivityResultHandler(this, 0))
    }

    fun setupViewPager() {
        binding.tabs.apply {
            (menuView as AppCompatImageView).setOnClickListener(ActivityClickListener(this@MainActivity, 1))
            val pageListener = TabPageListener(this)
            (pager as ViewPager).addOnPageChangeListener(pageListener)
            (pager as ViewPager).setOffscreenPageLimit(0)
            (tab1 as AppCompatImageView).setOnClickListener(TabClickListener(this, 0))
            (tab2 as AppCompatImageView).setOnClickListener(TabClickListener(this, 1))
            (tab3 as AppCompatImageView).setOnClickListener(TabClickListener(this, 2))
            (tab4 as AppCompatImageView).setOnClickListener(TabClickListener(this, 3))
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.activityRef?.let { activityRef ->
            when (requestCode) {
                // result of the app update prompt
                201 -> {
                    AppPreferences.instance().setBoolean("PREF_ASK_UPDATE_APP", false)
                    AppPreferences.instance().setInt(61, "PREF_LAST_UPDATE_VERSION")
                    if (resultCode == Activity.RESULT_OK) {
                        (activityRef as MainActivity).showToastResource(2131886651)
                    } else {
                        (activityRef as MainActivity).showToastResource(2131886650)
                    }
                }

                69 -> if (resultCode == Activity.RESULT_OK) {
                    val output = UCrop.getOutput(data!!)
                    if (output == null) {
                        (activityRef as MainActivity).showToastResource(2131886284)
                    } else {
                        val context: Context = activityRef as MainActivity
                        // read the cropped image fully into memory
                        var inputStream: InputStream? = null
                        var outputStream: ByteArrayOutputStream? = null
                        var fileBytes: ByteArray? = null
                        try {
                            inputStream = context.contentResolver.openInputStream(output)
                            outputStream = ByteArrayOutputStream()
                            val chunk = ByteArray(1024)
                            while (true) {
                                val len = inputStream!!.read(chunk)
                                if (len == -1) {
                                    break
                                }
                                outputStream.write(chunk, 0, len)
                            }
                            fileBytes = outputStream.toByteArray()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            try {
                                inputStream?.close()
                                if (outputStream != null) {
                                    outputStream.flush()
                                    outputStream.close()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        if (fileBytes == null) {
                            (activityRef as MainActivity).showToastResource(2131886284)
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    (activityRef as MainActivity).showToastResource(2131886284)
                }
            }
        }
    }
}
