/*
 * Builds the root view for one screen from its ZPScreen description. It inflates a
 * ConstraintLayout template and inserts a container between the top and bottom navigation
 * wrappers. That container is a CoordinatorLayout with a collapsing app bar header when any
 * segment allows it, and a plain FrameLayout otherwise. Each slot it adds, such as header, error,
 * floating, list or content, gets a fixed id so it can be found by id. When the screen's
 * configuration names a drawer destination, the whole layout goes inside a DrawerLayout next to a
 * NavigationView, and that DrawerLayout is returned instead.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAlignment
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.ui.util.fastAny
import com.zoho.desk.platform.sdk.view.R
import unnamed.po
import unnamed.CollapsingHeaderLayoutParams
import com.google.android.material.navigation.NavigationView
import com.google.android.material.appbar.CollapsingToolbarLayout
import unnamed.DrawerEdgeLayoutParams
import androidx.drawerlayout.widget.DrawerLayout

internal object ScreenLayoutFactory {

    fun createScreenView(
        fragment: androidx.fragment.app.Fragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
        screen: ZPScreen,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Inflated with attachToRoot false, so the caller attaches the returned view; this also
        // leaves the layout without a parent, which lets it be added to the DrawerLayout further
        // down.
        val layout = inflater.inflate(
            R.layout.layout_z_platform,
            container,
            false
        ) as ConstraintLayout
        layout.apply {
            id = screen.rUid.hashCode()
            // Despite its name this is a Boolean: it is true when at least one segment reports
            // canUseCoordinatorContainer, and it selects the coordinator branch below.
            val constraintSet = screen.segmentsList.fastAny { it.canUseCoordinatorContainer }
            // Inside this apply, removeView and findViewById resolve to the inflated layout,
            // because the segment has no such members. The template's error wrapper is removed
            // only when a top navigation bar segment exists and the coordinator branch runs, and
            // that branch adds its own view under the same id.
            screen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.topNavigationBar }
                ?.apply {
                    if (constraintSet) {
                        removeView(findViewById<FrameLayout>(R.id.z_platform_error_wrapper))
                    }
                }
            if (constraintSet) {
                // A height of 0 with ConstraintLayout params means match constraints, so the
                // height comes from the top and bottom connections made below.
                val coordinatorLayout = CoordinatorLayout(context).apply {
                    id = R.id.z_platform_container_wrapper
                    layoutParams =
                        ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            0
                        )
                }
                // Index 0 puts the coordinator first in drawing order, under the template's
                // existing children.
                this.addView(coordinatorLayout, 0)
                val componentSet = ConstraintSet()
                // The clone must come after addView so the set includes the new container; cloning
                // earlier would leave it unconstrained when applyTo runs.
                componentSet.clone(this)
                componentSet.connect(
                    R.id.z_platform_container_wrapper,
                    ConstraintSet.TOP,
                    R.id.z_platform_top_navigation_wrapper,
                    ConstraintSet.BOTTOM
                )
                componentSet.connect(
                    R.id.z_platform_container_wrapper,
                    ConstraintSet.BOTTOM,
                    R.id.z_platform_bottom_navigation_wrapper,
                    ConstraintSet.TOP
                )
                componentSet.applyTo(this)
                val appBarLayout = unnamed.AppBarLayout(context).apply {
                    id = R.id.z_platform_appbar_layout
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // Keeps the app bar flat in every state
                val animator = StateListAnimator().apply {
                    // An empty IntArray matches any state set, and a zero duration applies the
                    // value at once.
                    addState(
                        IntArray(0),
                        ObjectAnimator.ofFloat(
                            appBarLayout,
                            "elevation",
                            0f
                        ).setDuration(0)
                    )
                }
                appBarLayout.elevation = 0f
                appBarLayout.stateListAnimator = animator
                coordinatorLayout.addView(appBarLayout)
                val collapsingToolbar = CollapsingToolbarLayout(context).apply {
                    id = R.id.z_platform_collapsing_toolbar
                    layoutParams = po().apply {
                        a = 19
                    }
                    // A scrim trigger of 0 can never be crossed by the visible height, so the
                    // scrim never appears; with a transparent background and no title, the toolbar
                    // draws nothing of its own over the header.
                    setScrimAnimationDuration(0L)
                    setScrimVisibleHeightTrigger(0)
                    setBackgroundColor(0x00000000)
                    elevation = 0f
                    setTitleEnabled(false)
                }
                appBarLayout.addView(collapsingToolbar)
                FrameLayout(context).apply {
                    id = R.id.z_platform_header_wrapper
                    layoutParams = CollapsingHeaderLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }.let {
                    collapsingToolbar.addView(it)
                }
                // ScrollingViewBehavior makes the coordinator place this LinearLayout below the
                // app bar and shift it as the bar collapses and expands.
                val containerWrapper = LinearLayout(context).apply {
                    layoutParams = CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        behavior = AppBarLayout.ScrollingViewBehavior()
                    }
                    orientation = LinearLayout.VERTICAL
                    coordinatorLayout.addView(this)
                }
                // Starts GONE and fills the coordinator. Because it is clickable, once shown it
                // takes taps instead of letting them reach the content underneath, and
                // accessibility services skip it.
                FrameLayout(context).apply {
                    id = R.id.z_platform_error_wrapper
                    layoutParams = CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        gravity = Gravity.BOTTOM
                    }
                    visibility = View.GONE
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    isFocusable = false
                    isClickable = true
                }.let {
                    coordinatorLayout.addView(it)
                }
                // Added before the content slot, so in the vertical LinearLayout it sits above the
                // content and takes only the height it needs.
                FrameLayout(context).apply {
                    id = R.id.z_platform_floating_wrapper
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }.let {
                    containerWrapper.addView(it)
                }
                FrameLayout(context).apply {
                    // Only list screens get the list id here; every other type, grid and
                    // bottomSheet included, gets the content id, unlike in the plain branch below.
                    id = if (screen.screenType == ZPScreenType.list) R.id.z_platform_list_wrapper else R.id.z_platform_content_wrapper
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }.let {
                    containerWrapper.addView(it)
                }

                // Restores whether the app bar was expanded, without animation. A missing key
                // defaults to expanded, and a missing bundle leaves the bar as it is.
                savedInstanceState?.getBundle("Z_PLATFORM_VIEW_STATE")?.apply {
                    appBarLayout.setExpanded(
                        getBoolean("Z_PLATFORM_COLLAPSE_STATE", true),
                        false
                    )
                }
            } else {
                // Uses the same id and zero-height constraints as the coordinator branch, so
                // either branch yields a container under that id between the two navigation
                // wrappers.
                val frameLayout = FrameLayout(context).apply {
                    id = R.id.z_platform_container_wrapper
                    layoutParams =
                        ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            0
                        )
                }
                this.addView(frameLayout, 1)
                val componentSet = ConstraintSet()
                componentSet.clone(this)
                componentSet.connect(
                    R.id.z_platform_container_wrapper,
                    ConstraintSet.TOP,
                    R.id.z_platform_top_navigation_wrapper,
                    ConstraintSet.BOTTOM
                )
                componentSet.connect(
                    R.id.z_platform_container_wrapper,
                    ConstraintSet.BOTTOM,
                    R.id.z_platform_bottom_navigation_wrapper,
                    ConstraintSet.TOP
                )
                componentSet.applyTo(this)
                // Only list, grid and bottom-sheet screens get a list wrapper here. Other types leave the
                // container empty.
                if (screen.screenType == ZPScreenType.list || screen.screenType == ZPScreenType.grid || screen.screenType == ZPScreenType.bottomSheet) {
                    FrameLayout(context).apply {
                        id = R.id.z_platform_list_wrapper
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }.let {
                        frameLayout.addView(it)
                    }
                }
            }
        }
        // The screen is wrapped in a drawer only when a drawer destination is configured
        val drawerLayout = screen.configuration.drawer.run {
            if (destinationId.isNotEmpty()) {
                this
            } else null
        }?.let {
            DrawerLayout(layout.context).apply {
                id = R.id.z_platform_drawer_layout
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                isClickable = true
                isFocusable = false
            }
        }?.apply {
            val navigationView = NavigationView(context).apply {
                layoutParams = DrawerEdgeLayoutParams(
                    when (screen.configuration.gravity) {
                        ZPAlignment.right -> Gravity.END
                        else -> Gravity.START
                    },
                    0
                )
            }
            // Order matters: DrawerLayout treats its first child as the main content, so the
            // screen layout is added before the navigation view.
            addView(layout)
            addView(navigationView)
            FrameLayout(context).apply {
                id = R.id.z_platform_navigation_view_wrapper
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }.let {
                navigationView.addView(it)
            }
        }
        // The caller gets the DrawerLayout when one was built, and otherwise the inflated
        // ConstraintLayout itself.
        return drawerLayout ?: layout
    }

}
