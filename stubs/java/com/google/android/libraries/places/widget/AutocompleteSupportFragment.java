// Stand-in for the Google Places SDK's search fragment (not served by Maven Central): without the
// Places service it takes coordinates typed as "latitude, longitude" and reports them as a place.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's fragment, which queries the Places service, this accepts only text such as
 * "48.85, 2.35" with latitude within ±90 and longitude within ±180, and names the place by that
 * trimmed text; any other text reaches onError as an ERROR status.
 */
public class AutocompleteSupportFragment extends Fragment {
    private List<Place.Field> placeFields = new ArrayList<>();
    private PlaceSelectionListener listener;

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        placeFields = new ArrayList<>(fields);
        return this;
    }

    public AutocompleteSupportFragment setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText input = new EditText(inflater.getContext());
        input.setHint("latitude, longitude");
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((view, actionId, event) -> {
            select(view.getText().toString());
            return true;
        });
        return input;
    }

    /**
     * Reports the typed point to the listener, or an error when the text is not two numbers in
     * range.
     */
    public void select(String text) {
        if (listener == null) {
            return;
        }
        String[] parts = text.split(",");
        try {
            if (parts.length == 2) {
                double latitude = Double.parseDouble(parts[0].trim());
                double longitude = Double.parseDouble(parts[1].trim());
                if (Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180) {
                    String name = placeFields.contains(Place.Field.NAME) ? text.trim() : null;
                    LatLng latLng = placeFields.contains(Place.Field.LAT_LNG) ? new LatLng(latitude, longitude) : null;
                    listener.onPlaceSelected(new Place(name, latLng));
                    return;
                }
            }
        } catch (NumberFormatException ignored) {
        }
        listener.onError(new Status(CommonStatusCodes.ERROR, "Not a place: " + text));
    }
}
