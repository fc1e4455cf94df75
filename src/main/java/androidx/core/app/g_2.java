package androidx.core.app;

/** androidx.core.app.JobIntentService under the name the code uses. */
public abstract class g_2 extends JobIntentService {
}
