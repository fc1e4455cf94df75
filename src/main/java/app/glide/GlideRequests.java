/*
 * Request manager whose builder factories return GlideRequest and whose default options are held
 * as GlideOptions. as() is overridden to construct GlideRequest directly. The inherited asBitmap,
 * asDrawable, asFile, asGif, load and download methods build their requests through as(), which is
 * why their casts hold. The default-option methods return this manager cast to GlideRequests so
 * calls can be chained.
 */
package app.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestManager;

public class GlideRequests extends RequestManager {

    /**
     * The lifecycle pauses and resumes this manager's requests, and treeNode links the manager to
     * those of child fragments.
     */
    public GlideRequests(@NonNull final com.bumptech.glide.Glide glide,
                         @NonNull final com.bumptech.glide.manager.Lifecycle lifecycle,
                         @NonNull final com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
                         @NonNull final android.content.Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Any options stored here become a GlideOptions. A GlideOptions instance is stored as given,
     * while a plain RequestOptions is copied into a new GlideOptions through apply. For example, a
     * RequestOptions with centerCrop set becomes a new GlideOptions with centerCrop set, and the
     * caller's object is not stored.
     */
    @Override
    protected void
    setRequestOptions(@NonNull final com.bumptech.glide.request.RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(
            @NonNull final com.bumptech.glide.request.RequestListener<java.
                    lang.Object> listener) {
        // The listener is attached to builders this manager creates after the call.
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(
            @NonNull final com.bumptech.glide.request.RequestOptions options) {
        // Merges options into the current defaults, unlike setDefaultRequestOptions, which
        // replaces them.
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest as(@NonNull final Class<ResourceType> resourceType) {
        // Builds GlideRequest here instead of calling super, so each builder from this manager has
        // the GlideRequest type; glide and context are fields inherited from RequestManager.
        return new GlideRequest(glide, this, resourceType, context);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest asBitmap() {
        // The builder decodes to a Bitmap and ignores animation.
        return (GlideRequest) super.asBitmap();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest asFile() {
        // The builder produces a File and skips the memory cache.
        return (GlideRequest) super.asFile();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest asGif() {
        return (GlideRequest) super.asGif();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest download(@Nullable final java.lang.Object model) {
        // Returns a builder that fetches the model into a File without decoding it.
        return (GlideRequest) super.download(model);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest downloadOnly() {
        return (GlideRequest) super.downloadOnly();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@Nullable final android.graphics.Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@Nullable final android.graphics.drawable.Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@Nullable final android.net.Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@Nullable final java.io.File file) {
        return (GlideRequest) super.load(file);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@DrawableRes @RawRes
                                    @Nullable final Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@Nullable final java.lang.Object model) {
        // Each load overload starts from asDrawable(), so the builder produces a Drawable for the
        // given model.
        return (GlideRequest) super.load(model);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@Nullable final java.lang.String string) {
        return (GlideRequest) super.load(string);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@Nullable final java.net.URL url) {
        return (GlideRequest) super.load(url);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@Nullable final byte[] model) {
        return (GlideRequest) super.load(model);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(
            @NonNull final com.bumptech.glide.request.RequestOptions options) {
        // Replaces the defaults entirely; builders created afterwards use these options.
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }

}
