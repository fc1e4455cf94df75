/*
 * View holder whose subclasses also rebind partially from the change payloads a diff produced.
 */
package holders;

import android.view.View;

import java.util.List;

public abstract class PayloadHolder extends BaseHolder {
    public PayloadHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindWithPayloads(Object object, int position, List<Object> payload);
}
