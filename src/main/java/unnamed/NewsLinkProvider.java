package unnamed;

import android.net.Uri;

import com.syvinor.R;
import com.syvinor.uwcore.ktx.providers.UWContextProvider;

import java.lang.ref.WeakReference;

public final class NewsLinkProvider extends CollectionsHelper {
    @Override
    public final Uri getNewsUri() {
        WeakReference contextReference = UWContextProvider.contextReference;
        String string = AppContext.getApplicationContext().getString(R.string.news_url);
        return Uri.parse(string);
    }
}
