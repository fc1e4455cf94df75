/*
 * Hands out a new empty raw ArrayList on every call, so no two callers share a list.
 */
package app.di;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the coupon store its list; each call builds a new empty one, as ListModule does.
 */
public class ListSource {
    List getList() {
        return new ArrayList();
    }
}
