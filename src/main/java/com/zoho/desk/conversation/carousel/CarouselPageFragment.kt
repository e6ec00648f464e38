/*
 * Shows one carousel layout, chosen by index from the message held in ZDCarouselActivity's view
 * model. The layout and its chatLayout come from the same index. The image uses an existing local
 * file when there is one, otherwise the content's URL. The checkbox toggles selection through the
 * view model and is refreshed whenever selectedLiveData emits.
 */
package com.zoho.desk.conversation.carousel

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.zoho.desk.conversation.R
import com.zoho.desk.image.ZDImageView
import org.json.JSONObject
import java.io.File

/**
 * One previewed layout: its image (the downloaded file when there is one), its text and, when
 * the screen is clickable, its selection box.
 */
class CarouselPageFragment : Fragment() {

    companion object {
        /**
         * Only the index and the clickable flag go into the arguments, so the page can be
         * recreated from its bundle.
         */
        fun newInstance(layoutIndex: Int, clickable: Boolean): CarouselPageFragment {
            return CarouselPageFragment().apply {
                arguments = Bundle().apply {
                    putInt("layoutIndex", layoutIndex)
                    putBoolean("isClickable", clickable)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zd_carousel_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the host is ZDCarouselActivity; any other activity makes this cast throw.
        val viewModel = (requireActivity() as ZDCarouselActivity).carouselViewModelLazy.value
        val layoutIndex = requireArguments().getInt("layoutIndex")
        // If the message hasn't loaded or the index is out of range, the inflated view stays
        // unfilled.
        val message = viewModel.messageLiveData().value ?: return
        val layout = message.layouts.getOrNull(layoutIndex) ?: return
        // When no chatLayout exists at this index, no local file is used and the checkbox stays
        // hidden.
        val chatLayout = message.chatLayouts.getOrNull(layoutIndex)
        // JSONObject throws if the layout content is not valid JSON.
        val content = JSONObject(layout.content)

        val imageView = view.findViewById<ZDImageView>(R.id.carousel_image)!!
        val localPath = chatLayout?.value
        if (!localPath.isNullOrEmpty() && File(localPath).exists()) {
            imageView.uri = Uri.fromFile(File(localPath))
        } else {
            // Uses url if present, otherwise value, otherwise an empty string.
            imageView.photoUrl = content.optString("url", content.optString("value"))
        }
        imageView.isZoomable = true
        imageView.refreshView()
        view.findViewById<TextView>(R.id.carousel_text)!!.text = content.optString("text")

        val selectBox = view.findViewById<CheckBox>(R.id.carousel_select)!!
        // The box shows only when the page is clickable and there is a chatLayout.
        selectBox.visibility = if (requireArguments().getBoolean("isClickable") && chatLayout != null) View.VISIBLE else View.GONE
        selectBox.isChecked = chatLayout?.isSelected == true
        selectBox.setOnClickListener { viewModel.toggleSelection(layoutIndex) }
        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed. Each
        // emission rereads isSelected from the chatLayout captured above.
        viewModel.selectedLiveData.observe(viewLifecycleOwner, Observer {
            selectBox.isChecked = chatLayout?.isSelected == true
        })
    }
}
