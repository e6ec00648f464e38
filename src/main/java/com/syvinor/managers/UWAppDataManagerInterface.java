/*
 * Groups the callback interfaces that loading code uses to hand results back to callers, one
 * interface per kind of content. Every nested interface has a single onCompletion method. Most
 * receive only the loaded list; NewsCompletion also receives a success flag, and StatusCompletion
 * receives only the flag. @Keep stops the outer class and each interface from being removed or
 * renamed when the app is shrunk.
 */
package com.syvinor.managers;

import androidx.annotation.Keep;

import com.syvinor.objects.UWInfoSection;
import com.syvinor.objects.UWNewsItem;
import com.syvinor.objects.UWSitemapItem;
import com.syvinor.objects.UWSustainabilitySection;

import unnamed.FaqEntry;
import com.syvinor.uwcore.ktx.database.entities.GalleryImage;
import unnamed.GalleryOverview;
import unnamed.LineupEntry;
import com.syvinor.uwcore.ktx.database.entities.Sponsor;
import unnamed.WristbandStatus;

import java.util.List;

@Keep
public class UWAppDataManagerInterface {
    /**
     * The success flag lets a caller tell a failed load from one that found no news, which the
     * list-only callbacks can signal only through the list itself.
     */
    @Keep
    public interface NewsCompletion {
        void onCompletion(boolean success, List<UWNewsItem> news);
    }

    @Keep
    public interface PreviousLineupCompletion {
        void onCompletion(List<LineupEntry> lineupEntries);
    }

    @Keep
    public interface FAQCompletion {
        void onCompletion(List<FaqEntry> faqEntries);
    }

    @Keep
    public interface GalleryCompletion {
        void onCompletion(List<GalleryImage> galleries);
    }

    @Keep
    public interface GalleryOverviewCompletion {
        void onCompletion(List<GalleryOverview> galleryOverviewEntries);
    }

    @Keep
    public interface InfoCompletion {
        void onCompletion(List<UWInfoSection> infoSections);
    }

    @Keep
    public interface SustainabilityCompletion {
        void onCompletion(List<UWSustainabilitySection> sustainabilitySections);
    }

    @Keep
    public interface SitemapCompletion {
        void onCompletion(List<UWSitemapItem> sitemapItems);
    }

    @Keep
    public interface SponsorCompletion {
        void onCompletion(List<Sponsor> sponsorItems);
    }

    @Keep
    public interface WristbandStatusCompletion {
        void onCompletion(List<WristbandStatus> wristbandStatuses);
    }

    @Keep
    public interface StatusCompletion {
        void onCompletion(boolean success);
    }
}
