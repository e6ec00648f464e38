/*
 * Sets up process-wide services at application start and releases the DeviceRegistrar's pending
 * work on termination. onCreate registers a process state observer and installs a time zone rules
 * provider at most once per process. It then initializes SessionManager and the Mapbox maps
 * component. buildImageLoader assembles an image pipeline with a memory cache and a disk cache.
 */
package com.syvinor;

import android.app.Application;

import androidx.startup.AppInitializer;

import com.mapbox.maps.loader.MapboxMapsInitializer;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppProcessOwner;
import unnamed.AppStateObserver;
import unnamed.AssetRulesProvider;
import unnamed.DeviceRegistrar;
import unnamed.DiskStore;
import unnamed.DiskStoreBuilder;
import unnamed.DurationTransitionFactory;
import unnamed.IllegalStateHelper;
import unnamed.ImagePipeline;
import unnamed.LazyValue;
import unnamed.MemoryStore;
import unnamed.MemoryStoreBuilder;
import unnamed.OneShotTask;
import unnamed.PathFactory;
import unnamed.PathType;
import unnamed.PrefsHolder;
import unnamed.RequestDefaults;
import unnamed.SessionManager;
import unnamed.TimeZoneSupport;

public class UWApplication extends Application {
  public final ImagePipeline buildImageLoader() {
    PrefsHolder builder = new PrefsHolder(this, 7);
    
    MemoryStoreBuilder memoryCache = new MemoryStoreBuilder(this);
    memoryCache.sizePercent = 0.2;
    MemoryStore memory = memoryCache.build();
    builder.memoryCache = new LazyValue(memory);
    
    DiskStoreBuilder fileCache = new DiskStoreBuilder();
    // The disk cache lives in an ImageCache subdirectory of getCacheDir(), which the system may
    // clear when storage runs low.
    File cacheDir = new File(getCacheDir(), "ImageCache");
    String separator = PathType.separator;
    fileCache.directory = PathFactory.fromFile(cacheDir);
    fileCache.sizePercent = 0.25;
    DiskStore disk = fileCache.build();
    builder.diskCache = new LazyValue(disk);
    
    DurationTransitionFactory transition = new DurationTransitionFactory(100);
    RequestDefaults defaults = RequestDefaults.copyWith((RequestDefaults) builder.defaults, transition, 32751);
    builder.defaults = defaults;
    // This copy starts from the result of the first copyWith, so the order of the two assignments
    // matters.
    builder.defaults = RequestDefaults.copyWith(defaults, null, 32639);
    
    return builder.build();
  }
  
  @Override
  public final void onCreate() {
    super.onCreate();
    
    AppProcessOwner.instance.registry.register(new AppStateObserver());

    // One-time installation of the time zone rules initializer.
    if (!TimeZoneSupport.started.getAndSet(true)) {
      AssetRulesProvider rulesProvider = new AssetRulesProvider(this);
      // Either early return here or in the loop below also skips SessionManager.initialize and the
      // Mapbox setup.
      if (OneShotTask.initialized.get()) {
        IllegalStateHelper.failState("Already initialized");
        return;
      }
      AtomicReference initializerRef = OneShotTask.initializerRef;
      // The provider is installed only while the slot is null. The loop repeats only when
      // compareAndSet fails and get then still sees null.
      while (!initializerRef.compareAndSet(null, rulesProvider)) {
        if (initializerRef.get() != null) {
          IllegalStateHelper.failState("Initializer was already set, possibly with a default during initialization");
          return;
        }
      }
    }

    SessionManager.initialize(this.getApplicationContext());
    // Any Exception from the Mapbox initialization is swallowed, so startup goes on without maps.
    // An Error still propagates.
    try {
      AppInitializer.getInstance(this).initializeComponent(MapboxMapsInitializer.class);
    } catch (Exception ignored) {
    }
  }
  
  @Override
  public final void onTerminate() {
    SessionManager.getInstance();
    DeviceRegistrar registrar = DeviceRegistrar.getInstance();
    // The callback is removed before the handler reference is cleared; in the other order,
    // removeCallbacks would be called on null.
    registrar.handler.removeCallbacks(registrar.pendingTask);
    registrar.pendingTask = null;
    registrar.handler = null;
    super.onTerminate();
  }
}
