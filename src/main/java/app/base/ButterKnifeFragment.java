/*
 * Template fragment that drives subclasses through fixed lifecycle hooks. onCreate calls
 * initPresenter and then setupListeners, before any view exists. onCreateView inflates getLayoutId
 * without attaching the layout to the container and binds ButterKnife fields to it. onViewCreated
 * then calls onViewReady, and releaseResources runs in onDestroy before the superclass call.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import base.BaseFragment;

public abstract class ButterKnifeFragment extends BaseFragment implements BaseView {

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initPresenter();
        setupListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(getLayoutId(), container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        onViewReady();
    }

    @Override
    public void onDestroy() {
        releaseResources();

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding after super drops the bound view references once the view is gone;
        // onCreateView must have run first, because otherwise unbinder is still null.
        unbinder.unbind();
    }

    protected abstract void initPresenter();
    protected abstract void setupListeners();
    protected abstract int getLayoutId();
    protected abstract void onViewReady();
    protected abstract void releaseResources();
}
