/*
 * Gives each action of the main destination as a static factory. Each one wraps an action id in
 * ActionOnlyNavDirections, so the edit, scan and type-code screens get no arguments.
 */
package gr.dorberen.ui.scratch_second_chance.main;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import gr.dorberen.R;

/** The main destination's actions in res/xml/scratch_second_chance_graph.xml, in the shape Safe Args gives. */
public class ScratchSecondChanceMainFragmentDirections {
  /**
   * The constructor is private because the class only holds static factories.
   */
  private ScratchSecondChanceMainFragmentDirections() {
  }

  @NonNull
  public static NavDirections toEditDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.toEditDetailsFragment);
  }

  @NonNull
  public static NavDirections toScanFragment() {
    return new ActionOnlyNavDirections(R.id.toScanFragment);
  }

  @NonNull
  public static NavDirections toTypeCodeFragment() {
    return new ActionOnlyNavDirections(R.id.toTypeCodeFragment);
  }
}
