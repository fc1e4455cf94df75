package holders;

import android.view.View;
import android.widget.ProgressBar;

public class ProgressHolder extends BaseHolder {

    private ProgressBar progressBar;

    public ProgressHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(2131362367);
    }

    /**
     * Ignores the item and position; this row needs no per-item data.
     */
    @Override
    public void bind(Object o, int position) {
    }
}
