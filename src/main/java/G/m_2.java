package G;

import androidx.navigation.NavDestination;

/** androidx.navigation.NavDestination under the name the code uses. */
public final class m_2 {
    public final NavDestination real;

    m_2(NavDestination real) {
        this.real = real;
    }
}
