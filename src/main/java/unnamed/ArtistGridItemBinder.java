/*
 * Packs an int and two objects so one instance can serve three callback interfaces, each method
 * casting the two object fields to the types it needs. execute moves a holder's controller to a
 * target at index threshold + 1, bindView fills an artist grid cell's data binding, sizes the cell
 * and records it on the host, and invoke hands the threshold and both values to a ListenerTarget's
 * update. Callers must pass objects of the types that the triggered method casts to, or a
 * ClassCastException follows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvinor.databinding.GridLuItemArtistBinding;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;

public final class ArtistGridItemBinder implements ValueConsumer, ViewBinder, DeferredCall {
   public final int threshold;
   public final Object itemHolder;
   public final Object viewModel;

   public ArtistGridItemBinder(int threshold, StateValue itemHolder, StateValue viewModel) {
      this.threshold = threshold;
      this.itemHolder = itemHolder;
      this.viewModel = viewModel;
   }

   @Override
   public Object execute() {
      ItemHolder holder = (ItemHolder)this.itemHolder;
      ItemRef target = (ItemRef)this.viewModel;
      ((ItemController)holder.controller).moveTo(target, this.threshold + 1, false);
      return null;
   }

   @Override
   public void bindView(int position, View itemView, ViewGroup container) {
      ArtistEntry premiumUserHolder = (ArtistEntry)this.itemHolder;
      ArtistGridHost thresholdMonitor = (ArtistGridHost)this.viewModel;
      // Throws NullPointerException at once when itemView is null, before any binding work starts.
      itemView.getClass();
      GridLuItemArtistBinding binding = GridLuItemArtistBinding.bind(itemView);
      ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
      layoutParams.getClass();

      EventItem artist = premiumUserHolder.item;
      // The cell's layout params must be FrameLayout params, since width and start margin are
      // written through this cast.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)layoutParams;
      params.width = premiumUserHolder.width;
      params.setMarginStart(premiumUserHolder.marginStart);
      // With a null container the view is not attached here, and attaching it is left to the
      // caller.
      if (container != null) {
         container.addView(itemView);
      }

      binding.setItem(artist);
      PreferencesStore preferences = UserEventRepository.instance;
      // Without the preferences singleton the cell keeps only its item: it gets no event,
      // local-time flag, handler or image visibility, and it is not recorded in itemBindings.
      if (preferences == null) {
         UWLogger.error("Make sure to call UWPreferencesManager.create from your custom application");
      } else {
         binding.setEvent((UWAppEvent)preferences.currentEvent.currentValue());
         Boolean inLocalTime = (Boolean)((ArtistViewModel)thresholdMonitor.viewModelLazy.getValue()).inLocalTime.currentValue();
         if (inLocalTime == null) {
            inLocalTime = Boolean.FALSE;
         }

         binding.setInLocalTime(inLocalTime);
         binding.executePendingBindings();
         binding.setHandler((NotificationPromptHandler)thresholdMonitor.handlerLazy.getValue());
         View luArtistImage = binding.luArtistImage;
         luArtistImage.getClass();
         // 0 is View.VISIBLE and 8 is View.GONE. With threshold 100, a width of 120 shows the
         // image, while a width of 100 or less hides it.
         int width = premiumUserHolder.width > this.threshold ? 0 : 8;
         luArtistImage.setVisibility(width);
         // Stores the binding under the artist id so the host can reach this cell later.
         thresholdMonitor.itemBindings.put(artist.artist.getId(), binding);
      }
   }

   @Override
   public void invoke(Object thresholdMonitor) {
      StateValue first = (StateValue)this.itemHolder;
      StateValue second = (StateValue)this.viewModel;
      ListenerTarget consumer = (ListenerTarget)thresholdMonitor;
      consumer.getClass();
      consumer.update(this.threshold, first, second);
   }

   /**
    * Fills the same fields as the first constructor, with untyped parameters in a different order.
    */
   public ArtistGridItemBinder(Object itemHolder, int threshold, Object viewModel) {
      this.itemHolder = itemHolder;
      this.viewModel = viewModel;
      this.threshold = threshold;
   }
}
