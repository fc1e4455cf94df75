/*
 * Shows the push SDK's inbox messages in a list: a tap opens the message's HTML and a left swipe
 * deletes it. initViews builds the adapter and list, fetches the messages, attaches the click and
 * swipe handlers and starts the presenter; onResume and the refresh menu item fetch again. The
 * messages field and the adapter's items are kept in step by index, so the position that a click
 * or swipe reports refers to the same message in both. initViews reads the extras that
 * handleIntent stored, so it sees them only if handleIntent ran first.
 */
package gr.dorberen.ui.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribelix.android.sdk.PribeLix;
import com.pribelix.android.sdk.inbox.InboxMessage;
import com.pribelix.android.sdk.inbox.InboxMessagesResponseHandler;
import com.pribelix.android.sdk.inbox.InboxUtility;

import gr.dorberen.R;
import gr.dorberen.ui.base.ActivityCallbacks;
import gr.dorberen.ui.base.BaseActivity;
import app.base.BasePresenter;
import gr.dorberen.ui.notifications.message.MessageActivity;
import app.jalvedor.AnalyticsLogger;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;
import adapters.ListAdapter;
import ui.swipe.SwipeListener;
import ui.swipe.SwipeToDeleteCallback;

import java.util.ArrayList;
import java.util.List;

public class InboxActivity extends BaseActivity implements ActivityCallbacks, SwipeListener {
  @BindView(R.id.listView)
  RecyclerView mRecyclerView;
  NotificationsPresenter<?> presenter;
  private InboxAdapter adapter;
  private InboxUtility inboxUtility;
  /**
   * Holds the messages in the order the adapter shows them; the click and delete handlers index
   * into it by adapter position.
   */
  private List<InboxMessage> messages;
  private Bundle extras;
  TypefaceCache fontProvider;

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, InboxActivity.class);
    activity.startActivity(intent);
  }

  /**
   * The fetch is asynchronous. On success the fetched list replaces messages; on failure the
   * adapter is given the current list, which stays the empty one from initViews until some fetch
   * has succeeded.
   */
  private void loadMessages() {
    inboxUtility.getMessagesFromPribeLix(new InboxMessagesResponseHandler() {
      @Override
      public void onFailure(final String s) {
        adapter.setItems(messages);

      }

      @Override
      public void onSuccess(final List<InboxMessage> list) {
        // Replacing the reference keeps later index lookups in line with the list just passed to
        // the adapter.
        messages = list;
        adapter.setItems(messages);
        adapter.notifyDataSetChanged();
      }
    });
  }

  private void deleteMessage(int position) {
    // The message is removed from the local list and from the SDK's store, then from the adapter,
    // so both lists stay the same length; a position out of range makes remove throw.
    inboxUtility.deleteMessageFromDB(messages.remove(position));
    adapter.removeItem(position, true);
    // The adapter's view state changes only when no items are left.
    if (adapter.getItems().isEmpty()) {
      adapter.setViewState(-997);
    }
  }

  private void onMessageClicked(View view, ListAdapter listAdapter, Object item, int position) {

    // The SDK is told the message was opened before its HTML body is shown in MessageActivity.
    inboxUtility.openMessage(messages.get(position));
    MessageActivity.start(this, messages.get(position).getContentHtml());

  }

  @Override
  protected void initViews() {
    mTitleView.setTextColor(ContextCompat.getColor(this, R.color.opapp_blue));

    // When the screen was opened from an inbox push, the action extra is removed so it is not
    // acted on again.
    if (extras != null) {
      String floodLightUrl = extras.getString("ol_ac");
      if (floodLightUrl != null &&
        floodLightUrl.equalsIgnoreCase(PribeLix.PUSH_INTENT_EXTRAS_ACTION_VALUE.INBOX.toString())) {
        getIntent().removeExtra("ol_ac");
      }
    }
    // Starts empty, so a failed first fetch still hands the adapter a real list rather than null.
    messages = new ArrayList<>();

    adapter = new InboxAdapter();
    adapter.setLoadingText(getString(R.string.inbox_empty));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
      mRecyclerView.getContext(), LinearLayoutManager.VERTICAL);
    dividerItemDecoration.setDrawable(ViewUtils.tintDrawableFromColorRes(this, R.color.colorWhite, R.drawable.line_divider));
    mRecyclerView.addItemDecoration(dividerItemDecoration);

    inboxUtility = PribeLix.getInstance().getInboxUtility();
    // inboxUtility must be assigned above before this call, since loadMessages uses it.
    loadMessages();
    adapter.setOnItemClickListener(this::onMessageClicked);
    // Only left swipes count as deletes; the callback reports the row's position back through
    // onItemSwiped.
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback(this,
      this,
      ItemTouchHelper.LEFT,
      fontProvider.getTypeface(R.font.pffutura_neu_bold)));
    itemTouchHelper.attachToRecyclerView(mRecyclerView);
    startPresenter();
  }

  @Override
  public void onItemSwiped(int position) {
    deleteMessage(position);
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // Only the refresh item has an action, yet true is returned for every item, so no other
    // handler sees the selection.
    switch (item.getItemId()) {
      case R.id.refresh:
        loadMessages();
        break;
    }
    return true;
  }

  @Override
  protected void handleIntent(Intent intent) {
    extras = intent.getExtras();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Fetching on every resume, on top of the fetch in initViews, picks up changes made while the
    // screen was hidden.
    loadMessages();
    AnalyticsLogger.trackScreenView(this, "INBOX");

  }

  @Override
  protected String getTitleText() {
    return getString(R.string.inbox_title);
  }

  protected String getSubtitle() {
    return null;
  }

  protected String getFooter() {
    return null;
  }

  @Override
  protected String getLogoUrl() {
    return null;
  }

  @Override
  protected int getLogoPlaceholderRes() {
    return 0;
  }

  @Override
  protected String getBarColor() {
    return null;
  }

  @Override
  protected void releaseResources() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_inbox;
  }

  protected int getNavIconId() {
    return 0;
  }

  @Override
  protected int getMenuResId() {
    return R.menu.refresh_menu;
  }

  @Override
  protected void injectDependencies() {
    ((BasePresenter) presenter).attachView(this);
  }

  protected void startPresenter() {
    // Called at the end of initViews, once the list and its handlers are set up.
    presenter.start();
  }

}
