package androidx.work;

/** androidx.work.NetworkType under the name the code uses. */
public enum m {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED;

    NetworkType real() {
        return NetworkType.valueOf(name());
    }
}
