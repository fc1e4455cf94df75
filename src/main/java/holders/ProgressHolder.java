/*
 * View holder for a loading row: it finds its progress bar when constructed, and bind does nothing
 * because the row shows no item data.
 */
package holders;

import android.view.View;
import android.widget.ProgressBar;
import gr.dorberen.R;

public class ProgressHolder extends BaseHolder {

    private ProgressBar progressBar;

    public ProgressHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
    }

    @Override
    public void bind(Object o, int position) {
    }
}
