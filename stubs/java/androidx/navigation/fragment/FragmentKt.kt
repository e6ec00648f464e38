// Stand-in for androidx.navigation:navigation-fragment-ktx (2.3.5 is not served by Maven Central):
// the Fragment extension that finds the NavController of the fragment's NavHostFragment.
@file:JvmName("FragmentKt")
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
