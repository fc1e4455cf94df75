/*
 * Runs an action mode on top of an ActionBarContextView: title, subtitle and custom view are held
 * by that view, while a MenuBuilder holds the menu items. The MenuBuilder reports item selections
 * and mode changes back to this class, which forwards them to the supplied ActionMode.Callback.
 * That callback also receives prepare calls through invalidate and a single destroy call from
 * finish.
 */
package toolbar;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ToolbarActionMode extends ActionMode implements MenuBuilder.Callback {

    private Context context;
    private ActionBarContextView contextView;
    private ActionMode.Callback callback;
    private MenuBuilder menu;
    private boolean finished;
    private boolean titleOptional;
    private WeakReference customViewRef;


    public ToolbarActionMode(Context context, ActionBarContextView actionBarContextView, ActionMode.Callback actionModeCallback, boolean isTitleOptional) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = actionModeCallback;
        // Menu items default to showing as actions if there is room, and the builder uses the
        // context view's context, not the constructor's.
        this.menu = new MenuBuilder(actionBarContextView.getContext()).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Registering this class as the builder's callback routes item clicks to
        // onMenuItemSelected and mode changes to onMenuModeChange.
        this.menu.setCallback(this);
        this.titleOptional = isTitleOptional;
    }

    @Override
    public void finish() {
        // This guard makes finish idempotent: the accessibility event and onDestroyActionMode fire
        // only on the first call.
        if (finished) {
            return;
        }
        finished = true;
        contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        // Returns null both when no view was set and when the weakly held view has since been
        // collected.
        return customViewRef != null ? (View) customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new AssetsRepository(contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // Re-running onPrepareActionMode lets the callback update the same menu instance in place.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isTitleOptional() {
        return contextView.j();
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        // Only a weak reference is kept, so this mode does not keep the view alive; passing null
        // clears it.
        customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public void setSubtitle(int subtitleResId) {
        // The resource is resolved with the constructor's context and then handled like a plain
        // string.
        setSubtitle(context.getString(subtitleResId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int titleResId) {
        setTitle(context.getString(titleResId));
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder mBuilder, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // The menu is re-prepared before the context view is touched.
        invalidate();
        contextView.l();
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        super.setTitleOptional(titleOptional);
        contextView.setTitleOptional(titleOptional);
    }

}
