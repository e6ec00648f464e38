package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.syvinor.databinding.FragmentMapPoiDetailBinding;
import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import com.syvinor.uwcore.ktx.database.entities.Annotation;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

/**
 * A POI of the map's annotations, by the "annotationId" argument: its name, text, picture buttons
 * and social links, each button tagged with the POI for PoiSocialClickListener. targetFragment is
 * the map it was opened from; sheetController the sheet it shows in, when it does.
 */
public class PoiDetailFragment extends UWBaseFragment<FragmentMapPoiDetailBinding> {
    public AnnotationWithGroup annotation;
    public DialogFragment sheetController;

    @Override
    public final void initViews() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.bindingClass = FragmentMapPoiDetailBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int annotationId = requireArguments().getInt("annotationId");
        AnnotationDaoImpl dao = (AnnotationDaoImpl) AppDatabaseHolder.getInstance().sitemapAnnotationUpdater;
        // Re-read whenever the annotation tables change.
        dao.getDb().getInvalidationTracker().createLiveData(new String[]{"annotations", "annotationTypes", "annotationGroups"}, false,
                () -> new AnnotationLoader(annotationId, dao, 1).invoke(new DatabaseConnection(dao.getDb().getOpenHelper().getWritableDatabase())))
                .observe(getViewLifecycleOwner(), value -> showAnnotation((AnnotationWithGroup) value));
    }

    public final void showAnnotation(AnnotationWithGroup item) {
        this.annotation = item;
        if (item == null) {
            return;
        }
        Annotation poi = item.getAnnotation();
        this.binding.poiName.setText(poi.getTitle());
        this.binding.poiText.setHtmlText(poi.getContent() != null ? poi.getContent() : "");
        // Social links (mode 0) show only when the POI has them; the picture buttons open its image
        // (1) and thumbnail (2); the map button shows the POI on the map (3).
        bindButton(this.binding.poiSocialFacebook, item, poi.getFacebook(), 0);
        bindButton(this.binding.poiSocialInstagram, item, poi.getInstagram(), 0);
        bindButton(this.binding.poiSocialTwitter, item, poi.getTwitter(), 0);
        bindButton(this.binding.poiSocialWebsite, item, poi.getWebsite(), 0);
        bindButton(this.binding.poiImageButton, item, poi.getImage(), 1);
        bindButton(this.binding.poiMenuImageButton, item, poi.getThumbnail(), 2);
        this.binding.poiMarkerMap.setTag(item);
        this.binding.poiMarkerMap.setOnClickListener(new PoiSocialClickListener(this, 3));
    }

    private void bindButton(UWImageButton button, AnnotationWithGroup item, String value, int mode) {
        button.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
        button.setTag(item);
        button.setOnClickListener(new PoiSocialClickListener(this, mode));
    }
}
