package androidx.work;

import java.util.UUID;

/** androidx.work.WorkRequest under the name the code uses. */
public class v {
    final WorkRequest real;

    v(WorkRequest real) {
        this.real = real;
    }

    /** WorkRequest.getId. */
    public UUID a() {
        return real.getId();
    }
}
