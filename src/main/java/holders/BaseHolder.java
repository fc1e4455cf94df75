/*
 * Base view holder that binds annotated view fields with ButterKnife during construction;
 * subclasses implement bind to show one item.
 */
package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(Object o, int position);
}
