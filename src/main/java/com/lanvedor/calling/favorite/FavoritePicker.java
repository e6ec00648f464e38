/*
 * Runs the activity for picking contacts to add as favourites, built on a contact picker base. Row
 * binding greys out contacts that are already selected or flagged by a disabled check, and starts
 * an asynchronous subtitle build for group rows. Selecting and deselecting keep a view-model map
 * from each contact's JID to where it was picked. A flag set on fresh creation defers search-view
 * setup until the first list update, and dependencies such as the IO dispatcher arrive through
 * inject.
 */
package com.lanvedor.calling.favorite;

import X.ActivityComponent;
import X.ActivityInjection;
import X.AppComponent;
import X.Checks;
import X.CollectionUtils;
import X.ComponentHelper;
import X.ContactIdHelper;
import X.ContactInfo;
import X.ContactListUtils;
import X.ContactPickerActivity;
import X.CoroutineDispatcher;
import X.CreationExtrasProducer;
import X.DispatcherHelper;
import X.FavoritesHelper;
import X.InjectionListener;
import X.IteratorHelper;
import X.JabberId;
import X.KClass;
import X.Lazy;
import X.LazyFactory;
import X.LazyThreadSafetyMode;
import X.LifecycleHelper;
import X.LoaderManager;
import X.PickerHelper;
import X.QueryCallback;
import X.RowDisabledCheck;
import X.RuntimeHelper;
import X.SearchIcons;
import X.SearchViewHelper;
import X.SelectionSource;
import X.TitleHolder;
import X.ViewHolder;
import X.ViewModelFactoryProducer;
import X.ViewModelHelper;
import X.ViewModelStoreProducer;
import X.ViewUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.syvinor.R;
import com.syvinor.TextEmojiLabel;
import com.syvinor.wds.components.search.WDSSearchBar;
import com.syvinor.wds.components.search.WDSSearchView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FavoritePicker extends ContactPickerActivity {
    public FavoritesHelper favoritesHelper;
    public CoroutineDispatcher ioDispatcher;
    public boolean needsSearchSetup;
    public Lazy viewModel;
    public boolean injected = false;

    public FavoritePicker() {
        // Delegating first attaches the injection listener before the view model is wired.
        this(0);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this);
        KClass viewModelClass = ViewModelHelper.kotlinClass(FavoritePickerViewModel.class);
        // The view model is built lazily from this activity's store, factory and creation extras,
        // so nothing is created until first access.
        viewModel = ViewModelHelper.viewModelLazy(new ViewModelStoreProducer(this), factoryProducer, new CreationExtrasProducer(this), viewModelClass);
    }

    public FavoritePicker(int i) {
        InjectionListener.attach(this, 36);
    }

    // Member injection; runs only once per instance
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ActivityComponent activityComponent = ComponentHelper.activityComponent(this);
            LoaderManager loaderManager = activityComponent.loaderManager;
            ActivityInjection.injectBase(loaderManager, this);
            AppComponent appComponent = loaderManager.appComponent;
            ActivityInjection.injectActivity(loaderManager, appComponent, this, ActivityInjection.baseDependency(loaderManager, appComponent, this));
            PickerHelper.injectDefaults(this);
            PickerHelper.injectStores(loaderManager, appComponent, this);
            PickerHelper.injectComponents(activityComponent, loaderManager, this);
            // Both fields are set only here, so code that runs before injection sees them as null.
            // The blocked-item coroutine checks ioDispatcher for exactly that case.
            favoritesHelper = (FavoritesHelper) AppComponent.favoritesHelper(appComponent).get();
            ioDispatcher = DispatcherHelper.ioDispatcher(loaderManager);
        }
    }

    // Contacts already in the list, or flagged by the row check, are shown greyed out and not clickable
    @Override
    public void bindRow(ViewHolder viewHolder, ContactInfo contactInfo) {
        super.bindRow(viewHolder, contactInfo);
        // Only the subtitle build launched by this bind may write to the row (see below).
        viewHolder.subtitle.setTag(null);
        // With no selected list yet, no contact counts as already added.
        List list = PickerHelper.getFavoriteViewModel(this).selected;
        boolean contains = list != null ? CollectionUtils.contains(list, ContactIdHelper.getUserJid(contactInfo)) : false;
        // The disabled check is lazy and unsynchronised. It runs only for rows not already
        // selected, and at most once per bind.
        Lazy isDisabled = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new RowDisabledCheck(this, contactInfo));
        View view = viewHolder.itemView;
        ViewUtils.setupRow(view);
        TextEmojiLabel subtitle;
        int textRes;
        if (!contains) {
            if (!RuntimeHelper.booleanValue(isDisabled)) {
                if (contactInfo.isGroup()) {
                    // Returns right away. The subtitle is set when the coroutine finishes in the
                    // activity's lifecycle scope, if the row is not rebound by then.
                    viewHolder.subtitle.setTag(contactInfo);
                    LifecycleHelper.scope(this).launch(new FavoritePicker$updateGroupSubtitleWithMembers$1(this, viewHolder, contactInfo, null));
                    return;
                }
                TextEmojiLabel subtitleView = viewHolder.subtitle;
                // Non-group rows keep whatever subtitle the base binding set, and only an empty
                // one is hidden. Because the tag stays null here, a group subtitle build still
                // pending for this holder will not overwrite the row.
                if (TextUtils.isEmpty(subtitleView.getText())) {
                    subtitleView.setVisibility(8);
                    return;
                }
                return;
            }
            subtitle = viewHolder.subtitle;
            textRes = R.string.APKTOOL_DUMMYVAL_0x7f121606;
        } else {
            subtitle = viewHolder.subtitle;
            textRes = R.string.APKTOOL_DUMMYVAL_0x7f120889;
        }
        // Selected rows and disabled rows differ only in the subtitle string. Both get italic text
        // (style 2), a disabled checkbox and a title colour resolved from a theme attribute and a
        // colour resource.
        subtitle.setText(textRes);
        viewHolder.checkBox.setEnabled(false);
        subtitle.setTypeface(null, 2);
        subtitle.setVisibility(0);
        TitleHolder titleHolder = viewHolder.titleHolder;
        int color = ComponentHelper.resolveColor(this, R.attr.APKTOOL_DUMMYVAL_0x7f0405fe, R.color.APKTOOL_DUMMYVAL_0x7f0605cd);
        titleHolder.textView.setTextColor(color);
        // Removing the listener and clickability blocks selection, while keeping the row focusable
        // leaves it reachable by focus navigation.
        view.setOnClickListener(null);
        view.setClickable(false);
        view.setFocusable(true);
    }

    @Override
    public void onContactDeselected(ContactInfo contactInfo, int i, boolean z) {
        super.onContactDeselected(contactInfo, i, z);
        FavoritePickerViewModel viewModel = PickerHelper.getFavoriteViewModel(this);
        JabberId jid = contactInfo.jid;
        // A contact without a JID never enters the map, so there is nothing to remove. The map
        // held by the state value is changed in place.
        if (jid != null) {
            ((Map) viewModel.selections.getValue()).remove(jid);
        }
    }

    // Remembers where each selected contact was picked from
    @Override
    public void onContactSelected(ContactInfo contactInfo, boolean fromSearch) {
        super.onContactSelected(contactInfo, fromSearch);
        FavoritePickerViewModel viewModel = PickerHelper.getFavoriteViewModel(this);
        JabberId jid = contactInfo.jid;
        if (jid != null) {
            SelectionSource source;
            // Precedence is search first, then a match in the suggestions list, else all contacts.
            // For example, picking a suggested contact from the list without searching records
            // SUGGESTION. Selecting the same JID again overwrites its earlier source.
            if (fromSearch) {
                source = SelectionSource.SEARCH;
            } else {
                source = SelectionSource.ALL_CONTACTS;
                List suggestions = viewModel.suggestions;
                if (suggestions != null) {
                    Iterator iterator = suggestions.iterator();
                    while (iterator.hasNext()) {
                        if (Checks.areEqual(IteratorHelper.next(iterator), jid)) {
                            source = SelectionSource.SUGGESTION;
                            break;
                        }
                    }
                }
            }
            ((Map) viewModel.selections.getValue()).put(jid, source);
        }
    }

    @Override
    public void onContactListReady(ArrayList contactList) {
        // The base handling is overridden: the list is only handed with the contact store to
        // ContactListUtils.prepareContacts, with fixed options.
        ContactListUtils.prepareContacts(this.contactHelper.contactStore, contactList, 5, false, false, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle means a fresh start rather than a restore. Only then is search setup
        // deferred to the first list change.
        if (bundle == null) {
            this.needsSearchSetup = true;
        }
        WDSSearchBar searchBar = this.searchBar;
        if (searchBar != null) {
            WDSSearchView searchView = searchBar.searchView;
            if (searchView != null) {
                searchView.setTrailingButtonIcon(SearchIcons.DEFAULT);
            }
        }
        FavoritePickerViewModel viewModel = PickerHelper.getFavoriteViewModel(this);
        List list = this.selectedContacts;
        // Fails fast if the inherited selectedContacts is null before the view model is seeded
        // with it.
        Checks.checkNotNull(list);
        viewModel.setContacts(list);
    }

    @Override
    public void onListChanged(List list) {
        WDSSearchView searchView;
        super.onListChanged(list);
        if (this.needsSearchSetup) {
            // The flag is cleared before the setup, so setup happens at most once per fresh
            // creation, even when the search bar or its view is absent.
            this.needsSearchSetup = false;
            WDSSearchBar searchBar = this.searchBar;
            if (searchBar != null && (searchView = searchBar.searchView) != null) {
                SearchViewHelper.onReady(searchView, new QueryCallback(this));
            }
        }
    }
}
