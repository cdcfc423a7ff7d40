package billing;

import A5.u_2;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.utils.AppUtilsKt;

import b1.i_2;
import b1.k_2;
import b1.l_2;
import b1.o_2;
import b1.s_2;
import b1.x_2;
import b1.z_2;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.manager.p;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzb;

import app.ads.ConsentFailureListener;
import app.ads.ConsentUpdateListener;

import utils.BitmapUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import mainview.MainView;

import app.prefs.AppPreferences;
import prefs.EditorUnlocks;

import rewards.DailyRewardUtils;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

import app.belbenex.MainActions;
import app.belbenex.MainController;
import belbenex.MainListTask;
import app.belbenex.MainTask;

public final class PurchaseManager implements o_2
{
	public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
	public final ArrayList purchases = new ArrayList();
	public final ArrayList productDetailsList = new ArrayList();
	public final HashSet consumedPurchases = new HashSet();
	public final HashMap prices = new HashMap();
	public MainActions listener;
	public b1.b_2 billingClient;
	public boolean isReady = false;
	public boolean purchasesQueried = false;
	public boolean productsQueried = false;
	public long retryDelayMs = 1000;
	public final PriceListener queryCallback = new PriceListener(this, 2);

	public PurchaseManager(Activity activity, MainActions listener)
	{
		this.listener = listener;
		prices.put("sub_unlimited_weekly", "1.99$");
		prices.put("sub_unlimited_yearly", "19.99$");
		prices.put("unlimited_one_time", "29.99$");
		prices.put("donate_1_5_dollar", "1.5$");
		prices.put("donate_3_dollars", "3$");
		prices.put("donate_5_dollars", "5$");
		prices.put("donate_10_dollars", "10$");
		prices.put("donate_15_dollars", "15$");
		prices.put("donate_30_dollars", "30$");
		prices.put("donate_50_dollars", "50$");
		prices.put("donate_100_dollars", "100$");
		prices.put("image_editor_sticker_1", "0.99$");
		prices.put("image_editor_backgrounds", "1.99$");
		W3.e_2 options = new W3.e_2(17);
		b1.b_2 client = new b1.b_2(options, activity, this);
		this.billingClient = client;
		try
		{
			client.f(new d2.h_2(this, 1));
		}
		catch (SecurityException e)
		{
			scheduleReconnect();
		}
	}

