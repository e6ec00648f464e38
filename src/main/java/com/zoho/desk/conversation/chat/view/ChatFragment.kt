/*
 * Shows one chat session as a paged, bottom-anchored message list and routes the list's user
 * actions to the hosting screen. onCreate reads the session and app ids from the arguments; the
 * lazily built data store, factory and view model are first touched in onViewCreated, so that
 * order must hold or the non-null assertions throw. Paged data flows from the view model into
 * ChatAdapter. Scrolling up near the top sends a "syncChat" request through actionListener to load
 * older messages, and a floating button offers a jump to the bottom. actionListener opens the
 * carousel for detail views, closes the keyboard for choices and skips, and forwards everything
 * else to the parent fragment or activity.
 */
package com.zoho.desk.conversation.chat.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.lifecycle.ViewModelProvider
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.carousel.ZDCarouselActivity
import com.zoho.desk.conversation.chat.adapter.ChatAdapter
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDThemeUtil

import java.util.HashMap

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatFragment: androidx.fragment.app.Fragment(){

    /**
     * Both stay null until onCreate reads the arguments, and the view-model factory asserts them
     * non-null.
     */
    private var sessionId: String? = null
    private var appId: String? = null
    var lastKnownMessageId: String = ""

    /**
     * Resolved once on first use, with the parent fragment taking precedence over the activity.
     * When neither implements the interface, the result is null and every forwarded call below is
     * dropped through the safe calls.
     */
    private val chatInteractionInterface: ZDChatActionsInterface? by lazy {
        when {
            parentFragment is ZDChatActionsInterface -> parentFragment as ZDChatActionsInterface // Prioritize direct parent fragment
            activity is ZDChatActionsInterface -> activity as ZDChatActionsInterface // Then check host activity
            else -> {
                Logger.checkAndLogMessage("$context must implement ZDChatInteractionEventInterface")
                null // No compatible parent found
            }
        }
    }

    /**
     * Uses requireContext, so first access must happen while the fragment is attached.
     */
    private val newChatDataStore: NewChatDataStoreInterface by lazy {
        NewChatDataStoreFactory.create(requireContext())
    }

    private val viewModelFactory: ChatViewModelFactory by lazy {
        // Needs a non-null database instance and both ids set; the first access in onViewCreated
        // runs after onCreate has read them.
        ChatViewModelFactory(ZDChatDb.getInstance(requireContext())!!, sessionId!!, appId!!, newChatDataStore = newChatDataStore)
    }

    private val viewModel: ChatMessagesViewModel by lazy {
        // Scoped to this fragment, so the factory is used only when no instance exists yet, and
        // the same view model survives configuration changes.
        ViewModelProvider(this, viewModelFactory).get(ChatMessagesViewModel::class.java)
    }

    private val mAdapter: ChatAdapter by lazy {
        // Item interactions inside the adapter go through actionListener, so they reach the same
        // routing as the fragment's own requests.
        ChatAdapter(actionListener)
    }

    companion object {
        const val SPEECH_REQUEST_CODE = 101
        const val DETAIL_PREVIEW_REQUEST_CODE = 100

        @JvmStatic
        fun newInstance(sessionId: String, botId: String): ChatFragment {
            val fragment = ChatFragment()
            val args = Bundle()
            args.putString("sessionId", sessionId)
            args.putString("appId", botId)
            fragment.arguments = args
            return fragment
        }

        private fun scrollToBottom(chatList: RecyclerView, fragment: ChatFragment, view: View) {
            chatList.smoothScrollToPosition(fragment.mAdapter.getItemCount())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chatList = view.findViewById<RecyclerView>(R.id.chat_list)
        val scrollBtn = view.findViewById<FloatingActionButton>(R.id.scroll_down_button)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // Stacking from the end anchors the content to the bottom, so the newest messages show
        // first, as in a chat.
        linearLayoutManager.stackFromEnd = true
        chatList.setLayoutManager(linearLayoutManager)
        chatList.setAdapter(mAdapter)
        // Collection is tied to the view lifecycle and stops when the view is destroyed.
        // collectLatest cancels a pending submission when newer paging data arrives, and clearing
        // isLoading lets the scroll listener ask for older messages again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getPagedMessages().collectLatest {
                mAdapter.isLoading = false
                mAdapter.submitData(it)
            }
        }

        val value = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))

        ViewCompat.setBackgroundTintList(scrollBtn, value)
        ImageViewCompat.setImageTintList(
            scrollBtn,
            ZDUIUtil.getTintColorList(
                ZDThemeUtil.getColor(
                    ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY
                )
            )
        )

        scrollBtn.setOnClickListener { v -> scrollToBottom(chatList, this@ChatFragment, v) }
        // Starts hidden; only the scroll listener shows it.
        scrollBtn.hide()

        chatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with 50 items and the last visible position at 47, 47 < 49, so the
                // button shows; at 49 it hides.
                val lastVisible = linearLayoutManager.findLastVisibleItemPosition()
                val totalItems = linearLayoutManager.getItemCount()

                // Show FAB if user is NOT at bottom
                if (lastVisible < totalItems - 1) {
                    scrollBtn.show()
                } else {
                    scrollBtn.hide()
                }
                val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager?
                if (dy < 0) { // scrolling up
                    // Older messages are requested only while scrolling up with the first visible
                    // row among the first 10 positions. isLoading blocks repeat requests until the
                    // next paged emission clears it.
                    if (linearLayoutManager.findFirstVisibleItemPosition() < 10 && mAdapter.getItemCount() > 0 &&
                        !mAdapter.isLoading
                    ) {
                        // The first message of the chat is already loaded
                        if (mAdapter.peek(0)?.message?.chat?.index == 1L) return
                        // Set before the request goes out, so further scroll events during the
                        // same fling do not send duplicate sync requests.
                        mAdapter.isLoading = true
                        mAdapter.peek(0)?.let {
                            // The oldest loaded row's chat index marks where older history should
                            // start; a missing index becomes 0. For example, index 41 sends
                            // "syncChat" with fromIndex 41, and actionListener forwards it to the
                            // host because it matches no special case.
                            val fromIndex = it.message.chat.index ?: 0L
                            val requestData = hashMapOf<String,Any>("fromIndex" to fromIndex)
                            actionListener.onAction(it.message.chat.sessionId, it.message.chat.messageId,
                                "syncChat",
                                requestData)
                        }
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reacts only to a successful speech-recognizer result that carries data, and takes the
        // first candidate from the result list.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val results =
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (results != null) {
                val spokenText = results[0]
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getString returns null for a missing key, which would later fail the factory's
            // assertions.
            sessionId = requireArguments().getString("sessionId")
            appId = requireArguments().getString("appId")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val inflatedView = inflater.inflate(R.layout.new_fragment_chat, container, false)
        return inflatedView
    }

    override fun onResume() {
        super.onResume()
        val view = getView()
        if (view != null) {
            // Hides the soft keyboard each time the fragment returns to the foreground.
            ZDUIUtil.closeKeyBoard(view)
        }
    }

    /**
     * Single routing point for actions from the adapter and from the scroll listener; only the
     * first two cases are handled locally.
     */
    val actionListener = object : ZDChatActionsInterface {
        override fun onAction(
            sessionId: String,
            messageId: String,
            action: String,
            requestData: HashMap<String, Any>
        ) {
            if (action == "openDetailView") {
                val type = "${requestData["type"]}"
                // Values are read through their string form, so position can be an Int 3 or the
                // string "3". toBoolean gives true only for "true", ignoring case.
                val position: Int = "${requestData["position"]}".toInt()
                val isClickable = "${requestData["isClickable"]}".toBoolean()
                val intent = Intent(context, ZDCarouselActivity::class.java)
                intent.putExtra("messageId", messageId)
                intent.putExtra("position", position)
                intent.putExtra("isClickable", isClickable)
                intent.putExtra("type", type)
                // The result comes back under DETAIL_PREVIEW_REQUEST_CODE; onActivityResult
                // handles only the speech code and passes this one to super.
                startActivityForResult(intent, DETAIL_PREVIEW_REQUEST_CODE)
            }
            else if(action == "submitChoice" || action == "onMessageSkipped"){
                // Moving focus to the dummy field and then closing the keyboard removes the input
                // from view before the choice or skip reaches the host.
                view?.findViewById<EditText>(R.id.dummy)?.requestFocus()
                view?.findViewById<EditText>(R.id.dummy)?.let { ZDUIUtil.closeKeyBoard(it) }
                chatInteractionInterface?.onAction(sessionId, messageId, action, requestData)
            }
            else{
                chatInteractionInterface?.onAction(sessionId, messageId, action, requestData)
            }
        }

        override fun onDataFetch(
            sessionId: String,
            messageId: String,
            action: String,
            queryData: HashMap<String, Any>,
            callback: (Any) -> Unit
        ) {
            // Fetch requests with an empty action name are ignored, so the callback is never
            // invoked for them.
            if (action != "") {
                chatInteractionInterface?.onDataFetch(sessionId, messageId, action, queryData, callback)
            }
        }

        override fun onAction(
            message: Message,
            action: String,
            requestData: HashMap<String, Any>

        ) {
            if (action != "") {
                // Message-based overload; it forwards the whole Message rather than separate ids,
                // again only for non-empty actions.
                chatInteractionInterface?.onAction(message, action, requestData)
            }
        }
    }

}
