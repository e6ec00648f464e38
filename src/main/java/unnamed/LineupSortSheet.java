/*
 * A bottom-sheet dialog listing lineup sort choices, where the choices depend on the current event
 * artist status. The static block builds one option list per status when the class loads;
 * onViewCreated picks the list for eventStatus, seeds a default selection for that status and
 * attaches a SectionedAdapter that calls back into getItemCount and bindItemView. bindItemView
 * shows the checkmark only on the row equal to the stored selection for the status. onCreateView
 * must run before onViewCreated, because it sets binding.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.databinding.FragmentLineupSheetSortBinding;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.adapters.SectionedAdapter.DividerDecoration;
import com.syvinor.uwcore.ktx.objects.UWEventArtistStatus;
import com.syvinor.uwcore.ktx.objects.UWTheme;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LineupSortSheet extends BaseDialogFragment implements SectionedAdapter.HeaderBinder {
    public FragmentLineupSheetSortBinding binding;
    public RecyclerView recyclerView;
    /**
     * Defaults to List, so without a change the alphabetical and headliner options are shown.
     */
    public UWEventArtistStatus eventStatus = UWEventArtistStatus.List;
    /**
     * The checkmark most recently made visible by bindItemView.
     */
    public ImageView checkmarkView;

    /**
     * Replaced in onViewCreated by the shared list for the status, so it is the same object as the
     * entry in sortOptions.
     */
    public List<Map<String, Object>> options = new LinkedList<>();
    /**
     * Maps each status to the ChildPosition of its selected row, so each status keeps its own
     * choice.
     */
    public final HashMap selectionMap = new HashMap<>();
    public final SectionedAdapter.ChildPosition defaultSelection = new SectionedAdapter.ChildPosition(0, 0);
    public LineupSortAdapter adapter;
    /**
     * Maps each status to its list of option maps, each holding a "label" string and a "type"
     * SortType.
     */
    public static final HashMap sortOptions = new HashMap<>();

    @Override
    public final int getItemCount(SectionedAdapter adapter, int section) {
        return options.size();
    }

    @Override
    public final void bindItemView(SectionedAdapter.ChildViewHolder holder, SectionedAdapter.ChildPosition item) {
        // Rows outside the options list, or a holder without a label view, are left unbound.
        int columnIndex = item.row;
        if (columnIndex < 0)  {
            return;
        }
        if (columnIndex >= this.options.size()) {
            return;
        }
        TextView tv = (TextView) holder.findViewById(R.id.lineup_sort_label);
        if (tv == null) {
            return;
        }
        tv.setText((String) this.options.get(columnIndex).get("label"));

        Object viewById = holder.findViewById(R.id.lineup_sort_checkmark);
        if (viewById != null) {
            ImageView checkmark = (ImageView) viewById;
            AppContainer container = AppStateAccess.getContainer();
            Object value = container.themeData.getValue();
            // The checkmark is tinted with the theme's secondary color only when theme data is
            // present.
            if (value != null) {
                UWTheme theme = (UWTheme) value;
                checkmark.setColorFilter(theme.getSecondaryColor());
            }

            UWEventArtistStatus key = this.eventStatus;
            Object option = this.selectionMap.get(key);
            // Relies on ChildPosition equality: for Times the seeded selection (0, 1) puts the
            // checkmark on the second row, the close-to-open option.
            if (item.equals(option)) {
                checkmark.setVisibility(View.VISIBLE);
                this.checkmarkView = checkmark;
            } else {
                checkmark.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int style = R.style.AppTheme_Dialog_BottomSheet;
        // Frameless style combined with the bottom-sheet dialog theme.
        this.setStyle(STYLE_NO_FRAME, style);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The superclass result is discarded, and the binding root becomes the view.
        super.onCreateView(inflater, container, bundle);
        FragmentLineupSheetSortBinding inflated = FragmentLineupSheetSortBinding.inflate(inflater, container, false);
        this.binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.recyclerView = this.binding.lineupSheetButtonList;

        // Pick the initial sort option for this status
        UWEventArtistStatus status = this.eventStatus;
        // Seeded only when the status has no entry yet, so a selection already stored for a status
        // is kept when the view is created again.
        if (!this.selectionMap.containsKey(status)) {
            status = this.eventStatus;
            // Times starts at row 1, Stages at row 2 (set order) and any other status at row 0 of
            // section 0.
            if (status == UWEventArtistStatus.Times) {
                this.selectionMap.put(status, new SectionedAdapter.ChildPosition(0, 1));
            } else if (status == UWEventArtistStatus.Stages) {
                this.selectionMap.put(status, new SectionedAdapter.ChildPosition(0, 2));
            } else {
                this.selectionMap.put(status, this.defaultSelection);
            }
        }

        // Without a context the list gets no layout manager, divider or adapter, though the
        // selection above is already seeded.
        if (this.getContext() == null) {
            return;
        }

        Context ctx = this.getContext();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ctx);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(true);
        Resources resources = this.getResources();
        int height = resources.getDimensionPixelSize(R.dimen.lv_divider_height);
        int color = ctx.getColor(R.color.DividerColor);
        DividerDecoration divider = new DividerDecoration(height, color);
        this.recyclerView.addItemDecoration(divider);

        // A status with no list leaves options and the adapter unchanged.
        Object sortOption = sortOptions.get(this.eventStatus);
        if (sortOption != null) {
            this.options = (List) sortOption;
            // The adapter is built once; later calls only notify it, since options has been
            // replaced.
            if (this.recyclerView.getAdapter() == null) {
                int row = R.layout.lv_item_sort;
                int[] ids = {R.id.lineup_sort_label, R.id.lineup_sort_checkmark};
                // Row layout plus the label and checkmark ids that bindItemView looks up.
                RecyclerView.Adapter adapter = new SectionedAdapter(row, ids, this, new Listener(this, 1));
                this.recyclerView.setAdapter(adapter);
            } else {
                this.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    static {
        // Runs when the class first loads and needs UWContextProvider.context to be non-null by
        // then.
        int id = R.string.lineup_sort_alphabetical_asc;
        String alphabeticalAscLabel = UWContextProvider.context.getString(id);
        id = R.string.lineup_sort_alphabetical_desc;
        String alphabeticalDescLabel = UWContextProvider.context.getString(id);
        id = R.string.lineup_sort_headliners;
        String headlinersLabel = UWContextProvider.context.getString(id);
        id = R.string.lineup_sort_set_order;
        String setOrderLabel = UWContextProvider.context.getString(id);
        id = R.string.lineup_sort_set_time_open_close;
        String openToCloseLabel = UWContextProvider.context.getString(id);
        id = R.string.lineup_sort_set_time_close_open;
        String closeToOpenLabel = UWContextProvider.context.getString(id);
        LinkedList<Map<String, Object>> listOptions = new LinkedList<Map<String, Object>>();

        // List gets three options: both alphabetical orders and headliners.
        Map map1 = new HashMap();
        map1.put("label", alphabeticalAscLabel);
        map1.put("type", SortType.ALPHABETICAL_ASC);
        listOptions.add(map1);

        Map map2 = new HashMap();
        map2.put("label", alphabeticalDescLabel);
        map2.put("type", SortType.ALPHABETICAL_DESC);
        listOptions.add(map2);

        Map map3 = new HashMap();
        map3.put("label", headlinersLabel);
        map3.put("type", SortType.HEADLINERS);
        listOptions.add(map3);

        sortOptions.put(UWEventArtistStatus.List, listOptions);

        // Stages reuses the alphabetical labels in new maps and adds set order as its third
        // option.
        List stagesOptions = new LinkedList();
        Map map4 = new HashMap();
        map4.put("label", alphabeticalAscLabel);
        map4.put("type", SortType.ALPHABETICAL_ASC);
        stagesOptions.add(map4);

        Map map5 = new HashMap();
        map5.put("label", alphabeticalDescLabel);
        map5.put("type", SortType.ALPHABETICAL_DESC);
        stagesOptions.add(map5);

        Map map6 = new HashMap();
        map6.put("label", setOrderLabel);
        map6.put("type", SortType.SET_ORDER);
        stagesOptions.add(map6);

        sortOptions.put(UWEventArtistStatus.Stages, stagesOptions);

        // Times has only two options, open to close and close to open.
        List timesOptions = new LinkedList();

        Map map7 = new HashMap();
        map7.put("label", openToCloseLabel);
        map7.put("type", SortType.OPEN_TO_CLOSE);
        timesOptions.add(map7);

        Map map8 = new HashMap();
        map8.put("label", closeToOpenLabel);
        map8.put("type", SortType.CLOSE_TO_OPEN);
        timesOptions.add(map8);

        sortOptions.put(UWEventArtistStatus.Times, timesOptions);
    }


    /**
     * Values stored under the "type" key of each option map.
     */
    public enum SortType {
        ALPHABETICAL_ASC,
        ALPHABETICAL_DESC,
        HEADLINERS,
        SET_ORDER,
        OPEN_TO_CLOSE,
        CLOSE_TO_OPEN;
    }
}
