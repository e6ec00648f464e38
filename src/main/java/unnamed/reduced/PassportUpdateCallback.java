// Reduced copy of unnamed/PassportUpdateCallback.java (first commit), with only the kind the built
// screens reach: 0, the dashboard's passport card. The push SDK's user switch at the start of that
// branch is left out (the SDK is a stand-in that sends nothing); kinds 1 and 2 serve screens not in
// the build. This copy goes when that file comes into the build.
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.R;
import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * One callback shared by three fragments; kind 0 expects a PassportDashboardFragment. The cast
 * fails if handler does not match kind.
 */
public final class PassportUpdateCallback implements ResultCallback {
   public final int kind;
   public final UWBaseFragment handler;

   public PassportUpdateCallback(UWBaseFragment handler, int kind) {
      this.kind = kind;
      this.handler = handler;
   }

   /** Result codes are not part of the passport card's answer. */
   @Override
   public final void onResult(int code, Object data) {
   }

   @Override
   public final void onResult(boolean success, PassportUser result) {
      PassportDashboardFragment dashboard = (PassportDashboardFragment)this.handler;
      // The result can arrive after the fragment has left, and its views must not be touched
      // then.
      if(!dashboard.isAdded() || dashboard.isDetached() || dashboard.isRemoving()) {
         return;
      }

      // The loader is dismissed before the null check, so it also closes when no user came
      // back.
      if(dashboard.loader != null) {
         dashboard.loader.dismiss();
      }

      if(result == null) {
         return;
      }

         String firstName = result.getFirstName();
         String fullName;
         // The last name is appended after a space only when it is non-empty. "Ann" and "Lee" give
         // "Ann Lee", while "Ann" and "" give "Ann".
         if(!result.getLastName().equals("")) {
            fullName = firstName + " " + result.getLastName();
         } else {
            fullName = firstName;
         }

         dashboard.idView.setText(String.valueOf(result.getId()));
         dashboard.nameView.setText(fullName);
         // Points are truncated to int for the slider. The text uses locale grouping, so 12345
         // shows as "12,345" in a US locale.
         int progress = result.getPoints().intValue();
         dashboard.pointsSlider.setProgress(progress, true);
         dashboard.pointsTextView.setText(NumberFormat.getNumberInstance().format((long)progress));
         String status = result.getPointLevel();
         dashboard.statusView.setText(status);
         // The level is compared ignoring case. Any level other than gold or platinum gets the
         // silver card.
         if(status.equalsIgnoreCase("gold")) {
            dashboard.passportCard.setBackgroundResource(R.drawable.shape_passport_card_gold);
         } else if(status.equalsIgnoreCase("platinum")) {
            dashboard.passportCard.setBackgroundResource(R.drawable.shape_passport_card_platinum);
         } else {
            dashboard.passportCard.setBackgroundResource(R.drawable.shape_passport_card_silver);
         }

         // Without a history, card visibility and dataLoaded stay as they were.
         if(result.getPointHistory() == null) {
            return;
         }

         // On a reload, the card and history are hidden (INVISIBLE) and the history height is
         // reset to WRAP_CONTENT so the new list is measured again.
         if(dashboard.dataLoaded) {
            dashboard.passportCard.setVisibility(4);
            dashboard.historyContainer.setVisibility(4);
            dashboard.historyContainer.getLayoutParams().height = -2;
            dashboard.historyContainer.requestLayout();
         }

         List items = result.getPointHistory();
         dashboard.historyContainer.getViewTreeObserver().addOnGlobalLayoutListener(dashboard);
         // An empty history shows the card (VISIBLE) right away.
         if(items.size() == 0) {
            dashboard.passportCard.setVisibility(0);
         } else {
            dashboard.historyList.removeAllViews();
            int index = 0;
            Iterator iterator = items.iterator();

            while(true) {
               if(!iterator.hasNext()) {
                  break;
               }

               Object element = iterator.next();
               // At most 20 entries are shown. The check runs after next(), so a 21st entry is
               // fetched but never shown.
               if(index == 20) {
                  break;
               }

               PointHistoryEntry entry = (PointHistoryEntry)element;
               View entry_item = View.inflate(dashboard.getContext(), R.layout.lv_item_pc_history_item, null);
               TextView points = (AppCompatTextView)entry_item.findViewById(R.id.passport_history_item_points);
               Long amount = entry.getAmount();
               String amount_str = NumberFormat.getNumberInstance().format(amount);
               // Negative amounts already carry the formatter's minus sign, and all others get "+
               // ". So 50 shows as "+ 50" and -50 as "-50".
               if(amount_str.contains("-")) {
                  points.setText(amount_str);
               } else {
                  points.setText("+ " + amount_str);
               }

               TextView details = (AppCompatTextView)entry_item.findViewById(R.id.passport_history_item_details);
               Date date = entry.getDate();
               String description = entry.getDescription();
               if (date != null) {
                  try {
                     // The uppercased date goes on its own line above the description. If
                     // formatting fails, the error is logged and the description is shown alone.
                     String formattedDate = PersistentNode.formatDate(date, 2);
                     if (formattedDate != null) {
                        description = formattedDate.toUpperCase() + "\n" + description;
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               details.setText(description);
               String event_code = entry.getEvent();
               String imgUrl = null;
               if(event_code != null) {
                  UserEventRepository repo = UserEventRepository.instance;
                  // A missing repository ends the whole update. Remaining entries are not added
                  // and dataLoaded keeps its old value.
                  if(repo == null) {
                     Logger4.log("Make sure to call UWPreferencesManager.create from your custom application");
                     return;
                  }

                  UWAppEvent temp_event = repo.findEventByCode(event_code);
                  if(temp_event != null && temp_event.getAppData().getLogo() != null) {
                     imgUrl = temp_event.getAppData().getLogo();
                  }
               }

               ImageView logo_view = (ImageView)entry_item.findViewById(R.id.passport_history_item_event_logo);
               if(logo_view != null && imgUrl != null) {
                  // Values starting with "http" are treated as image URLs. Anything else is looked
                  // up as a drawable name, and identifier 0 means no such drawable, so the logo
                  // stays unchanged.
                  if(imgUrl.startsWith("http")) {
                     ImageLoader request = new ImageLoader(dashboard.getContext());
                     request.url = imgUrl;
                     request.target = logo_view;
                     request.cacheEnabled = true;
                     request.fade = true;
                     request.load(-1);
                  } else if(dashboard.getContext() != null) {
                     int identifier = dashboard.getResources().getIdentifier(imgUrl, "drawable", dashboard.getContext().getPackageName());
                     if(identifier != 0) {
                        logo_view.setImageResource(identifier);
                     }
                  }
               }

               dashboard.historyList.addView(entry_item);
               ++index;
            }
         }

         // Set only after a full pass, so the next result takes the reset path above.
         dashboard.dataLoaded = true;
         return;
   }
}
