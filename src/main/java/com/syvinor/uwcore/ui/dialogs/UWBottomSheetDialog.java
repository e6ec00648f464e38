/*
 * Shows a bottom sheet of titled buttons, or a caller-supplied view, inside a Material
 * BottomSheetDialog. newInstance stores the theme and button style as fragment arguments, and
 * onCreate reads them back. Callers then queue buttons with addItem into the ordered sheetItems
 * map, keyed by title. onCreateDialog inflates the sheet layout, reads fonts, sizes and colors
 * from the theme, and installs a one-section SectionedAdapter that calls back into this class.
 * getSectionCount, getItemCount and bindItemView then turn each map entry into a styled button
 * whose click runs its listener and dismisses the sheet.
 */
package com.syvinor.uwcore.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.uwcore.ui.buttons.UWButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.uwcore.R;
import com.syvinor.uwcore.adapters.SectionedAdapter;

import unnamed.FontLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class UWBottomSheetDialog extends BottomSheetDialogFragment implements SectionedAdapter.HeaderBinder {
  public enum ButtonStyle {
    BACKGROUND,
    BACKGROUNDLESS,
    CUSTOM
  }

  public enum ButtonType {
    DEFAULT,
    CANCEL,
    DESTRUCTIVE,
  }

  @BindView(R.id.sheet_title)
  public AppCompatTextView mTitleTextView;
  @BindView(R.id.sheet_button_list)
  public RecyclerView mListView;
  public Typeface defaultTypeface, cancelTypeface, destructiveTypeface;
  public View bottomSheetView;
  public View customView;
  public int themeResId, cancelColor;
  /**
   * Values always hold "type", and hold "tag" and "listener" only when addItem got them non-null.
   * Adding an existing title again replaces its entry but keeps its original position, because
   * LinkedHashMap keeps insertion order on re-insert.
   */
  public Map<String, Map<String, Object>> sheetItems = new LinkedHashMap<>();
  public ButtonStyle style = ButtonStyle.BACKGROUND;
  public int destructiveColor;

  /**
   * The arguments bundle lets onCreate restore themeResId and style when the framework recreates
   * the fragment. sheetItems, customView and the typefaces are plain fields and are not stored
   * there.
   */
  public static UWBottomSheetDialog newInstance(ButtonStyle style, int resource) {
    Random rm = new Random();
    Bundle args = new Bundle();
    args.putInt("uniqueId", rm.nextInt());
    args.putInt("themeResId", resource);
    args.putSerializable("type", style);
    UWBottomSheetDialog bottomSheetDialog = new UWBottomSheetDialog();
    bottomSheetDialog.setArguments(args);
    return bottomSheetDialog;
  }

  @Override
  public void bindItemView(SectionedAdapter.ChildViewHolder childViewHolder, SectionedAdapter.ChildPosition childPosition) {
    // Titles are copied to a list on each bind so a row index maps onto insertion order: row 0 is
    // the first title added. Rows past the current size are left unbound.
    List<String> sheetTitles = new ArrayList<>(sheetItems.keySet());
    if (childPosition.row < sheetTitles.size()) {
      String title = sheetTitles.get(childPosition.row);
      UWButton button = (UWButton) childViewHolder.findView(R.id.sheet_button);
      Map<String, Object> item = sheetItems.get(title);
      // addItem must be given a non-null ButtonType, since equals is called on this value below.
      ButtonType type = (ButtonType) item.get("type");

      if (button != null) {
        button.setText(title);
        button.setTag(item.get("tag"));
        // Cancel buttons always get cancelColor, which is red when the theme omits
        // dialogButtonCancelColor. DEFAULT buttons get no color or typeface here and keep the row
        // layout's styling.
        if (type.equals(ButtonType.CANCEL)) {
          button.setTextColor(cancelColor);
          if (cancelTypeface != null) {
            button.setTypeface(cancelTypeface);
          } else if (defaultTypeface != null) {
            button.setTypeface(defaultTypeface);
          }
        }
        if (type.equals(ButtonType.DESTRUCTIVE)) {
          // The bold default face is set first so a destructive button stays bold when no
          // destructive or default typeface was loaded; either of those replaces it.
          button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
          // Zero means the theme gave no destructive color, because getColor was called with a
          // default of 0; the layout's color is then kept.
          if (destructiveColor != 0) {
            button.setTextColor(destructiveColor);
          }
          if (destructiveTypeface != null) {
            button.setTypeface(destructiveTypeface);
          } else if (defaultTypeface != null) {
            button.setTypeface(defaultTypeface);
          }
        }
        ButtonClickListener listener = (ButtonClickListener) item.get("listener");
        final int itemPosition = childPosition.row;
        button.setOnClickListener(view -> {
          if (listener != null) {
            listener.onButtonClick(UWBottomSheetDialog.this, (UWButton) view, itemPosition);
          }
          // The sheet dismisses after every click, including rows added without a listener.
          dismiss();
        });
      }
    }
  }

  @Override
  public int getItemCount(SectionedAdapter sectionedAdapter, int section) {
    // There is only one section, so the section index is ignored and every map entry becomes one
    // row.
    return sheetItems.size();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (getContext() == null) {
      return new BottomSheetDialog(getContext(), getTheme());
    }
    // themeResId was set in onCreate, which runs before onCreateDialog.
    BottomSheetDialog dialog = new BottomSheetDialog(getContext(), themeResId);

    // CUSTOM skips the built-in layout, theming and list, and shows only customView.
    if (style != ButtonStyle.CUSTOM) {
      bottomSheetView = View.inflate(getContext(), R.layout.uw_dialog_bottom_sheet, null);
      ButterKnife.bind(this, bottomSheetView);

      dialog.setContentView(bottomSheetView);

      Context context = getContext();

      if (context != null) {
        int[] attrs = {
          R.attr.fontPath,
          R.attr.dialogTitleFontPath,
          R.attr.dialogTitleTextSize,
          R.attr.dialogButtonFontPath,
          R.attr.dialogButtonCancelFontPath,
          R.attr.dialogButtonCancelColor,
          R.attr.dialogButtonDestructiveFontPath,
          R.attr.dialogButtonDestructiveColor,
          R.attr.dialogButtonTextSize,
        };

        // Indices passed to ta below follow the order of attrs, e.g. 0 is fontPath and 8 is
        // dialogButtonTextSize.
        TypedArray ta = context.getTheme().obtainStyledAttributes(themeResId, attrs);

        // Font paths
        String titleFontPath = ta.getString(1);
        // The title and button fonts fall back to the generic fontPath when their own attribute is
        // missing. Cancel and destructive fonts have no fallback here; bindItemView falls back to
        // defaultTypeface for them.
        String defaultFontPath = ta.getString(0);
        String buttonFontPath = ta.getString(3);
        if (buttonFontPath == null) {
          buttonFontPath = defaultFontPath;
        }
        String cancelButtonFontPath = ta.getString(4);
        String destructiveButtonFontPath = ta.getString(6);

        if (titleFontPath == null) {
          titleFontPath = defaultFontPath;
        }

        // Text size
        int titleTextSize = ta.getDimensionPixelSize(2, 0);
        int buttonTextSize = ta.getDimensionPixelSize(8, 0);

        // Colors
        cancelColor = ta.getColor(5, Color.RED);
        destructiveColor = ta.getColor(7, 0);

        // Recycled only after every value has been read; ta must not be used after this.
        ta.recycle();

        // Set fonts
        if (titleFontPath != null) {
          mTitleTextView.setTypeface(FontLoader.loadTypeface(context.getAssets(), titleFontPath));
        }
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        if (buttonFontPath != null) {
          defaultTypeface = FontLoader.loadTypeface(context.getAssets(), buttonFontPath);
        }
        if (destructiveButtonFontPath != null) {
          destructiveTypeface = FontLoader.loadTypeface(context.getAssets(), destructiveButtonFontPath);
        }
        if (cancelButtonFontPath != null) {
          cancelTypeface = FontLoader.loadTypeface(context.getAssets(), cancelButtonFontPath);
        }
      }

      // Set up recycler view
      LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
      mListView.setLayoutManager(layoutManager);
      // The adapter is created only once per list. BACKGROUNDLESS selects
      // uw_bottom_sheet_button_background, and every other style selects uw_bottom_sheet_button.
      if (mListView.getAdapter() == null) {
        int resource = style == ButtonStyle.BACKGROUNDLESS ? R.layout.uw_bottom_sheet_button_background : R.layout.uw_bottom_sheet_button;
        // The adapter looks up R.id.sheet_button in each row and passes this class as the binder
        // for counts and row binding.
        SectionedAdapter adapter = new SectionedAdapter(resource, new int[] { R.id.sheet_button }, this, null);
        mListView.setAdapter(adapter);
      }
    } else if (customView != null) {
      // A customView that already has a parent is not attached, because a view can have only one
      // parent; no content is set in that case.
      if (customView.getParent() == null) {
        dialog.setContentView(customView);
      }
    }
    return dialog;
  }

  /**
   * Must be called before the dialog is created, because onCreateDialog reads customView only at
   * that point.
   */
  public void setCustomView(View customView) {
    this.customView = customView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      themeResId = bundle.getInt("themeResId", 0);
      // If the arguments exist but lack "type", style becomes null.
      style = (ButtonStyle) getArguments().getSerializable("type");
    }
  }

  /**
   * Returns this so calls can be chained. A null tag leaves the button's tag null, and a null
   * listener means a click only dismisses.
   */
  public UWBottomSheetDialog addItem(String title, Object tag, ButtonType type, ButtonClickListener listener) {
    Map<String, Object> item = new LinkedHashMap<>();
    item.put("type", type);
    if (tag != null) {
      item.put("tag", tag);
    }
    if (listener != null) {
      item.put("listener", listener);
    }
    sheetItems.put(title, item);
    return this;
  }

  @Override
  public int getSectionCount(SectionedAdapter sectionedAdapter) {
    return 1;
  }

  /**
   * Called with the clicked row's index, before the sheet dismisses itself.
   */
  public interface ButtonClickListener {
    void onButtonClick(UWBottomSheetDialog dialog, UWButton button, int position);
  }
}
