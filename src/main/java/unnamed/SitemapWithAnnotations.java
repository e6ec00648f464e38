package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Sitemap;

import java.util.List;

/**
 * Pairs a sitemap with its annotation list. Both fields take part in equality, hashing and the
 * string form.
 */
public final class SitemapWithAnnotations {
    public final Sitemap sitemap;

    public final List annotations;

    public SitemapWithAnnotations(Sitemap sitemap, List list) {
        this.sitemap = sitemap;
        this.annotations = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SitemapWithAnnotations)) {
            return false;
        }
        SitemapWithAnnotations sitemapWithAnnotations = (SitemapWithAnnotations) other;
        // The sitemap is matched with its own equals (Sitemap defines none, so that is still by
        // reference). The lists are compared by content.
        return this.sitemap.equals(sitemapWithAnnotations.sitemap) && this.annotations.equals(sitemapWithAnnotations.annotations);
    }

    @Override
    public final int hashCode() {
        return this.annotations.hashCode() + (this.sitemap.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SitemapWithAnnotations(sitemap=" + this.sitemap + ", annotations=" + this.annotations + ')';
    }
}
