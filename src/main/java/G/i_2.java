package G;

import android.os.Bundle;

import androidx.navigation.NavController;

/** androidx.navigation.NavController under the name the code uses. */
public final class i_2 {
    public final NavController real;

    i_2(NavController real) {
        this.real = real;
    }

    /** NavController.setGraph. */
    public void b0(int graphResId, Bundle startDestinationArgs) {
        real.setGraph(graphResId, startDestinationArgs);
    }

    /** NavController.addOnDestinationChangedListener. */
    public void p(final b_2 listener) {
        real.addOnDestinationChangedListener((controller, destination, arguments) ->
                listener.a(this, new m_2(destination), arguments));
    }

    /** NavController.OnDestinationChangedListener. */
    public interface b_2 {
        void a(i_2 controller, m_2 destination, Bundle arguments);
    }
}
