/*
 * Groups deprecated callback interfaces, each with a single onCompletion method. Most of them
 * receive a List of untyped Objects; the news callback gets a success flag with its list, and the
 * status callback gets only the flag.
 */
package com.syvinor.managers.deprecated;

import androidx.annotation.Keep;

import java.util.List;

@Deprecated
@Keep
public class UWAppDataManagerInterface {

    @Keep
    public interface FAQCompletion {
        void onCompletion(List<Object> list);
    }

    @Keep
    public interface GalleryCompletion {
        void onCompletion(List<Object> list);
    }

    @Keep
    public interface GalleryOverviewCompletion {
        void onCompletion(List<Object> list);
    }

    @Keep
    public interface InfoCompletion {
        void onCompletion(List<Object> list);
    }

    @Keep
    public interface NewsCompletion {
        /**
         * This is the only callback that receives both a boolean and the list, so a caller can
         * read success separately from the list contents.
         */
        void onCompletion(boolean success, List<Object> list);
    }

    @Keep
    public interface PreviousLineupCompletion {
        void onCompletion(List<Object> list);
    }

    @Keep
    public interface SitemapCompletion {
        void onCompletion(List<Object> list);
    }

    @Keep
    public interface SponsorCompletion {
        void onCompletion(List<Object> list);
    }

    @Keep
    public interface StatusCompletion {
        /**
         * Receives only a boolean and no list.
         */
        void onCompletion(boolean success);
    }

    @Keep
    public interface SustainabilityCompletion {
        void onCompletion(List<Object> list);
    }

    @Keep
    public interface WristbandStatusCompletion {
        void onCompletion(List<Object> list);
    }
}
