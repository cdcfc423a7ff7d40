/*
 * Registers app-wide Glide configuration so that images loaded from URLs go through an OkHttp
 * client instead of Glide's default network stack. Build options are left unchanged.
 */
package ru.quavilio.skin_community.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpGlideModule extends AppGlideModule {

	@Override
	public final void registerComponents(
			@NonNull Context context,
			@NonNull Glide glide,
			@NonNull Registry registry) {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// replace removes every existing GlideUrl-to-InputStream loader, so all URL loads use this
		// client; because the builder is left unconfigured, it keeps OkHttp's default timeouts.
		registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));
	}

	@Override
	public final void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
	}
}
