/*
 * Gives each action of the login destination as a static factory. Each one wraps an action id in
 * ActionOnlyNavDirections, so none carries arguments.
 */
package gr.dorberen.ui.scratch_second_chance.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import gr.dorberen.R;

/** The login destination's actions in res/xml/scratch_second_chance_graph.xml, in the shape Safe Args gives. */
public class ScratchSecondChanceLoginDirections {
  /**
   * The constructor is private because the class only holds static factories.
   */
  private ScratchSecondChanceLoginDirections() {
  }

  @NonNull
  public static NavDirections toRegistration() {
    // Callers usually pass the result to NavigationHelper.navigate together with the login
    // destination's id.
    return new ActionOnlyNavDirections(R.id.toRegistration);
  }

  @NonNull
  public static NavDirections toForgotPassword() {
    return new ActionOnlyNavDirections(R.id.toForgotPassword);
  }

  @NonNull
  public static NavDirections toMainNavGraph() {
    return new ActionOnlyNavDirections(R.id.toMainNavGraph);
  }
}
