/*
 * Binds ProtoSelectionsActivity's views from a source view and sends clicks on the delete and save
 * views to its onViewClicked; unbind undoes all of this. The constructor runs the
 * BaseActivity_ViewBinding setup first, while unbind clears this class's fields and listeners
 * before calling super.unbind. Keeping target and the two clickable views as fields lets unbind
 * reach them later.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.proto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;
import gr.dorberen.ui.seek.internal.DiscreteSeekBar;

public class ProtoSelectionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProtoSelectionsActivity target;

    private View deleteView;

    private View saveView;

    public ProtoSelectionsActivity_ViewBinding(final ProtoSelectionsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws when the id is absent or the view has another type,
        // so the layout and the fields must match.
        target.mChangeNumberRecycler = Utils.findRequiredViewAsType(source, R.id.mChangeNumberRecycler, "field 'mChangeNumberRecycler'", RecyclerView.class);
        target.mChangeMultiplierTitle = Utils.findRequiredViewAsType(source, R.id.mChangeMultiplierTitle, "field 'mChangeMultiplierTitle'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", DiscreteSeekBar.class);
        view = Utils.findRequiredView(source, R.id.mDeleteView, "field 'mDeleteView' and method 'onViewClicked'");
        target.mDeleteView = Utils.castView(view, R.id.mDeleteView, "field 'mDeleteView'", ImageView.class);
        deleteView = view;
        // Butter Knife's DebouncingOnClickListener ignores clicks that come before its earlier
        // click has been released on the main thread, so a fast double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSaveView, "field 'mSaveView' and method 'onViewClicked'");
        target.mSaveView = Utils.castView(view, R.id.mSaveView, "field 'mSaveView'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ProtoSelectionsActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChangeNumberRecycler = null;
        target.mChangeMultiplierTitle = null;
        target.mSeekBar = null;
        target.mDeleteView = null;
        target.mSaveView = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer reference the activity.
        deleteView.setOnClickListener(null);
        deleteView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        super.unbind();
    }
}
