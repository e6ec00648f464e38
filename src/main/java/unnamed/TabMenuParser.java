/*
 * Turns a menu XML resource into rows of tab views by walking its pull-parser events and building
 * one TabItemView per item tag, numbered in document order. Each tab gets the shared
 * TabItemConfig, and a new row starts once the current one holds maxItemsPerRow tabs.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a menu resource into tabs: each item gives a tab its id, icon and title, and the tabs are
 * split into rows of at most maxItemsPerRow.
 */
public final class TabMenuParser {
    /**
     * The order of these attributes fixes the TypedArray indices read below: 0 is the id, 1 the
     * icon and 2 the title.
     */
    private static final int[] ITEM_ATTRS = {android.R.attr.id, android.R.attr.icon, android.R.attr.title};

    public final Context context;
    public final TabItemConfig config;
    public final int menuResId;
    public final int maxItemsPerRow;

    public TabMenuParser(Context context, TabItemConfig config, int menuResId, int maxItemsPerRow) {
        this.context = context;
        this.config = config;
        this.menuResId = menuResId;
        this.maxItemsPerRow = maxItemsPerRow;
    }

    public List<List<TabItemView>> parse() throws XmlPullParserException, IOException {
        List<List<TabItemView>> rows = new ArrayList<>();
        List<TabItemView> row = new ArrayList<>();
        int index = 0;
        XmlResourceParser parser = context.getResources().getXml(menuResId);
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                // Every event except an item start tag is skipped, so the enclosing menu tags add
                // nothing.
                if (type != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                    continue;
                }
                // The attribute set follows the parser, so this reads the current item's
                // attributes; recycle then returns the array.
                TypedArray a = context.obtainStyledAttributes(attrs, ITEM_ATTRS);
                TabItemView tab = new TabItemView(context);
                tab.setId(a.getResourceId(0, TabItemView.NO_ID));
                tab.setIconResource(a.getResourceId(1, 0));
                tab.setContentDescription(a.getText(2));
                a.recycle();
                tab.setConfig(config);
                tab.setTabItemIndex(index++);
                // Rows are closed only when the next tab arrives: with maxItemsPerRow 3, the
                // fourth tab closes the first row and starts the second.
                if (row.size() == maxItemsPerRow) {
                    rows.add(row);
                    row = new ArrayList<>();
                }
                row.add(tab);
            }
        } finally {
            parser.close();
        }
        // A menu with no items returns an empty list, not a list holding one empty row.
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }
}
