/*
 * Static setters that place the presenter, typeface cache and event bus into QRActivity's
 * package-visible fields; sharing the package is what lets them write fields that are not private.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.qr;

import app.jalvedor.TypefaceCache;

import app.favorite.FavoritesPresenter;

import app.glide.RxBus;

import dagger.MembersInjector;

public abstract class QRActivityInjector implements MembersInjector {

    public static void setColorResolver(QRActivity activity, TypefaceCache colorResolver) {
        activity.colorResolver = colorResolver;
    }

    public static void setPresenter(QRActivity activity, FavoritesPresenter presenter) {
        activity.presenter = presenter;
    }
    
    public static void setMediator(QRActivity activity, RxBus mediator) {
        activity.mediator = mediator;
    }
}
