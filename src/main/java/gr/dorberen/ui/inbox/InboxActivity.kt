/*
 * Shows inbox messages in a list backed by InboxViewModel. On start it observes two LiveData
 * streams: full message lists, which replace the adapter contents, and positions of messages
 * marked read, which refresh one row. Taps and swipes send the row position back to the view model
 * to read or delete that message, and an EmptyModel event on the RxBus triggers a reload.
 */
package gr.dorberen.ui.inbox

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jalvedor.AnalyticsLogger
import app.jalvedor.TypefaceCache
import app.jalvedor.ViewUtils
import app.glide.RxBus
import app.kino.model.EmptyModel
import butterknife.BindView
import gr.dorberen.R
import gr.dorberen.ui.base.BaseActivity
import io.reactivex.functions.Consumer
import model.InboxMessageItem
import ui.swipe.SwipeListener
import ui.swipe.SwipeToDeleteCallback
import inbox.InboxViewModel
import inbox.InboxViewModelFactory

class InboxActivity : BaseActivity(), SwipeListener {

    lateinit var factory: InboxViewModelFactory

    lateinit var rxBus: app.glide.RxBus

    @BindView(R.id.listView)
    lateinit var recyclerView: RecyclerView

    lateinit var mFontManager: app.jalvedor.TypefaceCache

    /**
     * Built lazily through factory, which is lateinit, so factory must be assigned before
     * viewModel is first read in onStart or a click, or the access throws.
     */
    private val viewModel: InboxViewModel by viewModels {
        factory
    }

    private var inboxAdapter: InboxAdapter? = null

    private fun observeViewModel() {
        with(viewModel) {
            // Both observers are bound to this activity's lifecycle, so updates arrive only while
            // it is at least started and stop once it is destroyed.
            getMessages().observe(this@InboxActivity) { showInbox(it) }
            getReadUpdates().observe(this@InboxActivity) { markItemRead(it) }
        }

    }

    /**
     * Replaces the whole list and rebinds every row; does nothing if initViews has not created the
     * adapter yet.
     */
    private fun showInbox(inboxList: List<InboxMessageItem>) {
        inboxAdapter?.run {
            this.setItems(inboxList)
            notifyDataSetChanged()
        }
    }

    /**
     * The position comes from the view model's read updates and must index into the adapter's
     * current items; the flag is set on the item in place and only that row is rebound.
     */
    private fun markItemRead(itemToMarkReadPosition: Int) {
        val item = inboxAdapter?.items?.get(itemToMarkReadPosition) as InboxMessageItem?
        item?.read = true
        inboxAdapter?.notifyItemChanged(itemToMarkReadPosition)
    }

    override fun getLayoutId(): Int = R.layout.activity_inbox

    override fun getMenuResId(): Int = 0

    override fun getLogoUrl(): String? = null

    override fun getTitleText(): String = getString(R.string.inbox_title)

    override fun getLogoPlaceholderRes(): Int = 0

    override fun getBarColor(): String? = null

    override fun injectDependencies() = Unit

    override fun releaseResources() = Unit

    override fun handleIntent(intent: Intent?) = Unit

    override fun initViews() {
        mTitleView?.setTextColor(ContextCompat.getColor(this, R.color.grey4))

        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, LinearLayoutManager.VERTICAL)
        val divider = ViewUtils.tintDrawableFromColorRes(this, R.color.inbox_loading_color, R.drawable.recycler_divider_3dp)

        // The non-null assertion throws if the tinted drawable comes back null.
        dividerItemDecoration.setDrawable(divider!!)


       inboxAdapter = InboxAdapter().apply {
            setLoadingText(getString(R.string.inbox_empty_list))
           // The clicked position goes to readMessage, and the resulting read state returns
           // through getReadUpdates to markItemRead.
           this.setOnItemClickListener { _, _, _, position -> viewModel.readMessage(position) }
        }

        with(recyclerView) {
            layoutManager = LinearLayoutManager(this@InboxActivity)
            adapter = inboxAdapter
            addItemDecoration(dividerItemDecoration)
        }

        // The activity is both the context and the SwipeListener, so a completed swipe calls
        // onItemSwiped with the row position.
        val swipeHandler = SwipeToDeleteCallback(this, this, 4, mFontManager.getTypeface(R.font.medium))
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onDestroy() {
        // This undoes the subscribe made in onStart. It runs before super.onDestroy so the bus
        // drops the activity first.
        rxBus.unsubscribe(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.trackScreenPlaceholder(this, "INBOX")
    }

    override fun onStart() {
        super.onStart()
        observeViewModel()
        viewModel.loadMessages()
        // Any EmptyModel posted on the bus reloads messages, which the view model then emits as a
        // new list to showInbox.
        rxBus.subscribe(this, EmptyModel::class.java, Consumer<EmptyModel> { viewModel.loadMessages() })
    }

    override fun onItemSwiped(position: Int) {
        viewModel.deleteMessage(position)
    }

    companion object Launcher {

        fun start(activity: Activity) {
            val intent = Intent(activity, InboxActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
