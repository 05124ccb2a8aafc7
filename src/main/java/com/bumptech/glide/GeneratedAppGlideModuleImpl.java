/*
 * Plugs app-specific request managers into Glide without running its annotation processor. Glide
 * instantiates the module and asks it for a request manager factory. That factory makes every
 * request manager a GlideRequests. No manifest modules are excluded, and the Context passed in is
 * not kept.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

/**
 * In the form Glide's annotation processor generates for an app (no processor runs in this
 * build): Glide finds this class by name and takes its request manager factory, so every request
 * manager is a velrerex.consumer.utility.GlideRequests and GlideApp's casts hold.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no manifest-declared Glide module is removed.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // A new factory is returned on each call, and it holds no state.
    return new GeneratedRequestManagerFactory();
  }
}
