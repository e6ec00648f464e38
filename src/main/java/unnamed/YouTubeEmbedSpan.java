/*
 * An image span for an embedded YouTube video. loadThumbnail pulls the video id out of the source
 * URL and, when one is found, requests that video's max-resolution thumbnail into the given
 * LevelListDrawable. draw paints the inherited image, then a white play icon on top of it. getLink
 * returns the id under the youtube scheme.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;

import com.syvinor.R;
import com.syvinor.objects.UWHTMLEmbedElement;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class YouTubeEmbedSpan extends RemoteImageSpan implements LinkedSpan {
    public String videoId;
    public final UWHTMLEmbedElement embedElement;
    public LevelListDrawable thumbnailDrawable;

    public YouTubeEmbedSpan(UWHTMLEmbedElement element, String source, LevelListDrawable drawable) {
        super(source, drawable);
        this.embedElement = element;
    }

    @Override
    public final String getLink() {
        // Before a successful parse videoId is null, so the link then ends in the text "null".
        return "youtube://" + this.videoId;
    }

    @Override
    public final void loadThumbnail(String source, LevelListDrawable drawable) {
        // Clearing the id first means a source that does not match leaves no id from an earlier
        // call and sends no request.
        this.videoId = null;
        this.thumbnailDrawable = drawable;
        // Reading this field initializes EmbedState before the video id is parsed.
        int state = EmbedState.current;
        // Flag 2 is Pattern.CASE_INSENSITIVE. The pattern accepts the YouTube host forms,
        // including the no-cookie and short-link hosts, with embed, v or e paths or a v= query
        // parameter. Group 1 captures exactly 11 characters from letters, digits, underscore and
        // hyphen.
        Matcher matcher = Pattern.compile("(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})", 2).matcher(source);
        // Only the first match is used.
        if(matcher.find()) {
            this.videoId = matcher.group(1);
        }
        // Without an id no image is requested, and the drawable stays as given.
        if(this.videoId == null) {
            return;
        }

        String thumbnailUrl = StringHelper.concat("https://i.ytimg.com/vi/", this.videoId, "/maxresdefault.jpg");
        Context context = this.embedElement.context;
        ImageRequestBuilder request = new ImageRequestBuilder(context);
        request.url = thumbnailUrl;
        request.target = drawable;
        request.fadeIn = false;
        // Fade-in is off, ThumbnailLoadCallback code 0 is notified, and load is called with -1.
        request.listener = new ThumbnailLoadCallback(this, 0);
        request.load(-1);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        Context context = this.embedElement.context;
        Drawable playIcon = context.getDrawable(R.drawable.ic_video_play_black_38dp);
        if(playIcon != null) {
            // Example: with bounds 600 wide, bounds.bottom 340, bottom 400 and an icon size of 96,
            // the icon's top-left lands at x 300 - 48 = 252 and y 400 - 170 - 48 = 182.
            Rect bounds = this.getDrawableBounds();
            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.video_play_icon_size);
            Rect iconBounds = new Rect(0, 0, iconSize, iconSize);
            // Tint -1 is the ARGB value with all bits set, which is opaque white.
            playIcon.setTint(-1);
            int iconLeft = bounds.width() / 2 - iconSize / 2;
            int iconTop = bottom - bounds.bottom / 2 - (iconSize / 2);
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save();
            canvas.translate(((float)iconLeft), ((float)iconTop));
            playIcon.setBounds(iconBounds);
            playIcon.draw(canvas);
            canvas.restore();
        }
    }
}