	public static b1.d_2 buildProductDetailsParams(l_2 details)
	{
		String token;
		if (details.d.equals("subs"))
		{
			List offers = details.h;
			if (offers == null || offers.isEmpty())
			{
				token = null;
			}
			else if (AppUtilsKt.isAndroid15OrNewer())
			{
				token = ((k_2) offers.getFirst()).a;
			}
			else
			{
				token = ((k_2) offers.get(0)).a;
			}
			if (token != null)
			{
				X1.d_2 p = new X1.d_2(6, false);
				p.b = details;
				if (details.a() != null)
				{
					String defaultToken = details.a().d;
					if (defaultToken != null)
					{
						p.c = defaultToken;
					}
				}
				if (TextUtils.isEmpty(token)) {
					throw new IllegalArgumentException("offerToken can not be empty");
				}
				p.c = token;
				zzaa.zzc((l_2) p.b, "ProductDetails is required for constructing ProductDetailsParams.");
				if (((l_2) p.b).h != null)
				{
					zzaa.zzc((String) p.c, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
				}
				return new b1.d_2(p);
			}
		}
		else
		{
			if (details.a() != null)
			{
				X1.d_2 p = new X1.d_2(6, false);
				p.b = details;
				if (details.a() != null)
				{
					String defaultToken = details.a().d;
					if (defaultToken != null)
					{
						p.c = defaultToken;
					}
				}
				zzaa.zzc((l_2) p.b, "ProductDetails is required for constructing ProductDetailsParams.");
				if (((l_2) p.b).h != null)
				{
					zzaa.zzc((String) p.c, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
				}
				return new b1.d_2(p);
			}
		}
		return null;
	}

	public final l_2 findProductDetails(String id)
	{
		if (Build.VERSION.SDK_INT >= 24)
		{
			return (l_2) p.C(productDetailsList.stream().filter(new UnlockRunnable(id)).findFirst());
		}
		Iterator it = productDetailsList.iterator();
		while (it.hasNext())
		{
			l_2 ex = (l_2) it.next();
			if (ex != null && ex.c.equals(id))
			{
				return ex;
			}
		}
		return null;
	}

	public final void handlePurchases(List purchases)
	{
		ArrayList owned = this.purchases;
		if (purchases != null && !purchases.isEmpty())
		{
			Iterator it = purchases.iterator();
			while (it.hasNext())
			{
				Purchase purchase = (Purchase) it.next();
				int purchaseState = purchase.c.optInt("purchaseState", 1);
				if (purchaseState != 4)
				{
					String signedData = purchase.a;
					String signature;
					boolean verified;
					if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(
						"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt1O74bDWKxDN/8mDnDx+3aXtpzJi2Pf6bsKvEtYkhBH9WCGpjuPe/84R2vOM/paPkBSZCzu4lGxsEA2eDy/fFgZqIgbNN4UqzJERatJJ+l/Wd+jNnLtKrk197RP0S5ZX6/LylvalaUUvP/QJrwEC6Gcx441Dm0V7wRn3SuXN2n5riiklbzietOJcqYPgF1Yg6kNtnUUDiRwZUIU+qcjCLwmvk5veE+2y8vRXbx3WCT2f9H3YYg7Ayl/cjpTgbDkqf2CiS5wwdnuo7mqm1/GLPhp1xAq1zzEgsyve+3VTFDoRe1DP2DzLQbgAcvq8u14xlXda4muvUohMVCXJL1egLQIDAQAB")
						&& !TextUtils.isEmpty(signature = purchase.b))
					{
						try
						{
							verified = BitmapUtils.verifySignature(BitmapUtils.loadPublicKey(), signedData, signature);
						}
						catch (IOException e)
						{
							Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e.getMessage());
							verified = false;
						}
					}
					else
					{
						Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
						verified = false;
					}
					if (verified)
					{
						ArrayList skuList = purchase.a();
						if ((skuList.contains("donate_1_5_dollar") || skuList
							.contains("donate_3_dollars") || skuList.contains("donate_5_dollars") || skuList
							.contains("donate_10_dollars") || skuList.contains("donate_15_dollars") || skuList
							.contains("donate_30_dollars") || skuList.contains("donate_50_dollars") || skuList
							.contains("donate_100_dollars")) && !consumedPurchases.contains(purchase))
						{
							MainActions callback = listener;
							if (callback != null)
							{
								ArrayList donatedSkus = purchase.a();
								MainController controller = callback.controller;
								MainView view = controller.view;
								if (view != null && !((MainActivity) view).isFinishing())
								{
									Activity activity = (MainActivity) controller.view;
									activity.runOnUiThread(new MainListTask(callback, donatedSkus, 0));
								}
							}
						}
						else
						{
							if (!owned.contains(purchase))
							{
								owned.add(purchase);
							}
						}
						// A purchase counts as consumable when its products start with consumable SKUs
						String[] consumableSkus = MainBinding.consumableSkus;
						Iterator skuIterator = purchase.a().iterator();
						int consumable = 0;
						while (skuIterator.hasNext())
						{
							String sku = (String) skuIterator.next();
							if (Arrays.asList(consumableSkus).contains(sku))
							{
								consumable = 1;
							}
							else
							{
								if (consumable != 0)
								{
									consumable = 0;
									break;
								}
							}
						}
						if (consumable != 0)
						{
							if (!consumedPurchases.contains(purchase))
							{
								consumedPurchases.add(purchase);
								String token = purchase.b();
								if (token == null)
								{
									throw new IllegalArgumentException("Purchase token must be set");
								}
								u_2 consumeParams = new u_2(14);
								consumeParams.b = token;
								b1.b_2 client = this.billingClient;
								ConsentUpdateListener consumeListener = new ConsentUpdateListener(this, purchase, 1);
								if (!client.b())
								{
									b1.f_2 result = z_2.j;
									client.k(x_2.a(2, 4, result));
									consumeListener.a(result);
								}
								else
								{
									if (client.j(new s_2(client, consumeParams, consumeListener, 0), 30000, new E3.a_2(client, consumeListener, consumeParams), client.g()) == null)
									{
										b1.f_2 result = client.i();
										client.k(x_2.a(25, 4, result));
										consumeListener.a(result);
									}
								}
							}
						}
						else
						{
							if (!purchase.c.optBoolean("acknowledged", true))
							{
								String token = purchase.b();
								if (token == null)
								{
									throw new IllegalArgumentException("Purchase token must be set");
								}
								Z5.l_2 acknowledgePurchaseParams = new Z5.l_2();
								acknowledgePurchaseParams.b = token;
								b1.b_2 billingClient = this.billingClient;
								ConsentFailureListener ackPurchaseResponseListener = new ConsentFailureListener(1);
								if (!billingClient.b())
								{
									b1.f_2 result = z_2.j;
									billingClient.k(x_2.a(2, 3, result));
								}
								else
								{
									if (TextUtils.isEmpty(acknowledgePurchaseParams.b))
									{
										zzb.zzk("BillingClient", "Please provide a valid purchase token.");
										b1.f_2 result = z_2.g;
										billingClient.k(x_2.a(26, 3, result));
									}
									else
									{
										if (!billingClient.l)
										{
											b1.f_2 result = z_2.b;
											billingClient.k(x_2.a(27, 3, result));
										}
										else
										{
											if (billingClient.j(new s_2(billingClient, acknowledgePurchaseParams, ackPurchaseResponseListener, 5), 30000, new E3.a_2(billingClient, ackPurchaseResponseListener, 17), billingClient.g()) == null)
											{
												b1.f_2 result = billingClient.i();
												billingClient.k(x_2.a(25, 3, result));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if (purchasesQueried && productsQueried && !AppPreferences.getInstance().debugPurchases)
		{
			MainActions callback = listener;
			if (callback != null)
			{
				Iterator premiumIterator = owned.iterator();
				while (true)
				{
					if (!premiumIterator.hasNext())
					{
						MainController controller = callback.controller;
						MainView view = controller.view;
						if (view != null && !((MainActivity) view).isFinishing())
						{
							Activity activity = (MainActivity) controller.view;
							activity.runOnUiThread(new MainTask(callback, 0));
						}
						break;
					}
					else
					{
						ArrayList skus = ((Purchase) premiumIterator.next()).a();
						if (!skus.contains("sub_unlimited_weekly")
							&& !skus.contains("sub_unlimited_yearly")
							&& !skus.contains("unlimited_one_time")
							&& !skus.contains("ua_sub_unlimited_weekly")
							&& !skus.contains("ua_sub_unlimited_yearly")
							&& !skus.contains("ua_unlimited_one_time")
							&& !skus.contains("pao_sub_unlimited_weekly")
							&& !skus.contains("pao_sub_unlimited_yearly")
							&& !skus.contains("pao_unlimited_one_time"))
						{
						}
						else
						{
							MainController controller = callback.controller;
							MainView view = controller.view;
							if (view != null && !((MainActivity) view).isFinishing())
							{
								Activity activity = (MainActivity) controller.view;
								activity.runOnUiThread(new MainTask(callback, 3));
							}
							break;
						}
					}
				}
				Iterator backgroundIterator = owned.iterator();
				while (true)
				{
					if (!backgroundIterator.hasNext())
					{
						MainController controller = callback.controller;
						MainView view = controller.view;
						if (view != null && !((MainActivity) view).isFinishing())
						{
							MainActivity mainActivity = (MainActivity) controller.view;
							EditorUnlocks.getInstance(mainActivity).setBackgroundsUnlocked(false, true);
							Activity activity = (MainActivity) controller.view;
							activity.runOnUiThread(new MainTask(callback, 4));
						}
						break;
					}
					else
					{
						if (!((Purchase) backgroundIterator.next()).a().contains("image_editor_backgrounds"))
						{

						}
						else
						{
							MainController controller = callback.controller;
							MainView view = controller.view;
							if (view != null && !((MainActivity) view).isFinishing())
							{
								MainActivity mainActivity = (MainActivity) controller.view;
								EditorUnlocks.getInstance(mainActivity).setBackgroundsUnlocked(true, true);
								Activity activity = (MainActivity) controller.view;
								activity.runOnUiThread(new MainTask(callback, 1));
							}
							break;
						}
					}
				}
				ArrayList stickerSkus = new ArrayList();
				Iterator ownedIterator = owned.iterator();
				while (ownedIterator.hasNext())
				{
					Iterator stickerIterator = ((Purchase) ownedIterator.next()).a().iterator();
					while (stickerIterator.hasNext())
					{
						String n = (String) stickerIterator.next();
						if (n.contains("image_editor_sticker"))
						{
							stickerSkus.add(n);
						}
					}
				}
				MainController controller = callback.controller;
				MainView view = controller.view;
				if (view != null)
				{
					EditorUnlocks unlocks = EditorUnlocks.getInstance((MainActivity) view);
					Iterator stickerSkuIterator = stickerSkus.iterator();
					while (stickerSkuIterator.hasNext())
					{
						String sku = (String) stickerSkuIterator.next();
						ArrayList stickers = unlocks.unlockedStickers;
						if (!stickers.contains(sku) && !TextUtils.isEmpty(sku))
						{
							stickers.add(sku);
						}
					}
					unlocks.save(true);
					Activity activity = (MainActivity) controller.view;
					activity.runOnUiThread(new MainListTask(callback, stickerSkus, 1));
				}
			}
			ArrayList unlockedSkus = new ArrayList();
			Iterator purchaseIterator = owned.iterator();
			while (purchaseIterator.hasNext())
			{
				Purchase purchase = (Purchase) purchaseIterator.next();
				int state = purchase.c.optInt("purchaseState", 1);
				int stateCode;
				if (state == 4)
				{
					stateCode = 2;
				}
				else
				{
					stateCode = 1;
				}
				if (stateCode == 1)
				{
					Iterator skuIterator = purchase.a().iterator();
					while (skuIterator.hasNext())
					{
						String sku = (String) skuIterator.next();
						if (!unlockedSkus.contains(sku))
						{
							unlockedSkus.add(sku);
						}
					}
				}
			}
			AppPreferences tempPrefs = AppPreferences.getInstance();
			tempPrefs.boughtSkus.clear();
			tempPrefs.saveBoughtSkus();
			AppPreferences updatedPrefs = AppPreferences.getInstance();
			Iterator unlockedIterator = unlockedSkus.iterator();
			while (unlockedIterator.hasNext())
			{
				String sku = (String) unlockedIterator.next();
				ArrayList purchasedSkus = updatedPrefs.boughtSkus;
				if (!purchasedSkus.contains(sku))
				{
					if (!TextUtils.isEmpty(sku))
					{
						purchasedSkus.add(sku);
					}
				}
			}
			updatedPrefs.saveBoughtSkus();
		}
	}

	public final void launchPurchaseFlow(Activity activity, String skuId)
	{
		if (this.billingClient.b() && this.isReady)
		{
			l_2 details = findProductDetails(skuId);
			if (details == null)
			{
				MainActions callback = this.listener;
				if (callback != null)
				{
					callback.showDelayedToast();
				}
			}
			else
			{
				b1.d_2 buildProductDetailsParams = buildProductDetailsParams(details);
				if (buildProductDetailsParams == null)
				{
					MainActions callback = this.listener;
					if (callback != null)
					{
						callback.showDelayedToast();
					}
				}
				else
				{
					ArrayList arrayList = new ArrayList();
					arrayList.add(
						buildProductDetailsParams);
					X1.d_2 p = new X1.d_2(5, false);
					T2.b_2 obj = new T2.b_2();
					obj.b = 0;
					obj.a = true;
					p.c = obj;
					p.b = new ArrayList(arrayList);
					this.billingClient.e(activity, p.s());
				}
			}
		}
		else
		{
			MainActions callback = this.listener;
			if (callback != null)
			{
				callback.showDelayedToast();
			}
		}
	}

	public final void launchSubscriptionFlow(MainActivity activity, String skuId, String baseSkuId)
	{
		if (this.billingClient.b() && this.isReady)
		{
			l_2 details = findProductDetails(skuId);
			if (details == null)
			{
				MainActions callback = this.listener;
				if (callback != null)
				{
					callback.showDelayedToast();
				}
			}
			else
			{
				b1.d_2 buildProductDetailsParams = buildProductDetailsParams(details);
				if (buildProductDetailsParams == null)
				{
					MainActions callback = this.listener;
					if (callback != null)
					{
						callback.showDelayedToast();
					}
				}
				else
				{
					ArrayList arrayList = new ArrayList();
					arrayList.add(buildProductDetailsParams);
					b1.r_2 obj = new b1.r_2();
					obj.a = "subs";
					final Z5.l_2 queryPurchasesParams = obj.a();
					this.billingClient.d(queryPurchasesParams, new ImageEditorState(this, baseSkuId, arrayList, activity));
				}
			}
		}
		else
		{
			MainActions callback = this.listener;
			if (callback != null)
			{
				callback.showDelayedToast();
			}
		}
	}

	public final void queryProductDetails(String type, List skuIds)
	{
		if (skuIds.isEmpty())
		{

		}
		else
		{
			ArrayList products = new ArrayList();
			Iterator it = skuIds.iterator();
			while (it.hasNext())
			{
				String ex = (String)it.next();
				b1.p request = new b1.p();
				request.a = ex;
				request.b = type;
				products.add(request.a());
			}
			X0.f_2 queryProductDetailsParams = new X0.f_2(13);
			queryProductDetailsParams.B(products);
			final d2.h_2 listener = new d2.h_2(queryProductDetailsParams);
			this.billingClient.c(listener, this.queryCallback);
		}
	}

	public final void queryPurchases()
	{
		this.purchasesQueried = false;
		this.productsQueried = false;
		final b1.b_2 billingClient = this.billingClient;
		b1.r_2 obj = new b1.r_2();
		obj.a = "inapp";
		final Z5.l_2 queryPurchasesParams = obj.a();
		PriceListener listener = new PriceListener(this, 0);
		billingClient.d(queryPurchasesParams, listener);
		b1.b_2 billingClient_2 = this.billingClient;
		obj = new b1.r_2();
		obj.a = "subs";
		final Z5.l_2 queryPurchasesParams_2 = obj.a();
		PriceListener listener_2 = new PriceListener(this, 1);
		billingClient_2.d(queryPurchasesParams_2, listener_2);
	}

	public final void scheduleReconnect()
	{
		Handler handler = MAIN_HANDLER;
		handler.postDelayed(new ClickAction(this, 0), this.retryDelayMs);
		this.retryDelayMs = Math.min(this.retryDelayMs * 2, 900000);
	}

	public final void updatePrices()
	{
		ArrayList products = new ArrayList(this.productDetailsList);
		Iterator productDetails = products.iterator();
		while (productDetails.hasNext())
		{
			l_2 details = (l_2)productDetails.next();
			if (details == null)
			{

			}
			else
			{
				String id = details.c;
				String price = null;
				switch (id)
				{
					case "sub_unlimited_weekly":
					case "sub_unlimited_yearly":
					{
						List offers = details.h;
						if (offers != null)
						{
							// Take the first pricing phase that is not free
							Iterator it = (Build.VERSION.SDK_INT >= 35 ? ((k_2) offers.getFirst()).b.a
								: ((k_2) offers.get(0)).b.a).iterator();
							while (it.hasNext())
							{
								i_2 phase = (i_2)it.next();
								long micros = phase.b;
								if (micros > 0)
								{
									price = DailyRewardUtils.formatPrice(micros, phase.a);
									break;
								}
							}
						}
						break;
					}
					case "unlimited_one_time":
					case "image_editor_sticker_1":
					case "donate_3_dollars":
					case "donate_5_dollars":
					case "donate_100_dollars":
					case "donate_50_dollars":
					case "donate_15_dollars":
					case "donate_30_dollars":
					case "image_editor_backgrounds":
					case "donate_10_dollars":
					case "donate_1_5_dollar":
					{
						b1.h_2 one_time_purchase_offer_details = details.a();
						if (one_time_purchase_offer_details != null)
						{
							price = DailyRewardUtils.formatPrice(one_time_purchase_offer_details.b, one_time_purchase_offer_details.a);
						}
						break;
					}
					default:
						break;
				}
				if (price != null)
				{
					this.prices.put(id, price);
				}
			}
		}
	}
	@Override
	public final void onPurchasesUpdated(b1.f_2 result, List purchases)
	{
		if (result.a == 0)
		{
			handlePurchases(purchases);
		}
	}
}
