/*
 * Binds the item layout's image view into QRAdapter.ViewHolder.mImage and nulls it again on
 * unbind; a second unbind throws IllegalStateException because the target is already cleared.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.qr;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import gr.dorberen.R;

import butterknife.internal.Utils;

public class QRAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QRAdapter.ViewHolder target;

    public QRAdapter$ViewHolder_ViewBinding(QRAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        QRAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mImage = null;
    }
}
