/*
 * Connects to the billing library, loads product details and the user's purchases, and turns
 * verified purchases into app unlocks and UI updates. The constructor starts the connection
 * through ConnectionListener. A successful setup queries product details and then both purchase
 * types; a failed setup retries with a growing delay from scheduleReconnect. Purchases reported
 * through onPurchasesUpdated reach handlePurchases. It verifies each purchase, consumes those made
 * of donation ids and acknowledges the rest. Once purchasesQueried and productsQueried are both
 * set, it pushes premium, background and sticker state to MainActions and rewrites the saved SKU
 * list. The launch methods need both the client's readiness and the isReady flag, and look up
 * productDetailsList to build the billing flow.
 */
package billing;

import com.android.billingclient.api.*;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.utils.AppUtilsKt;


import com.android.billingclient.api.Purchase;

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

import contract.ActivityRef;

import app.prefs.AppPreferences;
import prefs.EditorUnlocks;

import rewards.DailyRewardUtils;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

import app.belbenex.MainActions;
import app.belbenex.MainController;
import app.belbenex.ListUpdateTask;
import app.belbenex.MainTask;

/**
 * Registered as the client's PurchasesUpdatedListener in the constructor, so new purchase results
 * arrive in onPurchasesUpdated.
 */
public final class PurchaseManager implements PurchasesUpdatedListener
{
	/**
	 * Static, so every instance posts its delayed reconnects to the same main-thread handler.
	 */
	public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
	/**
	 * Verified purchases kept for unlock checks; entries are only added here, deduplicated with
	 * contains, and never removed by this class.
	 */
	public final ArrayList purchases = new ArrayList();
	public final ArrayList productDetailsList = new ArrayList();
	/**
	 * Purchases already sent for consumption, so the same purchase is not consumed twice or
	 * re-announced as a donation.
	 */
	public final HashSet consumedPurchases = new HashSet();
	/**
	 * Product id to display price; seeded with fallback strings, which updatePrices overwrites
	 * when store details give a price.
	 */
	public final HashMap prices = new HashMap();
	public MainActions listener;
	public BillingClient billingClient;
	/**
	 * Set only by the setup callback; the launch methods require it together with
	 * billingClient.isReady().
	 */
	public boolean isReady = false;
	/**
	 * Both flags are cleared by queryPurchases, and handlePurchases skips its unlock and
	 * SKU-saving pass until both are true again.
	 */
	public boolean purchasesQueried = false;
	public boolean productsQueried = false;
	/**
	 * Delay before the next reconnect attempt in milliseconds; doubled by scheduleReconnect and
	 * reset to 1000 on successful setup.
	 */
	public long retryDelayMs = 1000;
	/**
	 * One shared listener, kind 2, receives the result of every product-details query.
	 */
	public final BillingResponseListener queryCallback = new BillingResponseListener(this, 2);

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
		// Pending purchases are enabled, and this manager is the purchases-updated listener for
		// the client it builds.
		BillingClient.Builder options = BillingClient.newBuilder(activity).enablePendingPurchases();
		BillingClient client = options.setListener(this).build();
		this.billingClient = client;
		try
		{
			client.startConnection(new ConnectionListener(this, 1));
		}
		catch (SecurityException e)
		{
			scheduleReconnect();
		}
	}

	/**
	 * Builds the per-product part of a billing flow, or returns null when the product has no
	 * usable offer; callers then show a toast instead of launching.
	 */
	public static BillingFlowParams.ProductDetailsParams buildProductDetailsParams(ProductDetails details)
	{
		String token;
		if (details.getProductType().equals("subs"))
		{
			// A subscription with no offers leaves token null, skips the builder and falls through
			// to return null.
			List offers = details.getSubscriptionOfferDetails();
			if (offers == null || offers.isEmpty())
			{
				token = null;
			}
			else if (AppUtilsKt.isAndroid15OrNewer())
			{
				token = ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getOfferToken();
			}
			else
			{
				token = ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getOfferToken();
			}
			if (token != null)
			{
				BillingFlowParams.ProductDetailsParams.Builder p = BillingFlowParams.ProductDetailsParams.newBuilder();
				p.setProductDetails(details);
				// A one-time offer token may be set here, but setOfferToken below is called later
				// and replaces it with the subscription token.
				if (details.getOneTimePurchaseOfferDetails() != null)
				{
					String defaultToken = details.getOneTimePurchaseOfferDetails().getOfferToken();
					if (defaultToken != null)
					{
						p.setOfferToken(defaultToken);
					}
				}
				if (TextUtils.isEmpty(token)) {
					throw new IllegalArgumentException("offerToken can not be empty");
				}
				p.setOfferToken(token);
				return p.build();
			}
		}
		else
		{
			// Non-subscription products need one-time offer details, otherwise the method returns
			// null.
			if (details.getOneTimePurchaseOfferDetails() != null)
			{
				BillingFlowParams.ProductDetailsParams.Builder p = BillingFlowParams.ProductDetailsParams.newBuilder();
				p.setProductDetails(details);
				if (details.getOneTimePurchaseOfferDetails() != null)
				{
					String defaultToken = details.getOneTimePurchaseOfferDetails().getOfferToken();
					if (defaultToken != null)
					{
						p.setOfferToken(defaultToken);
					}
				}
				return p.build();
			}
		}
		return null;
	}

	/**
	 * Returns the first loaded details for the id, or null when product details have not loaded
	 * yet or the id is unknown.
	 */
	public final ProductDetails findProductDetails(String id)
	{
		if (Build.VERSION.SDK_INT >= 24)
		{
			// Streams need API 24; on older versions the loop below does the lookup, comparing
			// product ids and skipping null entries.
			return (ProductDetails) productDetailsList.stream().filter(new SkuMatcher(id)).findFirst().orElse(null);
		}
		Iterator it = productDetailsList.iterator();
		while (it.hasNext())
		{
			ProductDetails ex = (ProductDetails) it.next();
			if (ex != null && ex.getProductId().equals(id))
			{
				return ex;
			}
		}
		return null;
	}

	/**
	 * Handles one batch of purchases. It verifies each non-pending purchase, consumes it or
	 * acknowledges it, and then recomputes all unlocks from the owned list. A null or empty list
	 * skips straight to that recompute.
	 */
	public final void handlePurchases(List purchases)
	{
		ArrayList owned = this.purchases;
		if (purchases != null && !purchases.isEmpty())
		{
			Iterator it = purchases.iterator();
			while (it.hasNext())
			{
				Purchase purchase = (Purchase) it.next();
				int purchaseState = purchase.getPurchaseState();
				// Pending purchases are skipped entirely: no verification, no consume or
				// acknowledge, and they are not added to owned.
				if (purchaseState != Purchase.PurchaseState.PENDING)
				{
					String signedData = purchase.getOriginalJson();
					String signature;
					boolean verified;
					// Verification needs both the original JSON and the signature; if either is
					// empty, the purchase is treated as unverified and ignored.
					if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(
						"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt1O74bDWKxDN/8mDnDx+3aXtpzJi2Pf6bsKvEtYkhBH9WCGpjuPe/84R2vOM/paPkBSZCzu4lGxsEA2eDy/fFgZqIgbNN4UqzJERatJJ+l/Wd+jNnLtKrk197RP0S5ZX6/LylvalaUUvP/QJrwEC6Gcx441Dm0V7wRn3SuXN2n5riiklbzietOJcqYPgF1Yg6kNtnUUDiRwZUIU+qcjCLwmvk5veE+2y8vRXbx3WCT2f9H3YYg7Ayl/cjpTgbDkqf2CiS5wwdnuo7mqm1/GLPhp1xAq1zzEgsyve+3VTFDoRe1DP2DzLQbgAcvq8u14xlXda4muvUohMVCXJL1egLQIDAQAB")
						&& !TextUtils.isEmpty(signature = purchase.getSignature()))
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
						List skuList = purchase.getProducts();
						// A purchase with any of these donation ids that is not yet in
						// consumedPurchases is announced through ListUpdateTask with code 0.
						// Anything else, including a donation already being consumed, goes to
						// owned.
						if ((skuList.contains("donate_1_5_dollar") || skuList
							.contains("donate_3_dollars") || skuList.contains("donate_5_dollars") || skuList
							.contains("donate_10_dollars") || skuList.contains("donate_15_dollars") || skuList
							.contains("donate_30_dollars") || skuList.contains("donate_50_dollars") || skuList
							.contains("donate_100_dollars")) && !consumedPurchases.contains(purchase))
						{
							MainActions callback = listener;
							if (callback != null)
							{
								ArrayList donatedSkus = purchase.getProducts();
								MainController controller = callback.controller;
								ActivityRef view = controller.activityRef;
								// UI work is posted only while the activity reference exists and
								// is not finishing.
								if (view != null && !((MainActivity) view).isFinishing())
								{
									Activity activity = (MainActivity) controller.activityRef;
									activity.runOnUiThread(new ListUpdateTask(callback, donatedSkus, 0));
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
						String[] consumableSkus = ProductIds.donationProductIds;
						Iterator skuIterator = purchase.getProducts().iterator();
						// Worked example: products ["donate_5_dollars"] give 1. Products
						// ["donate_5_dollars", "x"] reset to 0 and stop. Products ["x",
						// "donate_5_dollars"] give 1, because a non-match before any match does
						// not stop the loop.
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
								// Marked before the asynchronous consume so a repeated callback
								// for the same purchase cannot start a second consume.
								consumedPurchases.add(purchase);
								String token = purchase.getPurchaseToken();
								if (token == null)
								{
									throw new IllegalArgumentException("Purchase token must be set");
								}
								ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
								consumeParams.setPurchaseToken(token);
								BillingClient client = this.billingClient;
								ConsentUpdateListener consumeListener = new ConsentUpdateListener(this, purchase, 1);
								// When the client is disconnected, the consume listener is called
								// directly with SERVICE_DISCONNECTED instead of calling
								// consumeAsync.
								if (!client.isReady())
								{
									BillingResult result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build();
									consumeListener.onConsumeResponse(result, token);
								}
								else
								{
									client.consumeAsync(consumeParams.build(), consumeListener);
								}
							}
						}
						else
						{
							// Non-consumables are acknowledged once. When the client is not ready
							// or the token is empty, this only logs and relies on a later purchase
							// pass to retry.
							if (!purchase.isAcknowledged())
							{
								String token = purchase.getPurchaseToken();
								if (token == null)
								{
									throw new IllegalArgumentException("Purchase token must be set");
								}
								AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder();
								acknowledgePurchaseParams.setPurchaseToken(token);
								BillingClient billingClient = this.billingClient;
								ConsentFailureListener ackPurchaseResponseListener = new ConsentFailureListener(1);
								if (!billingClient.isReady())
								{
									Log.w("BillingClient", "Service disconnected.");
								}
								else
								{
									if (TextUtils.isEmpty(token))
									{
										Log.w("BillingClient", "Please provide a valid purchase token.");
									}
									else
									{
										billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), ackPurchaseResponseListener);
									}
								}
							}
						}
					}
				}
			}
		}
		// Recomputes unlocks only after both purchase queries and the product query have
		// completed, and not while debugPurchases is on. Without this, a partial result could lock
		// content.
		if (purchasesQueried && productsQueried && !AppPreferences.getInstance().debugPurchases)
		{
			MainActions callback = listener;
			if (callback != null)
			{
				// Posts exactly one task: code 3 at the first owned purchase holding any of the
				// nine unlimited ids, or code 0 if none does.
				Iterator premiumIterator = owned.iterator();
				while (true)
				{
					if (!premiumIterator.hasNext())
					{
						MainController controller = callback.controller;
						ActivityRef view = controller.activityRef;
						if (view != null && !((MainActivity) view).isFinishing())
						{
							Activity activity = (MainActivity) controller.activityRef;
							activity.runOnUiThread(new MainTask(callback, 0));
						}
						break;
					}
					else
					{
						ArrayList skus = ((Purchase) premiumIterator.next()).getProducts();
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
							ActivityRef view = controller.activityRef;
							if (view != null && !((MainActivity) view).isFinishing())
							{
								Activity activity = (MainActivity) controller.activityRef;
								activity.runOnUiThread(new MainTask(callback, 3));
							}
							break;
						}
					}
				}
				// The same first-match pattern for backgrounds: found, it unlocks and posts code
				// 1; not found, it locks and posts code 4. Both write through EditorUnlocks.
				Iterator backgroundIterator = owned.iterator();
				while (true)
				{
					if (!backgroundIterator.hasNext())
					{
						MainController controller = callback.controller;
						ActivityRef view = controller.activityRef;
						if (view != null && !((MainActivity) view).isFinishing())
						{
							MainActivity mainActivity = (MainActivity) controller.activityRef;
							EditorUnlocks.getInstance(mainActivity).setBackgroundsUnlocked(false, true);
							Activity activity = (MainActivity) controller.activityRef;
							activity.runOnUiThread(new MainTask(callback, 4));
						}
						break;
					}
					else
					{
						if (!((Purchase) backgroundIterator.next()).getProducts().contains("image_editor_backgrounds"))
						{

						}
						else
						{
							MainController controller = callback.controller;
							ActivityRef view = controller.activityRef;
							if (view != null && !((MainActivity) view).isFinishing())
							{
								MainActivity mainActivity = (MainActivity) controller.activityRef;
								EditorUnlocks.getInstance(mainActivity).setBackgroundsUnlocked(true, true);
								Activity activity = (MainActivity) controller.activityRef;
								activity.runOnUiThread(new MainTask(callback, 1));
							}
							break;
						}
					}
				}
				// Every owned product id containing "image_editor_sticker" is collected, so any
				// number of sticker packs can be unlocked.
				ArrayList stickerSkus = new ArrayList();
				Iterator ownedIterator = owned.iterator();
				while (ownedIterator.hasNext())
				{
					Iterator stickerIterator = ((Purchase) ownedIterator.next()).getProducts().iterator();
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
				ActivityRef view = controller.activityRef;
				// Unlike the blocks above, this step only needs a non-null activity reference, and
				// it saves and posts even when no sticker ids were found.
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
					Activity activity = (MainActivity) controller.activityRef;
					activity.runOnUiThread(new ListUpdateTask(callback, stickerSkus, 1));
				}
			}
			// Runs even with no listener. It collects the distinct product ids of non-pending
			// owned purchases; stateCode is 1 for every non-pending purchase.
			ArrayList unlockedSkus = new ArrayList();
			Iterator purchaseIterator = owned.iterator();
			while (purchaseIterator.hasNext())
			{
				Purchase purchase = (Purchase) purchaseIterator.next();
				int state = purchase.getPurchaseState();
				int stateCode;
				if (state == Purchase.PurchaseState.PENDING)
				{
					stateCode = 2;
				}
				else
				{
					stateCode = 1;
				}
				if (stateCode == 1)
				{
					Iterator skuIterator = purchase.getProducts().iterator();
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
			// The saved list is cleared and saved before refilling, so it ends up holding exactly
			// the current owned ids rather than a union with older ones.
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

	/**
	 * For one-time products; any missing precondition (client not ready, setup not done, no
	 * details, no usable offer) ends in showDelayedToast.
	 */
	public final void launchPurchaseFlow(Activity activity, String skuId)
	{
		if (this.billingClient.isReady() && this.isReady)
		{
			ProductDetails details = findProductDetails(skuId);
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
				BillingFlowParams.ProductDetailsParams buildProductDetailsParams = buildProductDetailsParams(details);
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
					// The billing flow is built with a single product.
					ArrayList arrayList = new ArrayList();
					arrayList.add(
						buildProductDetailsParams);
					BillingFlowParams.Builder p = BillingFlowParams.newBuilder();
					p.setProductDetailsParamsList(arrayList);
					this.billingClient.launchBillingFlow(activity, p.build());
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

	/**
	 * Checks the same preconditions as launchPurchaseFlow, but does not launch directly. It first
	 * queries the user's active subscriptions and hands baseSkuId, the prepared params and the
	 * activity to PurchaseQueryListener.
	 */
	public final void launchSubscriptionFlow(MainActivity activity, String skuId, String baseSkuId)
	{
		if (this.billingClient.isReady() && this.isReady)
		{
			ProductDetails details = findProductDetails(skuId);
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
				BillingFlowParams.ProductDetailsParams buildProductDetailsParams = buildProductDetailsParams(details);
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
					QueryPurchasesParams.Builder obj = QueryPurchasesParams.newBuilder();
					obj.setProductType("subs");
					final QueryPurchasesParams queryPurchasesParams = obj.build();
					this.billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchaseQueryListener(this, baseSkuId, arrayList, activity));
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

	/**
	 * An empty id list sends no query. Otherwise every id becomes one product entry of the given
	 * type, and all of them go in a single request answered on queryCallback.
	 */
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
				QueryProductDetailsParams.Product.Builder request = QueryProductDetailsParams.Product.newBuilder();
				request.setProductId(ex);
				request.setProductType(type);
				products.add(request.build());
			}
			QueryProductDetailsParams.Builder queryProductDetailsParams = QueryProductDetailsParams.newBuilder();
			queryProductDetailsParams.setProductList(products);
			final QueryProductDetailsParams listener = queryProductDetailsParams.build();
			this.billingClient.queryProductDetailsAsync(listener, this.queryCallback);
		}
	}

	/**
	 * Clears both completion flags before starting the two independent queries. Their listeners
	 * (kinds 0 and 1) may finish in either order.
	 */
	public final void queryPurchases()
	{
		this.purchasesQueried = false;
		this.productsQueried = false;
		final BillingClient billingClient = this.billingClient;
		QueryPurchasesParams.Builder obj = QueryPurchasesParams.newBuilder();
		obj.setProductType("inapp");
		final QueryPurchasesParams queryPurchasesParams = obj.build();
		BillingResponseListener listener = new BillingResponseListener(this, 0);
		billingClient.queryPurchasesAsync(queryPurchasesParams, listener);
		BillingClient billingClient_2 = this.billingClient;
		obj = QueryPurchasesParams.newBuilder();
		obj.setProductType("subs");
		final QueryPurchasesParams queryPurchasesParams_2 = obj.build();
		BillingResponseListener listener_2 = new BillingResponseListener(this, 1);
		billingClient_2.queryPurchasesAsync(queryPurchasesParams_2, listener_2);
	}

	/**
	 * Each call doubles the next delay up to 900000 ms. Starting from 1000, the waits are 1 s, 2
	 * s, 4 s … 512 s. Then 1024000 is capped, so every later wait is 900 s until setup succeeds.
	 */
	public final void scheduleReconnect()
	{
		Handler handler = MAIN_HANDLER;
		handler.postDelayed(new ConnectionListener(this, 0), this.retryDelayMs);
		this.retryDelayMs = Math.min(this.retryDelayMs * 2, 900000);
	}

	/**
	 * Replaces fallback prices with store-formatted ones for known ids. It iterates over a copy so
	 * the list can change during the walk.
	 */
	public final void updatePrices()
	{
		ArrayList products = new ArrayList(this.productDetailsList);
		Iterator productDetails = products.iterator();
		while (productDetails.hasNext())
		{
			ProductDetails details = (ProductDetails)productDetails.next();
			if (details == null)
			{

			}
			else
			{
				String id = details.getProductId();
				String price = null;
				switch (id)
				{
					case "sub_unlimited_weekly":
					case "sub_unlimited_yearly":
					{
						List offers = details.getSubscriptionOfferDetails();
						if (offers != null)
						{
							// Take the first pricing phase that is not free
							Iterator it = (Build.VERSION.SDK_INT >= 35 ? ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getPricingPhases().getPricingPhaseList()
								: ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getPricingPhases().getPricingPhaseList()).iterator();
							while (it.hasNext())
							{
								ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase)it.next();
								long micros = phase.getPriceAmountMicros();
								if (micros > 0)
								{
									price = DailyRewardUtils.formatPrice(micros, phase.getFormattedPrice());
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
						ProductDetails.OneTimePurchaseOfferDetails one_time_purchase_offer_details = details.getOneTimePurchaseOfferDetails();
						if (one_time_purchase_offer_details != null)
						{
							price = DailyRewardUtils.formatPrice(one_time_purchase_offer_details.getPriceAmountMicros(), one_time_purchase_offer_details.getFormattedPrice());
						}
						break;
					}
					// Ids not listed here keep whatever price string is already in the map.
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
	public final void onPurchasesUpdated(BillingResult result, List purchases)
	{
		// Response code 0 is OK; cancelled or failed results are dropped without touching the
		// purchase state.
		if (result.getResponseCode() == 0)
		{
			handlePurchases(purchases);
		}
	}

	/** The billing client, as MainActivity names it. */
	public final BillingClient getClient()
	{
		return billingClient;
	}

	/**
	 * Setting null makes ensureConnected and queued reconnects return without doing anything.
	 */
	public final void setClient(BillingClient client)
	{
		this.billingClient = client;
	}

	/** The presenter's actions that purchase results go to, as MainActivity names them. */
	public final MainActions getPurchaseListener()
	{
		return listener;
	}

	public final void setPurchaseListener(MainActions listener)
	{
		this.listener = listener;
	}

	/** Reconnects at once when the client is not connected (or was released). */
	public final void ensureConnected()
	{
		// Runs the reconnect check on the calling thread; it returns at once when the client is
		// already ready and setup has finished.
		new ConnectionListener(this, 0).run();
	}

	/**
	 * The billing connection of one PurchaseManager: kind 1 is the client's state listener (ready on
	 * setup, then the first product and purchase queries; a failed setup or a lost service reconnects
	 * later), kind 0 the reconnect that scheduleReconnect posts.
	 */
	public static final class ConnectionListener implements BillingClientStateListener, Runnable
	{
		/**
		 * Both run and the state callbacks update this manager's isReady and retry delay.
		 */
		public final PurchaseManager manager;
		public final int kind;

		public ConnectionListener(PurchaseManager manager, int kind)
		{
			this.manager = manager;
			this.kind = kind;
		}

		@Override
		public void run()
		{
			PurchaseManager manager = this.manager;
			// A reconnect is skipped only when setup has finished and the client still reports
			// ready; either one being false starts a new connection.
			if (manager.billingClient == null || manager.billingClient.isReady() && manager.isReady)
			{
				return;
			}
			try
			{
				manager.billingClient.startConnection(new ConnectionListener(manager, 1));
			}
			catch (SecurityException e)
			{
				manager.scheduleReconnect();
			}
		}

		@Override
		public void onBillingSetupFinished(BillingResult billingResult)
		{
			PurchaseManager manager = this.manager;
			// Any non-OK setup result marks the manager not ready and retries later with the
			// growing delay.
			if (billingResult.getResponseCode() != 0)
			{
				Log.e("BillingManager", "Billing setup failed: " + billingResult.getDebugMessage());
				manager.isReady = false;
				manager.scheduleReconnect();
				return;
			}
			manager.isReady = true;
			// Success resets the backoff, then loads in-app details (one-time plus donation ids),
			// subscription details, and finally both purchase types.
			manager.retryDelayMs = 1000;
			ArrayList inapp = new ArrayList(Arrays.asList(ProductIds.oneTimeProductIds));
			inapp.addAll(Arrays.asList(ProductIds.donationProductIds));
			manager.queryProductDetails("inapp", inapp);
			manager.queryProductDetails("subs", Arrays.asList(ProductIds.subscriptionProductIds));
			manager.queryPurchases();
		}

		@Override
		public void onBillingServiceDisconnected()
		{
			// A lost service blocks launches until a scheduled reconnect completes setup again.
			manager.isReady = false;
			manager.scheduleReconnect();
		}
	}
}
