/*
 * Contract: create an object from a Context and report a list of dependencies.
 */
package app.init;

import android.content.Context;

import java.util.List;

public interface ComponentInitializer {
    Object initialize(final Context context);

    List dependencies();
}
