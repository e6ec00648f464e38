/*
 * Fragment showing point-of-interest categories in a smooth-scrolling horizontal strip, sharing
 * its view model with the parent fragment. Once its view exists, it observes the app-wide theme
 * data and a live query of annotation groups. It hands each update to PoiCategoryCallback, with 0
 * for theme updates and 1 for group results. Both observers are tied to the view lifecycle and
 * stop when the view is destroyed.
 */
package com.syvinor.fragments.worldwide.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.room.RoomSQLiteQuery
import com.syvinor.databinding.FragmentMapPoiContainerBinding
import java.util.LinkedList
import unnamed.AnnotationDaoImpl
import com.syvinor.uwcore.ktx.database.dao.AnnotationGroupsQueryCallable
import unnamed.AppContainer
import unnamed.PoiCategoryCallback
import com.syvinor.uwcore.base.fragments.UWBaseFragment
import viewmodels.MapViewModel as PoiViewModel

class UWMapPOIContainerFragment : UWBaseFragment<FragmentMapPoiContainerBinding>() {
    var containerView: View? = null
    var selectedIndex = 0
    val poiQueue = LinkedList<Any>()
    /**
     * Scoped to the parent fragment, so the parent and its other children share one instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    val poiViewModel: PoiViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun initViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingClass = FragmentMapPoiContainerBinding::class.java
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            poiHorizontalScrollview.setSmoothScrollingEnabled(true)
        }

        AppContainer.getInstance().themeData.observe(
            viewLifecycleOwner
        ) {
            PoiCategoryCallback(this, 0).invoke(it)
        }

        // Live query that re-runs whenever one of the annotation tables changes
        val annotationDao = poiViewModel.annotationDao as AnnotationDaoImpl
        // The cast throws ClassCastException for any other DAO implementation. The query has no
        // bind arguments, runs in a transaction and returns groups ordered by sort ascending.
        annotationDao.db.invalidationTracker.createLiveData(
            arrayOf("annotationTypes", "annotationGroups", "AnnotationWithGroupAndType"),
            true,
            AnnotationGroupsQueryCallable(annotationDao, RoomSQLiteQuery.acquire("SELECT * FROM annotationGroups ORDER BY sort ASC", 0))
        ).observe(
            viewLifecycleOwner
        ) {
            PoiCategoryCallback(this, 1).invoke(it)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
