/*
 * Shows the profile settings screen: a list of rows built by SettingsBuilder, the app version, and
 * a Locpush UUID that a long press asks the presenter to copy. The presenter is asked for the
 * version and UUID, which showVersion and showLocpushUuid format into labels. Tapping the
 * SET_LANGUAGE row opens a single-choice language dialog. The tapped index is held until OK; then
 * the presenter gets the old and new index, and a GameSelectEvent with a language code is posted
 * on the event bus.
 */
package gr.dorberen.ui.account.settings;

import app.base.ButterKnifeFragment;
import app.jalvedor.SettingsBuilder;
import app.jalvedor.ViewUtils;
import app.dashboard.DashboardPresenter;
import app.glide.RxBus;
import app.kino.model.GameSelectEvent;

import settings.SettingsPresenter;
import settings.SettingsView;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import gr.dorberen.R;
import gr.dorberen.data.model.local.account.settings.SettingsItem;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import java.util.ArrayList;
import java.util.List;

import adapters.ListAdapter;

public class ProfileSettingsFragment extends ButterKnifeFragment implements SettingsView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.locpush_uuid)
    TextView mLocpushUuidTxt;
    @BindView(R.id.version)
    TextView mVersionTxt;
    @BindView(R.id.locpush_layout)
    LinearLayout mLocpushUuidLayout;

    /**
     * Injected through ProfileSettingsFragmentInjector, attached in initPresenter and detached in
     * releaseResources.
     */
    SettingsPresenter presenter;
    RxBus eventBus;

    /**
     * Current language index from the presenter; the dialog preselects it, and confirm passes it
     * as the old index.
     */
    private int selectedLanguageIndex;
    /**
     * -1 means no item has been tapped, so confirming falls back to selectedLanguageIndex.
     */
    private int pendingLanguageIndex = -1;
    protected MaterialDialog languageDialog;

    private void onItemClicked(View view, ListAdapter adapter, SettingsItem settingsItem, int i) {
        // Only SET_LANGUAGE rows react; taps on any other type do nothing.
        if ("SET_LANGUAGE".equals(settingsItem.getType())) {
            showLanguageDialog();
        }
    }

    private boolean onLocpushLongClick(View view) {
        presenter.copyLocpushUuid();
        return false;
    }

    private boolean onLanguageSelected(MaterialDialog dialog, View view, int index,
                                       CharSequence charSequence) {
        // Records the choice only; nothing changes until OK. Returning true lets the dialog check
        // the tapped item.
        pendingLanguageIndex = index;
        return true;
    }

    private void onLanguageConfirmed(MaterialDialog dialog, DialogAction which) {
        // Example: with selectedLanguageIndex 1 and item 0 tapped, this calls changeLanguage(1,
        // 0); with no tap it calls changeLanguage(1, 1).
        presenter.changeLanguage(selectedLanguageIndex, pendingLanguageIndex == -1 ? selectedLanguageIndex : pendingLanguageIndex);

        // Index 0 maps to "el" and any other index to "en", in line with the order the list is
        // built in showLanguageDialog.
        eventBus.post(new GameSelectEvent((pendingLanguageIndex == -1 ? selectedLanguageIndex : pendingLanguageIndex) == 0 ? "el" : "en"));
        // Needed because autoDismiss(false) keeps the dialog open after a button press.
        dialog.cancel();
    }

    /**
     * Cancel handler; it closes the dialog and leaves both language indexes unchanged.
     */
    private static void dismissDialog(final MaterialDialog dialog, final DialogAction which) {
        dialog.dismiss();
    }

    private void showLanguageDialog() {
        // The order fixes what each index means: 0 is the el entry and 1 is the en entry.
        ArrayList<String> languages = new ArrayList<>();
        languages.add(getString(R.string.settings_language_el));
        languages.add(getString(R.string.settings_language_en));
        // alwaysCallSingleChoiceCallback sends each tap to onLanguageSelected at once rather than
        // only on OK. autoDismiss(false) and cancelable(false) keep the dialog up until a button
        // handler closes it, so back and outside taps do not close it.
        languageDialog = new MaterialDialog.Builder(requireContext())
                .title(R.string.settings_language_title)
                .titleColor(ContextCompat.getColor(requireContext(), R.color.toolbar_title_dark))
                .itemsColor(ContextCompat.getColor(requireContext(), R.color.toolbar_title_dark))
                .items(languages)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(selectedLanguageIndex, (dialog, itemView, which, text) ->
                        onLanguageSelected(dialog, itemView, which, text))
                .positiveText(R.string.settings_language_ok)
                .positiveColor(ContextCompat.getColor(requireContext(), R.color.toolbar_title_dark))
                .onPositive((dialog, which) -> onLanguageConfirmed(dialog, which))
                .negativeColor(ContextCompat.getColor(requireContext(), R.color.toolbar_title_dark))
                .negativeText(R.string.settings_language_cancel)
                .onNegative((dialog, which) -> dismissDialog(dialog, which))
                .autoDismiss(false)
                .cancelable(false)
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_settings;
    }

    @Override
    protected void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void onViewReady() {
        // Read before the list and dialog exist, so the dialog preselects the current language.
        selectedLanguageIndex = presenter.getLanguageIndex();
        presenter.loadVersion();
        presenter.loadLocpushUuid();

        ListAdapter adapter = new ProfileSettingsAdapter();
        List<SettingsItem> settings = SettingsBuilder.buildSettings(requireContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutWrapperManager(requireContext()));
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ViewUtils.tintDrawableFromColorRes(requireContext(), R.color.divider_color,
                R.drawable.line_divider);
        dividerItemDecoration.setDrawable(drawable);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        adapter.setItems(settings);
        // Items arrive as Object and are cast to SettingsItem, the type SettingsBuilder returns.
        adapter.setOnItemClickListener((view, adapter1, item, location) -> {
            onItemClicked(view, adapter1, (SettingsItem) item, location);
        });
        mLocpushUuidLayout.setOnLongClickListener(view -> onLocpushLongClick(view));
    }


    @Override
    public void copyToClipboard(String locpushUUID) {
        // Replaces the system clipboard content with the given text, labelled "Locpush UUID".
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Locpush UUID", locpushUUID);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void onPermissionResult(int requestCode) {
        // Every request code leads to the same action, opening the splash screen through
        // DashboardPresenter.
        openAppSettings();
    }

    @Override
    public void showLocpushUuid(String locpushUUID) {
        mLocpushUuidTxt.setText(getString(R.string.settings_locpush_uuid, locpushUUID));
    }

    @Override
    public void showVersion(String app_version) {
        mVersionTxt.setText(getString(R.string.settings_version, app_version));
    }

    private void openAppSettings() {
        DashboardPresenter.openSplash(getActivity());
    }
}
