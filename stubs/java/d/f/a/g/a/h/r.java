// Stand-in for the YouTube Android Player API's thumbnail loader (the API is not served by Maven
// Central): f.f(videoId) shows the video's public thumbnail picture in the view.
package d.f.a.g.a.h;

import android.os.RemoteException;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeThumbnailView;

public final class r extends a_2 {
    public static final String THUMBNAIL_URL = "https://img.youtube.com/vi/%s/hqdefault.jpg";

    public final Thumbnails f = new Thumbnails();

    public r(YouTubeThumbnailView view) {
        super(view);
    }

    public final class Thumbnails {
        public void f(String videoId) throws RemoteException {
            if (!a()) {
                throw new RemoteException("released");
            }
            Glide.with(view.getContext()).load(String.format(THUMBNAIL_URL, videoId)).into(view);
        }
    }
}
