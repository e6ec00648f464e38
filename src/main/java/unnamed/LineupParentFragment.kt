/*
 * Shows a header title and one of two child lineup screens in the child container, chosen by the
 * current event's app status. On view creation it registers an observer on the app container's
 * live data, then immediately picks a screen from the stored preferences' app event. Registration,
 * Tickets and Offseason show the previous lineup; every other status shows the lineup container.
 * Each child gets the default tab under "uniqueId", and each later event swaps the child and title
 * again.
 */
package unnamed

import com.syvinor.uwcore.base.fragments.UWBaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syvinor.R
import com.syvinor.databinding.FragmentLineupParentBinding
import com.syvinor.uwcore.ktx.objects.UWAppEvent
import com.syvinor.uwcore.ktx.objects.UWEventAppStatus

class LineupParentFragment : UWBaseFragment<FragmentLineupParentBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned before the super call so the value is already in place when the base fragment
        // creates the view.
        bindingClass = FragmentLineupParentBinding::class.java
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed;
        // values that are not a UWAppEvent are ignored.
        AppContainer.instance().liveData.observe(viewLifecycleOwner) { minSdkVersion ->
            if (minSdkVersion is UWAppEvent) {
                when (minSdkVersion.appData.status) {
                    UWEventAppStatus.Registration,
                    UWEventAppStatus.Tickets,
                    UWEventAppStatus.Offseason -> {
                        binding.headerTitleView.text = getString(R.string.title_previous_lineup)
                        val fragmentManager = childFragmentManager
                        fragmentManager.beginTransaction().run {
                            // Replace rather than add, so each new event swaps out the current
                            // child instead of stacking another on top of it.
                            replace(
                                R.id.child_container,
                                PreviousLineupFragment().apply {
                                    arguments = BundleUtils.intBundle("uniqueId", DEFAULT_TAB)
                                }
                            )
                            commit()
                        }
                    }
                    else -> {
                        binding.headerTitleView.text = getString(R.string.title_lineup)
                        val fragmentManager = childFragmentManager
                        fragmentManager.beginTransaction().run {
                            replace(
                                R.id.child_container,
                                LineupContainerFragment().apply {
                                    arguments = BundleUtils.intBundle("uniqueId", DEFAULT_TAB)
                                }
                            )
                            commit()
                        }
                    }
                }
            }
        }
        // When preferences are null, no child is shown now and the container stays empty until the
        // live data delivers an event.
        val preferences = UserEventRepository.preferences
        if (preferences != null) {
            // A null event, or one without app data, falls back to Offseason and so shows the
            // previous lineup.
            val event = preferences.appEvent.value as UWAppEvent?
            val status = event?.appData?.status ?: UWEventAppStatus.Offseason
            when (status) {
                UWEventAppStatus.Offseason,
                UWEventAppStatus.Tickets,
                UWEventAppStatus.Registration -> {
                    binding.headerTitleView.text = getString(R.string.title_previous_lineup)
                    val fragmentManager = childFragmentManager
                    fragmentManager.beginTransaction().run {
                        add(
                            R.id.child_container,
                            PreviousLineupFragment().apply {
                                arguments = BundleUtils.intBundle("uniqueId", DEFAULT_TAB)
                            }
                        )
                        commit()
                    }
                }
                else -> {
                    binding.headerTitleView.text = getString(R.string.title_lineup)
                    val fragmentManager = childFragmentManager
                    fragmentManager.beginTransaction().run {
                        replace(
                            R.id.child_container,
                            LineupContainerFragment().apply {
                                arguments = BundleUtils.intBundle("uniqueId", DEFAULT_TAB)
                            }
                        )
                        commit()
                    }
                }
            }
            // Returning here skips the setup warning below, which is reached only when preferences
            // are null.
            return
        }
        UWLogger.log("Make sure to call UWPreferencesManager.create from your custom application")
    }

    companion object {
        /**
         * Passed as "uniqueId" to whichever child screen is shown, so both start on the first tab.
         */
        const val DEFAULT_TAB = 0
    }

    /**
     * Left empty; all view setup happens in onViewCreated.
     */
    override fun initViews() {
    }
}
