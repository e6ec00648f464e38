/*
 * Builds an image pipeline with a memory store, a disk store and a transition factory of duration
 * 100, then loads the same local file three times. Each result's cache kind decides which
 * transition the factory returns: a fresh fetch and a disk read get a DurationTransition, and a
 * memory hit gets a NoOpTransition. Emptying the memory store between the second and third loads
 * is what forces the disk read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DurationTransitionFactoryTest {
    // Built the way UWApplication.buildImageLoader builds the app's loader.
    @Test
    public void fadesDiskAndNetworkLoadsButNotMemoryHits() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHolder builder = new PrefsHolder(context, 7);
        MemoryStoreBuilder memoryCache = new MemoryStoreBuilder(context);
        memoryCache.sizePercent = 0.2;
        MemoryStore memory = memoryCache.build();
        builder.memoryCache = new LazyValue(memory);
        DiskStoreBuilder fileCache = new DiskStoreBuilder();
        File cacheDir = new File(context.getCacheDir(), "ImageCache");
        fileCache.directory = PathFactory.fromFile(cacheDir);
        fileCache.sizePercent = 0.25;
        builder.diskCache = new LazyValue(fileCache.build());
        // Replaces the builder's defaults with a copy that carries the duration factory, which the
        // test later reads back from the pipeline's defaults.
        builder.defaults = RequestDefaults.copyWith((RequestDefaults) builder.defaults, new DurationTransitionFactory(100), 32751);
        ImagePipeline pipeline = builder.build();

        File image = new File(context.getFilesDir(), "photo.png");
        // Writes a blank 8x8 PNG so the first load has a file URI to fetch. That fetch still
        // reports NETWORK as its cache kind, as asserted below.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", image);
        String url = image.toURI().toString();
        // Every callback here ignores its argument; the target only serves as the factory's first
        // argument.
        Target target = new Target() {
            public Drawable getDrawable() { return null; }
            public void onSuccess(Drawable result) { }
            public void onError(Drawable error) { }
        };
        FactoryProvider<Target, Request, Transition> factory = pipeline.defaults.transitionFactory;

        ResourceRequest fetched = (ResourceRequest) pipeline.execute(url);
        assertEquals(CacheKind.NETWORK, fetched.cacheKind);
        assertTrue(factory.create(target, fetched) instanceof DurationTransition);

        ResourceRequest remembered = (ResourceRequest) pipeline.execute(url);
        assertEquals(CacheKind.MEMORY_CACHE, remembered.cacheKind);
        assertTrue(factory.create(target, remembered) instanceof NoOpTransition);

        // Only the memory store is cleared, so the disk store's copy remains and the third load
        // reports DISK.
        memory.evictAll();
        ResourceRequest fromDisk = (ResourceRequest) pipeline.execute(url);
        assertEquals(CacheKind.DISK, fromDisk.cacheKind);
        assertTrue(factory.create(target, fromDisk) instanceof DurationTransition);
    }
}
