/*
 * Shows map options and a selection listener in a dimmed bottom-sheet dialog whose body is Compose
 * content. onCreateView inflates the view binding. onViewCreated then puts content into the
 * binding's root ComposeView, so it relies on the framework calling onCreateView first.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.syvinor.R;
import com.syvinor.databinding.FragmentMapSelectionSheetBinding;

import java.util.ArrayList;

public final class MapSelectionSheetFragment extends BaseDialogFragment {

    public final ArrayList mapOptions;
    public final MapSelectionListener selectionListener;
    /**
     * Null until onCreateView inflates it, and onViewCreated dereferences it.
     */
    public FragmentMapSelectionSheetBinding binding;

    public MapSelectionSheetFragment(ArrayList mapOptions,
                                     MapSelectionListener selectionListener) {
        this.mapOptions = mapOptions;
        this.selectionListener = selectionListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.AppTheme_Dialog_BottomSheet_Dimmed);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentMapSelectionSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ComposeView root = binding.getRoot();
        // The content wraps a MapSelectionSheetContent built from this fragment and selector 0.
        root.setContent(new i41(
            -338558796,
            true,
            new MapSelectionSheetContent(this, 0)
        ));
    }
}
