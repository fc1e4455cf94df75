/*
 * Binds LobbyWebGameFragment's carousel, four banner images and placeholder view from its layout,
 * and routes clicks on the four images to onViewClicked. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind clears the fragment's view fields, removes those
 * listeners and may run only once.
 */
package gr.dorberen.ui.dashboard.lobby.webview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorberen.R;
import gr.dorberen.views.NoScrollRecycler;

public class LobbyWebGameFragment_ViewBinding implements Unbinder {
    private LobbyWebGameFragment target;
    /**
     * These are the same views as the fragment's image fields, held separately because unbind
     * nulls the fragment's fields first and still needs them to remove listeners.
     */
    private View leftImageView;
    private View rightImageView;
    private View bottomImageView;
    private View pameStoiximaImageView;

    public LobbyWebGameFragment_ViewBinding(LobbyWebGameFragment target, View source) {
        this.target = target;
        target.mBannersView = Utils.findRequiredViewAsType(source, R.id.bannerRecycler, "field 'mBannersView'", NoScrollRecycler.class);

        // One lookup serves both the field and the click binding, so the view is found untyped and
        // then cast; a missing view or a wrong type throws with the quoted description.
        View view = Utils.findRequiredView(source, R.id.left_image, "field 'mLeftView' and method 'onViewClicked'");
        target.mLeftView = Utils.castView(view, R.id.left_image, "field 'mLeftView'", ImageView.class);
        this.leftImageView = view;
        // The debouncing listener ignores further clicks until it re-enables itself after the
        // first one is handled, so a quick double tap opens the link once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.right_image, "field 'mRightView' and method 'onViewClicked'");
        target.mRightView = Utils.castView(view, R.id.right_image, "field 'mRightView'", ImageView.class);
        this.rightImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.bottom_image, "field 'mBottomImg' and method 'onViewClicked'");
        target.mBottomImg = Utils.castView(view, R.id.bottom_image, "field 'mBottomImg'", ImageView.class);
        this.bottomImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.pamestoixima_image, "field 'mPameStoiximaView' and method 'onViewClicked'");
        target.mPameStoiximaView = Utils.castView(view, R.id.pamestoixima_image, "field 'mPameStoiximaView'", ImageView.class);
        this.pameStoiximaImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The fragment only shows or hides the placeholder, so it is bound as a plain View with no
        // click handler.
        target.mPlaceHolder = Utils.findRequiredView(source, R.id.placeholder, "field 'mPlaceHolder'");
    }

    @Override
    public void unbind() {
        LobbyWebGameFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mBannersView = null;
            target.mLeftView = null;
            target.mRightView = null;
            target.mBottomImg = null;
            target.mPameStoiximaView = null;
            target.mPlaceHolder = null;
            // Removing the listeners drops the anonymous classes' references to the fragment,
            // which are held by views that may outlive it.
            this.leftImageView.setOnClickListener(null);
            this.leftImageView = null;
            this.rightImageView.setOnClickListener(null);
            this.rightImageView = null;
            this.bottomImageView.setOnClickListener(null);
            this.bottomImageView = null;
            this.pameStoiximaImageView.setOnClickListener(null);
            this.pameStoiximaImageView = null;
        }
    }
}
