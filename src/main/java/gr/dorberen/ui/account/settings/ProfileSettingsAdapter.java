/*
 * Renders the settings list from SettingsItem objects and picks a row holder and layout by an
 * integer type: 3 gives an icon row, 2 a switch row, and any other value a text row.
 * createViewHolder and getItemLayoutId map types the same way, so each holder gets a layout with
 * the views its binding expects. Every holder writes the item's title and subtitle; the text
 * holder also writes a fixed language label on a tinted background. There are no headers or
 * footers, and the empty and loading states both use a spacer layout.
 */
package gr.dorberen.ui.account.settings;

import app.jalvedor.ViewUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.local.account.settings.SettingsItem;

import holders.BaseHolder;

import adapters.BaseRecyclerAdapter;

public class ProfileSettingsAdapter extends BaseRecyclerAdapter {
    @Override
    public BaseHolder createViewHolder(View itemView, int itemType) {
        // Must mirror getItemLayoutId case for case; a holder paired with the wrong layout fails
        // in its view binding because required ids are missing.
        switch (itemType) {
            case 3:
                return new IconSettingsViewHolder(itemView);
            case 2:
                return new SwitchSettingsViewHolder(itemView);
            default:
                return new TextSettingsViewHolder(itemView);
        }
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.list_spacer;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getFooterCount() {
        return 0;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.list_spacer;
    }

    @Override
    public int getViewType(int position) {
        return 1;
    }

    @Override
    public int getItemLayoutId(int itemType) {
        switch (itemType) {
            case 3:
                return R.layout.item_settings_icon;
            case 2:
                return R.layout.item_settings_switch;
            default:
                return R.layout.item_settings_text;
        }
    }

    /**
     * Default row for any type other than 2 or 3, with a trailing label beside the title and
     * subtitle.
     */
    class TextSettingsViewHolder extends BaseHolder {
        /**
         * Taken from the row view and used for the label's string and color lookups.
         */
        private Context context;

        @BindView(R.id.settings_title)
        TextView mTitle;
        @BindView(R.id.settings_subtitle)
        TextView mSubtitle;
        @BindView(R.id.settings_text)
        TextView mLanguageText;

        TextSettingsViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        public void bind(Object item, int position) {
            // Items must be SettingsItem; any other type throws ClassCastException.
            bindItem((SettingsItem) item, position);
        }

        public void bindItem(final SettingsItem item, int position) {
            mTitle.setText(item.getTitle());
            mSubtitle.setText(item.getSubtitle());

            // The label text and its tint are the same for every row; nothing from the item
            // changes them.
            mLanguageText.setText(context.getString(R.string.settings_language_label));
            // Tints settings_label_background with the toolbar_title_dark color and sets it behind
            // the label.
            mLanguageText.setBackground(ViewUtils.tintDrawable(context, ContextCompat.getColor(context, R.color.toolbar_title_dark), R.drawable.settings_label_background));
        }
    }

    /**
     * Row with a title, a subtitle and a SwitchCompat, used for type 2 with item_settings_switch.
     */
    class SwitchSettingsViewHolder extends BaseHolder {
        @BindView(R.id.settings_title)
        TextView mTitle;
        @BindView(R.id.settings_subtitle)
        TextView mSubtitle;
        @BindView(R.id.settings_switch)
        SwitchCompat mSwitchView;

        SwitchSettingsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item, int position) {
            bindItem((SettingsItem) item, position);
        }

        public void bindItem(final SettingsItem item, int position) {
            mTitle.setText(item.getTitle());
            mSubtitle.setText(item.getSubtitle());
        }
    }

    /**
     * Row with a title, a subtitle and an icon view, used for type 3 with item_settings_icon.
     */
    class IconSettingsViewHolder extends BaseHolder {
        private Context context;

        @BindView(R.id.settings_title)
        TextView mTitle;
        @BindView(R.id.settings_subtitle)
        TextView mSubtitle;
        @BindView(R.id.settings_icon)
        ImageView mIcon;

        IconSettingsViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        public void bind(Object item, int position) {
            bindItem((SettingsItem) item, position);
        }

        public void bindItem(final SettingsItem item, int position) {
            mTitle.setText(item.getTitle());
            mSubtitle.setText(item.getSubtitle());
        }
    }
}
