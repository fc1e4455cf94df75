/*
 * Finds a play-option row's image, title and details views by id and stores them in the holder.
 * Unbind nulls them and rejects a second call.
 */
package gr.dorberen.ui.dashboard.jalvedor.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import gr.dorberen.R;

import binding.ViewFinder;

public class InfoAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Cleared by the first unbind, which is how a repeated unbind is detected.
     */
    private InfoAdapter.ViewHolder holder;

    public InfoAdapter$ViewHolder_ViewBinding(InfoAdapter.ViewHolder holder, View view) {
        this.holder = holder;

        holder.mImage = ViewFinder.findViewOfType(view, R.id.image_view, "field 'mImage'", ImageView.class);
        holder.mTitle = ViewFinder.findViewOfType(view, R.id.title_view, "field 'mTitle'", TextView.class);
        holder.mDetails = ViewFinder.findViewOfType(view, R.id.details_view, "field 'mDetails'", TextView.class);
    }

    @Override
    public void unbind() {
        InfoAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;

        holder.mImage = null;
        holder.mTitle = null;
        holder.mDetails = null;
    }

}
