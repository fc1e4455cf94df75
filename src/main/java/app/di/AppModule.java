/*
 * Builds two shared objects: a TypefaceCache made from the application context, and the RxBus
 * returned by RxBus.getInstance().
 */
package app.di;

import android.app.Application;
import app.jalvedor.TypefaceCache;
import app.glide.RxBus;

public class AppModule {

    TypefaceCache provideContextService(Application application){
        return new TypefaceCache(application.getApplicationContext());
    }

    RxBus provideStaticService(){
        return RxBus.getInstance();
    }
}
