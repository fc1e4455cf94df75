/*
 * Builds two raw lists; each call to either method returns a new, empty ArrayList.
 */
package app.di;

import java.util.ArrayList;
import java.util.List;

public class ListModule {
    List provideFirstList(){
        return new ArrayList(); }

    List provideSecondList(){
        return new ArrayList();
    }

}
