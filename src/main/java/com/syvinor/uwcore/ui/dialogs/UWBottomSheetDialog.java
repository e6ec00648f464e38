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

import core.common.base.Attrs;
import core.common.base.Ids;
import core.common.base.Layouts;
import core.common.base.list.SectionedAdapter;
import core.common.base.util.TypefaceLoader;

import d.f.a.f.r.d_2;
import d.f.a.f.r.e_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Bottom sheet with one button per added item, all in a single section, in the order the items
 * were added. With ButtonStyle.CUSTOM it shows only customView.
 */
public class UWBottomSheetDialog extends e_2 implements SectionedAdapter.HeaderBinder {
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

  @BindView
  public AppCompatTextView mTitleTextView;
  @BindView
  public RecyclerView mListView;
  public Typeface defaultTypeface, cancelTypeface, destructiveTypeface;
  public View bottomSheetView;
  public View customView;
  public int themeResId, cancelColor;
  /**
   * Keyed by button title, so titles must be unique. LinkedHashMap keeps insertion order, which
   * becomes the button order. Re-adding a title replaces its item but keeps its original slot.
   */
  public Map<String, Map<String, Object>> sheetItems = new LinkedHashMap<>();
  public ButtonStyle style = ButtonStyle.BACKGROUND;
  public int destructiveColor;

  public static UWBottomSheetDialog newInstance(ButtonStyle style, int resource) {
    Random rm = new Random();
    Bundle args = new Bundle();
    args.putInt("uniqueId", rm.nextInt());
    args.putInt("themeResId", resource);
    // The style is read back in v0 under the same "type" key, so both keys must stay in step.
    args.putSerializable("type", style);
    UWBottomSheetDialog bottomSheetDialog = new UWBottomSheetDialog();
    bottomSheetDialog.b1(args);
    return bottomSheetDialog;
  }

  @Override
  public void bindChild(SectionedAdapter.ChildViewHolder childViewHolder, SectionedAdapter.ChildPosition childPosition) {
    // Keys are copied into a list so a child index can be turned into a title. This costs O(n) on
    // every bind.
    List<String> sheetTitles = new ArrayList<>(sheetItems.keySet());
    if (childPosition.index < sheetTitles.size()) {
      String title = sheetTitles.get(childPosition.index);
      UWButton button = (UWButton) childViewHolder.findView(Ids.sheet_button);
      Map<String, Object> item = sheetItems.get(title);
      // addItem stores the type as given. A null type reaches equals below and throws.
      ButtonType type = (ButtonType) item.get("type");

      if (button != null) {
        button.setText(title);
        button.setTag(item.get("tag"));
        // The cancel colour is always applied, and defaults to red when the theme leaves it unset.
        // Its typeface falls back to the default button typeface.
        if (type.equals(ButtonType.CANCEL)) {
          button.setTextColor(cancelColor);
          if (cancelTypeface != null) {
            button.setTypeface(cancelTypeface);
          } else if (defaultTypeface != null) {
            button.setTypeface(defaultTypeface);
          }
        }
        if (type.equals(ButtonType.DESTRUCTIVE)) {
          // Bold is set first, so a configured destructive or default typeface replaces it.
          button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
          // Zero means the theme gave no destructive colour, so the button's own colour stays.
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
        // The position handed to the listener is the index in insertion order.
        final int itemPosition = childPosition.index;
        button.setOnClickListener(view -> {
          if (listener != null) {
            listener.onButtonClick(UWBottomSheetDialog.this, (UWButton) view, itemPosition);
          }
          // Runs after the listener on every click, even for items added without a listener.
          u1();
        });
      }
    }
  }

  @Override
  public int getChildCount(SectionedAdapter sectionedAdapter, int i) {
    return sheetItems.size();
  }

  @Override
  public Dialog o1(Bundle savedInstanceState) {
    if (V() == null) {
      return new d_2(V(), Z);
    }
    d_2 dialog = new d_2(V(), themeResId);

    // Non-custom styles inflate the built-in layout and apply theme fonts, sizes and colours to
    // it.
    if (style != ButtonStyle.CUSTOM) {
      bottomSheetView = View.inflate(V(), Layouts.uw_dialog_bottom_sheet, null);
      ButterKnife.c(this, bottomSheetView);

      dialog.setContentView(bottomSheetView);

      Context context = V();

      if (context != null) {
        // The ta.getXxx(n) calls below index into this array by position. Reordering it means
        // updating every index.
        int[] attrs = {
          Attrs.fontPath,
          Attrs.dialogTitleFontPath,
          Attrs.dialogTitleTextSize,
          Attrs.dialogButtonFontPath,
          Attrs.dialogButtonCancelFontPath,
          Attrs.dialogButtonCancelColor,
          Attrs.dialogButtonDestructiveFontPath,
          Attrs.dialogButtonDestructiveColor,
          Attrs.dialogButtonTextSize,
        };

        TypedArray ta = context.getTheme().obtainStyledAttributes(themeResId, attrs);

        // Font paths
        String titleFontPath = ta.getString(1);
        String defaultFontPath = ta.getString(0);
        String buttonFontPath = ta.getString(3);
        // Button and title fonts fall back to fontPath. Cancel and destructive fonts do not; they
        // fall back to defaultTypeface at bind time.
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
        // Zero is kept as the "unset" marker that bindChild checks.
        destructiveColor = ta.getColor(7, 0);

        // Every attribute is read before this point; the TypedArray must not be used after
        // recycle.
        ta.recycle();

        // Set fonts
        mTitleTextView.setTypeface(TypefaceLoader.load(context.getAssets(), titleFontPath));
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        if (buttonFontPath != null) {
          defaultTypeface = TypefaceLoader.load(context.getAssets(), buttonFontPath);
        }
        if (destructiveButtonFontPath != null) {
          destructiveTypeface = TypefaceLoader.load(context.getAssets(), destructiveButtonFontPath);
        }
        if (cancelButtonFontPath != null) {
          cancelTypeface = TypefaceLoader.load(context.getAssets(), cancelButtonFontPath);
        }
      }

      // Set up recycler view
      LinearLayoutManager layoutManager = new LinearLayoutManager(R());
      mListView.setLayoutManager(layoutManager);
      // The adapter is created only once, so items added later are bound by the existing adapter.
      if (mListView.getAdapter() == null) {
        int resource = style == ButtonStyle.BACKGROUNDLESS ? Layouts.uw_bottom_sheet_button_background : Layouts.uw_bottom_sheet_button;
        SectionedAdapter adapter = new SectionedAdapter(resource, new int[] { Ids.sheet_button }, this, null);
        mListView.setAdapter(adapter);
      }
    } else if (customView != null) {
      // A view can have only one parent, so one that is already attached is not set as content.
      if (customView.getParent() == null) {
        dialog.setContentView(customView);
      }
    }
    return dialog;
  }

  public void setCustomView(View customView) {
    this.customView = customView;
  }

  @Override
  public void v0(Bundle savedInstanceState) {
    super.v0(savedInstanceState);
    Bundle bundle = this.f;
    if (bundle != null) {
      themeResId = bundle.getInt("themeResId", 0);
      style = (ButtonStyle) this.f.getSerializable("type");
    }
  }

  /**
   * A null tag or listener is left out of the item, and bindChild then reads it as null. Returns
   * this so calls can be chained.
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
    // All items live in one section, and getChildCount returns their total.
    return 1;
  }

  public interface ButtonClickListener {
    void onButtonClick(UWBottomSheetDialog dialog, UWButton button, int position);
  }
}
