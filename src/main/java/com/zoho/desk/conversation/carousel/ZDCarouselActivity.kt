/*
 * Shows a chat message's layouts as swipeable pages and lets the user confirm a selection of
 * image, video or audio items. onCreate themes the toolbar and buttons, reads messageId, type,
 * position and isClickable from the intent, and asks the view model to load the message. Each
 * loaded message is bound to the adapter, the pager returns to the remembered page, and the
 * buttons are wired. Selection changes refresh the confirm button. Confirm returns the message
 * with RESULT_OK; cancel, back and the up arrow finish without setting a result.
 */
package com.zoho.desk.conversation.carousel

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.view.ChatViewModel
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ChatLayoutUtil
import com.zoho.desk.conversation.util.ZDColorUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDResourceUtil.renderLabel
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZohoGCUtil
import java.util.Hashtable

class ZDCarouselActivity : AppCompatActivity() {
    var pager: ViewPager? = null
    var adapter: CarouselAdapter? = null
    var message: Message? = null
    /**
     * Page to show, taken from the intent and updated on every page change, so a rebound message
     * reopens on the same page.
     */
    var position: Int = 0;
    var type: String? = null
    var messageId: String? = null
    var backButton: ImageView? = null;
    var cancelButton: Button? = null;
    var doneButton: Button? = null
    /**
     * Comes from the isClickable extra; while false, the confirm button stays disabled whatever is
     * selected.
     */
    var clickable = false;
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * The button is enabled only if clickable and at least one media layout is selected. The label
     * appends the selected count, so two selections give the CONFIRM label followed by " (2)".
     */
    fun updateConfirmButton() {
        val selected = getSelectedValues()
        doneButton!!.isClickable = clickable && selected.isNotEmpty()
        doneButton!!.isEnabled = clickable && selected.isNotEmpty()
        val layouts = message!!.layouts
        val chatLayouts = message!!.chatLayouts
        val selectedCount = ChatLayoutUtil.getSelectedCount(layouts, chatLayouts)
        if (selectedCount > 0)
            doneButton!!.text = renderLabel(ZDResourceUtil.ZDResourceName.CONFIRM) + " ($selectedCount)"
        else
            doneButton!!.text = renderLabel(ZDResourceUtil.ZDResourceName.CONFIRM)
    }

    /**
     * Walks layouts and chatLayouts in parallel by index, so chatLayouts must be at least as long
     * as layouts. For each selected IMAGE, VIDEO or AUDIO layout, it parses the JSON content and
     * keeps its "value". For example, two selected images with values a and b give "a,b". Other
     * selected types are ignored, and no selection gives an empty string.
     */
    fun getSelectedValues(): String {
        val gson = Gson()
        val sb = StringBuilder()
        val layouts = message!!.layouts
        val chatLayouts = message!!.chatLayouts
        var index = 0;
        for (layout in layouts) {
            if (chatLayouts[index++].isSelected &&
                (layout.type == "IMAGE" || layout.type == "VIDEO" || layout.type == "AUDIO")
            ) {
                val hashtable = gson.fromJson(layout.content, Hashtable::class.java)
                // If the content has no "value" key, the text null is appended.
                val serverName = hashtable["value"] as String?
                if (sb.toString().isNotEmpty())
                    sb.append(",")
                sb.append(serverName)
            }
        }
        return sb.toString()
    }

