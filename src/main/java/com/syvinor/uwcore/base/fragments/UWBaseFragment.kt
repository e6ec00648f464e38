package com.syvinor.uwcore.base.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the view-binding fragments. A subclass sets bindingClass before super.onCreateView,
 * which inflates it through the binding's static inflate; initViews runs once the view exists.
 */
abstract class UWBaseFragment<B : ViewBinding> : Fragment() {
    var bindingClass: Class<B>? = null
    lateinit var binding: B

    abstract fun initViews()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val type = bindingClass ?: throw IllegalStateException("bindingClass is set before onCreateView")
        binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
