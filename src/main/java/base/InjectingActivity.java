/*
 * Base activity that injects itself through Injection before the framework creates it. Afterwards
 * it exposes its component field as the InstanceInjector for anything that asks through
 * HasInjector.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import injection.DispatchingInjector;
import injection.HasInjector;
import injection.Injection;
import injection.InstanceInjector;

public abstract class InjectingActivity extends AppCompatActivity implements HasInjector {

    DispatchingInjector component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inject before super.onCreate, which can restore fragments that already need this
        // injector.
        Injection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public InstanceInjector injector() {
        return component;
    }
}
