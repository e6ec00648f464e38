/*
 * Supplies the news page address by parsing the news_url string resource, read through the
 * application context held by UWContextProvider.
 */
package unnamed;

import android.net.Uri;

import com.syvinor.R;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.lang.ref.WeakReference;

public final class NewsLinkProvider extends CollectionsHelper {
    @Override
    public final Uri getNewsUri() {
        return Uri.parse(UWContextProvider.context.getApplicationContext().getString(R.string.news_url));
    }
}
