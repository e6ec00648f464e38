/*
 * Handles a user-profile answer for one of three fragments, chosen by kind: 0 fills the passport
 * dashboard, 1 styles and sets up the info pager, and any other value fills the user settings
 * form. The handler is cast to the fragment type that matches kind, so a mismatched pair fails
 * with ClassCastException. The dashboard branch also compares the returned user id with the id
 * held by sv3.s and, when they differ, clears the previous user's requests, messages, timer and
 * session before storing the new identity. It then shows the name, points and level and rebuilds
 * up to twenty history rows. Each branch first checks that its fragment can still be updated.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syvinor.PassportStyles;
import com.syvinor.R;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

import d.f.a.e.e.q.e_2;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.text.ParseException;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public final class PassportUpdateCallback implements ResultCallback {
   /**
    * Selects both the fragment type of handler and the branch run in onResult: 0, 1, or any other
    * value.
    */
   public final int kind;
   public final UWBaseFragment handler;

   public PassportUpdateCallback(UWBaseFragment handler, int kind) {
      this.kind = kind;
      this.handler = handler;
   }

   /** Result codes are not part of the passport answer. */
   @Override
   public final void onResult(int code, Object data) {
   }

   @Override
   public final void onResult(boolean success, PassportUser result) {
      int kind = this.kind;
      UWBaseFragment target = this.handler;
      switch(kind) {
      case 0:
         PassportDashboardFragment dashboard = (PassportDashboardFragment)target;
         // The lifecycle check comes first, so neither the loader nor any view is touched when the
         // fragment is not attached; in that case the loader stays visible.
         if(!dashboard.isAdded() || dashboard.isDetached() || dashboard.isRemoving()) {
            return;
         }

         UWActivityIndicator loader = dashboard.loader;
         if(loader != null) {
            loader.dismiss();
         }

         // The loader is dismissed even when the result is null.
         if(result == null) {
            return;
         }

         sv3 api = sv3.s;
         String userId = String.valueOf(result.getId());
         sv3.k(userId);
         px3 config = zv3.a;
         String currentUserId = api.e;
         // The reset below runs only when the stored id e differs from the new one. userId comes
         // from String.valueOf and is never null, so the else-if condition holds whenever the ids
         // differ.
         if (currentUserId != null && currentUserId.equals(userId)) {
            // The same user is already set.
         } else if (api.d != null || api.e != null || userId != null) {
            // The DISABLE request is built from the current email, user id and token before those
            // fields are cleared, so it carries the previous identity. It is sent only when both
            // api.j() and api.a() return true.
            if (api.j() && api.a()) {
               fy3[] requests = new fy3[1];
               String email = api.d;
               String previousUserId = api.e;
               String authToken = api.g;
               String packageName = api.a.getPackageName();
               ey3 action = ey3.DISABLE;
               requests[0] = new fy3(email, previousUserId, authToken, packageName, action);
               new gy3().execute(requests);
            }
            yw3 messageManager = api.l;
            if (messageManager != null) {
               qw.j0();
               rf2 storage = messageManager.c;
               // Every message returned by storage.t() is removed before messageManager.i() runs.
               for (ex3 message : storage.t()) {
                  storage.z(message);
               }
               messageManager.i();
            }
            if (api.m != null) {
               api.m = new LinkedHashMap<>();
            }
            // c and e are cleared together with the cancel, so the holder no longer refers to the
            // cancelled timer.
            xv3 timerHolder = api.o;
            if (timerHolder != null) {
               Timer timer = timerHolder.c;
               if (timer != null) {
                  timer.cancel();
                  timerHolder.c = null;
                  timerHolder.e = false;
               }
            }
            ye8 authSource = api.j;
            vs6 session = authSource.v();
            kw1 callbackHolder = (kw1) authSource.b;
            session.e();
            qw.Z(3);
            ((sv3) callbackHolder.b).g = null;
            api.d = null;
            api.e = userId;
            if (userId == null) {
               api.f = null;
               Context apiContext = api.a;
               if (apiContext != null) {
                  SharedPreferences.Editor editor = apiContext.getSharedPreferences("com.iterable.iterableapi",
                          0).edit();
                  editor.remove("itbl_consent_logged");
                  editor.apply();
               }
            }
            // The four identity values are written only after they are reassigned above, so the
            // store receives the new user's state. When no secure store is available, qw.B() is
            // called instead.
            if (api.a != null) {
               sx3 secureStore = api.g();
               if (secureStore != null) {
                  secureStore.c("iterable-email", api.d);
                  secureStore.c("iterable-user-id", api.e);
                  secureStore.c("iterable-unknown-user-id", api.f);
                  secureStore.c("iterable-auth-token", api.g);
               } else {
                  qw.B();
               }
            }
            if (!api.j()) {
               api.m(false);
            } else {
               api.c();
               xv3 handlerLock;
               xv3 sameLock = handlerLock = api.c();
               synchronized (handlerLock) {
                  synchronized (sameLock) {
                     sv3.s.m(true);
                  }
               }
            }
         }

         String firstName = result.getFirstName();
         String fullName;
         // The last name is appended after a space only when it is not empty. For example, "Ana"
         // and "Lee" give "Ana Lee", while "Ana" and "" give "Ana".
         if(!result.getLastName().equals("")) {
            fullName = BundleUtils.newBuilder(firstName, " ").append(result.getLastName()).toString();
         } else {
            fullName = firstName;
         }

         dashboard.idView.setText(String.valueOf(result.getId()));
         dashboard.nameView.setText(fullName);
         int progress = result.getPoints().intValue();
         dashboard.pointsSlider.setProgress(progress, true);
         // Points are cut to an int and shown with locale digit grouping. For example, 12500 shows
         // as "12,500" in a US locale.
         dashboard.pointsTextView.setText(NumberFormat.getNumberInstance().format((long)progress));
         String status = result.getPointLevel();
         dashboard.statusView.setText(status);
         // Levels are compared without regard to case; any level other than gold or platinum,
         // including an unknown one, gets the silver card.
         if(status.equalsIgnoreCase("gold")) {
            dashboard.passportCard.setBackgroundResource(R.drawable.shape_passport_card_gold);
         } else if(status.equalsIgnoreCase("platinum")) {
            dashboard.passportCard.setBackgroundResource(R.drawable.shape_passport_card_platinum);
         } else {
            dashboard.passportCard.setBackgroundResource(R.drawable.shape_passport_card_silver);
         }

         // Without a history list, the method stops here: dataLoaded keeps its value and the
         // history rows are not rebuilt.
         if(result.getPointHistory() == null) {
            return;
         }

         // On a later load, the card and history are hidden and the container height is reset to
         // wrap content. The dashboard is registered as a global layout listener just after this,
         // for the next layout pass.
         if(dashboard.dataLoaded) {
            dashboard.passportCard.setVisibility(View.INVISIBLE);
            dashboard.historyContainer.setVisibility(View.INVISIBLE);
            dashboard.historyContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dashboard.historyContainer.requestLayout();
         }

         List items = result.getPointHistory();
         dashboard.historyContainer.getViewTreeObserver().addOnGlobalLayoutListener(dashboard);
         // With an empty history, only the card is made visible and the existing rows are left in
         // place.
         if(items.size() == 0) {
            dashboard.passportCard.setVisibility(View.VISIBLE);
         } else {
            dashboard.historyList.removeAllViews();
            int index = 0;
            Iterator iterator = items.iterator();

            // The cap is checked after next(), so at most 20 rows are added. For example, 25
            // entries give 20 rows.
            while(true) {
               if(!iterator.hasNext()) {
                  break;
               }

               Object element = iterator.next();
               if(index == 20) {
                  break;
               }

               PointHistoryEntry entry = (PointHistoryEntry)element;
               View entry_item = View.inflate(dashboard.getContext(), R.layout.lv_item_pc_history_item, null);
               TextView points = (AppCompatTextView)entry_item.findViewById(R.id.passport_history_item_points);
               Long amount = entry.getAmount();
               String amount_str = NumberFormat.getNumberInstance().format(amount);
               // The sign check runs on the formatted text: negative amounts keep their minus sign
               // and all others get "+ ". For example, 40 gives "+ 40" and -15 gives "-15".
               if(amount_str.contains("-")) {
                  points.setText(amount_str);
               } else {
                  points.setText("+ " + amount_str);
               }

               TextView details = (AppCompatTextView)entry_item.findViewById(R.id.passport_history_item_details);
               Date date = entry.getDate();
               String description = entry.getDescription();
               // A date is formatted with style 2, upper-cased and placed on its own line above
               // the description. If formatting fails, the error is printed and the description is
               // shown alone.
               if (date != null) {
                  try {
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
                  // A missing repository returns from the whole callback, so the remaining rows
                  // are not added and dataLoaded is not set.
                  if(repo == null) {
                     UWLogger.log("Make sure to call UWPreferencesManager.create from your custom application");
                     return;
                  }

                  UWAppEvent temp_event = repo.findEventByCode(event_code);
                  if(temp_event != null && temp_event.getAppData().getLogo() != null) {
                     imgUrl = temp_event.getAppData().getLogo();
                  }
               }

               ImageView logo_view = (ImageView)entry_item.findViewById(R.id.passport_history_item_event_logo);
               // A logo string starting with "http" is loaded through ImageLoader with caching and
               // fade. Any other string is looked up as a drawable name in the app package, and
               // identifier 0 (not found) leaves the view unchanged.
               if(logo_view != null && imgUrl != null) {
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
               // index counts only the rows actually added, which enforces the 20-row cap.
               ++index;
            }
         }

         // Set after a full load, so the next result takes the hide-and-relayout path above.
         dashboard.dataLoaded = true;
         return;
      case 1:
         PassportInfoParentFragment parent_fragment = (PassportInfoParentFragment)target;
         // The pager is only updated when the fragment has a context and the call succeeded with a
         // result.
         if(parent_fragment.getContext() != null && success && result != null) {
            String level = result.getPointLevel();
            // The level is looked up in PassportStyles.tiers and the value is resolved as a color
            // resource. An unknown level keeps the previous currentPage color.
            Integer tier = (Integer)PassportStyles.tiers.get(level);
            if(tier != null) {
               parent_fragment.currentPage = parent_fragment.getContext().getColor(tier);
            }

            ViewPager pager = parent_fragment.pager;
            int color = parent_fragment.currentPage;
            // The map from e_2.d0 is read under the keys "start" and "end", and each field present
            // is passed with the color and pager to e_2.T0. A null or empty map skips both.
            HashMap edgeFields = e_2.d0(ViewPager.class);
            if(edgeFields != null && edgeFields.size() != 0) {
               Field start = (Field)edgeFields.get("start");
               if(start != null) {
                  e_2.T0(start, color, pager);
               }

               Field end = (Field)edgeFields.get("end");
               if(end != null) {
                  e_2.T0(end, color, pager);
               }
            }

            // The adapter is created and the tabs are linked to the pager only on the first
            // successful result; later results only call notifyDataSetChanged.
            if(parent_fragment.pager.getAdapter() == null) {
               FragmentManager childFragmentManager = parent_fragment.getChildFragmentManager();
               TabPagerAdapter adapter = new TabPagerAdapter(childFragmentManager, parent_fragment);
               parent_fragment.pager.setAdapter(adapter);
               parent_fragment.tabs.setupWithViewPager(parent_fragment.pager);
            } else {
               PagerAdapter adapter = parent_fragment.pager.getAdapter();
               adapter.notifyDataSetChanged();
            }
         }

         return;
      default:
         SettingsUserFragment fragment = (SettingsUserFragment)target;
         // The form is filled only when the fragment is attached, has a context and is not being
         // removed, and the call succeeded with a non-null result.
         if(fragment.getContext() == null || !fragment.isAdded() || fragment.isRemoving() || fragment.isDetached() || !success || result == null) {
            return;
         }

         fragment.firstNameLayout.getEditText().setText(result.getFirstName());
         fragment.lastNameLayout.getEditText().setText(result.getLastName());
         fragment.emailLayout.getEditText().setText(result.getEmail());
         fragment.countryIso = result.getCountry();
         // The raw country value is stored as countryIso and also shown in the selector.
         fragment.countrySelector.setText(result.getCountry());
         label61: {
            Throwable e;
            try {
               if(result.getBirthday() != null) {
                  Date birthday = result.getBirthday();
                  Locale locale = Locale.US;
                  // locale is always Locale.US here, so the ternary always chooses it.
                  Locale formatLocale = locale == null ? Locale.getDefault() : locale;
                  DateTimeFormatter isoFormatter = DateTimeFormatter.ISO_LOCAL_DATE;
                  DateTimeFormatterBuilder formatterBuilder = new DateTimeFormatterBuilder();
                  formatterBuilder.appendPattern("yyyy-MM-dd");
                  DateTimeFormatter formatter = formatterBuilder.toFormatter(formatLocale);
                  // The birthday is converted to a calendar day in the device's time zone and
                  // stored as a four-digit year, two-digit month and two-digit day separated by
                  // hyphens.
                  fragment.birthdayIso = Instant.ofEpochMilli(birthday.getTime()).atZone(ZoneId.systemDefault())
                          .toLocalDate().format(formatter);
                  UWTextViewSelector dobSelector = fragment.dobSelector;
                  Date shownBirthday = result.getBirthday();
                  Integer dateStyle = 1;
                  Locale.getDefault();
                  dobSelector.setText(PersistentNode.formatDate(shownBirthday, dateStyle));
               }
               break label61;
            } catch (IllegalArgumentException parseException) {
               e = parseException;
            } catch (DateTimeException formatFailure) {
               e = formatFailure;
            }
            e.printStackTrace();
         }

         String gender = result.getGender();
         // Only the exact value "female" selects index 1; any other value leaves the control
         // unchanged.
         if(gender != null && gender.equals("female")) {
            fragment.genderControl.setSelectedIndex(1);
         }

         return;
      }
   }
}
