/*
 * Binds the map screen's layout to typed fields. inflate builds fragment_map_mapbox and passes the
 * result to bind. bind first confirms that all six child ids exist under the root, and only then
 * looks each one up again for the constructor, so no field is ever null. The root itself is cast
 * to FrameLayout, so a layout with another root type throws ClassCastException in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mapbox.maps.MapView;
import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

/**
 * View binding of fragment_map_mapbox, the map screen of UWMapFragment: the map, its title and
 * site list, the location toggle and the POI list.
 */
public final class ViewBinding_impl implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final MapView mapboxView;
    @NonNull
    public final AppCompatTextView mapboxTitle;
    @NonNull
    public final LinearLayout mapboxGroup;
    @NonNull
    public final RecyclerView titleList;
    @NonNull
    public final UWImageButton mapboxLocation;
    @NonNull
    public final RecyclerView mapboxPoiList;

    /**
     * Only stores its arguments; bind is the path that checks them.
     */
    public ViewBinding_impl(@NonNull FrameLayout rootView, @NonNull MapView mapboxView, @NonNull AppCompatTextView mapboxTitle,
            @NonNull LinearLayout mapboxGroup, @NonNull RecyclerView titleList, @NonNull UWImageButton mapboxLocation,
            @NonNull RecyclerView mapboxPoiList) {
        this.rootView = rootView;
        this.mapboxView = mapboxView;
        this.mapboxTitle = mapboxTitle;
        this.mapboxGroup = mapboxGroup;
        this.titleList = titleList;
        this.mapboxLocation = mapboxLocation;
        this.mapboxPoiList = mapboxPoiList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Narrows ViewBinding's View return type to the FrameLayout root.
        return rootView;
    }

    @NonNull
    public static ViewBinding_impl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only lends its layout params; the view is added by
        // hand below.
        View view = inflater.inflate(R.layout.fragment_map_mapbox, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first id the view lacks. */
    @NonNull
    public static ViewBinding_impl bind(@NonNull View rootView) {
        int[] ids = {R.id.mapbox_view, R.id.mapbox_title, R.id.mapbox_group, R.id.title_list, R.id.mapbox_location, R.id.mapbox_poi_list};
        for (int id : ids) {
            // Checking every id before building means the constructor never receives a null view.
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        return new ViewBinding_impl((FrameLayout) rootView, rootView.findViewById(R.id.mapbox_view), rootView.findViewById(R.id.mapbox_title),
                rootView.findViewById(R.id.mapbox_group), rootView.findViewById(R.id.title_list), rootView.findViewById(R.id.mapbox_location),
                rootView.findViewById(R.id.mapbox_poi_list));
    }
}
