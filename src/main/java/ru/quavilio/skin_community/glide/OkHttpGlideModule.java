package ru.quavilio.skin_community.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import f1.b_2;

import o2.a_2;

import okhttp3.OkHttpClient;

/**
 * Hands Glide an OkHttp client when its components are registered.
 */
public class OkHttpGlideModule extends a_2 {

	@Override
	public final void registerComponents(
			@NonNull Context context,
			@NonNull Glide glide,
			@NonNull Registry registry) {
		// A new client with default settings on every registration; no builder options are
		// changed.
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		registry.l(new b_2(builder.build()));
	}

	@Override
	public final void e() {
	}
}
