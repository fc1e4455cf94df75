/*
 * Fragment base class that runs FragmentInjection.inject on attach, before the superclass call,
 * and returns the stored dispatching injector from injector(), which is null until it is assigned.
 */
package base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import injection.DispatchingInjector;
import injection.HasInjector;
import injection.InstanceInjector;

public abstract class BaseFragment extends Fragment implements HasInjector {

    DispatchingInjector component;

    @Override
    public void onAttach(Context context) {
        FragmentInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public InstanceInjector injector() {
        return component;
    }
}