    fun setListeners() {
        // Returns the whole message, including its selection flags, to the caller; a tap with no
        // media selected does nothing.
        doneButton!!.setOnClickListener {
            if (getSelectedValues().isNotEmpty()) {
                val intent = Intent()
                intent.putExtra("message", message)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        cancelButton!!.setOnClickListener {
            finish()
        }

        backButton!!.setOnClickListener {
            finish()
        }

        // Called on each bind so the button matches the freshly loaded message.
        updateConfirmButton()
    }

    /**
     * The ChatViewModel is passed to ViewModelProvider as the factory for CarouselViewModel. It is
     * lazy because it needs this activity as a context.
     */
    val chatViewModelLazy = lazy { ChatViewModel(NewChatDataStoreFactory.create(this)) };
    val carouselViewModelLazy = lazy {
        ViewModelProvider(
            this,
            chatViewModelLazy.value
        ).get(CarouselViewModel::class.java)
    };

    fun observeViewModel() {
        carouselViewModelLazy.value.messageLiveData().observe(this, Observer { message ->
            if (message != null) {

                this.message = message

                adapter!!.setMessage(this.message!!, type)

                // The page is posted rather than set at once, so it changes on a later main-loop
                // pass, after the adapter update.
                pager!!.postDelayed({
                    pager!!.currentItem = position
                }, 1L)

                // This observer runs for every message emission, so the previous listener is
                // removed first; otherwise listeners would pile up.
                pageChangeListener?.let { pager!!.removeOnPageChangeListener(it) }
                pageChangeListener = object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        // The page is saved both in the view model and in the field used to
                        // restore the page on the next bind.
                        carouselViewModelLazy.value.position.value = position
                        this@ZDCarouselActivity.position = position
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                }
                pager!!.addOnPageChangeListener(pageChangeListener!!)

                setListeners()
            }
        })


        // Selection changes only refresh the confirm button's state and label; the pages are not
        // rebound.
        carouselViewModelLazy.value.selectedLiveData.observe(this, Observer {
            updateConfirmButton()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The night-mode bits of the current configuration are recorded before any theme colour
        // below is read.
        val uiMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        ZohoGCUtil.setNightModeFlags(uiMode)
        super.onCreate(savedInstanceState)
        window.statusBarColor =
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_PRIMARY_DARK)
        setContentView(R.layout.activity_zd_carousel)
        // Any exception in this block is caught below, and the remaining setup steps are skipped.
        try {
            backButton = findViewById(R.id.back)
            // A single enabled state tints the back icon with the primary text colour.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled)
            )

            val colors = intArrayOf(
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY)
            )

            val myList = ColorStateList(states, colors)
            backButton!!.imageTintList = myList

            val toolbar = findViewById<Toolbar>(R.id.desktoolbar)
            val titleView = findViewById<TextView>(R.id.title)

            // If the host theme supplies an action bar, that bar is used and the custom toolbar is
            // hidden; otherwise the toolbar is installed as the action bar.
            if (this.supportActionBar != null) {
                // The code below is will use the default action bar of the app
                ZDUtil.setActionBarIcon(
                    R.drawable.zd_baseline_arrow_back_24,
                    this.supportActionBar,
                    renderLabel(ZDResourceUtil.ZDResourceName.PREVIEW)
                )
                toolbar.visibility = View.GONE
            } else {
                // The code below is for creating a custom action bar with Toolbar
                var upArrow: Drawable? =
                    ContextCompat.getDrawable(this, R.drawable.zd_baseline_arrow_back_24)
                setSupportActionBar(toolbar)
                if (supportActionBar != null) {
                    supportActionBar!!.setHomeAsUpIndicator(upArrow)
                }
            }

            // Both branches are expected to leave an action bar; if there is none, this throws
            // into the catch below.
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.show()
            titleView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY))
            toolbar.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_PRIMARY))
            cancelButton = findViewById(R.id.cancel)
            if (cancelButton != null) {
                cancelButton!!.text = renderLabel(ZDResourceUtil.ZDResourceName.CANCEL)
            }
            titleView.text = renderLabel(ZDResourceUtil.ZDResourceName.PREVIEW)
            doneButton = findViewById(R.id.done)
            if (doneButton != null) {
                doneButton!!.text = renderLabel(ZDResourceUtil.ZDResourceName.CONFIRM)
            }
            ZDColorUtil.createSkipBgSelector(
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY),
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT),
                cancelButton!!
            )

            ZDColorUtil.createSkipTextSelector(
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT),
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY),
                cancelButton!!
            )

            ZDColorUtil.createSkipBgSelector(
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY),
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT),
                doneButton!!
            )

            ZDColorUtil.createSkipTextSelector(
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT),
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY),
                doneButton!!
            )
            pager = findViewById(R.id.pager)

            val intent = intent
            if (intent != null) {
                // The message is loaded only when an id is supplied; without one, the observers
                // never receive a message.
                if (intent.hasExtra("messageId")) {
                    messageId = intent.getStringExtra("messageId")
                    carouselViewModelLazy.value.loadMessage(messageId!!)
                }
                if (intent.hasExtra("type")) {
                    type = intent.getStringExtra("type")
                }
                position = intent.getIntExtra("position", 0)
                clickable = intent.getBooleanExtra("isClickable", false)
                // clickable is passed to the adapter so the pages know whether selection is
                // allowed.
                adapter = CarouselAdapter(supportFragmentManager, clickable)

                pager!!.adapter = adapter
                // Observers are registered only after adapter and pager exist, because the
                // callbacks dereference both with !!.
                observeViewModel()
            }
        } catch (e: Exception) {

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves like cancel: the activity finishes with no result, so the caller
        // sees RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

}
